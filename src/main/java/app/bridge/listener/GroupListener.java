package app.bridge.listener;

import app.im.callback.conversation.ConversationCallback;
import app.im.callback.conversation.ConversationListCallback;

import java.util.ArrayList;

/**
 * Conversation bridge: listeners are ConversationListCallbacks, and updates are keyed by
 * conversation id.
 */
public interface GroupListener {

    void addConversationListener(ConversationListCallback callback);

    void removeConversationListener(ConversationListCallback callback);

    void setActiveConversation(String cid, String msgId);

    /**
     * Conversation ids arrive as a plain list of strings.
     */
    void loadConversations(ArrayList<String> cidList);

    void getConversation(String cid, ConversationCallback callback);
}
