/*
 * Receives room details as a RoomDetail model, or a failure through onFailure.
 */
package app.im.callback.room;

import app.im.callback.Callback;
import app.im.model.RoomDetail;

public interface RoomDetailCallback extends Callback {
    void onRoomDetail(final RoomDetail model);
}
