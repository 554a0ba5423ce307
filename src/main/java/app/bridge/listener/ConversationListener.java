package app.bridge.listener;

import app.im.callback.SuccessCallback;
import app.im.callback.interaction.InteractionListener;

/**
 * Bridge view of a single conversation: its id, title, mute state and listener registration.
 */
public interface ConversationListener {
    String getId();

    String getTitle();

    boolean isMuted();

    void setConversation(SuccessCallback callback);

    void addMessage(InteractionListener listener);

    void removeMessage(InteractionListener listener);

    void setTitle(String title);
}
