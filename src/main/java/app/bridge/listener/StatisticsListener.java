package app.bridge.listener;

import app.im.callback.message.MessageListCallback;
import app.im.callback.message.MessageListener;
import app.im.callback.message.MessageLoadCallback;
import app.im.callback.message.MessageSendCallback;
import app.im.callback.message.SingleMessageCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Message bridge. Most methods answer through a callback, but resendMessage and markMessagesRead
 * return nothing to the caller.
 */
public interface StatisticsListener {
    void addEventListener(MessageListener listener);

    void removeEventListener(MessageListener listener);

    void downloadFile(String downloadUrl, String localPath, MessageSendCallback callback);

    void resendMessage(String cid, String messageId, HashMap<String, String> extension);

    void sendImageMessage(String cid, String receiverId, String filePath, String mimeType, HashMap<String, String> extension, SingleMessageCallback callback);

    /**
     * timestamp is a long and limit an int; backward gives the direction from timestamp.
     */
    void getLocalMessages(String cid, long timestamp, int limit, boolean backward, MessageListCallback callback);

    void listPreviousLocalMessages(String cid, long timestamp, int limit, MessageLoadCallback callback);

    /**
     * subType is an int code; result is the custom content.
     */
    void sendCustomMessage(String cid, String receiverId, int subType, String result, HashMap<String, String> extension, SingleMessageCallback msgCallback);

    void markMessagesRead(String cid, ArrayList<String> messages);

    void sendTextMessage(String cid, String receiverId, String content, HashMap<String, String> extension, SingleMessageCallback callback);
}
