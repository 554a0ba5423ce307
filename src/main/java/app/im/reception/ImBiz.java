/*
 * Holds the reception desk's IM state as a lazily created singleton and drives IM login. initIm
 * gets an app key from preferences or the server, loginIm starts the engine with it and answers
 * token requests through requestImToken, and when the engine reports start, ImLoginCallback logs
 * the user in through loginAfterLogout. The instance watches one system conversation, whose id
 * fetchNoticeSession stores, parses that conversation's custom last-message payload into a
 * reception state, and passes it to registered ReceptionStateListeners. A logout call or an
 * eventLogout bus event ends the session, deletes cached IM media and clears the stored
 * conversation lists.
 */
package app.im.reception;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.event.EventBusUtils;
import app.event.EventMessage;
import app.session.UserSession;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.util.system.DeviceIdUtil;
import app.fileio.FileUtils;
import app.util.json.GsonUtils;
import app.common.log.Logger;
import app.common.prefs.PrefsStore;
import im.core.ImConfig;
import im.core.ImException;
import im.core.ImSdk;
import app.im.callback.SuccessCallback;
import app.im.callback.conversation.ConversationListCallback;
import app.im.callback.interaction.AuthCodeCallback;
import app.bridge.listener.ConversationListener;
import app.bridge.listener.GroupListener;
import app.bridge.listener.ImListener;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgType;
import com.alibaba.digitalexpo.im.common.conversation.IMConversation;
import com.alibaba.digitalexpo.workspace.im.chat.activity.ChatActivity;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;
import com.alibaba.digitalexpo.workspace.login.bean.ImBizToken;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ImBiz implements ConversationListCallback {
    /**
     * 当前咨询列表的类型，等待坐席接待
     */
    public static final String STATE_WAITING = "WAITING";
    /**
     * 当前咨询列表的类型，正在接待中的会话
     */
    public static final String STATE_RECEIVING = "RECEIVING";
    /**
     * 当前咨询列表的类型，已结束的会话
     */
    public static final String STATE_OVER = "OVER";
    /**
     * Creating it has side effects: the constructor registers it as a conversation listener and an
     * event bus subscriber.
     */
    private static ImBiz instance;
    /**
     * Registered with the engine only once; later loginIm calls just retarget it to the newest
     * appUid, so start listeners do not pile up.
     */
    private static ImLoginCallback imLoginListener;
    /**
     * Keyed by list type, replaced whole by putConversations and emptied on logout.
     */
    private final HashMap<String, ArrayList<ReceptionConversationInfo>> conversationsByType = new HashMap<>(4);
    /**
     * Copy-on-write lets notifyReception iterate while listeners are added or removed, even from
     * inside a callback.
     */
    private final CopyOnWriteArrayList<ReceptionStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Id of the conversation whose last message carries reception updates; it stays null until
     * fetchNoticeSession succeeds.
     */
    private String systemConversationId;
    private String chattingConversationId;

    /**
     * Set by start() and not reset anywhere in this class, including logout.
     */
    private boolean started = false;

    private ImBiz() {
        ImSdk.getService(GroupListener.class).addConversationListener(this);
        EventBusUtils.register(this);
    }

    /**
     * Opens ChatActivity for one reception conversation, sending the customer IM id as both
     * othersUserId and guestIMId. It marks the conversation MINE and adds FLAG_ACTIVITY_NEW_TASK
     * because the intent is built from the application context.
     */
    private Intent createChatIntent(ReceptionConversationInfo conversationsBean) {
        Intent intent = new Intent(BaseApp.getApplication(), ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationsBean.getAppCid());
        bundle.putString("othersUserId", conversationsBean.getCustomImId());
        bundle.putString("guestId", conversationsBean.getCustomUserId());
        bundle.putString("guestIMId", conversationsBean.getCustomImId());
        bundle.putString("guestName", conversationsBean.getCustomName());
        bundle.putString("guestPortrait", conversationsBean.getCustomHeadImage());
        bundle.putString("exhibitorLogo", conversationsBean.getExhibitorLogo());
        bundle.putString("exhibitorName", conversationsBean.getExhibitorName());
        bundle.putString("receptionType", "MINE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Transport errors report code 1, and a response marked unsuccessful reports code 2 with its
     * error text. A null response, or a success without result info, calls neither callback
     * method.
     */
    private static void requestImToken(String register, AuthCodeCallback.AuthResultCallback callback) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/negotiation/token");
        request.putParams("appUid", register);
        request.putParams("terminalType", "ANDROID");
        request.putParams("deviceId", DeviceIdUtil.getDeviceId(BaseApp.getApplication()));
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ImBizToken>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (callback != null) {
                    callback.onAuthCodeFailed(1, throwable == null ? "Failed to get token" : throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ImBizToken> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        if (baseResponse.getResultInfo() != null && callback != null) {
                            callback.onAuthCodeSuccess(baseResponse.getResultInfo().getAccessToken(), baseResponse.getResultInfo().getRefreshToken());
                        }
                    } else {
                        if (callback != null) {
                            callback.onAuthCodeFailed(2, baseResponse.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    public static ImBiz getInstance() {
        if (instance == null) { // 双重检查锁定
            // The outer test avoids locking once the instance exists. The inner one keeps two
            // threads that both saw null from each building and registering an instance.
            synchronized (ImBiz.class) {
                if (instance == null) {
                    instance = new ImBiz();
                }
            }
        }
        return instance;
    }

    /**
     * IM登录
     */
    public static void initIm(String appUid) {
        if (TextUtils.isEmpty(appUid)) return;
        // A cached key skips the request. Otherwise login runs only after the key endpoint
        // succeeds, and the key is then saved asynchronously. A failed or unsuccessful response
        // gives no login and no callback.
        String key = PrefsStore.getDefault().getString("imAppKey", "");
        if (TextUtils.isEmpty(key)) {
            ExpoGetRequest request = new ExpoGetRequest("/api/v2/app/negotiation/key/ANDROID");
            HttpManager.execute(request, new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> stringBaseResponse) {
                    if (stringBaseResponse != null) {
                        if (stringBaseResponse.isSuccess()) {
                            loginIm(stringBaseResponse.getResultInfo(), appUid);
                            PrefsStore.getDefault().putStringAsync("imAppKey", stringBaseResponse.getResultInfo());
                        }
                    }
                }
            });
        } else {
            loginIm(key, appUid);
        }
    }

    /**
     * If isLocalLogin() reports true, the existing session is logged out first and login runs only
     * after that succeeds; a failed logout leaves the new user logged out.
     */
    private static void loginAfterLogout(String appUid) {
        if (ImSdk.getService(ConversationListener.class).isLocalLogin()) {
            ImBiz.logout(new SuccessCallback() {
                @Override
                public void onSuccess() {
                    ImSdk.getService(ConversationListener.class).login(appUid);
                }

                @Override
                public void onFailure(int i, ImException e) {

                }
            });
        } else {
            ImSdk.getService(ConversationListener.class).login(appUid);
        }
    }

    public String getChattingConversationId() {
        return chattingConversationId;
    }

    public void setChattingConversationId(String mChattingConversation) {
        this.chattingConversationId = mChattingConversation;
    }

    public static void logout(SuccessCallback successCallback) {
        // The cache folder and the conversation lists are cleared right after the SDK logout is
        // started, without waiting for its result.
        ImSdk.getService(ConversationListener.class).logout(successCallback);
        FileUtils.deleteDir(BaseApp.getContext().getExternalCacheDir() + "/im_media/");
        ImBiz.getInstance().clearConversations();
    }

    private static void loginIm(String key, String appUid) {

        // The app id and both TLS endpoints are fixed; only the app key varies between logins.
        ImConfig build = new ImConfig.Builder()
                .setAppId("your-app-id")
                .setAppKey(key)
                .setLongLink("tls://your-app-id.im.aliyuncs.com")
                .setAddress("tls://your-app-id-static.im.aliyuncs.com").build();
        if (imLoginListener == null) {
            imLoginListener = new ImLoginCallback(appUid);
            ImSdk.getService(ImListener.class).addStartListener(imLoginListener);
        } else {
            imLoginListener.setAppUid(appUid);
        }
        // When the engine asks for an auth code, the uid it supplies goes to requestImToken, which
        // answers through the engine's callback.
        ImSdk.getService(ImListener.class).startEngine(build, new AuthCodeCallback() {
            @Override
            public void requestAuthCode(String appUid, AuthResultCallback callback) {
                requestImToken(appUid, callback);
            }
        });
    }

    /**
     * Each listener is called in order on the caller's thread.
     */
    private void notifyReception(String conversationId, String reception, String serviceId) {
        if (!stateListeners.isEmpty()) {
            for (ReceptionStateListener listener : stateListeners) {
                listener.onReceptionStateChanged(conversationId, reception, serviceId);
            }
        }
    }

    public void clearConversations() {
        conversationsByType.clear();
    }

    public void fetchNoticeSession() {
        if (!UserSession.getInstance().hasCustomerService()) return;
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/negotiation/getNoticeSession");
        request.putParams("customerServiceId", UserSession.getInstance().getCustomerInfo().getCustomerServiceId());
        HttpManager.execute(request, new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                if (stringBaseResponse != null) {
                    if (stringBaseResponse.isSuccess()) {
                        systemConversationId = stringBaseResponse.getResultInfo();
                    }
                }
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        this.started = true;
    }

    public void putConversations(String type, ArrayList<ReceptionConversationInfo> conversations) {
        if (conversationsByType.containsKey(type)) {
            conversationsByType.remove(type);
        }
        // The list is stored by reference, so later changes made by the caller show up here.
        conversationsByType.put(type, conversations);
    }

    /**
     * POSTING runs this on the posting thread. An eventLogout event logs out and passes no
     * callback.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EventMessage messageEvent) {
        Logger.log("onMessageEvent - " + messageEvent.getEventType());
        if (TextUtils.equals(messageEvent.getEventType(), "eventLogout")) {
            logout(null);
        }
    }

    public void addListener(ReceptionStateListener stateListener) {
        // Duplicates are skipped, so each listener hears a change once.
        if (!stateListeners.contains(stateListener)) {

            stateListeners.add(stateListener);
        }
    }

    public void removeListener(ReceptionStateListener stateListener) {
        stateListeners.remove(stateListener);
    }

    /**
     * Loads and updates are ignored; only removals carry reception state.
     */
    @Override
    public void onConversationsLoaded(ArrayList<IMConversation> conversations) {

    }

    @Override
    public void onConversationsUpdated(ArrayList<IMConversation> conversations) {

    }

    @Override
    public void onConversationsRemoved(ArrayList<IMConversation> list) {

        Logger.log("IMBiz onLastMsgChanged: systemConversationId :" + systemConversationId + " conversations: " + GsonUtils.toJson(list));
        if (list != null && !list.isEmpty()) {
            for (IMConversation conversation : list) {
                if (TextUtils.equals(conversation.getCid(), systemConversationId)) {
                    IMChatMsg lastMsg = conversation.getLastMsg();
                    if (lastMsg != null) {
                        // Only a CUSTOM last message whose content type is 1 or 3 is parsed. Its
                        // payload is JSON holding text (the conversation id), state and serviceId.
                        if (lastMsg.getMsgType() == MsgType.CUSTOM) {
                            IMCustomMsgContent msgContent = (IMCustomMsgContent) lastMsg.getMsgContent();
                            if (msgContent != null && ((msgContent.getType() == 1) || msgContent.getType() == 3)) {
                                // The bytes are decoded with the platform's default charset.
                                String content = new String(msgContent.getBinaryData());
                                Logger.log("IMBiz onLastMsgChanged: " + content);
                                String state = "", convId = "", servId = "";
                                try {
                                    JSONObject contentObj = new JSONObject(content);
                                    if (contentObj.has("text")) {
                                        convId = contentObj.getString("text");
                                    }
                                    if (contentObj.has("state")) {
                                        state = contentObj.getString("state");
                                    }
                                    if (contentObj.has("serviceId")) {
                                        servId = contentObj.getString("serviceId");
                                    }
                                    // OVER becomes FINISHED and WAITING stays WAITING. RECEIVING
                                    // becomes MINE when serviceId equals the current user's
                                    // appUid, else OTHERS. Any other state passes through
                                    // unchanged. For example, user u1 receiving
                                    // {"text":"c1","state":"RECEIVING","serviceId":"u2"} notifies
                                    // ("c1", "OTHERS", "u2").
                                    if (TextUtils.equals(state, STATE_OVER)) {
                                        state = "FINISHED";
                                    } else if (TextUtils.equals(state, STATE_WAITING)) {
                                        state = "WAITING";
                                    } else if (TextUtils.equals(state, STATE_RECEIVING)) {
                                        state = TextUtils.equals(servId, UserSession.getInstance().getAppUid()) ? "MINE" : "OTHERS";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // This is reached even after a JSON error, so listeners may get
                                // empty strings, or the fields read before the error.
                                notifyReception(convId, state, servId);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(int i, ImException e) {

    }

    public interface ReceptionStateListener {
        void onReceptionStateChanged(String conversationId, String state, String serviceId);
    }

    /**
     * Acts as the engine's start listener: on success it logs in the most recently set appUid,
     * first logging out any existing session. Failures are ignored.
     */
    public static class ImLoginCallback implements SuccessCallback {
        private String appUid;

        public ImLoginCallback(String appUid) {
            this.appUid = appUid;
        }

        public void setAppUid(String appUid) {
            this.appUid = appUid;
        }

        @Override
        public void onSuccess() {
            Logger.log("IMLogin initIM LoginIM");
            ImBiz.loginAfterLogout(appUid);
        }

        @Override
        public void onFailure(int i, ImException e) {

        }
    }

}
