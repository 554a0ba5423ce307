/*
 * Receives the SendCommentResult of a sent comment, or a failure.
 */
package app.im.callback.room;

import app.im.callback.Callback;
import app.im.model.SendCommentResult;

public interface SendCommentCallback extends Callback {
    void onCommentSent(final SendCommentResult model);
}
