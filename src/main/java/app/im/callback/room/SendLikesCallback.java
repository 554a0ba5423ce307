/*
 * Receives the SendLikesResult of a sent like batch, or a failure.
 */
package app.im.callback.room;

import app.im.callback.Callback;
import app.im.model.SendLikesResult;

public interface SendLikesCallback extends Callback {
    void onLikesSent(final SendLikesResult model);
}
