/*
 * Drives the host side of a live broadcast: it starts and ends the push stream over HTTP, queries
 * stream status and live statistics, and joins, leaves and listens to an IM room through the
 * ApiCallback service from ImSdk. A LifecycleState field records progress from INVALIDATE through
 * START, ENDING and ENDED and gates the start and stop paths; failed end or statistics calls drop
 * it back to PUSHING so stopping can be retried. Room notices, comments, likes, viewer counts and
 * custom commands arrive as RoomCallback events, are filtered to the current roomId and posted to
 * the main thread before reaching the attached view. onCreate restores the live detail and room id
 * that the room and request calls read, so it has to run first.
 */
package app.live.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import im.core.ImException;
import im.core.ImSdk;
import app.im.callback.SuccessCallback;
import app.im.callback.room.RoomCallback;
import app.im.callback.room.RoomDetailCallback;
import app.im.callback.room.SendCommentCallback;
import app.im.model.CommentNotice;
import app.im.model.CustomMessageNotice;
import app.im.model.LikesNotice;
import app.im.model.RoomDetail;
import app.im.model.SendCommentResult;
import app.im.model.RoomNoticeNotice;
import app.im.model.ViewerCountNotice;
import app.bridge.listener.ApiCallback;
import app.live.contract.LiveContract;
import app.session.UserSession;
import app.util.json.GsonUtils;
import app.common.log.Logger;
import app.common.thread.MainThreadHandler;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.live.bean.CustomContent;
import com.alibaba.digitalexpo.workspace.live.bean.LiveCmd;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStop;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStreamStatus;
import com.alibaba.digitalexpo.workspace.live.bean.PushStream;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.HashMap;
import java.util.List;

public class PushPresenter extends LiveBasePresenter<LiveContract.LiveDetailView> implements LiveContract.LiveDetailPresenterContract, RoomCallback {

    /**
     * Current phase of the broadcast. Start and stop return early when it is ENDING or ENDED,
     * which compareTo checks by declaration order: ENDING is ordinal 3, so ENDING (3) and ENDED
     * (4) pass the >= 0 test, while INVALIDATE, START and PUSHING (0 to 2) do not.
     */
    private LifecycleState lifecycle = LifecycleState.INVALIDATE;
    /**
     * Stream resource of the first entry returned by the start request. The stop path sends it as
     * streamName when it queries stream status, so it is null until a start has succeeded.
     */
    private String streamName;
    /**
     * Restored from the saved state in onCreate. The praise and chat switches, the host name used
     * to enter the room and the push terminal type are read from it, and several methods fall back
     * to false, 0 or null while it is null.
     */
    private LiveDetail liveDetail;
    private String roomId;
    /**
     * Set from the detail on restore and overwritten with ONGOING after a successful start;
     * getRoomTitle returns it.
     */
    private String liveStatus;
    private ShareInfo shareInfo;
    /**
     * Latest room notice text, written by room detail, publish success and notice events;
     * getStreamUrl returns it.
     */
    private String notice;
    /**
     * Last room detail from the IM service. getDuration reads its likes count and getStatus its
     * online count, and both give 0 until it arrives.
     */
    private RoomDetail roomStatistics;
    /**
     * Like total seeded from room detail and updated by likes events. It is sent with the final
     * praise request and written into the statistics shown at the end.
     */
    private long praiseCount;
    /**
     * True only after enterRoom succeeds and false again after leaveRoom succeeds, so startLive
     * skips a repeat join while in the room.
     */
    private boolean joined = false;
    /**
     * Terminal named by the last TERMINAL_SWITCH command. When non-empty and not WORKBENCH,
     * stopLive and setReviewable(true) end locally instead of calling the server.
     */
    private String terminalType;

    /**
     * Extra fields sent with each comment from this screen: the sender is flagged as host and
     * carries the signed-in account's user id.
     */
    private HashMap<String, String> buildCommentParams() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("isHost", "true");
        map.put("userId", UserSession.getInstance().getAccountUserId());
        return map;
    }

    /**
     * 直播点赞点赞
     */
    private void sendPraise() {
        // Reports the final like total only when the detail has praise enabled (switch value 1).
        // An unsuccessful response or a network failure is passed to the view as an error, and
        // nothing else changes.
        if (liveDetail == null) {
            return;
        }
        if (liveDetail.getPraiseSwitch() == 1) {
            ExpoRequest request = new ExpoRawRequest("/api/v2/interaction/room/praise");
            request.putParams("businessId", livingId);
            request.putParams("businessType", "LIVE");
            request.putParams("praise", praiseCount);
            HttpManager.execute(request, new ResponseCallback<BaseResponse<Object>>() {

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (view != null && response != null) {
                        if (!response.isSuccess()) {
                            view.onError(response.getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    if (view != null && t != null) {
                        view.onError(t.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Requests real-time statistics for the given live id and shows them with praise replaced by
     * the local count, so 42 likes becomes the string "42". Every failure path, including a
     * successful response with no result, reports to the view and sets the state back to PUSHING,
     * but only when a view is attached.
     */
    private void fetchLiveStatistics(String liveId) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/interaction/room/realtime-statistics");
        request.putParams("businessId", liveId);
        request.putParams("businessType", "LIVE");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveStatistics>>() {

            @Override
            public void onSuccess(BaseResponse<LiveStatistics> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        LiveStatistics statistics = response.getResultInfo();
                        if (statistics != null) {
                            statistics.setPraise(praiseCount + "");
                            if (view != null) {
                                view.showStatistics(statistics);
                            }
                        } else {
                            if (view != null) {
                                view.onError(response.getErrorMsg());
                                setVideoMode(LifecycleState.PUSHING);
                            }
                        }
                    } else {
                        if (view != null) {
                            view.onError(response.getErrorMsg());
                            setVideoMode(LifecycleState.PUSHING);
                        }
                    }
                } else {
                    if (view != null) {
                        // A null response carries no message, so an empty string is reported.
                        view.onError("");
                        setVideoMode(LifecycleState.PUSHING);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null && t != null) {
                    view.onError(t.getMessage());
                    setVideoMode(LifecycleState.PUSHING);
                }
            }
        });
    }

    /**
     * Leaves the IM room. The room listener is removed first so no further events arrive, then
     * leaveRoom clears joined on success; a failed leave keeps joined true.
     */
    @Override
    public void loadRoomDetail() {
        ImSdk.getService(ApiCallback.class).removeRoomListener(this);
        ImSdk.getService(ApiCallback.class).leaveRoom(roomId, new SuccessCallback() {
            @Override
            public void onSuccess() {
                joined = false;
            }

            @Override
            public void onFailure(int code, ImException err) {

            }
        });
    }

    /**
     * Returns the stored live status, which is ONGOING after a successful start.
     */
    @Override
    public String getRoomTitle() {
        return liveStatus;
    }

    /**
     * Ends the broadcast in two steps. If another terminal took over, the state goes straight to
     * ENDED and the ended screen is shown on the main thread. Otherwise, unless already ENDING or
     * ENDED, the stream status is queried first, and its value picks the next step.
     */
    @Override
    public void stopLive() {
        if (!TextUtils.isEmpty(terminalType) && !TextUtils.equals(terminalType, "WORKBENCH")) {
            setVideoMode(LifecycleState.ENDED);
            MainThreadHandler.postToMain(() -> onTerminalSwitch());
            return;
        }
        //下播，停止推流
        if (lifecycle.compareTo(LifecycleState.ENDING) >= 0) {
            return;
        }
        ExpoRequest request = new ExpoGetRequest("/api/v2/multimedia/stream/status");
        request.putParams("businessId", livingId);
        request.putParams("businessType", "LIVE");
        request.putParams("streamName", streamName);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveStreamStatus>>() {
            @Override
            public void onSuccess(BaseResponse<LiveStreamStatus> response) {
                if (view == null || response == null) {
                    return;
                }
                LiveStreamStatus streamStatus = response.getResultInfo();
                if (streamStatus != null && response.isSuccess()) {
                    // ENDED means the stream has stopped, so the end request is sent through
                    // refreshStatus.
                    if (TextUtils.equals(streamStatus.getStreamStatus(), "ENDED")) {
                        PushPresenter.this.refreshStatus();
                    } else if (TextUtils.equals(streamStatus.getStreamStatus(), "FORBID")) {
                        // FORBID only hides the loading indicator; no end request is sent and the
                        // state is unchanged.
                        view.hideLoading();
                    } else if (TextUtils.equals(streamStatus.getStreamStatus(), "NORMAL")
                            || TextUtils.equals(streamStatus.getStreamStatus(), "INTERRUPTED")) {
                        // NORMAL or INTERRUPTED issues a start again through setReviewable(true),
                        // which re-checks the terminal and state guards.
                        Logger.log("PushPresenter fetchStreamStatus restartPush:");
                        PushPresenter.this.setReviewable(true);
                    }
                } else {
                    // An unsuccessful response or one without a result shows the server's message
                    // and leaves the state untouched.
                    view.onError(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Sets whether the live can be played back later, sent as 1 for true and 0 for false; the
     * response is ignored.
     */
    @Override
    public void setMuted(boolean playable) {
        // 设置直播的可回看状态
        ExpoRequest request = new ExpoPutRequest("/api/v2/multimedia/live/setLiveReviewable");
        request.putParams("liveId", livingId);
        request.putParams("reviewable", (playable) ? 1 : 0);
        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Sends the text as a room comment with the host parameters. Failures are silently dropped and
     * only success is logged.
     */
    @Override
    public void setTitle(String title) {
        // 发送评论
        ImSdk.getService(ApiCallback.class).sendComment(roomId, title, buildCommentParams(),
                new SendCommentCallback() {

                    @Override
                    public void onCommentSent(SendCommentResult rsp) {
                        Logger.log("PushPresenter sendComment success");
                    }

                    @Override
                    public void onFailure(int code, ImException err) {
                    }
                });
    }

    /**
     * Publishes the text as the room notice. The stored notice changes only on success, after
     * which the view is updated on the main thread; a failure is only logged.
     */
    @Override
    public void showToast(String notice) {
        // 设置直播的提示消息
        ImSdk.getService(ApiCallback.class).publishRoomNotice(roomId, notice, new SuccessCallback() {

            private void showNoticeText() {
                if (view != null) {
                    view.showError(PushPresenter.this.notice);
                }
            }

            @Override
            public void onSuccess() {
                // notice here is the method parameter captured by the callback; it is assigned to
                // the presenter field, which showNoticeText then reads.
                PushPresenter.this.notice = notice;
                // 在主线程通知View更新显示
                MainThreadHandler.postToMain(this::showNoticeText);
            }

            @Override
            public void onFailure(int code, ImException err) {
                Logger.log("PushPresenter updateNotice code: " + code + " msg: " + err.getReason());
            }
        });
    }

    /**
     * Enters the IM room under the host's user name from the live detail, so liveDetail must
     * already be set. joined guards against repeat entry once a join has succeeded, and a failed
     * join leaves it false so a later call retries.
     */
    @Override
    public void startLive() {
        //加入直播间
        if (joined) {
            return;
        }
        ImSdk.getService(ApiCallback.class).enterRoom(roomId, liveDetail.getHostUserName(),
                new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        joined = true;
                        Logger.log("PushPresenter joinRoom success");
                    }

                    @Override
                    public void onFailure(int code, ImException err) {

                    }
                });
    }

    /**
     * Fetches the room detail on restore. Notice, statistics and like count are stored on the
     * callback thread, and the view is updated on the main thread.
     */
    private void subscribeRoomDetail() {
        // 获取直播间详情
        ImSdk.getService(ApiCallback.class).getRoomDetail(roomId, new RoomDetailCallback() {
            private void showRoomDetail(RoomDetail roomDetail) {
                if (view != null) {
                    view.onPlayerState(roomDetail);
                }
            }

            @Override
            public void onRoomDetail(RoomDetail roomDetail) {
                notice = roomDetail.getNotice();
                roomStatistics = roomDetail;
                praiseCount = roomDetail.getLikesCount();
                MainThreadHandler.postToMain(() -> showRoomDetail(roomDetail));
            }

            @Override
            public void onFailure(int code, ImException err) {
            }
        });
    }

    /**
     * Only a non-null saved state restores the live detail and its ids and starts the share and
     * room detail fetches. The room listener is registered and the state reset to INVALIDATE in
     * either case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            liveDetail = savedInstanceState.getParcelable("keyDate");
            if (liveDetail != null) {
                livingId = liveDetail.getLiveId();
                liveCover = liveDetail.getCoverPic();
                liveName = liveDetail.getLiveName();
                roomId = liveDetail.getRoomId();
                liveStatus = liveDetail.getLiveStatus();
            }
            fetchShareInfo();
            subscribeRoomDetail();
        }
        ImSdk.getService(ApiCallback.class).addRoomListener(this);
        setVideoMode(LifecycleState.INVALIDATE);
    }

    /**
     * Stores the share link for getShareInfo. The result is kept only when a view is attached and
     * the response succeeds, so getShareInfo may stay null.
     */
    private void fetchShareInfo() {
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/multimedia/share/link");
        request.putParams("businessId", getLiveId());
        request.putParams("businessType", "LIVE");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ShareInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ShareInfo> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        shareInfo = response.getResultInfo();
                    }
                }
            }
        });
    }

    /**
     * Events for other rooms are dropped; for this room the notice text is stored and shown on the
     * main thread.
     */
    @Override
    public void onRoomNotice(RoomNoticeNotice ntf) {
        Logger.log("PushPresenter noticeNtf: " + ntf.getNotice());
        if (!isCurrentRoom(ntf.getRoomId())) {
            return;
        }
        notice = ntf.getNotice();
        MainThreadHandler.postToMain(() -> showNotice(ntf));
    }

    /**
     * Comments are shown only for this room and only while the detail's chat switch is 1 (see
     * isLiving).
     */
    @Override
    public void onComment(CommentNotice ntf) {
        Logger.log("PushPresenter commentNtf: " + ntf.getContent());
        if (!isCurrentRoom(ntf.getRoomId())) {
            return;
        }
        if (!isLiving()) {
            return;
        }
        MainThreadHandler.postToMain(() -> showComment(ntf));
    }

    @Override
    public LiveDetail getLiveDetail() {
        return liveDetail;
    }

    /**
     * Viewer counts for this room go to the view's setStatus. They are not stored, so getStatus
     * still reads the room detail's count.
     */
    @Override
    public void onViewerCount(ViewerCountNotice ntf) {
        Logger.log("PushPresenter viewerNtf: " + ntf.getOnlineCount());
        if (!isCurrentRoom(ntf.getRoomId())) {
            return;
        }
        MainThreadHandler.postToMain(() -> showViewer(ntf));
    }

    /**
     * Likes for this room are taken only when the praise switch is 1 (see isReviewable). The count
     * then replaces praiseCount before the view is updated.
     */
    @Override
    public void onLikes(LikesNotice ntf) {
        Logger.log("PushPresenter likeNtf: " + ntf.getLikeCount());
        if (!isCurrentRoom(ntf.getRoomId())) {
            return;
        }
        if (!isReviewable()) {
            return;
        }
        praiseCount = ntf.getLikeCount();
        MainThreadHandler.postToMain(() -> showLike(ntf));
    }

    /**
     * Handles control commands carried as JSON in custom messages. A command is acted on only if
     * it targets ALL or ANDROID terminals, LIVE business and CMD message type. Anything that fails
     * to parse or misses one of these checks is ignored.
     */
    @Override
    public void onCustomMessage(CustomMessageNotice ntf) {
        Logger.log("PushPresenter customNtf: " + ntf.getBody());
        if (!isCurrentRoom(ntf.getRoomId())) {
            return;
        }
        LiveCmd liveCommand = GsonUtils.fromJson(ntf.getBody(), LiveCmd.class);
        if (liveCommand == null) {
            return;
        }
        if (!TextUtils.equals(liveCommand.getTerminalType(), "ALL") &&
                !TextUtils.equals(liveCommand.getTerminalType(), "ANDROID")) {
            return;
        }
        if (!TextUtils.equals(liveCommand.getBusinessType(), "LIVE")) {
            return;
        }
        if (!TextUtils.equals(liveCommand.getMessageType(), "CMD")) {
            return;
        }
        // OFFLINE ends locally: the state becomes ENDED at once, and the loading indicator is
        // hidden on the main thread.
        if (TextUtils.equals(liveCommand.getMessageContent(), "OFFLINE")) {
            setVideoMode(LifecycleState.ENDED);
            MainThreadHandler.postToMain(() -> handleOffline());
        } else if (TextUtils.equals(liveCommand.getMessageContent(), "TERMINAL_SWITCH")) {
            CustomContent customContent = liveCommand.getBusinessCustomContent();
            if (customContent != null) {
                // 多终端切换
                terminalType = customContent.getTerminal();
                if (TextUtils.equals("BACK_END_MANAGER", customContent.getTerminal())) {
                    // 后台管理
                    setVideoMode(LifecycleState.ENDED);
                    MainThreadHandler.postToMain(() -> handleBackendTerminate());
                }
            }
        }
    }

    /**
     * These main-thread handlers each check that a view is still attached, because they run later,
     * after being posted.
     */
    private void handleOffline() {
        if (view != null) {
            view.hideLoading();
        }
    }

    private void handleBackendTerminate() {
        if (view != null) {
            view.showEnded();
        }
    }

    private void onTerminalSwitch() {
        if (view != null) {
            view.showEnded();
        }
    }

    /**
     * True when the detail's chat switch is 1, and false when no detail is loaded; gates incoming
     * comments.
     */
    @Override
    public boolean isLiving() {
        LiveDetail liveDetail = getLiveDetail();
        if (liveDetail == null) {
            return false;
        }
        return getLiveDetail().getChatSwitch() == 1;
    }

    /**
     * True when the detail's praise switch is 1, and false with no detail. It gates incoming likes
     * on the same switch that sendPraise checks.
     */
    @Override
    public boolean isReviewable() {
        LiveDetail liveDetail = getLiveDetail();
        if (liveDetail == null) {
            return false;
        }
        return getLiveDetail().getPraiseSwitch() == 1;
    }

    private void showComment(CommentNotice ntf) {
        if (view != null) {
            view.onMessage(ntf);
        }
    }

    private void showLike(LikesNotice ntf) {
        if (view != null) {
            view.updateLikes(ntf.getLikeCount());
        }
    }

    private void showNotice(RoomNoticeNotice ntf) {
        if (view != null) {
            view.showError(ntf.getNotice());
        }
    }

    private void showViewer(ViewerCountNotice ntf) {
        if (view != null) {
            view.setStatus(ntf.getOnlineCount());
        }
    }

    /**
     * Detaches the view's own resources first, then runs the superclass detach.
     */
    @Override
    public void detachView() {
        if (view != null) {
            view.detachView();
        }
        super.detachView();
    }

    /**
     * Returns the detail's reviewable value, or 0 when no detail is loaded.
     */
    @Override
    public int getPraiseCount() {
        if (liveDetail == null) {
            return 0;
        }
        return liveDetail.getReviewable();
    }

    /**
     * Returns the likes count from the last room detail, or 0 before one arrives; later likes
     * events do not change it.
     */
    @Override
    public long getDuration() {
        return roomStatistics != null ? roomStatistics.getLikesCount() : 0;
    }

    /**
     * Room-level IM failures reported through RoomCallback are ignored.
     */
    @Override
    public void onFailure(int code, ImException err) {
    }


    /**
     * Starts pushing. With the flag set, a takeover by another terminal ends the session at once.
     * Otherwise it refuses while ENDING or ENDED, reports an empty error when there is no live id,
     * and moves to START before requesting stream resources for the WORKBENCH terminal.
     */
    @Override
    public void setReviewable(boolean isSetTitle) {
        if (isSetTitle && !TextUtils.isEmpty(terminalType)
                && !TextUtils.equals(terminalType, "WORKBENCH")) {
            setVideoMode(LifecycleState.ENDED);
            if (view != null) {
                view.showEnded();
            }
            return;
        }
        if (lifecycle.compareTo(LifecycleState.ENDING) >= 0) {
            return;
        }
        if (TextUtils.isEmpty(livingId)) {
            if (view != null) {
                view.onError("");
            }
            return;
        }
        // The state is set before the request, and this method does not advance it past START. In
        // this class PUSHING is only set by failed end or statistics calls.
        setVideoMode(LifecycleState.START);
        //开始推流，获取流
        ExpoRequest request = new ExpoRawRequest("/api/v2/multimedia/live/start");
        request.putParams("liveId", livingId);
        request.putParams("pushStreamTerminalType", "WORKBENCH");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<PushStream>>>() {

            @Override
            public void onSuccess(BaseResponse<List<PushStream>> baseResponse) {
                if (view != null) {
                    if (baseResponse != null) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getResultInfo() != null && !baseResponse.getResultInfo().isEmpty()) {
                                // Only the first returned stream is used. An empty or missing list
                                // leaves streamName and liveStatus unchanged without reporting
                                // anything.
                                streamName = baseResponse.getResultInfo().get(0).getStreamResource();
                                liveStatus = "ONGOING";
                                // The stream name is shown only when the caller passed true, as
                                // the restart from stopLive does.
                                if (isSetTitle) {
                                    view.showTitle(streamName);
                                }
                            }
                        } else {
                            // Server errors are shown through showStreamUrl, with an empty message
                            // when there is no response.
                            view.showStreamUrl(baseResponse.getErrorMsg());
                        }
                    } else {
                        view.showStreamUrl("");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                Logger.log("PushPresenter startPush onFailure:" + t.getMessage());
                if (view != null) {
                    view.showStreamUrl(t.getMessage());
                }
            }
        });
    }

    @Override
    public String getStreamName() {
        return streamName;
    }

    /**
     * 获取终端名称
     */
    @Override
    public String getPushStreamTerminalType() {
        // Returns null without a detail. Otherwise it returns the terminal recorded in the detail,
        // which is separate from terminalType set by switch commands.
        if (liveDetail == null) {
            return null;
        }
        return liveDetail.getPushStreamTerminalType();
    }

    @Override
    public int getStatus() {
        // Online count from the last room detail, or 0 before one arrives.
        return roomStatistics != null ? roomStatistics.getOnlineCount() : 0;
    }

    @Override
    public String getStreamUrl() {
        return notice;
    }

    @Override
    public void setVideoMode(LifecycleState playState) {
        this.lifecycle = playState;
    }

    @Override
    public LifecycleState getVideoMode() {
        return lifecycle;
    }

    @Override
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so with no roomId restored, events carrying a
     * null room id also pass.
     */
    public boolean isCurrentRoom(String roomId) {
        return TextUtils.equals(roomId, this.roomId);
    }

    @Override
    public void refreshStatus() {
        // Moving to ENDING first makes repeat stop or start calls return early while the end
        // request is in flight.
        setVideoMode(LifecycleState.ENDING);
        sendPraise();
        // The end request and the statistics request are both issued here without waiting for each
        // other.
        ExpoRequest request = new ExpoRawRequest("/api/v2/multimedia/live/end/" + livingId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveStop>>() {
            @Override
            public void onSuccess(BaseResponse<LiveStop> response) {
                if (view != null && response != null) {
                    if (response.isSuccess() && response.getResultInfo() != null) {
                        // On success the view gets the start and end times, the IM room is left
                        // through loadRoomDetail, and the state stays ENDING.
                        view.updateProgress(response.getResultInfo().getStartTime(), response.getResultInfo().getEndTime());
                        loadRoomDetail();
                        setVideoMode(LifecycleState.ENDING);
                    } else {
                        // A failed end returns the state to PUSHING so stopLive can be tried
                        // again. With no view attached, the state stays ENDING.
                        setVideoMode(LifecycleState.PUSHING);
                        view.onError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null && t != null) {
                    view.onError(t.getMessage());
                    setVideoMode(LifecycleState.PUSHING);
                }
            }
        });
        // Issued straight after the end request is sent, not from its callback, so the two
        // responses can arrive in either order.
        fetchLiveStatistics(livingId);
    }

    /**
     * Adding a value after ENDING would make stopLive and setReviewable treat it as finished,
     * because their guard compares declaration order.
     */
    public enum LifecycleState {
        /**
         * 默认播放状态
         */
        INVALIDATE,
        /**
         * 正在推流等待中
         */
        START,
        /**
         * 推流中
         */
        PUSHING,
        /**
         * 正在下播中
         */
        ENDING,
        /**
         * 已经下播
         */
        ENDED
    }
}
