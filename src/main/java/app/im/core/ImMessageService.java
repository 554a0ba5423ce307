/*
 * Wraps the messaging SDK's message and media services behind one process-wide instance. Text,
 * image and custom messages are built into send-message objects and handed to the SDK's send call,
 * while read marking, downloads and history queries are forwarded to the same services, with
 * returned SDK messages converted to IMChatMsg before reaching the caller's callback. Once onInit
 * registers this instance as the SDK's message and change listener, pushed events such as added,
 * removed or status-changed messages are converted and fanned out to every registered
 * MessageListener. Each method that calls the SDK first fetches the service from the shared
 * ImUserService holder and returns early when it is null.
 */
package app.im.core;

import android.text.TextUtils;

import app.bridge.listener.StatisticsListener;
import app.common.log.Logger;
import app.im.callback.message.MessageListCallback;
import app.im.callback.message.MessageListener;
import app.im.callback.message.MessageLoadCallback;
import app.im.callback.message.MessageSendCallback;
import app.im.callback.message.SingleMessageCallback;
import app.util.collection.CollectionUtils;
import app.util.json.GsonUtils;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.IMMsgSendMediaProgress;
import com.alibaba.dingpaas.aim.AIMDownloadFileListener;
import com.alibaba.dingpaas.aim.AIMDownloadFileParam;
import com.alibaba.dingpaas.aim.AIMMsgContentFilter;
import com.alibaba.dingpaas.aim.AIMMsgContentType;
import com.alibaba.dingpaas.aim.AIMMsgCustomContent;
import com.alibaba.dingpaas.aim.AIMMsgFilter;
import com.alibaba.dingpaas.aim.AIMMsgImageContent;
import com.alibaba.dingpaas.aim.AIMMsgImageFileType;
import com.alibaba.dingpaas.aim.AIMMsgSendMediaProgress;
import com.alibaba.dingpaas.aim.AIMPubMessage;
import com.alibaba.dingpaas.aim.AIMPubMsgChangeListener;
import com.alibaba.dingpaas.aim.AIMPubMsgContent;
import com.alibaba.dingpaas.aim.AIMPubMsgGetLocalMsgsListener;
import com.alibaba.dingpaas.aim.AIMPubMsgListLocalMsgsListener;
import com.alibaba.dingpaas.aim.AIMPubMsgListPreviousMsgsListener;
import com.alibaba.dingpaas.aim.AIMPubMsgListener;
import com.alibaba.dingpaas.aim.AIMPubMsgReSendMessage;
import com.alibaba.dingpaas.aim.AIMPubMsgReSendMsgListener;
import com.alibaba.dingpaas.aim.AIMPubMsgSendMessage;
import com.alibaba.dingpaas.aim.AIMPubMsgSendMsgListener;
import com.alibaba.dingpaas.aim.AIMPubMsgTextContent;
import com.alibaba.dingpaas.aim.AIMPubNewMessage;
import com.alibaba.dingpaas.base.DPSError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves both as the facade callers use and as the SDK's listener; the notify helpers below walk
 * the inherited listeners collection that addEventListener and removeEventListener maintain.
 */
public final class ImMessageService extends BaseListenerManager<MessageListener> implements StatisticsListener, AIMPubMsgListener, AIMPubMsgChangeListener {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ImMessageService instance;

    /**
     * The SDK services are read through this holder on every call rather than stored here, so each
     * null check sees whatever service the holder has at that moment.
     */
    private final ImUserService sdkHolder;

    /**
     * Private so that getInstance is the only way to obtain the object; the holder is captured
     * once, at first use.
     */
    private ImMessageService() {
        sdkHolder = ImUserService.getInstance();
    }

    @Override
    public void addEventListener(MessageListener listener) {
        addListener(listener);
    }

    @Override
    public void removeEventListener(MessageListener listener) {
        removeListener(listener);
    }


    /**
     * Has no callback, so when the message service is missing the call silently does nothing.
     */
    @Override
    public void markMessagesRead(String cid, ArrayList<String> messages) {
        if (sdkHolder.getMsgService() == null) {
            return;
        }
        sdkHolder.getMsgService().updateMessageToRead(cid, messages);
    }

    @Override
    public void downloadFile(String downloadUrl, String localPath, MessageSendCallback callback) {
        if (sdkHolder.getMediaService() == null) {
            dispatchFailure(callback, -1, "Get media service fail!");
            return;
        }
        AIMDownloadFileParam downloadFileParam = new AIMDownloadFileParam(downloadUrl, localPath);
        sdkHolder.getMediaService().downloadFile(downloadFileParam, new AIMDownloadFileListener() {
            @Override
            public void onCreate(String taskId) {
                // Once the SDK has created the task, makes sure the parent directory of localPath
                // exists; the result of mkdirs is not checked.
                File file = new File(localPath);
                final File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                Logger.log("IMMsgService downloadMedia onCreate: " + taskId);
            }

            @Override
            public void onSuccess(String filePath) {
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
            }

            @Override
            public void onProgress(long cur, long total) {
                if (callback != null) {
                    // Converts byte counts to a fraction, e.g. cur 512 of total 2048 gives 0.25.
                    callback.onProgress(cur * 1.0 / total);
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(callback, dpsError);
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
    }

    @Override
    public void getLocalMessages(String cid, long timestamp, int limit, boolean backward, MessageListCallback callback) {
        if (sdkHolder.getMsgService() == null) {
            dispatchFailure(callback, -1, "Get message service fail!");
            return;
        }
        // Builds a filter holding a single entry for the image content type with an empty second
        // value; how the filter and its two boolean flags narrow the results is decided by the
        // SDK.
        ArrayList<AIMMsgContentFilter> contentFilter = new ArrayList<>();
        contentFilter.add(new AIMMsgContentFilter(AIMMsgContentType.CONTENT_TYPE_IMAGE.getValue(), ""));
        final AIMMsgFilter aimMsgFilter = new AIMMsgFilter(contentFilter, true, false);
        sdkHolder.getMsgService().getLocalMessages(cid, timestamp, limit, backward, aimMsgFilter, new AIMPubMsgGetLocalMsgsListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(callback, dpsError);
            }

            @Override
            public void onSuccess(ArrayList<AIMPubMessage> list) {
                // Conversion runs before the null check, so it happens even when no callback was
                // given.
                final ArrayList<IMChatMsg> msgList = toChatMessages(list);
                if (callback != null) {
                    callback.onSuccess(msgList);
                }
            }
        });
    }

    @Override
    public void resendMessage(String cid, String messageId, HashMap<String, String> extension) {
        if (sdkHolder.getMsgService() == null) {
            return;
        }
        AIMPubMsgReSendMessage message = new AIMPubMsgReSendMessage();
        message.appCid = cid;
        message.localid = messageId;
        sdkHolder.getMsgService().resendMessage(message, new AIMPubMsgReSendMsgListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                Logger.log("IMMsgService resend onFailure: " + GsonUtils.toJson(dpsError));
            }

            @Override
            public void onProgress(double progress) {
                Logger.log("IMMsgService resend onProgress: " + progress);
            }

            @Override
            public void onSuccess(AIMPubMessage aimPubMessage) {
                Logger.log("IMMsgService resend onSuccess: " + GsonUtils.toJson(aimPubMessage));
            }
        }, extension);
    }

    @Override
    public void sendTextMessage(String cid, String receiverId, String content, HashMap<String, String> extension, SingleMessageCallback callback) {
        final AIMPubMsgSendMessage message = buildTextMessage(cid, receiverId, content, extension);
        sendMessage(message, extension, callback);
    }

    @Override
    public void sendImageMessage(String cid, String receiverId, String filePath, String mimeType, HashMap<String, String> extension, SingleMessageCallback callback) {
        final AIMPubMsgSendMessage message = buildImageMessage(cid, receiverId, filePath, mimeType, extension);
        sendMessage(message, extension, callback);
    }

    @Override
    public void listPreviousLocalMessages(String cid, long timestamp, int limit, MessageLoadCallback callback) {
        if (sdkHolder.getMsgService() == null) {
            if (callback != null) {
                callback.onError(-1, "");
            }
            return;
        }
        sdkHolder.getMsgService().listPreviousLocalMsgs(cid, timestamp, limit, new AIMPubMsgListLocalMsgsListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                Logger.log("IMMsgService onLoadPreviousMsg onFailure: " + dpsError.toString());
                if (callback != null) {
                    callback.onError(dpsError.code, dpsError.reason);
                }
            }

            @Override
            public void onSuccess(ArrayList<AIMPubMessage> list, boolean hasMore) {
                Logger.log("IMMsgService onLoadPreviousMsg onSuccess: " + hasMore + " messages: " + GsonUtils.toJson(list));
                // The remote fallback is only attempted when a callback exists, since otherwise
                // nobody would receive its result.
                if (callback != null) {
                    // Local store returned too few messages: fetch from the remote side instead
                    if (hasMore && list.size() < limit) {
                        // Example: limit 20, local returns 8 with hasMore true, so the 8 local
                        // messages are dropped and the remote query runs with the same cid,
                        // timestamp and limit; with hasMore false the 8 would be returned as they
                        // are.
                        loadPreviousRemote(cid, timestamp, limit, callback);
                        return;
                    }
                    final ArrayList<IMChatMsg> msgList = toChatMessages(list);
                    callback.onSuccess(msgList, hasMore);
                }
            }
        });
    }

    @Override
    public void sendCustomMessage(String cid, String receiverId, int subType, String result, HashMap<String, String> extension, SingleMessageCallback msgCallback) {
        final AIMPubMsgSendMessage message = buildCustomMessage(cid, receiverId, subType, result, extension);
        sendMessage(message, extension, msgCallback);
    }

    /**
     * Must run before any pushed events can reach listeners; if the message service is still null
     * here, nothing is registered and this method does not retry.
     */
    @Override
    public void onInit() {
        if (sdkHolder.getMsgService() != null) {
            sdkHolder.getMsgService().addMsgListener(this);
            sdkHolder.getMsgService().addMsgChangeListener(this);
        }
    }

    @Override
    public void onAddedMessages(ArrayList<AIMPubNewMessage> list) {
        Logger.log("IMMsgService onAddedMessages: " + GsonUtils.toJson(list));
        final ArrayList<AIMPubMessage> messages = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (AIMPubNewMessage message : list) {
                messages.add(message.getMsg());
            }
        }
        notifyAddedMessages(messages);
    }

    /**
     * Stored-message, extension, recall and user-extension events are accepted but not forwarded
     * to listeners.
     */
    @Override
    public void onStoredMessages(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgExtensionChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgLocalExtensionChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    /**
     * Read-status changes go out through the same onMsgStatusChanged listener call as send-status
     * changes, so listeners receive both kinds the same way.
     */
    @Override
    public void onMsgReadStatusChanged(ArrayList<AIMPubMessage> arrayList) {
        Logger.log("IMMsgService onMsgReadStatusChanged:");
        notifyStatusChanged(arrayList);
    }

    @Override
    public void onMsgRecalled(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgSendMediaProgressChanged(AIMMsgSendMediaProgress aimMsgSendMediaProgress) {
        Logger.log("IMMsgService onMsgSendMediaProgressChanged: " + aimMsgSendMediaProgress);
        notifyMediaProgress(aimMsgSendMediaProgress);
    }

    @Override
    public void onMsgStatusChanged(ArrayList<AIMPubMessage> arrayList) {
        Logger.log("IMMsgService onMsgStatusChanged: " + GsonUtils.toJson(arrayList));
        notifyStatusChanged(arrayList);
    }

    @Override
    public void onMsgUnreadCountChanged(ArrayList<AIMPubMessage> arrayList) {
        Logger.log("IMMsgService onMsgUnreadCountChanged: " + GsonUtils.toJson(arrayList));
        notifyUnreadCountChanged(arrayList);
    }

    @Override
    public void onMsgUserExtensionChanged(ArrayList<AIMPubMessage> arrayList) {

    }


    @Override
    public void onRemovedMessages(ArrayList<AIMPubMessage> arrayList) {
        notifyRemovedMessages(arrayList);
    }

    /**
     * The result string becomes the custom content's binary payload via getBytes, which uses the
     * platform default charset (UTF-8 on Android); subType is stored as the custom content type.
     */
    private AIMPubMsgSendMessage buildCustomMessage(String cid, String receiverId, int type, String result, final HashMap<String, String> extension) {
        final AIMPubMsgContent aimPubMsgContent = new AIMPubMsgContent();
        aimPubMsgContent.contentType = AIMMsgContentType.CONTENT_TYPE_CUSTOM;
        aimPubMsgContent.customContent = new AIMMsgCustomContent();
        aimPubMsgContent.customContent.type = type;
        aimPubMsgContent.customContent.binaryData = result.getBytes();
        return buildSendMessage(cid, aimPubMsgContent, buildReceivers(receiverId), extension);
    }

    /**
     * The image is sent from its local path, with the SDK file type derived from the MIME type.
     */
    private AIMPubMsgSendMessage buildImageMessage(String cid, String receiverId, String filePath, String mimeType, final HashMap<String, String> extension) {
        final AIMPubMsgContent aimPubMsgContent = new AIMPubMsgContent();
        aimPubMsgContent.contentType = AIMMsgContentType.CONTENT_TYPE_IMAGE;
        aimPubMsgContent.imageContent = new AIMMsgImageContent();
        aimPubMsgContent.imageContent.localPath = filePath;
        aimPubMsgContent.imageContent.mimeType = mimeType;
        aimPubMsgContent.imageContent.fileType = toImageFileType(mimeType);
        return buildSendMessage(cid, aimPubMsgContent, buildReceivers(receiverId), extension);
    }

    private AIMPubMsgSendMessage buildTextMessage(String cid, String receiverId, String content, final HashMap<String, String> extension) {
        final AIMPubMsgContent aimPubMsgContent = new AIMPubMsgContent();
        aimPubMsgContent.contentType = AIMMsgContentType.CONTENT_TYPE_TEXT;
        aimPubMsgContent.textContent = new AIMPubMsgTextContent();
        aimPubMsgContent.textContent.text = content;
        return buildSendMessage(cid, aimPubMsgContent, buildReceivers(receiverId), extension);
    }

    /**
     * Shared by all three builders; the receivers list and extension map are stored as references,
     * not copies.
     */
    private AIMPubMsgSendMessage buildSendMessage(String cid, final AIMPubMsgContent uiContent, final ArrayList<String> receivers, final HashMap<String, String> extension) {
        final AIMPubMsgSendMessage pubMessage = new AIMPubMsgSendMessage();
        pubMessage.appCid = cid;
        pubMessage.content = uiContent;
        pubMessage.receivers = receivers;
        pubMessage.extension = extension;
        return pubMessage;
    }

    /**
     * Takes the text after the first slash and matches it case-insensitively: "image/JPEG" gives
     * "JPEG" and so JPG. Without a slash indexOf returns -1, so the whole string is used and "png"
     * still maps to PNG; any other subtype yields UNKNOWN.
     */
    private AIMMsgImageFileType toImageFileType(String mineType) {
        final String imageFileType = mineType.substring(mineType.indexOf("/") + 1);
        AIMMsgImageFileType fileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_UNKNOWN;
        if ("gif".equalsIgnoreCase(imageFileType)) {
            fileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_GIF;
        } else if ("jpeg".equalsIgnoreCase(imageFileType) || "jpg".equalsIgnoreCase(imageFileType)) {
            fileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_JPG;
        } else if ("png".equalsIgnoreCase(imageFileType)) {
            fileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_PNG;
        } else if ("webp".equalsIgnoreCase(imageFileType)) {
            fileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_WEBP;
        }
        return fileType;
    }

    /**
     * Called only from the local-history fallback; the remote page and its hasMore flag are passed
     * to the caller as they are. The list argument of onFailure is not passed on; only the error
     * code and reason are.
     */
    private void loadPreviousRemote(String cid, long timestamp, int limit, MessageLoadCallback callback) {
        if (sdkHolder.getMsgService() == null) {
            if (callback != null) {
                callback.onError(-1, "");
            }
            return;
        }
        sdkHolder.getMsgService().listPreviousMsgs(cid, timestamp, limit, new AIMPubMsgListPreviousMsgsListener() {
            @Override
            public void onFailure(ArrayList<ArrayList<AIMPubMessage>> arrayList, DPSError dpsError) {
                Logger.log("IMMsgService onLoadPreviousMsgWithRemote onFailure: " + dpsError.toString());
                if (callback != null) {
                    callback.onError(dpsError.code, dpsError.reason);
                }


            }

            @Override
            public void onSuccess(ArrayList<AIMPubMessage> list, boolean hasMore) {
                Logger.log("IMMsgService onLoadPreviousMsgWithRemote onSuccess: " + hasMore + " messages: " + GsonUtils.toJson(list));
                if (callback != null) {
                    final ArrayList<IMChatMsg> msgList = toChatMessages(list);
                    callback.onSuccess(msgList, hasMore);
                }
            }
        });
    }


    /**
     * A non-empty receiverId yields a two-element list, e.g. "u2" gives ["u2", current user id]; a
     * null or empty id yields an empty list.
     */
    private ArrayList<String> buildReceivers(String receiverId) {
        final ArrayList<String> receivers = new ArrayList<>();
        if (!TextUtils.isEmpty(receiverId)) {
            receivers.add(receiverId);
            receivers.add(ImUserService.getInstance().getUserId());
        }

        return receivers;
    }

    /**
     * Each listener gets its own new progress wrapper around the same SDK progress object.
     */
    private void notifyMediaProgress(AIMMsgSendMediaProgress msgSendMediaProgress) {
        if (!listeners.isEmpty()) {
            for (MessageListener listener : listeners) {
                listener.onMediaProgress(new IMMsgSendMediaProgress(msgSendMediaProgress));
            }
        }
    }

    /**
     * toChatMessages runs inside the loop, so every listener receives a separate list with
     * separate IMChatMsg objects; the same holds for the notify helpers below.
     */
    private void notifyStatusChanged(ArrayList<AIMPubMessage> list) {
        if (!listeners.isEmpty()) {
            for (MessageListener listener : listeners) {
                listener.onMsgStatusChanged(toChatMessages(list));
            }
        }
    }

    private void notifyUnreadCountChanged(ArrayList<AIMPubMessage> list) {
        if (!listeners.isEmpty()) {
            for (MessageListener listener : listeners) {
                listener.onMessagesLoaded(toChatMessages(list));
            }
        }
    }


    private void notifyRemovedMessages(ArrayList<AIMPubMessage> list) {
        if (!listeners.isEmpty()) {
            for (MessageListener listener : listeners) {
                listener.onRemovedMessages(toChatMessages(list));
            }
        }
    }

    private void notifyAddedMessages(ArrayList<AIMPubMessage> list) {
        if (!listeners.isEmpty()) {
            for (MessageListener listener : listeners) {
                listener.onAddedMessages(toChatMessages(list));
            }
        }
    }


    /**
     * Null input maps to null, so converted lists can contain null entries where the SDK list did.
     */
    private IMChatMsg toChatMessage(AIMPubMessage message) {
        return message != null ? new IMChatMsg(message) : null;
    }


    /**
     * Never returns null: a null or empty source gives an empty list, otherwise one entry per
     * source message in the same order.
     */
    private ArrayList<IMChatMsg> toChatMessages(ArrayList<AIMPubMessage> sourceList) {
        ArrayList<IMChatMsg> result = new ArrayList<>();
        if (sourceList != null && !sourceList.isEmpty()) {
            for (AIMPubMessage message : sourceList) {
                result.add(toChatMessage(message));
            }
        }
        return result;
    }

    /**
     * Common send path for text, image and custom messages, which is why the log tags say
     * sendTextMsg for every type. A missing service is reported as code -1; on success the SDK's
     * stored message is converted and delivered through onMessageUpdated.
     */
    private void sendMessage(final AIMPubMsgSendMessage message, final HashMap<String, String> extension, final SingleMessageCallback callback) {
        if (sdkHolder.getMsgService() == null) {
            dispatchFailure(callback, -1, "Get room service fail!");
            return;
        }
        sdkHolder.getMsgService().sendMessage(message, new AIMPubMsgSendMsgListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                Logger.log("IMMsgService sendTextMsg onFailure: " + dpsError.toString());
                dispatchError(callback, dpsError);
            }

            @Override
            public void onProgress(double progress) {
                Logger.log("IMMsgService sendTextMsg onProgress: " + progress);
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(AIMPubMessage item) {
                Logger.log("IMMsgService sendTextMsg onSuccess: " + item.toString());
                if (callback != null) {
                    callback.onMessageUpdated(toChatMessage(item));
                }
            }
        }, extension);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock keeps two racing first calls from each constructing
     * one.
     */
    public static ImMessageService getInstance() {
        if (instance == null) {
            synchronized (ImMessageService.class) {
                if (instance == null) {
                    instance = new ImMessageService();
                }
            }
        }
        return instance;
    }
}
