/*
 * Binds the shared audit workflow to the common detail view type.
 */
package app.review.presenter;

import app.review.contract.DetailContract;

public class CommonAuditPresenter extends ReviewAuditPresenter<DetailContract.CommonDetailView> {

}
