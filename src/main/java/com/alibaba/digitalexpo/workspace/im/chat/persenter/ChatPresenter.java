/*
 * Drives a single chat screen: it restores conversation and guest details from saved state, pages
 * history from the IM message service, and forwards live message additions and status changes to
 * the view. Each list it inserts is narrowed to this conversation, stripped of rows the adapter
 * already holds, and given time rows where gaps exceed five minutes. Sending text may first seize
 * the guest over HTTP, which sets the reception state to MINE, and closing a session sets it to
 * FINISHED. Listeners registered in onCreate are released in detachView, so the two must pair.
 */
package com.alibaba.digitalexpo.workspace.im.chat.persenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.http.listener.HttpResponseListener;
import com.alibaba.digitalexpo.base.http.request.Request;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import app.common.Callback;
import com.alibaba.digitalexpo.base.utils.thread.UiExecutor;
import com.alibaba.digitalexpo.im.common.IMClient;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgType;
import com.alibaba.digitalexpo.im.common.listener.OnIMLoadPreviousMsgListener;
import com.alibaba.digitalexpo.im.common.listener.OnIMMsgListener;
import com.alibaba.digitalexpo.im.common.listener.OnIMMsgSendListener;
import com.alibaba.digitalexpo.im.common.service.IMConversationService;
import com.alibaba.digitalexpo.im.common.service.IMMsgService;
import com.alibaba.digitalexpo.workspace.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.workspace.im.chat.contract.ChatContract;
import com.alibaba.digitalexpo.workspace.im.util.IMBiz;
import com.alibaba.digitalexpo.workspace.im.util.IMChatMsgUtil;
import com.alibaba.digitalexpo.workspace.manager.AccountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatPresenter extends BasePresenter<ChatContract.IChatView> implements ChatContract.IChatPresenter, OnIMMsgListener, IMBiz.OnBizChangedCallback {

    /**
     * Page size passed to each history request.
     */
    private static final int PAGE_SIZE = 20;
    private String conversationId;//会话id
    private String mCustomerServiceId;
    private String mCustomerServiceName;
    private String mReceptionType;
    /**
     * True while the next text send must first seize the guest. It is reset to true whenever the
     * state becomes WAITING or FINISHED, and cleared only after a seize succeeds.
     */
    private boolean isFistSendMsg = true;
    /**
     * Gap limit for time rows: 5 * 60 * 1000 = 300000 ms.
     */
    public final static long DATELINE_DURATION = 5 * 60 * 1000;
    /**
     * Starts at Long.MAX_VALUE, so the first history request is not bounded by any real create
     * time. Afterwards it holds the create time of the first message of the last non-empty page.
     */
    private long cursor = Long.MAX_VALUE;
    private String mOthersUid;
    private String mGuestId;
    private String mGuestIMId;
    private String mGuestName;
    private String mGuestPortrait;
    private String mExhibitorLogo;
    /**
     * First message of the last non-empty page. The next page drops any message equal to it.
     */
    private IMChatMsg mLastChatMsg = null;
    private String mBizConversationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state these fields stay null, and the reception checks then all return
        // false.
        if (savedInstanceState != null) {
            conversationId = savedInstanceState.getString("conversationId", "");
            mOthersUid = savedInstanceState.getString("othersUserId", "");
            mGuestId = savedInstanceState.getString("guestId", "");
            mGuestIMId = savedInstanceState.getString("guestIMId", "");
            mGuestName = savedInstanceState.getString("guestName", "");
            mGuestPortrait = savedInstanceState.getString("guestPortrait", "");
            mExhibitorLogo = savedInstanceState.getString("exhibitorLogo", "");
            mReceptionType = savedInstanceState.getString("receptionType", "");
            mBizConversationId = savedInstanceState.getString("bizConversationId", "");
        }
        // If customer info is absent, both stay null and are still sent in grabGuest,
        // finishReception and buildExtension.
        if (AccountManager.getInstance().getCustomerInfo() != null) {
            mCustomerServiceId = AccountManager.getInstance().getCustomerInfo().getCustomerServiceId();
            mCustomerServiceName = AccountManager.getInstance().getCustomerInfo().getCustomerServiceName();
        }
        // Both registrations are undone in detachView. Without that call this presenter keeps
        // receiving message and business callbacks.
        IMClient.getService(IMMsgService.class).registerListener(this);
        IMBiz.getInstance().registerListener(this);
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public String getBizConversationId() {
        return mBizConversationId;
    }

    @Override
    public String getCustomerId() {
        return mCustomerServiceId;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void fetchUserInfo() {
        // Only shows the guest name restored in onCreate; no lookup is made.
        if (view != null) {
            view.updateTitle(mGuestName);
        }
    }

    @Override
    public String getGuestPortrait() {
        return mGuestPortrait;
    }

    @Override
    public String getGuestId() {
        return mGuestId;
    }

    @Override
    public String getGuestIMId() {
        return mGuestIMId;
    }

    @Override
    public String getGuestName() {
        return mGuestName;
    }

    @Override
    public String getExhibitorLogo() {
        return mExhibitorLogo;
    }

    @Override
    public boolean isMyReception() {
        // Each reception check compares mReceptionType with a fixed string through the null-safe
        // TextUtils.equals, so a null or unknown type matches none of them.
        return TextUtils.equals(mReceptionType, "MINE");
    }

    private boolean isWaitingReception() {
        return TextUtils.equals(mReceptionType, "WAITING");
    }

    @Override
    public boolean isOthersReception() {
        return TextUtils.equals(mReceptionType, "OTHERS");
    }

    private boolean isFinishedReception() {
        return TextUtils.equals(mReceptionType, "FINISHED");
    }

    @Override
    public void loadMessage() {
        loadIMMsg(new OnIMLoadPreviousMsgListener() {
            @Override
            public void onSuccess(ArrayList<IMChatMsg> imChatMsgs, boolean hasMore) {
                if (view != null) {
                    view.loadMassage(imChatMsgs, hasMore);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Shared by loadMessage and loadMoreMessage, so both advance the same cursor. The steps run in
     * order: drop the repeated boundary message, keep this conversation's messages, then on the UI
     * thread drop messages already shown and add time rows.
     */
    private void loadIMMsg(OnIMLoadPreviousMsgListener listener) {
        // The filtering that needs no view runs in this callback, while filterExistedData and the
        // caller's listener run inside UiExecutor.post.
        IMClient.getService(IMMsgService.class).onLoadPreviousMsg(conversationId, cursor, PAGE_SIZE, new OnIMLoadPreviousMsgListener() {
            @Override
            public void onSuccess(ArrayList<IMChatMsg> msgs, boolean hasMore) {
                ArrayList<IMChatMsg> deduplicationMsgs = deduplicationMessages(msgs, mLastChatMsg);
                ArrayList<IMChatMsg> filterMessages = filterConversationMessages(deduplicationMsgs);
                UiExecutor.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(buildDatelineMessages(filterExistedData(filterMessages)), hasMore);
                    }
                });
                // The cursor and boundary are updated only after deduplication, which must compare
                // against the previous page's boundary. Updating them first would drop this page's
                // own first message. An empty or null page leaves both unchanged.
                if (msgs != null && !msgs.isEmpty()) {
                    cursor = msgs.get(0).getCreateTime();
                    mLastChatMsg = msgs.get(0);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                UiExecutor.post(() -> {
                    if (listener != null) {
                        listener.onFailure(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 过滤相同消息
     */
    private ArrayList<IMChatMsg> deduplicationMessages(ArrayList<IMChatMsg> msgs, IMChatMsg targetMsg) {
        // With no previous page, the list passes through unchanged, even when it is null.
        if (targetMsg == null)
            return msgs;
        ArrayList<IMChatMsg> filterMsgs = new ArrayList<>();
        for (IMChatMsg msg : msgs) {
            // Equality is decided by IMChatMsgUtil.equalsMessage, not by reference.
            if (!IMChatMsgUtil.equalsMessage(msg, mLastChatMsg)) {
                filterMsgs.add(msg);
            }
        }
        return filterMsgs;
    }

    /**
     * 消息间隔超过时长时插入时间消息
     */
    private ArrayList<IMChatMsg> buildDatelineMessages(ArrayList<IMChatMsg> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return msgs;
        }
        ArrayList<IMChatMsg> list = new ArrayList<>();
        // Example: for create times 0, 200000 and 600000 ms the gaps are 200000 and 400000. Only
        // 400000 exceeds 300000, so the result is m0, m1, a clone of m2, then m2. A gap of exactly
        // 300000 adds nothing, and the first message never gets a time row.
        for (int index = 0; index < msgs.size(); index++) {
            IMChatMsg msg = msgs.get(index);
            if (index > 0) {
                IMChatMsg lastMsg = msgs.get(index - 1);
                if ((msg.getCreateTime() - lastMsg.getCreateTime()) > DATELINE_DURATION) {
                    // The clone goes before the message it dates, so the time row carries that
                    // later message's create time.
                    list.add((IMChatMsg) msg.clone());
                }
            }
            list.add(msg);
        }
        return list;
    }

    public void setReceptionType(String receptionType) {
        // Returning to WAITING or FINISHED re-arms the seize, so the next text send claims the
        // guest again.
        if (TextUtils.equals(receptionType, "WAITING") || TextUtils.equals(receptionType, "FINISHED")) {
            isFistSendMsg = true;
        }
        mReceptionType = receptionType;
        // The view is notified even when the type is unchanged. refreshConversation avoids that
        // case by comparing the types first.
        if (view != null) {
            view.changedReception();
        }
    }

    @Override
    public void sendTextMsg(String msg) {
        // If the seize fails or gets no response, the text is not sent at all, because the
        // callback sends only on success.
        if (isFistSendMsg && (isWaitingReception() || isFinishedReception())) {
            grabGuest(success -> {
                if (success) {
                    // By now grabGuest has already switched the state to MINE. Clearing the flag
                    // here makes later sends skip the seize.
                    isFistSendMsg = false;
                    toSendTextMsg(msg);
                }
            });
        } else {
            toSendTextMsg(msg);
        }
    }

    private void toSendTextMsg(String msg) {
        // The outcome callbacks below do nothing, so this method neither reports nor retries a
        // send.
        IMClient.getService(IMMsgService.class).sendTextMsg(conversationId, "", msg, buildExtension(), new OnIMMsgSendListener() {
            @Override
            public void onSuccess(IMChatMsg msg) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onProgress(double percent) {
            }
        });
    }

    private void grabGuest(Callback<Boolean> callback) {
        // Sends the customer service id and the conversation id. A null response is ignored, and
        // the callback then never fires.
        Request request = new ExpoRawRequest("/api/v2/app/negotiation/seize");
        request.putParams("customerServiceId", mCustomerServiceId);
        request.putParams("appCid", conversationId);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(BaseResponse<Boolean> response) {
                if (response != null) {
                    // On success the state becomes MINE before the callback runs. On failure the
                    // server's message goes to the view and the callback gets false.
                    if (response.isSuccess()) {
                        setReceptionType("MINE");
                    } else {
                        if (view != null) {
                            view.onError(response.getErrorMsg());
                        }
                    }
                    if (callback != null) {
                        callback.accept(response.isSuccess());
                    }
                }
            }
        });
    }

    private HashMap<String, String> buildExtension() {
        // Capacity 3 matches the three entries. The name and id are null when customer info was
        // missing.
        HashMap<String, String> map = new HashMap<>(3);
        map.put("isService", "true");
        map.put("serviceName", mCustomerServiceName);
        map.put("serviceId", mCustomerServiceId);
        return map;
    }

    private ArrayList<IMChatMsg> filterConversationMessages(ArrayList<IMChatMsg> list) {
        // Null or empty input yields a new empty list rather than null, so the later steps get a
        // list to work with.
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<IMChatMsg> newList = new ArrayList<>();
        for (IMChatMsg con : list) {
            if (TextUtils.equals(con.getCid(), conversationId)) {
                // Custom messages are cast to IMCustomMsgContent and kept only for content types 1
                // and 3. Every other message type in this conversation is kept.
                if (con.getMsgType() == MsgType.CUSTOM) {
                    IMCustomMsgContent customMsgContent = (IMCustomMsgContent) con.getMsgContent();
                    if (customMsgContent.getType() == 1 || customMsgContent.getType() == 3) {
                        newList.add(con);
                    }
                } else {
                    newList.add(con);
                }
            }
        }
        return newList;
    }

    /**
     * Compares every message against every adapter item, on the UI thread that changes them. With
     * no view or an empty adapter, the input is returned unchanged.
     */
    private ArrayList<IMChatMsg> filterExistedData(ArrayList<IMChatMsg> msgList) {
        if (view == null || view.getAdapterData() == null || view.getAdapterData().isEmpty()) {
            return msgList;
        }
        ArrayList<IMChatMsg> tmpList = new ArrayList<>();
        for (IMChatMsg msg : msgList) {
            boolean isContains = false;
            // getAdapterData is called again on each outer pass, so the cost grows with incoming
            // messages times adapter rows.
            for (IMChatMsg contextMsg : view.getAdapterData()) {
                if (IMChatMsgUtil.equalsMessage(contextMsg, msg)) {
                    isContains = true;
                    break;
                }
            }
            if (!isContains) {
                tmpList.add(msg);
            }
        }
        return tmpList;
    }

    @Override
    public void sendImageMsg(String path, int width, int height) {
        if (isFistSendMsg && isWaitingReception()) {
            grabGuest(new Callback<Boolean>() {
                @Override
                public void accept(Boolean success) {
                }
            });
        }
    }

    @Override
    public void loadMoreMessage() {
        // Same path as loadMessage and advances the shared cursor, but the page goes to
        // loadMoreMassage.
        loadIMMsg(new OnIMLoadPreviousMsgListener() {
            @Override
            public void onSuccess(ArrayList<IMChatMsg> imChatMsgs, boolean hasMore) {
                if (view != null) {
                    view.loadMoreMassage(imChatMsgs, hasMore);
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void resendMsg(IMChatMsg message) {

    }

    @Override
    public void updateMsgToRead(List<String> msgIds) {

    }

    @Override
    public void finishReception() {
        // Closes the session for this service id and conversation. On success the state becomes
        // FINISHED, which re-arms the seize for the next send.
        Request request = new ExpoRawRequest("/api/v2/app/negotiation/closeSession");
        request.putParams("customerServiceId", mCustomerServiceId);
        request.putParams("appCid", conversationId);
        HttpClient.send(request, new HttpResponseListener<BaseResponse<Object>>() {
            @Override
            public void onResponse(BaseResponse<Object> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        setReceptionType("FINISHED");
                    } else {
                        if (view != null) {
                            view.onError(response.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        // The view gets onLifecycleFinish first. The active and chatting conversation markers are
        // cleared and both listeners dropped, all before super.detachView.
        if (view != null) {
            view.onLifecycleFinish();
        }
        IMClient.getService(IMConversationService.class).setActiveConversation("", "");
        IMBiz.getInstance().setChattingConversation("");
        IMClient.getService(IMMsgService.class).unregisterListener(this);
        IMBiz.getInstance().unregisterListener(this);
        super.detachView();
    }

    @Override
    public void onAddedMessages(ArrayList<IMChatMsg> messages) {
        // Live additions skip the boundary deduplication, but still get conversation filtering,
        // adapter deduplication and time rows.
        ArrayList<IMChatMsg> filterMessages = filterConversationMessages(messages);
        UiExecutor.post(() -> {
            if (view != null) {
                view.insertMessages(buildDatelineMessages(filterExistedData(filterMessages)));
            }
        });
    }

    @Override
    public void onMsgStatusChanged(ArrayList<IMChatMsg> msgs) {
        // Status updates are only narrowed to this conversation, with no adapter deduplication or
        // time rows.
        ArrayList<IMChatMsg> newList = filterConversationMessages(msgs);
        UiExecutor.post(() -> {
            if (view != null) {
                view.updateMessagesStatus(newList);
            }
        });
    }

    @Override
    public void onRemovedMessages(ArrayList<IMChatMsg> messages) {

    }

    @Override
    public void refreshConversation(String conversationId, String receptionType, String receptionQuery) {
        // Events for other conversations are ignored. The work is posted to the UI thread, and an
        // empty or unchanged type leaves the state and the view alone.
        if (TextUtils.equals(this.conversationId, conversationId)) {
            UiExecutor.post(() -> {
                if (!TextUtils.isEmpty(receptionType)) {
                    if (!TextUtils.equals(receptionType, mReceptionType)) {
                        setReceptionType(receptionType);
                    }
                }
            });
        }
    }
}
