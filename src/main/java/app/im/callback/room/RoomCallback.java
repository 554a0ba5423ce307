/*
 * Room event listener with one method per notice model: viewer counts, likes, comments, custom
 * messages and room notice text. Failures arrive through onFailure.
 */
package app.im.callback.room;

import app.im.callback.Callback;
import app.im.model.CommentNotice;
import app.im.model.CustomMessageNotice;
import app.im.model.LikesNotice;
import app.im.model.RoomNoticeNotice;
import app.im.model.ViewerCountNotice;

public interface RoomCallback extends Callback {
    void onViewerCount(final ViewerCountNotice model);

    void onLikes(final LikesNotice model);

    void onComment(final CommentNotice model);

    void onCustomMessage(final CustomMessageNotice model);

    void onRoomNotice(final RoomNoticeNotice model);
}
