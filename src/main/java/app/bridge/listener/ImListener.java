/*
 * Bridge for starting the IM engine from an ImConfig with an auth-code callback, and for adding or
 * removing startup listeners.
 */
package app.bridge.listener;

import androidx.annotation.NonNull;

import app.im.callback.SuccessCallback;
import app.im.callback.interaction.AuthCodeCallback;
import im.core.ImConfig;

public interface ImListener {

    void startEngine(@NonNull ImConfig dictionary, AuthCodeCallback authTokenListener);

    void addStartListener(SuccessCallback listener);

    void removeStartListener(SuccessCallback listener);
}
