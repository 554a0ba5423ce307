/*
 * Presenter for the MINE tab. Its type turns on IM sync, last-message merging and markAsRead in
 * the shared presenter.
 */
package app.reception.presenter;

import app.reception.contract.ConversationContract;

public class MinePresenter extends AbstractConversationPresenter<ConversationContract.MineViewContract> implements ConversationContract.MinePresenterContract {
    @Override
    public String getType() {
        return TYPE_MINE;
    }
}
