/*
 * Uses the base presenter unchanged, bound to the shared LiveViewBase view type.
 */
package app.live.presenter;

import app.live.contract.LiveContract;

public class LiveDetailPresenter extends LiveBasePresenter<LiveContract.LiveViewBase> {

}
