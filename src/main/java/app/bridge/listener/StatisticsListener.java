package app.bridge.listener;

import app.im.callback.message.MessageListCallback;
import app.im.callback.message.MessageListener;
import app.im.callback.message.MessageLoadCallback;
import app.im.callback.message.MessageSendCallback;
import app.im.callback.message.SingleMessageCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reporting bridge for message events. Most methods answer through a callback, but reportEvent and
 * reportList return nothing to the caller.
 */
public interface StatisticsListener {
    void addEventListener(MessageListener listener);

    void removeEventListener(MessageListener listener);

    void reportStatus(String action, String result, MessageSendCallback callback);

    void reportEvent(String action, String target, HashMap<String, String> data);

    void reportDetailed(String errorCode, String errorMessage, String category, String action, HashMap<String, String> context, SingleMessageCallback callback);

    /**
     * duration is a long and messageCount an int; success describes the whole session.
     */
    void reportSession(String action, long duration, int messageCount, boolean success, MessageListCallback callback);

    void reportDuration(String filePath, long duration, int sessionType, MessageLoadCallback callback);

    /**
     * result is an int code here, unlike the String result taken by reportStatus.
     */
    void reportFull(String category, String action, int result, String message, HashMap<String, String> params, SingleMessageCallback callback);

    void reportList(String action, ArrayList<String> list);

    void reportWithExtras(String errorCode, String errorMessage, String category, HashMap<String, String> context, SingleMessageCallback callback);
}
