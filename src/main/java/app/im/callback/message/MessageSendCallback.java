/*
 * Send listener with start, progress and success-with-message-id events, plus the inherited
 * onFailure.
 */
package app.im.callback.message;

import app.im.callback.Callback;

public interface MessageSendCallback extends Callback{
    void onStart();
    void onProgress(double value);
    void onSuccess(final String msgId);
}
