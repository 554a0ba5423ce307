/*
 * Bridges one user's conversation and message events from the AIMPubModule SDK to app-side
 * OnIMConversationListener callbacks, through one shared instance. registerConversationListener
 * must run first: it binds the module for a uid and subscribes this object to four SDK listener
 * interfaces. Every other call returns early while the module is null. Conversation query results
 * and the last-message and unread-count change events are converted into IMConversation lists and
 * sent to every registered listener, while query failures go out through emitFailure.
 * unregisterConversationListener removes the same four subscriptions.
 */
package com.alibaba.digitalexpo.im.common.impl;

import android.text.TextUtils;

import com.alibaba.digitalexpo.base.utils.data.GsonUtil;
import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.im.common.conversation.IMConversation;
import com.alibaba.digitalexpo.im.common.listener.OnIMConversationListener;
import com.alibaba.digitalexpo.im.common.service.IMConversationService;
import com.alibaba.dingpaas.aim.AIMConvServiceCompleteListener;
import com.alibaba.dingpaas.aim.AIMConvTypingCommand;
import com.alibaba.dingpaas.aim.AIMConvTypingMessageContent;
import com.alibaba.dingpaas.aim.AIMMsgSendMediaProgress;
import com.alibaba.dingpaas.aim.AIMPubConvChangeListener;
import com.alibaba.dingpaas.aim.AIMPubConvGetConvListener;
import com.alibaba.dingpaas.aim.AIMPubConvGetSingleConvListener;
import com.alibaba.dingpaas.aim.AIMPubConvListListener;
import com.alibaba.dingpaas.aim.AIMPubConversation;
import com.alibaba.dingpaas.aim.AIMPubMessage;
import com.alibaba.dingpaas.aim.AIMPubModule;
import com.alibaba.dingpaas.aim.AIMPubMsgChangeListener;
import com.alibaba.dingpaas.aim.AIMPubMsgListener;
import com.alibaba.dingpaas.aim.AIMPubNewMessage;
import com.alibaba.dingpaas.base.DPSError;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMConversationServiceManager implements IMConversationService , AIMPubConvListListener, AIMPubConvChangeListener, AIMPubMsgListener, AIMPubMsgChangeListener {

    private static IMConversationServiceManager sInstance;
    /**
     * Copy-on-write, so SDK callbacks can iterate while the app registers or unregisters listeners
     * on another thread; each loop works on a snapshot.
     */
    private final CopyOnWriteArrayList<OnIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private AIMPubModule mAIMPubModule;
    /**
     * Last uid passed to registerConversationListener, reused by loadConversations when it has to
     * try binding again.
     */
    private String mUid;
    /**
     * Creates the single instance on first use; the second null check inside the lock stops two
     * racing threads from each building one.
     */
    public static IMConversationServiceManager getInstance() {
        if (sInstance == null) {
            synchronized (IMConversationServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new IMConversationServiceManager();
                }
            }
        }
        return sInstance;
    }

    private IMConversationServiceManager() {
    }

    /**
     * Replaces the module and uid on every call and is package-private, so only code in this
     * package binds a user. If the SDK returns no module for the uid, nothing is subscribed and
     * the module stays null.
     */
    void registerConversationListener(String uid){
        this.mUid = uid;
        mAIMPubModule= AIMPubModule.GetModuleInstance(mUid);
        if (mAIMPubModule==null){
            return;
        }
        // The same object is registered for conversation list, conversation change, message and
        // message change events, so unregistering has to remove all four.
        mAIMPubModule.getConvService().addConvListListener(this);
        mAIMPubModule.getConvService().addConvChangeListener(this);
        mAIMPubModule.getMsgService().addMsgListener(this);
        mAIMPubModule.getMsgService().addMsgChangeListener(this);
    }

    @Override
    public void registerListener(OnIMConversationListener onIMConversationListener) {
        if (!listeners.contains(onIMConversationListener)) {
            listeners.add(onIMConversationListener);
        }
    }

    @Override
    public void setActiveConversation(String cid, String mid) {
        if (mAIMPubModule == null){
            return;
        }
        mAIMPubModule.getConvService().setActiveCid(cid);
        if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(mid)){
            mAIMPubModule.getConvService().clearRedPoint(cid, mid, new AIMConvServiceCompleteListener() {
                @Override
                public void onSuccess() {
                    Logs.d("IMConversation setActiveConversation: clearPoint success");
                }

                @Override
                public void onFailure(DPSError dpsError) {

                }
            });
        }
    }

    /**
     * Fetches one conversation and only logs it as JSON; no listener is notified.
     */
    public void getConversations(String cid) {
        if (mAIMPubModule == null){
            return;
        }
        mAIMPubModule.getConvService().getConversation(cid, new AIMPubConvGetSingleConvListener() {
            @Override
            public void onSuccess(AIMPubConversation conversation) {
                Logs.d("IMConversation getConversations: " + GsonUtil.toJson(conversation));
            }

            @Override
            public void onFailure(DPSError dpsError) {

            }
        });
    }

    @Override
    public void loadConversations(ArrayList<String> cids){
        if (mAIMPubModule == null){
            registerConversationListener(mUid);
            return;
        }
        mAIMPubModule.getConvService().getConversations(cids, new AIMPubConvGetConvListener() {
            @Override
            public void onSuccess(ArrayList<AIMPubConversation> conversations) {
                if (!listeners.isEmpty()){
                    for (OnIMConversationListener listener:listeners){
                        // The conversion runs inside the loop, so two listeners get two separate
                        // lists and can change theirs without affecting each other.
                        listener.onLoadConversations(convertConversations(conversations));
                    }
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                emitFailure(dpsError);
            }
        });
    }

    /**
     * Never returns null: a null or empty SDK list yields an empty list, and each SDK conversation
     * is wrapped one to one in an IMConversation.
     */
    private ArrayList<IMConversation> convertConversations(ArrayList<AIMPubConversation> conversations) {
        ArrayList<IMConversation> list = new ArrayList<>();
        if (conversations != null && !conversations.isEmpty()){
            for (AIMPubConversation conversation:conversations){
                list.add(new IMConversation(conversation));
            }
        }
        return list;
    }

    /**
     * A null error is dropped; otherwise its code and reason are passed to each listener.
     */
    private void emitFailure(DPSError error) {
        if (error == null){
            return;
        }
        if (!listeners.isEmpty()){
            for (OnIMConversationListener listener:listeners){
                listener.onFailure(error.code , error.reason);
            }
        }
    }

    @Override
    public void unregisterListener(OnIMConversationListener onIMConversationListener) {
        listeners.remove(onIMConversationListener);
    }

    @Override
    public void onAddedConversations(ArrayList<AIMPubConversation> arrayList) {

    }

    @Override
    public void onConvClearMessage(ArrayList<AIMPubConversation> arrayList) {

    }

    @Override
    public void onConvDraftChanged(ArrayList<AIMPubConversation> arrayList) {

    }

    @Override
    public void onConvExtensionChanged(ArrayList<AIMPubConversation> arrayList) {

    }

    /**
     * Pushes the changed conversations to listeners so previews can refresh; most other
     * conversation change events here are ignored.
     */
    @Override
    public void onConvLastMessageChanged(ArrayList<AIMPubConversation> arrayList) {
        if (!listeners.isEmpty()){
            for (OnIMConversationListener listener:listeners){
                listener.onLastMsgChanged(convertConversations(arrayList));
            }
        }
    }

    @Override
    public void onConvLocalExtensionChanged(ArrayList<AIMPubConversation> arrayList) {

    }

    @Override
    public void onConvNotificationChanged(ArrayList<AIMPubConversation> arrayList) {
        Logs.d("IMConversationService onConvNotificationChanged:");
    }

    @Override
    public void onConvStatusChanged(ArrayList<AIMPubConversation> arrayList) {

    }

    @Override
    public void onConvTopChanged(ArrayList<AIMPubConversation> arrayList) {

    }

    @Override
    public void onConvTypingEvent(String s, AIMConvTypingCommand aimConvTypingCommand, AIMConvTypingMessageContent aimConvTypingMessageContent) {
    }

    /**
     * Same fan-out as for last-message changes, through onUnreadChanged.
     */
    @Override
    public void onConvUnreadCountChanged(ArrayList<AIMPubConversation> arrayList) {
        if (!listeners.isEmpty()){
            for (OnIMConversationListener listener:listeners){
                listener.onUnreadChanged(convertConversations(arrayList));
            }
        }
    }

    @Override
    public void onConvUserExtensionChanged(ArrayList<AIMPubConversation> arrayList) {

    }

    @Override
    public void onRemovedConversations(ArrayList<String> arrayList) {

    }

    @Override
    public void onRefreshedConversations(ArrayList<AIMPubConversation> arrayList) {

    }

    //消息属性监听


    void unregisterConversationListener() {
        // Does nothing when never bound; otherwise detaches all four subscriptions but keeps
        // mAIMPubModule and mUid set, so setActiveConversation and loadConversations still reach
        // the module afterwards.
        if (mAIMPubModule == null){
            return;
        }
        mAIMPubModule.getConvService().removeConvListListener(this);
        mAIMPubModule.getConvService().removeConvChangeListener(this);
        mAIMPubModule.getMsgService().removeMsgListener(this);
        mAIMPubModule.getMsgService().removeMsgChangeListener(this);
    }

    @Override
    public void onMsgExtensionChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgLocalExtensionChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgReadStatusChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgRecalled(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgSendMediaProgressChanged(AIMMsgSendMediaProgress aimMsgSendMediaProgress) {

    }

    @Override
    public void onMsgStatusChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgUnreadCountChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onMsgUserExtensionChanged(ArrayList<AIMPubMessage> arrayList) {

    }

    //消息属性结束=====================================================================================================================================================

    //消息和会话数据
    @Override
    public void onAddedMessages(ArrayList<AIMPubNewMessage> arrayList) {
        // Message events from both message listeners are at most logged here and never forwarded
        // to app listeners.
        Logs.d("IMConversationService onAddedMessages: " + GsonUtil.toJson(arrayList));
    }

    @Override
    public void onRemovedMessages(ArrayList<AIMPubMessage> arrayList) {

    }

    @Override
    public void onStoredMessages(ArrayList<AIMPubMessage> arrayList) {

    }

}
