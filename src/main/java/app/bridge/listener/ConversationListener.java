package app.bridge.listener;

import app.im.callback.SuccessCallback;
import app.im.callback.interaction.InteractionListener;

/**
 * Bridge to the IM user: login, logout, user id, cookie, local-login state and auth listeners.
 */
public interface ConversationListener {
    String getUserId();

    String getCookie();

    boolean isLocalLogin();

    void logout(SuccessCallback callback);

    void addAuthListener(InteractionListener callback);

    void removeAuthListener(InteractionListener callback);

    void login(String uid);
}
