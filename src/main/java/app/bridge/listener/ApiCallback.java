package app.bridge.listener;

import app.im.callback.SuccessCallback;
import app.im.callback.room.RoomCallback;
import app.im.callback.room.RoomDetailCallback;
import app.im.callback.room.SendCommentCallback;
import app.im.callback.room.SendCustomMessageCallback;
import app.im.callback.room.SendLikesCallback;
import app.im.model.SendMessageRequest;

import java.util.HashMap;

/**
 * Live room bridge: every operation except addRoomListener and removeRoomListener reports its
 * outcome through the typed callback passed with it.
 */
public interface ApiCallback {
    void addRoomListener(RoomCallback request);

    void removeRoomListener(RoomCallback request);

    /**
     * roomId and notice are plain strings, so any encoding is up to the caller or the implementation.
     */
    void publishRoomNotice(String roomId, String notice, SuccessCallback success);

    void sendCustomMessage(SendMessageRequest request, SendCustomMessageCallback callback);

    void getRoomDetail(String roomId, RoomDetailCallback callback);

    /**
     * Extension fields travel as a key-value map next to the content.
     */
    void sendComment(String roomId, String content, HashMap<String, String> extension, SendCommentCallback cb);

    void enterRoom(String id, String nickname, SuccessCallback successId);

    void sendLikes(String roomId, SendLikesCallback cb);

    void leaveRoom(String roomId, SuccessCallback successId);
}
