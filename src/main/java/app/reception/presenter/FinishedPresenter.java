/*
 * Presenter for the FINISHED tab. getType selects finished sessions for the server request. The IM
 * update and removal callbacks are overridden with empty bodies, so IM list pushes do not refresh
 * this tab.
 */
package app.reception.presenter;

import app.reception.contract.ConversationContract;

import com.alibaba.digitalexpo.im.common.conversation.IMConversation;

import java.util.ArrayList;

public class FinishedPresenter extends AbstractConversationPresenter<ConversationContract.FinishedViewContract> implements ConversationContract.FinishedPresenterContract {

    @Override
    public void onConversationsUpdated(ArrayList<IMConversation> conversations) {
    }

    @Override
    public String getType() {
        return TYPE_FINISHED;
    }

    @Override
    public void onConversationsRemoved(ArrayList<IMConversation> conversations) {
    }
}
