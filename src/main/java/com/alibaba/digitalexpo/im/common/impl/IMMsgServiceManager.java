/*
 * Connects the AIM pub message service to the app's own message listeners. Once
 * registerMsgListener(uid) attaches this singleton to the module's message service, added, removed
 * and status-changed messages are converted to IMChatMsg lists and passed to every registered
 * OnIMMsgListener. It also sends text messages and pages older messages, first from local storage
 * and then from the remote service when the local page comes up short. These operations share
 * mAIMPubModule and mUid. When the module is null, sending and local paging report failure code -1
 * and retry registration with the last uid, so a later call can succeed.
 */
package com.alibaba.digitalexpo.im.common.impl;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.utils.data.GsonUtil;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.listener.OnIMLoadPreviousMsgListener;
import com.alibaba.digitalexpo.im.common.listener.OnIMMsgListener;
import com.alibaba.digitalexpo.im.common.listener.OnIMMsgSendListener;
import com.alibaba.digitalexpo.im.common.service.IMMsgService;
import com.alibaba.dingpaas.aim.AIMMsgContentType;
import com.alibaba.dingpaas.aim.AIMMsgSendMediaProgress;
import com.alibaba.dingpaas.aim.AIMPubMessage;
import com.alibaba.dingpaas.aim.AIMPubModule;
import com.alibaba.dingpaas.aim.AIMPubMsgChangeListener;
import com.alibaba.dingpaas.aim.AIMPubMsgContent;
import com.alibaba.dingpaas.aim.AIMPubMsgListLocalMsgsListener;
import com.alibaba.dingpaas.aim.AIMPubMsgListPreviousMsgsListener;
import com.alibaba.dingpaas.aim.AIMPubMsgListener;
import com.alibaba.dingpaas.aim.AIMPubMsgSendMessage;
import com.alibaba.dingpaas.aim.AIMPubMsgSendMsgListener;
import com.alibaba.dingpaas.aim.AIMPubMsgTextContent;
import com.alibaba.dingpaas.aim.AIMPubNewMessage;
import com.alibaba.dingpaas.base.DPSError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMMsgServiceManager implements IMMsgService, AIMPubMsgListener, AIMPubMsgChangeListener {

    private static IMMsgServiceManager sInstance;

    /**
     * Creates the shared instance lazily on first request, checking again under the class lock so
     * that concurrent first callers do not each build one.
     */
    public static IMMsgServiceManager getInstance() {
        if (sInstance == null) {
            synchronized (IMMsgServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new IMMsgServiceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Copy-on-write lets SDK callbacks iterate this list while other threads register or
     * unregister listeners, without extra locking.
     */
    private final CopyOnWriteArrayList<OnIMMsgListener> mListeners = new CopyOnWriteArrayList<>();

    private IMMsgServiceManager() {
    }

    /**
     * Null until registerMsgListener runs, and stays null if GetModuleInstance returns null.
     * Sending and paging check for that case.
     */
    private AIMPubModule mAIMPubModule;

    /**
     * Called by IMUserServiceManager once a user's manager exists or local login completes. mUid
     * is stored before the lookup, so a later retry can reuse it even when the module is not yet
     * available. This object is attached only when both the module and its message service are
     * non-null.
     */
    void registerMsgListener(String uid) {
        mUid = uid;
        mAIMPubModule  = AIMPubModule.GetModuleInstance(uid);
        if (mAIMPubModule == null) {
            return;
        }
        if (mAIMPubModule.getMsgService() != null) {
            mAIMPubModule.getMsgService().addMsgListener(this);
            mAIMPubModule.getMsgService().addMsgChangeListener(this);
        }
    }

    @Override
    public void registerListener(OnIMMsgListener listener) {
        // The contains check keeps a listener from being added twice, which would deliver every
        // event to it twice.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void onAddedMessages(ArrayList<AIMPubNewMessage> messages) {
        Logs.d("IMMsgService onAddedMessages: " + GsonUtil.toJson(messages));
        final ArrayList<AIMPubMessage> pubMessages = new ArrayList<>();
        if (messages != null && !messages.isEmpty()) {
            for (AIMPubNewMessage newMessage : messages) {
                pubMessages.add(newMessage.getMsg());
            }
        }
        if (!mListeners.isEmpty()) {
            for (OnIMMsgListener listener : mListeners) {
                listener.onAddedMessages(covertMessages(pubMessages));
            }
        }
    }


    @Override
    public void onStoredMessages(ArrayList<AIMPubMessage> messages) {
        //nothing to do
    }

    /**
     * Recall, read-status, unread-count, extension and media-progress changes are received but not
     * passed on to OnIMMsgListener.
     */
    @Override
    public void onMsgRecalled(ArrayList<AIMPubMessage> messages) {

    }

    @Override
    public void onRemovedMessages(ArrayList<AIMPubMessage> messages) {
        // Follows the same fan-out as onAddedMessages, building a freshly converted list for each
        // listener.
        if (!mListeners.isEmpty()) {
            for (OnIMMsgListener listener : mListeners) {
                listener.onRemovedMessages(covertMessages(messages));
            }
        }
    }

    @Override
    public void onMsgReadStatusChanged(ArrayList<AIMPubMessage> messages) {

    }

    @Override
    public void onMsgStatusChanged(ArrayList<AIMPubMessage> messages) {
        if (!mListeners.isEmpty()) {
            for (OnIMMsgListener listener : mListeners) {
                listener.onMsgStatusChanged(covertMessages(messages));
            }
        }
    }

    @Override
    public void onMsgUnreadCountChanged(ArrayList<AIMPubMessage> messages) {

    }

    @Override
    public void onMsgExtensionChanged(ArrayList<AIMPubMessage> messages) {

    }

    @Override
    public void onMsgUserExtensionChanged(ArrayList<AIMPubMessage> messages) {

    }

    @Override
    public void onMsgLocalExtensionChanged(ArrayList<AIMPubMessage> messages) {

    }

    @Override
    public void onMsgSendMediaProgressChanged(AIMMsgSendMediaProgress aimMsgSendMediaProgress) {

    }

    /**
     * Without a module, the caller gets failure -1 with an empty reason and the text is not
     * queued, so it must be sent again after the re-registration attempt. SDK progress, success
     * and failure are relayed one to one, and success hands back the sent message as an IMChatMsg.
     * The extension map goes both into the message and as the sendMessage extra argument.
     */
    @Override
    public void sendTextMsg(String appCid, String receiverId, String text, HashMap<String, String> extension, final OnIMMsgSendListener listener) {
        if (mAIMPubModule == null) {
            if (listener != null) {
                listener.onFailure(-1, "");
            }
            registerMsgListener(mUid);
            return;
        }

        final AIMPubMsgSendMessage aimPubMsgSendMessage = buildTextMessage(appCid, receiverId, text, extension);
        mAIMPubModule.getMsgService().sendMessage(aimPubMsgSendMessage, new AIMPubMsgSendMsgListener() {
            @Override
            public void onProgress(double progress) {
                Logs.d("IMMsgService sendTextMsg onProgress: " + progress);
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(AIMPubMessage aimPubMessage) {
                Logs.d("IMMsgService sendTextMsg onSuccess: " + aimPubMessage.toString());
                if (listener != null) {
                    listener.onSuccess(covertMsg(aimPubMessage));
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                Logs.d("IMMsgService sendTextMsg onFailure: " + dpsError.toString());
                if (listener != null) {
                    listener.onFailure(dpsError.code, dpsError.reason);
                }
            }
        }, extension);
    }

    /**
     * A non-empty receiverId yields the receiver followed by the logged-in user, e.g. receiverId
     * "u2" with login user "u1" gives ["u2", "u1"]. A null or empty receiverId leaves the receiver
     * list empty. getLoginUser throws IllegalStateException when no DPS manager exists.
     */
    private AIMPubMsgSendMessage buildTextMessage(String appCid, String receiverId, String text, HashMap<String, String> extension) {
        final AIMPubMsgContent aimPubMsgContent = new AIMPubMsgContent();
        aimPubMsgContent.contentType = AIMMsgContentType.CONTENT_TYPE_TEXT;
        aimPubMsgContent.textContent = new AIMPubMsgTextContent();
        aimPubMsgContent.textContent.text = text;
        final ArrayList<String> receivers = new ArrayList<>();
        if (!TextUtils.isEmpty(receiverId)) {
            receivers.add(receiverId);
            receivers.add(IMUserServiceManager.getInstance().getLoginUser());
        }
        final AIMPubMsgSendMessage aimPubMsgSendMessage = new AIMPubMsgSendMessage();
        aimPubMsgSendMessage.appCid = appCid;
        aimPubMsgSendMessage.content = aimPubMsgContent;
        aimPubMsgSendMessage.receivers = receivers;
        aimPubMsgSendMessage.extension = extension;
        return aimPubMsgSendMessage;
    }

    /**
     * Pages count messages before msgTimestamp in conversation cid. Without a module it fails with
     * -1 and retries registration, as sendTextMsg does.
     */
    @Override
    public void onLoadPreviousMsg(final String cid, final long msgTimestamp, final int count, final OnIMLoadPreviousMsgListener listener) {
        if (mAIMPubModule == null) {
            if (listener != null) {
                listener.onFailure(-1, "");
            }
            registerMsgListener(mUid);
            return;
        }
        //从本地拉取指定消息的前count条消息
        mAIMPubModule.getMsgService().listPreviousLocalMsgs(cid, msgTimestamp, count, new AIMPubMsgListLocalMsgsListener() {
            @Override
            public void onSuccess(ArrayList<AIMPubMessage> messages, boolean hasMore) {
                Logs.d("IMMsgService onLoadPreviousMsg onSuccess: " + hasMore + " messages: " + GsonUtil.toJson(messages));
                if (listener != null) {
                    // With count 20, a local page of 12 messages with hasMore true is discarded
                    // and the same query is repeated remotely. A page of 12 with hasMore false, or
                    // 20 with hasMore true, is delivered as is. With a null listener nothing is
                    // delivered and no remote query is made.
                    if (hasMore && messages.size() < count) {
                        //如果本地有更多消息但是没有达到需要获取的数量，那么重新检查远端
                        onLoadPreviousMsgWithRemote(cid, msgTimestamp, count, listener);
                    } else {
                        listener.onSuccess(covertMessages(messages), hasMore);
                    }
                }
            }

            @Override
            public void onFailure(DPSError e) {
                Logs.d("IMMsgService onLoadPreviousMsg onFailure: " + e.toString());
                if (listener != null) {
                    listener.onFailure(e.code, e.reason);
                }
            }
        });
    }

    /**
     * If the module has become null, this re-registers and returns without calling the listener,
     * so the caller receives no callback on this path.
     */
    private void onLoadPreviousMsgWithRemote(final String cid, final long msgTimestamp, final int count, final OnIMLoadPreviousMsgListener listener) {

        if (mAIMPubModule == null) {
            registerMsgListener(mUid);
            return;
        }

        //从远端拉取指定消息的前count条消息
        mAIMPubModule.getMsgService().listPreviousMsgs(cid, msgTimestamp, count, new AIMPubMsgListPreviousMsgsListener() {
            @Override
            public void onSuccess(ArrayList<AIMPubMessage> messages, boolean hasMore) {
                Logs.d("IMMsgService onLoadPreviousMsgWithRemote onSuccess: " + hasMore + " messages: " + GsonUtil.toJson(messages));
                if (listener != null) {
                    listener.onSuccess(covertMessages(messages), hasMore);
                }
            }

            @Override
            public void onFailure(ArrayList<ArrayList<AIMPubMessage>> aimPubMessages, DPSError dpsError) {
                Logs.d("IMMsgService onLoadPreviousMsgWithRemote onFailure: " + dpsError.toString());
                if (listener != null) {
                    listener.onFailure(dpsError.code, dpsError.reason);
                }
            }
        });
    }

    /**
     * Holds the last uid passed to registerMsgListener and is reused for retries. It is null if
     * registration never happened.
     */
    private String mUid;

    /**
     * Never returns null. However, a null element becomes a null entry, because covertMsg maps
     * null to null.
     */
    private ArrayList<IMChatMsg> covertMessages(ArrayList<AIMPubMessage> aimPubMessages) {
        if (aimPubMessages == null || aimPubMessages.isEmpty()) {
            return new ArrayList<>();
        }
        final ArrayList<IMChatMsg> imChatMessages = new ArrayList<>();
        for (AIMPubMessage aimPubMessage : aimPubMessages) {
            imChatMessages.add(covertMsg(aimPubMessage));
        }
        return imChatMessages;
    }

    private IMChatMsg covertMsg(AIMPubMessage aimPubMsg) {
        if (aimPubMsg == null){
            return null;
        }
        return new IMChatMsg(aimPubMsg);
    }

    @Override
    public void unregisterListener(OnIMMsgListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Only detaches this object from the message service. mAIMPubModule, mUid and the registered
     * app listeners stay as they are.
     */
    void unregisterMsgListener() {
        if (mAIMPubModule == null) {
            return;
        }
        mAIMPubModule.getMsgService().removeMsgListener(this);
        mAIMPubModule.getMsgService().removeMsgChangeListener(this);
    }
}
