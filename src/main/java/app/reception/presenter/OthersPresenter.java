/*
 * Presenter for the OTHERS tab. Its type makes rows show the service name. The empty IM update and
 * removal overrides keep IM list pushes from refreshing this list.
 */
package app.reception.presenter;

import app.reception.contract.ConversationContract;

import com.alibaba.digitalexpo.im.common.conversation.IMConversation;

import java.util.ArrayList;

public class OthersPresenter extends AbstractConversationPresenter<ConversationContract.OthersViewContract> implements ConversationContract.OthersPresenterContract {
    @Override
    public void onConversationsUpdated(ArrayList<IMConversation> conversations) {
    }

    @Override
    public String getType() {
        return TYPE_OTHERS;
    }

    @Override
    public void onConversationsRemoved(ArrayList<IMConversation> conversations) {
    }
}
