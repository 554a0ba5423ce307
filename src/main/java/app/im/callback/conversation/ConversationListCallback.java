/*
 * Listener for conversation list changes, split into loaded, updated and removed batches, each
 * given as a list; failures arrive through the inherited onFailure.
 */
package app.im.callback.conversation;

import app.im.callback.Callback;
import com.alibaba.digitalexpo.im.common.conversation.IMConversation;

import java.util.ArrayList;

public interface ConversationListCallback extends Callback {
    void onConversationsLoaded(ArrayList<IMConversation> conversations);

    void onConversationsUpdated(ArrayList<IMConversation> conversations);

    void onConversationsRemoved(ArrayList<IMConversation> conversations);
}
