/*
 * Presenter for the WAITING tab. Its type turns on IM sync and last-message merging, but not
 * markAsRead.
 */
package app.reception.presenter;

import app.reception.contract.ConversationContract;

public class WaitingPresenter extends AbstractConversationPresenter<ConversationContract.WaitingViewContract> implements ConversationContract.WaitingPresenterContract {
    @Override
    public String getType() {
        return TYPE_WAITING;
    }
}
