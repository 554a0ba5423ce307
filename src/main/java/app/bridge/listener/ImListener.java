package app.bridge.listener;

import androidx.annotation.NonNull;

import app.im.callback.SuccessCallback;
import app.im.callback.interaction.AuthCodeCallback;
import im.core.ImConfig;

public interface ImListener {

    void onMessageReceived(@NonNull ImConfig config, AuthCodeCallback callback);

    void registerConversation(SuccessCallback conversation);

    void unregisterConversation(SuccessCallback conversation);
}
