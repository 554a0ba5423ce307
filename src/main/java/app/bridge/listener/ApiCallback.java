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
 * Network bridge: every operation except addRequest and cancelRequest reports its outcome through
 * the typed callback passed with it.
 */
public interface ApiCallback {
    void addRequest(RoomCallback request);

    void cancelRequest(RoomCallback request);

    /**
     * url and body are plain strings, so any encoding is up to the caller or the implementation.
     */
    void sendRequest(String url, String body, SuccessCallback callback);

    void dispatch(SendMessageRequest request, SendCustomMessageCallback callback);

    void uploadFile(String filePath, RoomDetailCallback callback);

    /**
     * Form fields travel as a key-value map next to the content and token.
     */
    void postForm(String content, String token, HashMap<String, String> formData, SendCommentCallback callback);

    void requestWithToken(String endpoint, String response, SuccessCallback callback);

    void fetchData(String title, SendLikesCallback callback);

    void requestSimple(String message, SuccessCallback callback);
}
