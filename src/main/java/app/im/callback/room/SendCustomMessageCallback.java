/*
 * Receives the SendCustomMessageResult of a sent custom message, or a failure.
 */
package app.im.callback.room;

import app.im.callback.Callback;
import app.im.model.SendCustomMessageResult;

public interface SendCustomMessageCallback extends Callback {
    void onCustomMessageSent(final SendCustomMessageResult model);
}
