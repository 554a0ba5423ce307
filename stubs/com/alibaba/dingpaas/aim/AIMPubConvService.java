// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AIMPubConvService {
    final String uid;
    final CopyOnWriteArrayList<AIMPubConvListListener> listListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<AIMPubConvChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    /** Messages arriving in the active conversation do not raise its red point. */
    volatile String activeCid = "";

    AIMPubConvService(String uid) {
        this.uid = uid;
    }

    public void addConvListListener(AIMPubConvListListener listener) {
        listListeners.addIfAbsent(listener);
    }

    public void removeConvListListener(AIMPubConvListListener listener) {
        listListeners.remove(listener);
    }

    public void removeAllConvListListener() {
        listListeners.clear();
    }

    public void addConvChangeListener(AIMPubConvChangeListener listener) {
        changeListeners.addIfAbsent(listener);
    }

    public void removeConvChangeListener(AIMPubConvChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void removeAllConvChangeListener() {
        changeListeners.clear();
    }

    public void setActiveCid(String cid) {
        activeCid = cid == null ? "" : cid;
    }

    public void clearRedPoint(String cid, String mid, AIMConvServiceCompleteListener listener) {
        AIMStore.clearRedPoint(uid, cid, listener);
    }

    public void getConversations(ArrayList<String> cids, AIMPubConvGetConvListener listener) {
        AIMStore.getConversations(uid, cids, listener);
    }

    public void getConversation(String cid, AIMPubConvGetSingleConvListener listener) {
        AIMStore.getConversation(uid, cid, listener);
    }
}
