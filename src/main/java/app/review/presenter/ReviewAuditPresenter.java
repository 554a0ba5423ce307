/*
 * Runs the approve-or-reject workflow for review detail screens. doTask and submitAudit send the
 * decision to the server. On success, refreshAuditQueue toasts the outcome and, when the per-user
 * continuous setting is on, fetches pending AUDITING tasks and opens the first one; otherwise it
 * posts a close event. The close event, received in onMessageEvent, makes the view exit, and
 * request callbacks report to the view through onError, with an empty message from each completion
 * hook.
 */
package app.review.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewInfo;

import app.event.EventBusUtils;
import app.event.EventMessage;
import app.event.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.review.contract.DetailContract;
import app.session.UserSession;
import app.ui.util.ToastUtil;
import app.util.collection.CollectionUtils;
import app.util.json.GsonUtils;
import app.common.log.Logger;
import app.common.prefs.PrefsStore;
import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ReviewAuditPresenter<V extends DetailContract.DetailView> extends BasePresenter<V> implements DetailContract.DetailPresenter<V> {

    /**
     * Reports the message, then broadcasts the close event on the event bus; any presenter
     * subscribed to it reacts in onMessageEvent by telling its view to exit.
     */
    private void closeAuditDetails(String errorMsg) {
        onError(errorMsg);
        EventBusUtils.postEvent("eventReviewDetailsClose");
    }

    @org.jetbrains.annotations.NotNull
    private String getContinuousStatusKey() {
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        return accountInfo != null ? "continuousStatus_" + accountInfo.getUserId() : "continuousStatus_";
    }

    private void showAuditTip(String result) {
        String auditTip = "";
        // Accepts both numeric and text results: 1 or FAILED gives the rejection tip, and 0 or
        // SUCCESSED gives the approval tip. Any other value, or a missing view, leaves the tip
        // empty, so no toast appears.
        if (TextUtils.equals(result, String.valueOf(1)) || TextUtils.equals(result, "FAILED")) {
            //审批驳回
            auditTip = view != null ? view.getResString(R.string.text_audit_reject_tips) : "";
        } else if (TextUtils.equals(result, String.valueOf(0)) || TextUtils.equals(result, "SUCCESSED")) {
            //审批通过
            auditTip = view != null ? view.getResString(R.string.text_audit_success_tips) : "";
        }
        if (StringUtils.isNotEmpty(auditTip)) {
            ToastUtil.showToast(auditTip);
        }
    }

    @Override
    public void doTask(final String taskId, final String remark, final String result, final Map<String, String> context) {
        ExpoRequest request = new ExpoRawRequest("/api/v2/app/flow/doTask");
        request.putParams("taskId", taskId);
        request.putParams("remark", remark);
        request.putParams("result", result);
        // Context is left out of the request when it is null or empty.
        if (context != null && !context.isEmpty()) {
            request.putParams("context", context);
        }
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        // An empty userId is sent when no account is loaded.
        request.putParams("userId", accountInfo == null ? "" : accountInfo.getUserId());

        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                ReviewAuditPresenter.this.onError(t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The view gets an empty onError message whenever this completion hook runs.
                ReviewAuditPresenter.this.onError("");
            }

            @Override
            public void onSuccess(BaseResponse res) {
                if (res != null) {
                    // On success the queue advances, and the submitted result is passed along so
                    // the matching toast is shown.
                    if (res.isSuccess()) {
                        //审批成功
                        refreshAuditQueue(result);
                    } else {
                        // BUSINESS_TASK_RE_AUDIT means the task has already been audited; instead
                        // of a plain error, the view gets a re-audit dialog with the submitted
                        // result and the server's message.
                        if (TextUtils.equals("BUSINESS_TASK_RE_AUDIT", res.getResultCode())) {
                            //该任务已审核
                            if (view != null) {
                                view.showReAuditDialog(result, res.getErrorMsg());
                            }
                        } else {
                            ReviewAuditPresenter.this.onError(res.getErrorMsg());
                        }
                    }
                } else {
                    ReviewAuditPresenter.this.onError("");
                }
            }
        });
    }

    @Override
    public void refreshAuditQueue(String state) {
        // The setting defaults to true, so a user who never changed it moves straight to the next
        // pending task after each decision.
        boolean checkContinuous = PrefsStore.getDefault().getBoolean(getContinuousStatusKey(), true);

        //显示审批结果提示
        showAuditTip(state);
        // The tip has already been shown at this point, so it appears in both branches: continuous
        // mode fetches the queue, and otherwise the details close.
        if (checkContinuous) {
            //获取审批队列
            ExpoGetRequest request = new ExpoGetRequest("/api/v2/app/flow/queryTask");
            // Only the state filter is sent, and the first item of the returned page becomes the
            // next task.
            request.putParams("state", "AUDITING");
            HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<ReviewInfo>>>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // A failed queue fetch closes the details screen instead of leaving the
                    // reviewer on the task just audited.
                    closeAuditDetails(t == null ? "" : t.getMessage());
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ReviewAuditPresenter.this.onError("");
                }

                @Override
                public void onSuccess(BaseResponse<BasePageResponse<ReviewInfo>> response) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            BasePageResponse<ReviewInfo> pageInfo = response.getResultInfo();
                            if (pageInfo != null) {
                                List<ReviewInfo> list = pageInfo.getList();
                                // Example: a page of three pending tasks opens the first task's
                                // id, while an empty or null list means every task is done and the
                                // screen closes.
                                if (CollectionUtils.isNotEmpty(list)) {
                                    //存在下个待审批任务
                                    ReviewInfo task = CollectionUtils.first(list);
                                    if (view != null && task != null) {
                                        view.openTask(task.getTaskId());
                                    } else {
                                        // When no view is attached or the first entry is null, the
                                        // server message is reported and the screen is not closed.
                                        ReviewAuditPresenter.this.onError(response.getErrorMsg());
                                    }
                                } else {
                                    //所有审批事项都已完成
                                    closeAuditDetails(response.getErrorMsg());
                                }
                            } else {
                                closeAuditDetails(response.getErrorMsg());
                            }
                        } else {
                            closeAuditDetails(response.getErrorMsg());
                        }
                    } else {
                        closeAuditDetails("");
                    }
                }
            });
        } else {
            //本次审核结束
            closeAuditDetails("");
        }
    }

    @Override
    public void exit() {
        if (view != null) {
            view.exit();
        }
    }

    @Override
    public void attachView(V view) {
        EventBusUtils.unregister(this);
        super.attachView(view);
    }

    @Override
    public void onCreate(Bundle arguments) {
        EventBusUtils.register(this);
        super.onCreate(arguments);
    }

    @Override
    public void detachView() {
        // Unregistering stops close events from reaching a presenter whose view is gone.
        EventBusUtils.unregister(this);
        super.detachView();
    }

    @Override
    public void onError(String message) {
        // Every callback routes its messages through here, so nothing is shown once the view is
        // detached.
        if (view != null) {
            view.onError(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        Logger.log("onMessageEvent - " + msg.getEventType());
        if (TextUtils.equals(msg.getEventType(), "eventReviewDetailsClose")) {
            exit();
        }
    }

    @Override
    public void submitAudit(String type, String businessId, String remark, String result, String deposit, String auditPrice, String exhibitorId, String creatorId) {
        ExpoRequest request = null;
        // type selects the endpoint and field names: exhibitorApply builds an ExpoPutRequest, and
        // exhibitionArea and retreatExhibition build an ExpoRawRequest.
        if (TextUtils.equals(type, "exhibitionArea")) {
            //展区规划
            request = new ExpoRawRequest("/api/v2/exhibitionArea/updateExhibitionAreaAuditType");
            request.putParams("exhibitionAreaId", businessId);
            request.putParams("auditState", result);
            request.putParams("auditFailedReason", remark);
            request.putParams("creatorId", creatorId);
        } else if (TextUtils.equals(type, "retreatExhibition")) {
            //退出展会
            request = new ExpoRawRequest("/api/v2/exhibitor/quit/audit");
            request.putParams("quitExhibitorId", businessId);
            request.putParams("auditStatus", result);
            request.putParams("auditFailedReason", remark);
        } else if (TextUtils.equals(type, "exhibitorApply")) {
            //参展商报名
            request = new ExpoPutRequest("/api/v2/exhibitor/registration/audit");
            request.putParams("registrationId", businessId);
            request.putParams("auditStatus", result);
            request.putParams("auditFailedReason", remark);
            //附加参数
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("deposit", deposit);
            dataMap.put("auditPirice", auditPrice);
            request.putParams("extParam", GsonUtils.toJson(dataMap));
            request.putParams("exhibitorId", exhibitorId);
        }

        HttpManager.execute(request, new ResponseCallback<BaseResponse>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                ReviewAuditPresenter.this.onError(t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ReviewAuditPresenter.this.onError("");
            }

            @Override
            public void onSuccess(BaseResponse res) {
                if (res != null) {
                    if (res.isSuccess()) {
                        //审核成功
                        refreshAuditQueue(result);
                    } else {
                        // CALL_AUDIT_FLOW_ERROR is handled like the re-audit case in doTask: the
                        // view shows the re-audit dialog with the submitted result and the server
                        // message.
                        if (TextUtils.equals("CALL_AUDIT_FLOW_ERROR", res.getResultCode())) {
                            if (view != null) {
                                view.showReAuditDialog(result, res.getErrorMsg());
                            }
                        } else {
                            ReviewAuditPresenter.this.onError(res.getErrorMsg());
                        }
                    }
                } else {
                    ReviewAuditPresenter.this.onError("");
                }
            }
        });
    }

    @Override
    public void fetchData() {

    }
}
