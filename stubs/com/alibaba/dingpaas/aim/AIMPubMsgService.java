// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AIMPubMsgService {
    final String uid;
    final CopyOnWriteArrayList<AIMPubMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<AIMPubMsgChangeListener> changeListeners = new CopyOnWriteArrayList<>();

    AIMPubMsgService(String uid) {
        this.uid = uid;
    }

    public void addMsgListener(AIMPubMsgListener listener) {
        msgListeners.addIfAbsent(listener);
    }

    public void removeMsgListener(AIMPubMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void removeAllMsgListener() {
        msgListeners.clear();
    }

    public void addMsgChangeListener(AIMPubMsgChangeListener listener) {
        changeListeners.addIfAbsent(listener);
    }

    public void removeMsgChangeListener(AIMPubMsgChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void removeAllMsgChangeListener() {
        changeListeners.clear();
    }

    /** The extension argument is the one the message carries already. */
    public void sendMessage(AIMPubMsgSendMessage message, AIMPubMsgSendMsgListener listener, HashMap<String, String> extension) {
        AIMStore.send(uid, message.appCid, message.content, message.receivers, message.extension, listener);
    }

    public void resendMessage(AIMPubMsgReSendMessage message, AIMPubMsgReSendMsgListener listener, HashMap<String, String> extension) {
        AIMStore.resend(uid, message.appCid, message.localid, listener);
    }

    /** Messages older than cursor (ms), the newest count of them, oldest first. */
    public void listPreviousLocalMsgs(String cid, long cursor, int count, AIMPubMsgListLocalMsgsListener listener) {
        AIMStore.listPrevious(uid, cid, cursor, count, (list, hasMore) -> listener.onSuccess(list, hasMore));
    }

    /**
     * This reads only the in-process store, just as listPreviousLocalMsgs does, and never calls
     * onFailure, whereas the real SDK's version of this call loads older messages from the server.
     */
    public void listPreviousMsgs(String cid, long cursor, int count, AIMPubMsgListPreviousMsgsListener listener) {
        AIMStore.listPrevious(uid, cid, cursor, count, (list, hasMore) -> listener.onSuccess(list, hasMore));
    }

    /** forward: newer than cursor; else older than cursor. Oldest first either way. */
    public void getLocalMessages(String cid, long cursor, int count, boolean forward, AIMMsgFilter filter, AIMPubMsgGetLocalMsgsListener listener) {
        AIMStore.getLocalMessages(uid, cid, cursor, count, forward, filter, listener);
    }

    public void updateMessageToRead(String cid, ArrayList<String> mids) {
        AIMStore.markRead(uid, cid, mids);
    }
}
