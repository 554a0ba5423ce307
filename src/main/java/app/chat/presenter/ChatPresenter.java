/*
 * Drives a customer-service chat screen for one reception session. It loads pages of local message
 * history and forwards IM events (new messages, status changes, media progress and reception-state
 * changes) to the view. Before anything is shown, it filters messages to this session, removes
 * those already on screen and inserts time-gap entries. The reception state in receptionType
 * decides whether sending, marking read and media sending are allowed, and the HTTP seize and
 * close requests move that state to MINE or FINISHED. onCreate must run first, because it restores
 * the session info, reads the service identity, loads the conversation and registers the listeners
 * that detachView later removes.
 */
package app.chat.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import app.mvp.presenter.DetachablePresenter;
import app.session.UserSession;
import app.chat.contract.ChatContract;
import app.common.LanguageHelper;
import app.util.collection.CollectionUtils;
import app.common.log.Logger;
import app.common.thread.MainThreadHandler;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.im.reception.ChatMsgUtils;
import app.im.reception.ImBiz;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.IMMsgSendMediaProgress;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMAudioMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMImgMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgType;
import com.alibaba.digitalexpo.im.common.conversation.IMConversation;
import com.alibaba.digitalexpo.workspace.im.chat.bean.BusinessCardInfo;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;

import im.core.ImException;
import im.core.ImSdk;
import app.im.callback.conversation.ConversationCallback;
import app.im.callback.message.MessageListCallback;
import app.im.callback.message.MessageListener;
import app.im.callback.message.MessageLoadCallback;
import app.im.callback.message.MessageSendCallback;
import app.im.callback.message.SingleMessageCallback;
import app.bridge.listener.GroupListener;
import app.bridge.listener.StatisticsListener;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View work caused by IM, reception-state and download callbacks is posted through
 * MainThreadHandler. The synchronized helpers serialize their reads of the view's message list.
 */
public class ChatPresenter extends DetachablePresenter<ChatContract.ChatView> implements ChatContract.ChatPresenter, MessageListener, ImBiz.ReceptionStateListener {
    /**
     * Number of messages requested per history page from listPreviousLocalMessages.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Read from UserSession in onCreate and left null when there is no customer info. It goes into
     * the extras of every send and into the seize and close requests.
     */
    private String customerServiceName;
    private String customerServiceId;
    /**
     * Restored from the "keyDate" parcelable in onCreate. While it is null, getSessionId and
     * getTargetId return "".
     */
    private ReceptionConversationInfo conversationInfo;
    /**
     * Compared against "WAITING", "FINISHED", "OTHERS" and "MINE". Any other value, including the
     * "" default from onCreate, makes every state check false.
     */
    private String receptionType;
    /**
     * Filled in asynchronously by loadConversation and null until then. setReceptionType reads its
     * last message.
     */
    private IMConversation conversation;

    /**
     * 300000 ms is five minutes. Adjacent messages at least this far apart get a gap entry between
     * them.
     */
    public static final long TIME_GAP_MS = 300000;
    private boolean needsReload = true;
    /**
     * Upper time bound for the next history page. It starts at Long.MAX_VALUE, so the first page
     * starts from the newest message. After each non-empty page it moves to that page's first
     * message.
     */
    private long cursorTime = Long.MAX_VALUE;
    /**
     * The message at the last page boundary. It is removed from the next page so that it is not
     * shown twice if the query returns it again.
     */
    private IMChatMsg cursorMessage = null;

    /**
     * Copies the list in order. Before each message whose createTime is at least TIME_GAP_MS after
     * the previous one, and which isSameMsg does not match to it, it adds a clone of that message.
     * Example: times 0, 60000 and 400000 give no entry for 60000, since the gap is under 300000.
     * They give a clone before 400000, since 340000 >= 300000, so the result has four entries. A
     * null or empty input is returned unchanged.
     */
    private ArrayList<IMChatMsg> insertTimeGapMessages(ArrayList<IMChatMsg> messages) {
        if (messages == null || messages.isEmpty()) {
            return messages;
        }

        ArrayList<IMChatMsg> processedMessages = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            IMChatMsg currentMsg = messages.get(i);
            if (i > 0) {
                IMChatMsg previousMsg = messages.get(i - 1);
                if (!ChatMsgUtils.isSameMsg(currentMsg, previousMsg) && currentMsg.getCreateTime() - previousMsg.getCreateTime() >= TIME_GAP_MS) {
                    processedMessages.add((IMChatMsg) currentMsg.clone());
                }
            }
            processedMessages.add(currentMsg);
        }
        return processedMessages;
    }

    /**
     * Builds a new map on each call, so callers can add keys such as exchangeStatus without
     * affecting later sends. The name and id values are null when onCreate found no customer info.
     */
    private HashMap<String, String> buildServiceParams() {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("isService", "true");
        params.put("serviceName", customerServiceName);
        params.put("serviceId", customerServiceId);
        return params;
    }

    /**
     * Returns a new list without any entry that isSameMsg matches to message. A null message
     * returns the input list itself.
     */
    private ArrayList<IMChatMsg> removeDuplicateMessage(ArrayList<IMChatMsg> oldMessages, IMChatMsg message) {
        if (message == null) {
            return oldMessages;
        }
        ArrayList<IMChatMsg> newMessage = new ArrayList<>();
        for (IMChatMsg item : oldMessages) {
            if (!ChatMsgUtils.isSameMsg(item, message)) {
                newMessage.add(item);
            }
        }
        return newMessage;
    }

    /**
     * Keeps messages whose cid equals getSessionId. CUSTOM messages are kept only when their
     * content type is 1, 3, 4, 5 or 6, and all other messages are kept. A null or empty input
     * gives a new empty list.
     */
    private ArrayList<IMChatMsg> filterVisibleMessages(ArrayList<IMChatMsg> messages) {
        if (messages == null || messages.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<IMChatMsg> filteredList = new ArrayList<>();
        for (IMChatMsg msg : messages) {
            // When conversationInfo is null the session id is "", so only messages whose cid is
            // exactly "" pass here.
            if (!TextUtils.equals(msg.getCid(), getSessionId())) {
                continue;
            }
            if (msg.getMsgType() == MsgType.CUSTOM) {
                // The cast relies on CUSTOM messages carrying IMCustomMsgContent.
                IMCustomMsgContent customContent = (IMCustomMsgContent) msg.getMsgContent();
                int customType = customContent.getType();
                switch (customType) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        filteredList.add(msg);
                        break;
                }
            } else {
                filteredList.add(msg);
            }
        }
        return filteredList;
    }

    /**
     * Called on the main thread, which also changes the view's messages; synchronized serializes it
     * with the other synchronized view readers. When the view has no messages, the input list
     * itself is returned.
     */
    private synchronized ArrayList<IMChatMsg> filterOutViewMessages(ArrayList<IMChatMsg> messageList) {
        if (view == null || view.getMessages() == null || view.getMessages().isEmpty()) {
            return messageList;
        }
        ArrayList<IMChatMsg> newMessages = new ArrayList<>();
        // Each incoming message is compared with every message on screen, so the cost is the
        // product of both list sizes. The input order is kept.
        for (IMChatMsg message : messageList) {
            boolean isExist = false;
            for (IMChatMsg m : view.getMessages()) {
                if (ChatMsgUtils.isSameMsg(m, message)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                newMessages.add(message);
            }
        }
        return newMessages;
    }

    /**
     * Returns view.indexOfMessage for the first on-screen message that hasMsgId matches to the
     * given id. It returns -1 when there is no view, no messages or no match.
     */
    private synchronized int findViewPosition(String messageId) {
        if (view == null || view.getMessages() == null || view.getMessages().isEmpty()) {
            return -1;
        }
        for (IMChatMsg m : view.getMessages()) {
            if (ChatMsgUtils.hasMsgId(m, messageId)) {
                int pos = view.indexOfMessage(m);
                return pos;
            }
        }
        return -1;
    }

    /**
     * Does nothing without a session id. A failed lookup leaves conversation null, so
     * setReceptionType then skips setActiveConversation.
     */
    private void loadConversation() {
        if (TextUtils.isEmpty(getSessionId())) {
            return;
        }
        ImSdk.getService(GroupListener.class).getConversation(getSessionId(), new ConversationCallback() {
            @Override
            public void onConversationChanged(IMConversation aiConversation) {
                conversation = aiConversation;
            }

            @Override
            public void onFailure(int errorCode, ImException errorMessage) {
            }
        });
    }

    /**
     * Requests up to PAGE_SIZE local messages older than cursorTime and hands the filtered page to
     * callback on the main thread.
     */
    private void loadMessages(MessageLoadCallback callback) {
        ImSdk.getService(StatisticsListener.class).listPreviousLocalMessages(getSessionId(), cursorTime, PAGE_SIZE, new MessageLoadCallback() {


            // The time-gap entries are added here, after filterOutViewMessages, so gaps are
            // computed only within the new page.
            private void notifyCallbackBySuccess(MessageLoadCallback callback, ArrayList<IMChatMsg> messages, boolean hasMore) {
                if (callback != null) {
                    callback.onSuccess(insertTimeGapMessages(messages), hasMore);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                MainThreadHandler.postToMain(() -> {
                    if (callback != null) {
                        callback.onError(errorCode, errorMessage);
                    }
                });
            }

            @Override
            public void onSuccess(ArrayList<IMChatMsg> messages, boolean hasMore) {
                // The order matters: drop the boundary message, keep only visible messages of this
                // session, then drop anything already on screen. That and the time-gap separators
                // run later, on the main thread that changes the screen's messages.
                ArrayList<IMChatMsg> noDuplicateMessage = removeDuplicateMessage(messages, cursorMessage);
                ArrayList<IMChatMsg> filteredCustomMessage = filterVisibleMessages(noDuplicateMessage);

                // filterOutViewMessages runs inside the posted runnable. It therefore compares
                // against the view's messages as they are when the runnable runs, not when the
                // page arrived.
                MainThreadHandler.postToMain(() -> notifyCallbackBySuccess(callback, filterOutViewMessages(filteredCustomMessage), hasMore));

                // The cursor moves on the callback thread, before the posted work runs. It uses
                // the first entry of the unfiltered page, even if filtering removed that entry. An
                // empty or null page leaves the cursor unchanged, so the next call asks for the
                // same range.
                if (messages != null && !messages.isEmpty()) {
                    cursorTime = messages.get(0).getCreateTime();//获取最后拉取的消息
                    cursorMessage = messages.get(0);
                }
            }
        });
    }

    /**
     * Returns messages.indexOf for the first entry that isSameMsg matches, or -1 for a null
     * message, an empty list or no match.
     */
    private int findMessageIndex(IMChatMsg message, List<IMChatMsg> messages) {
        if (message == null || CollectionUtils.isEmpty(messages)) {
            return -1;
        }

        for (IMChatMsg msg : messages) {
            if (ChatMsgUtils.isSameMsg(message, msg)) {
                return messages.indexOf(msg);
            }
        }
        return -1;
    }

    /**
     * Synchronized like the other helpers that read the view's message list.
     */
    private synchronized int indexInView(IMChatMsg message) {
        if (view == null || view.getMessages() == null || view.getMessages().isEmpty()) {
            return -1;
        }

        return findMessageIndex(message, view.getMessages());
    }

    /**
     * Sends a custom message of type 4 with JSON body {"text":""}. Its extras are the service
     * params plus exchangeStatus=ACCEPTING. All result callbacks are empty.
     */
    private void sendAcceptingStatus() {
        JSONObject json = new JSONObject();
        try {
            json.put("text", "");
            HashMap<String, String> extras = buildServiceParams();
            extras.put("exchangeStatus", "ACCEPTING");
            ImSdk.getService(StatisticsListener.class).sendCustomMessage(getSessionId(), "", 4, json.toString(), extras, new SingleMessageCallback() {
                @Override
                public void onMessageUpdated(IMChatMsg message) {
                }

                @Override
                public void onFailure(int errorCode, ImException errorMessage) {
                }

                @Override
                public void onProgress(double progress) {

                }
            });
        } catch (JSONException e) {
            // put on a new JSONObject with a string value is the only call that can throw here,
            // and the exception is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Sends the file at localPath through sendImageMessage with the service params. Success,
     * failure and progress callbacks do nothing, so nothing is reported to the view from here.
     */
    private void sendMediaMessage(String localPath, String mimeType) {
        HashMap<String, String> serviceParams = buildServiceParams();
        ImSdk.getService(StatisticsListener.class).sendImageMessage(getSessionId(), "", localPath, mimeType, serviceParams, new SingleMessageCallback() {
            @Override
            public void onMessageUpdated(IMChatMsg message) {

            }

            @Override
            public void onFailure(int errorCode, ImException errorMessage) {

            }

            @Override
            public void onProgress(double progress) {

            }
        });
    }

    /**
     * Sends text with the service params. Results are ignored, as in sendMediaMessage.
     */
    private void sendTextMessage(String text) {
        HashMap<String, String> serviceParams = buildServiceParams();
        ImSdk.getService(StatisticsListener.class).sendTextMessage(getSessionId(), "", text, serviceParams, new SingleMessageCallback() {
            @Override
            public void onMessageUpdated(IMChatMsg message) {

            }

            @Override
            public void onFailure(int errorCode, ImException errorMessage) {

            }

            @Override
            public void onProgress(double progress) {

            }
        });
    }

    private boolean isWaiting() {
        return TextUtils.equals(this.receptionType, "WAITING");
    }

    private boolean isFinished() {
        return TextUtils.equals(this.receptionType, "FINISHED");
    }

    @Override
    public boolean isInputEnabled() {
        return TextUtils.equals(this.receptionType, "OTHERS");
    }

    /**
     * True only in the MINE state. It gates showTranslation, showImages, showTitle and the
     * setActiveConversation call.
     */
    @Override
    public boolean isActive() {
        return TextUtils.equals(this.receptionType, "MINE");
    }

    @Override
    public String getSessionId() {
        // The appCid serves as the cid for every IM call and for the session filter in
        // filterVisibleMessages.
        return conversationInfo == null ? "" : conversationInfo.getAppCid();
    }

    @Override
    public String getUserId() {
        return customerServiceId;
    }

    @Override
    public String getTargetId() {
        // The IM chat session id, used by showLoading to build the request path.
        return conversationInfo == null ? "" : conversationInfo.getImChatSessionId();
    }

    /**
     * Every state change scrolls to the bottom. Taking the MINE state also calls setActiveConversation
     * with the last message id, but only once loadConversation has delivered a conversation.
     */
    public void setReceptionType(String receptionType) {
        // Only WAITING and FINISHED set needsReload. Other states leave it as it was.
        if (TextUtils.equals(receptionType, "WAITING") || TextUtils.equals(receptionType, "FINISHED")) {
            this.needsReload = true;
        }
        this.receptionType = receptionType;
        if (view != null) {
            view.changedReception();
        }
        // Runs on every call made while the state is MINE. applyState avoids repeats for pushed
        // states, but the seize callback calls this directly.
        if (isActive() && conversation != null) {
            ImSdk.getService(GroupListener.class).setActiveConversation(getSessionId(), conversation.getLastMsg().getMsgId());
        }
    }

    /**
     * Runs on the main thread after onMediaProgress has resolved the position.
     */
    private void updateVoiceMessage(int position, IMMsgSendMediaProgress imMediaProgress) {
        if (view != null) {
            view.updateVoiceProgress(position, imMediaProgress.getProgress());
        }
    }

    /**
     * Removes messages already on screen, then adds gap entries within this batch only. The first
     * new message is therefore never compared with the last message on screen.
     */
    private void updateViewMessages(ArrayList<IMChatMsg> messages) {
        if (view != null) {
            ArrayList<IMChatMsg> noInViewMessages = filterOutViewMessages(messages);
            view.showNewMessages(insertTimeGapMessages(noInViewMessages));
        }
    }

    /**
     * Status-changed messages are handed to the view's addHistoryMessages.
     */
    private void updateMessageStatus(ArrayList<IMChatMsg> messages) {
        if (view != null) {
            this.view.addHistoryMessages(messages);
        }
    }

    /**
     * Filters to visible messages of this session and resolves each message's screen index before
     * posting. SparseArray keeps one message per index, so a later match to the same index
     * replaces an earlier one.
     */
    @Override
    public void onMessagesLoaded(ArrayList<IMChatMsg> messageList) {
        Logger.info("ChatPresenter onMsgUnreadChanged: ");

        ArrayList<IMChatMsg> finalMessages = filterVisibleMessages(messageList);
        //更新已读状态
        SparseArray<IMChatMsg> messageArr = new SparseArray<>();
        for (IMChatMsg msg : finalMessages) {
            int index = indexInView(msg);
            if (index >= 0) {
                messageArr.put(index, msg);
            }
        }
        MainThreadHandler.postToMain(() -> applyUnreadChanges(messageArr));
    }

    /**
     * SparseArray iterates in ascending key order, so rows update from top to bottom.
     */
    private void applyUnreadChanges(SparseArray<IMChatMsg> messageArr) {
        if (view != null && messageArr.size() > 0) {
            for (int i = 0; i < messageArr.size(); i++) {
                int index = messageArr.keyAt(i);
                IMChatMsg msg = messageArr.valueAt(i);
                view.updateMessageAt(index, msg);
            }
        }
    }

    /**
     * Filters on the callback thread and hands the result to the view on the main thread.
     */
    @Override
    public void onMsgStatusChanged(ArrayList<IMChatMsg> messageList) {
        final ArrayList<IMChatMsg> finalMessages = filterVisibleMessages(messageList);
        MainThreadHandler.postToMain(() -> updateMessageStatus(finalMessages));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only visible messages of this session are posted. Dedup and gap entries happen later in
     * updateViewMessages.
     */
    @Override
    public void onAddedMessages(ArrayList<IMChatMsg> newMessages) {
        Logger.info("ChatPresenter onAddedMessages : " + newMessages);

        ArrayList<IMChatMsg> finalMessages = filterVisibleMessages(newMessages);
        MainThreadHandler.postToMain(() -> updateViewMessages(finalMessages));
    }

    @Override
    public void onRemovedMessages(ArrayList<IMChatMsg> messages) {

    }

    @Override
    public void onMediaProgress(IMMsgSendMediaProgress imMediaProgress) {
        // This check uses contains, not equals. Any cid that contains the session id passes, and
        // when the session id is "" every non-empty cid passes.
        if (TextUtils.isEmpty(imMediaProgress.getCid()) || !imMediaProgress.getCid().contains(getSessionId())) {
            return;
        }
        // The position is looked up by local id before posting. Events for messages that are not
        // on screen are dropped.
        int index = findViewPosition(imMediaProgress.getLocalId());
        if (index < 0) {
            return;
        }
        MainThreadHandler.postToMain(() -> updateVoiceMessage(index, imMediaProgress));
    }

    @Override
    public void onFailure(int errorCode, ImException errorMessage) {

    }

    @Override
    public void dismissDialog() {
        if (view != null) {
            // Shows the customer name, or "" when there is no conversation info.
            String customName = conversationInfo == null ? "" : conversationInfo.getCustomName();
            view.showMessageText(customName);
        }
    }

    @Override
    public void showMessage(IMChatMsg item) {
        // Resends the item under its own cid, local id and extension.
        ImSdk.getService(StatisticsListener.class).resendMessage(item.getCid(), item.getLocalId(), item.getExtension());
    }

    @Override
    public void showTranslation(String localPath, String mimeType) {
        // Outside the MINE state the media is dropped silently.
        if (isActive()) {
            sendMediaMessage(localPath, mimeType);
        }
    }

    @Override
    public void finishPage() {
        // Posts a close-session request with the service id and appCid. A successful response sets
        // FINISHED, an unsuccessful one shows its error message, and a null response is ignored.
        // Transport failures use the default ResponseCallback handling.
        ExpoRequest expoRequest = new ExpoRawRequest("/api/v2/app/negotiation/closeSession");
        expoRequest.putParams("customerServiceId", customerServiceId);
        expoRequest.putParams("appCid", getSessionId());
        HttpManager.execute(expoRequest, new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.isSuccess()) {
                    setReceptionType("FINISHED");
                } else {
                    if (view != null) {
                        view.onError(baseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void hideKeyboard() {
        // Posts a seize request. Success moves the state to MINE, which also sets the active
        // conversation. Transport failure shows the throwable's message, or "" when there is no
        // throwable.
        ExpoRequest expoRequest = new ExpoRawRequest("/api/v2/app/negotiation/seize");
        expoRequest.putParams("customerServiceId", customerServiceId);
        expoRequest.putParams("appCid", getSessionId());
        HttpManager.execute(expoRequest, new ResponseCallback<BaseResponse<Boolean>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    String errorMsg = t == null ? "" : t.getMessage();
                    view.onError(errorMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> baseResponse) {
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.isSuccess()) {
                    setReceptionType("MINE");
                } else {
                    if (view != null) {
                        view.onError(baseResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void showImages(ArrayList<String> newImages) {
        // The given ids are marked read for this session only in the MINE state.
        if (isActive()) {
            ImSdk.getService(StatisticsListener.class).markMessagesRead(getSessionId(), newImages);
        }
    }

    @Override
    public void showTitle(String title) {
        if (isActive()) {
            // The title string is sent as a text message, and only in the MINE state.
            sendTextMessage(title);
        }
    }

    private void applyState(String state) {
        // Empty or unchanged states are ignored, so repeated pushes do not call changedReception
        // or setActiveConversation again.
        if (!TextUtils.isEmpty(state) && !TextUtils.equals(state, receptionType)) {
            setReceptionType(state);
        }
    }

    @Override
    public void onReceptionStateChanged(String appCid, String receptionState, String customId) {
        // Events for other sessions are ignored. customId is not used.
        if (TextUtils.equals(getSessionId(), appCid)) {
            MainThreadHandler.postToMain(() -> applyState(receptionState));
        }
    }

    @Override
    public void onCreate(Bundle saveState) {
        super.onCreate(saveState);
        // conversationInfo is restored before loadConversation, which needs the session id.
        // Without saved state the id stays "" and the conversation is never loaded.
        if (saveState != null) {
            conversationInfo = saveState.getParcelable("keyDate");
            receptionType = saveState.getString("receptionType", "");
        }
        if (UserSession.getInstance().getCustomerInfo() != null) {
            customerServiceId = UserSession.getInstance().getCustomerInfo().getCustomerServiceId();
            customerServiceName = UserSession.getInstance().getCustomerInfo().getCustomerServiceName();
        }
        loadConversation();
        // Listeners are registered last. detachView removes both.
        ImSdk.getService(StatisticsListener.class).addEventListener(this);
        ImBiz.getInstance().addListener(this);
    }

    @Override
    public void showTipsView() {
        // Reads conversationInfo without a null check, so conversationInfo must already be
        // restored.
        ExpoRequest expoRequest = new ExpoGetRequest("/api/v2/app/negotiation/getNegotiationConfig");
        expoRequest.putParams("exhibitorId", conversationInfo.getExhibitorId());
        HttpManager.execute(expoRequest, new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // The view's hideLoading runs only when the returned config value equals "OFF".
                if (view != null && baseResponse.isSuccess() && TextUtils.equals("OFF", baseResponse.getResultInfo())) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Only audio messages are handled. There are three branches: an existing local file passes the local
     * path, a file cached under im_media passes the remote URL, otherwise the audio is downloaded
     * and the downloaded path is passed.
     */
    @Override
    public void updateMessageProgress(IMChatMsg item, int position) {
        MsgType msgType = item.getMsgType();
        if (msgType != MsgType.AUDIO) {
            return;
        }
        IMAudioMsgContent audioMsgContent = (IMAudioMsgContent) item.getMsgContent();
        String finalFilePath = audioMsgContent.getLocalPath();
        // First branch: the file at the message's local path exists.
        File localFile = new File(finalFilePath);
        if (localFile.exists()) {
            if (view != null) {
                view.updateSendState(finalFilePath, item, position);
            }
        } else {
            String originalUrl = audioMsgContent.getUrl();
            // The cache path is the external cache dir, then "/im_media/", then the media id; for
            // example, media id "a1" gives ".../im_media/a1". The download below writes to this
            // same path.
            String mediaCacheDir = BaseApp.getContext().getExternalCacheDir() + "/im_media/";
            String localFileName = mediaCacheDir + audioMsgContent.getMediaId();
            if (new File(localFileName).exists()) {
                if (view != null) {
                    view.updateSendState(originalUrl, item, position);
                }
            } else {
                // download the remote audio into the media cache first
                ImSdk.getService(StatisticsListener.class).downloadFile(originalUrl, localFileName, new MessageSendCallback() {
                    @Override
                    public void onStart() {

                    }

                    private void notifyCallbackBySuccess(String localPath, IMChatMsg message, int index) {
                        if (view != null) {
                            view.updateSendState(localPath, message, index);
                        }
                    }

                    @Override
                    public void onSuccess(String localPath) {
                        // Download success is forwarded on the main thread with the downloaded
                        // path. Failure and progress are ignored.
                        MainThreadHandler.postToMain(() -> notifyCallbackBySuccess(localPath, item, position));
                    }

                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onFailure(int errorCode, ImException errorMessage) {

                    }
                });
            }
        }
    }

    @Override
    public void showEmptyView() {
        // Loads the page before the current cursor and appends it. Each call continues from where
        // the last page ended, and errors are ignored.
        loadMessages(new MessageLoadCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // initialize list fail.
            }

            @Override
            public void onSuccess(ArrayList<IMChatMsg> messageList, boolean hasMore) {
                if (view != null) {
                    view.appendMessages(messageList, hasMore);
                }
            }
        });
    }

    @Override
    public void showNetworkError() {
        // Also loads from the current cursor, which is not reset, but replaces the view's list
        // with the page through refreshWithMessages.
        loadMessages(new MessageLoadCallback() {
            @Override
            public void onSuccess(ArrayList<IMChatMsg> messageList, boolean hasMore) {
                if (view != null) {
                    view.refreshWithMessages(messageList, hasMore);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void showLoading() {
        // Fetches card info for the target id. An unsuccessful or empty result does nothing. A
        // false exchange status sends the ACCEPTING custom message, and a true one calls the
        // view's stopPlayback.
        ExpoRequest expoRequest = new ExpoGetRequest("/api/v2/app/negotiation/custom/info/" + getTargetId());
        HttpManager.execute(expoRequest, new ResponseCallback<BaseResponse<BusinessCardInfo>>() {
            @Override
            public void onSuccess(BaseResponse<BusinessCardInfo> baseResponse) {
                if (!baseResponse.isSuccess() || baseResponse.getResultInfo() == null) {
                    return;
                }
                if (!baseResponse.getResultInfo().isExchangeStatus()) {
                    sendAcceptingStatus();
                } else {
                    if (view != null) {
                        view.stopPlayback();
                    }
                }
            }
        });
    }

    @Override
    public void showMessageSent(IMChatMsg message) {
        if (view == null) {
            return;
        }
        // Asks for as many local messages as the view currently holds, counting back from the
        // newest, so the image list covers about the same range as the screen.
        ImSdk.getService(StatisticsListener.class).getLocalMessages(getSessionId(), Long.MAX_VALUE, view.getMessages().size(), false, new MessageListCallback() {
            private void notifyCallbackBySuccess(int position, ArrayList<String> imageUrls, ArrayList<String> mediaIds) {
                if (view != null) {
                    view.updateMediaPaths(position, imageUrls, mediaIds);
                }
            }

            @Override
            public void onSuccess(ArrayList<IMChatMsg> messageList) {
                // This is the index within the image lists, and -1 when the message is not
                // found among the images.
                int position = -1;
                ArrayList<String> imageUrls = new ArrayList<>();
                ArrayList<String> mediaIds = new ArrayList<>();
                for (IMChatMsg msg : messageList) {
                    MsgType msgType = msg.getMsgType();
                    if (msgType == MsgType.IMAGE) {
                        IMImgMsgContent imgMsgContent = (IMImgMsgContent) msg.getMsgContent();
                        if (imgMsgContent == null) {
                            continue;
                        }
                        // Path preference is local path, then original URL, then thumbnail URL.
                        String finalFilePath = "";
                        if (!TextUtils.isEmpty(imgMsgContent.getLocalPath())) {
                            finalFilePath = imgMsgContent.getLocalPath();
                        } else if (!TextUtils.isEmpty(imgMsgContent.getOriginalUrl())) {
                            finalFilePath = imgMsgContent.getOriginalUrl();
                        } else {
                            finalFilePath = imgMsgContent.getThumbnailUrl();
                        }
                        if (ChatMsgUtils.isSameMsg(message, msg)) {
                            // Taken before the add, so it is the index of this image. For images
                            // A, B and C with B as the message, the position is 1.
                            position = imageUrls.size();
                        }
                        imageUrls.add(finalFilePath);
                        mediaIds.add(imgMsgContent.getMediaId());
                    }
                }
                final int imagePosition = position;
                MainThreadHandler.postToMain(() -> notifyCallbackBySuccess(imagePosition, imageUrls, mediaIds));
            }

            @Override
            public void onFailure(int errorCode, ImException errorMessage) {
                // Failure is only logged, and the view is not updated.
                Logger.info("ChatPresenter onFailure: " + errorCode + " throwable: " + errorMessage.getDeveloperMessage());
            }
        });
    }

    /**
     * Listeners are removed before super.detachView. The chatting conversation id is cleared and
     * setActiveConversation gets empty strings, so this conversation is no longer marked as the open one.
     */
    @Override
    public void detachView() {
        if (view != null) {
            // reloadMessages runs while the view is still attached, before listeners are removed
            // and super.detachView runs.
            view.reloadMessages();
        }
        ImSdk.getService(GroupListener.class).setActiveConversation("", "");
        ImBiz.getInstance().setChattingConversationId("");
        ImSdk.getService(StatisticsListener.class).removeEventListener(this);
        ImBiz.getInstance().removeListener(this);
        super.detachView();
    }

    @Override
    public ReceptionConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    @Override
    public void notifyItemChanged(IMChatMsg tempPos, int pos) {
        // The cast assumes a text message. Other content types would fail here.
        IMTextMsgContent textMsgContent = (IMTextMsgContent) tempPos.getMsgContent();
        String text = textMsgContent.getText();
        ExpoRequest expoRequest = new ExpoRawRequest("/api/v2/app/negotiation/translate/single");
        expoRequest.putParams("content", text);
        // The target language follows the app language: "en" when English, otherwise "zh".
        if (LanguageHelper.isEnglish()) {
            expoRequest.putParams("targetLanguage", "en");
        } else {
            expoRequest.putParams("targetLanguage", "zh");
        }
        HttpManager.execute(expoRequest, new ResponseCallback<BaseResponse<String>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    // An existing extension map is changed in place, and a new one is created only
                    // when it is absent.
                    Map<String, String> extensionMap = textMsgContent.getExtension();
                    if (extensionMap == null) {
                        extensionMap = new HashMap<>();
                    }
                    extensionMap.put("KeyMsgTranslate", view.getStringRes(R.string.text_translate_error));
                    textMsgContent.setExtension(extensionMap);
                    tempPos.setMsgContent(textMsgContent);
                    // On transport failure the view gets the original text, while the extension
                    // holds the error string.
                    view.updateTranslation(pos, textMsgContent.getText());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (view != null) {
                    Map<String, String> extensionMap = textMsgContent.getExtension();
                    if (extensionMap == null) {
                        extensionMap = new HashMap<>();
                    }
                    if (baseResponse.isSuccess()) {
                        extensionMap.put("KeyMsgTranslate", baseResponse.getResultInfo());
                    } else {
                        extensionMap.put("KeyMsgTranslate", view.getStringRes(R.string.text_translate_error));
                    }
                    textMsgContent.setExtension(extensionMap);
                    tempPos.setMsgContent(textMsgContent);
                    // The view gets getResultInfo even when isSuccess is false, while the
                    // extension then holds the error string.
                    view.updateTranslation(pos, baseResponse.getResultInfo());
                }
            }
        });
    }
}
