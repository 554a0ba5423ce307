/*
 * Loads one review-flow task, named by the "reviewBusinessId" launch argument, and fills a
 * DetailContract.MeetingView with its header, signature, nodes and the detail of the business
 * under review. fetchData requests the task, turns its business trigger into a type string kept in
 * businessType, and then calls loadDetailByType. That method starts one or more independent
 * requests for the type; each callback writes to the view only while one is attached and sends
 * failures to onError. When the audit result is "AUDITING", the approval form is loaded by
 * requestFlowNodeForm. Most types request it straight from fetchData; exhibitor sign-ups request
 * it once the apply detail arrives, so its attend type can decide whether the second item group is
 * added. exhibitionId is stored only for information tasks and is sent as a header when their
 * detail is loaded.
 */
package app.review.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.event.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.exhibition.common.ExhibitionTextUtils;
import app.review.contract.DetailContract;
import app.session.UserSession;
import app.util.collection.CollectionUtils;
import app.util.time.DateUtils;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.review.bean.AgendaInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ApplyInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ApproveItemInfo;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ExhibitionAreaInfo;
import com.alibaba.digitalexpo.workspace.review.bean.FlowNodeForm;
import com.alibaba.digitalexpo.workspace.review.bean.GuestInfo;
import com.alibaba.digitalexpo.workspace.review.bean.InformationInfo;
import com.alibaba.digitalexpo.workspace.review.bean.MeetingConfig;
import com.alibaba.digitalexpo.workspace.review.bean.MeetingInfo;
import com.alibaba.digitalexpo.workspace.review.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.review.bean.RetreatExhibitionInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewFlowInfo;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlowReviewPresenter extends ReviewAuditPresenter<DetailContract.MeetingView> {
    /**
     * Task id read from the "reviewBusinessId" launch argument. It is sent as "taskId" to the
     * task-detail and node-form requests and passed to showSignature.
     */
    public String taskId;
    /**
     * Set only for "information" tasks, before their detail request is built, so that
     * loadInformationDetail can attach it as the "X-Ca-Exhibition-Id" header.
     */
    public String exhibitionId;
    /**
     * Empty until the task detail arrives, then one of the nine type strings from
     * mapTriggerToType. showReviewHeader and every showMaterialsWithTitle/showFiles call read it,
     * so it must be set before any detail loader runs.
     */
    public String businessType;


    /**
     * The view's own detach runs while this.view is still referenced, and only then does the base
     * presenter's detach run.
     */
    @Override
    public void detachView() {
        if (this.view != null) {
            view.detach();
        }
        super.detachView();
    }

    /**
     * Bundle.getString with a default gives "" for a missing or null value, so taskId is never
     * null here. The presenter exits when there is no bundle or the id is empty; otherwise it
     * loads straight away.
     */
    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        if (args != null) {
            this.taskId = args.getString("reviewBusinessId", "");
            if (StringUtils.isEmpty(this.taskId)) {
                exit();
                return;
            }
            fetchData();
            return;
        }
        exit();
    }

    @Override
    public void fetchData() {
        // A GET on the task-detail endpoint with the current task id. Every later request depends
        // on what this response yields: type, target id, audit result and exhibition id.
        final ExpoRequest request = new ExpoGetRequest("/api/v2/app/flow/taskDetail");
        request.putParams("taskId", this.taskId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ReviewFlowInfo>>() {

            @Override
            public void onSuccess(BaseResponse<ReviewFlowInfo> response) {
                // A null response falls through with no call at all, unlike the detail loaders,
                // which report it as onError("").
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getResultInfo() != null) {
                            final ReviewFlowInfo info = response.getResultInfo();
                            final ReviewFlowInfo.ContextValuesBean contextValues = info.getContextValues();
                            // Context values are required because the exhibition name for the tip,
                            // and the exhibition id for information tasks, come from them.
                            if (contextValues == null) {
                                onError(response.getErrorMsg());
                                return;
                            }
                            final String businessTrigger = info.getBusinessTrigger();
                            // 业务类型
                            businessType = mapTriggerToType(businessTrigger);
                            // 审核结果
                            final String auditResult = StringUtils.nullToEmpty(info.getAuditResult());
                            // 业务id
                            final String id = info.getTargetId();
                            // An unknown trigger maps to "", so a task of an unsupported type
                            // exits here just as one without a target id does. For example,
                            // "CREATE_INFORMATION" passes as "information" and goes on to load the
                            // information detail.
                            if (StringUtils.isEmpty(id) || StringUtils.isEmpty(businessType)) {
                                exit();
                                return;
                            }
                            // 显示
                            if (view != null) {
                                // 头部数据
                                showReviewHeader(StringUtils.nullToEmpty(info.getCreateTime()), auditResult);
                                // showReviewHeader is called only inside this view-null check,
                                // because it uses the view without checking it.
                                view.showSignature(businessType, id, taskId);
                                view.showTip(ExhibitionTextUtils.getText(contextValues.getExhibitionName()));
                                view.showNodes(info.getNodes());
                            }
                            // This assignment must come before loadDetailByType, because
                            // loadInformationDetail reads exhibitionId when it builds its request.
                            if (TextUtils.equals(businessType, "information")) {
                                // 保存展会id
                                exhibitionId = contextValues.getExhibitionId();
                            }
                            // 加载业务详情
                            loadDetailByType(auditResult, businessType, id);
                            // 如果不是展商报名就加载审核节点
                            if (!isExhibitorSignUp(businessTrigger)) {
                                // Exhibitor sign-ups skip this check because requestApplyDetail
                                // requests the form itself, passing the attend type. The empty
                                // argument used here means group2 is never added for the other
                                // types.
                                if (TextUtils.equals(auditResult, "AUDITING")) {
                                    // 显示审核节点
                                    requestFlowNodeForm("");
                                }
                            }
                        } else {
                            onError(response.getErrorMsg());
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // HttpManager completes only a request that reached no server; that error is
                // reported with an empty message.
                onError("");
            }
        });
    }

    /**
     * TextUtils.equals accepts null, so a null trigger, like any trigger not listed, gives "".
     * fetchData treats that value as a reason to exit.
     */
    private String mapTriggerToType(String businessTrigger) {
        String type = "";
        if (TextUtils.equals(businessTrigger, "CREATOR_PLACE")) {
            type = "exhibitionArea";
        } else if (TextUtils.equals(businessTrigger, "SIGN_UP_EXHIBITOR")) {
            type = "exhibitorApply";
        } else if (TextUtils.equals(businessTrigger, "SIGN_UP_EXHIBITOR_GROUP")) {
            type = "exhibitorGroupApply";
        } else if (TextUtils.equals(businessTrigger, "SIGN_OUT_EXHIBITOR")) {
            type = "retreatExhibition";
        } else if (TextUtils.equals(businessTrigger, "CREATOR_LIVE")) {
            type = "live";
        } else if (TextUtils.equals(businessTrigger, "CREATE_INFORMATION")) {
            type = "information";
        } else if (TextUtils.equals(businessTrigger, "CREATOR_EXHIBITS")) {
            type = "exhibits";
        } else if (TextUtils.equals(businessTrigger, "CREATOR_MEETING")) {
            type = "meeting";
        } else if (TextUtils.equals(businessTrigger, "CREATE_PROJECT")) {
            type = "project";
        }
        return type;
    }

    /**
     * The two triggers listed here map to exhibitorApply and exhibitorGroupApply. Both go through
     * loadApplyDetail, which takes over the node-form request.
     */
    private boolean isExhibitorSignUp(String businessTrigger) {
        return TextUtils.equals(businessTrigger, "SIGN_UP_EXHIBITOR")
                || TextUtils.equals(businessTrigger, "SIGN_UP_EXHIBITOR_GROUP");
    }

    /**
     * Picks a localized label from businessType; an unmatched type leaves the label empty. The
     * label, the formatted creation date and the audit result are passed to submitForm with an
     * empty fourth argument.
     */
    private void showReviewHeader(String createTime, String auditResult) {
        String typeName = "";
        if (TextUtils.equals(businessType, "retreatExhibition")) {
            typeName = view.getResString(R.string.text_quit_exhibition);
        } else if (TextUtils.equals(businessType, "exhibitionArea")) {
            typeName = view.getResString(R.string.text_exhibition_area_planning);
        } else if (TextUtils.equals(businessType, "exhibitorApply")) {
            typeName = view.getResString(R.string.text_sign_up_exhibitor);
        } else if (TextUtils.equals(businessType, "exhibitorGroupApply")) {
            typeName = view.getResString(R.string.text_sign_up_exhibitor_group);
        } else if (TextUtils.equals(businessType, "live")) {
            typeName = view.getResString(R.string.text_live);
        } else if (TextUtils.equals(businessType, "information")) {
            typeName = view.getResString(R.string.text_information);
        } else if (TextUtils.equals(businessType, "exhibits")) {
            typeName = view.getResString(R.string.text_exhibits);
        } else if (TextUtils.equals(businessType, "meeting")) {
            typeName = view.getResString(R.string.text_meeting);
        } else if (TextUtils.equals(businessType, "project")) {
            typeName = view.getResString(R.string.text_project);
        }
        String createDate = formatDate(createTime);
        this.view.submitForm(typeName, createDate, auditResult, "");
    }

    /**
     * Parses the server time with DateUtils and reformats it as year, month and day separated by
     * dots in the default locale. An empty input or any parse or format exception gives "", so the
     * header still shows.
     */
    private String formatDate(String time) {
        if (StringUtils.isNotEmpty(time)) {
            try {
                return DateUtils.formatDate(DateUtils.parseDate(time), new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
            } catch (Exception ignore) {
            }
        }
        return "";
    }

    /**
     * Only "AUDITING" enables both buttons and calls showEmpty. Any other result leaves the button
     * state as the view already has it. Each detail loader calls this after its data is shown.
     */
    private void updateAuditButtons(String auditResult) {
        if (TextUtils.equals(auditResult, "AUDITING")) {
            view.setButtonsEnabled(true, true);
            view.showEmpty();
        }
    }

    private void loadDetailByType(String auditResult, String businessType, String businessId) {
        // A switch on a String throws on null. fetchData only calls this with a non-empty type,
        // and the parameter carries the same value as the field.
        switch (businessType) {
            case "meeting":
                loadMeetingDetail(businessId, auditResult);
                break;
            case "information":
                loadInformationDetail(businessId, auditResult);
                break;
            case "live":
                loadLiveDetail(businessId, auditResult);
                break;
            case "exhibits":
                loadExhibitDetail(businessId, auditResult);
                break;
            case "project":
                loadProjectDetail(businessId, auditResult);
                break;
            case "exhibitionArea":
                loadExhibitionAreaDetail(businessId, auditResult);
                break;
            case "retreatExhibition":
                loadRetreatExhibition(businessId, auditResult);
                break;
            case "exhibitorApply":
            case "exhibitorGroupApply":
                loadApplyDetail(businessId, auditResult);
                break;
            // Unmatched types load nothing. mapTriggerToType only produces types listed here, so
            // fetchData never reaches this branch.
            default:
        }
    }

    /**
     * The four requests are sent one after another without waiting for each other, so their
     * responses may fill the view in any order. Only the base-info response updates the audit
     * buttons.
     */
    private void loadMeetingDetail(String meetingId, final String auditResult) {
        // 获取基本信息
        loadMeetingBaseInfo(meetingId, auditResult);

        // 获取配置信息
        loadMeetingConfig(meetingId);

        // 获取日程安排
        loadMeetingAgenda(meetingId);

        // 获取嘉宾信息
        loadMeetingGuests(meetingId);

    }

    private void loadMeetingBaseInfo(String meetingId, final String auditResult) {
        // 获取基本信息
        final ExpoRequest request = new ExpoGetRequest("/api/v2/meetings/getDetailBaseInfo");
        request.putParams("meetingId", meetingId);
        // Shows the meeting, owner name and materials. This is the only meeting request that
        // passes auditResult on to updateAuditButtons.
        HttpManager.execute(request, new ResponseCallback<BaseResponse<MeetingInfo>>() {
            @Override
            public void onSuccess(BaseResponse<MeetingInfo> response) {
                if (response != null) {
                    final MeetingInfo resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        // 刷新视图
                        if (view != null) {
                            view.showMeeting(resultInfo);
                            view.showTitle(StringUtils.nullToEmpty(resultInfo.getOwnerName()));
                            view.showMaterialsWithTitle(resultInfo.getMaterialList(), businessType);
                            updateAuditButtons(auditResult);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadMeetingConfig(String meetingId) {
        final ExpoRequest request = new ExpoGetRequest("/api/v2/meetings/getDetailMeetingConfig");
        request.putParams("meetingId", meetingId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<MeetingConfig>>() {
            @Override
            public void onSuccess(BaseResponse<MeetingConfig> response) {
                if (response != null) {
                    final MeetingConfig resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        // 刷新视图
                        if (view != null) {
                            view.showMeetingConfig(resultInfo);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadMeetingAgenda(String meetingId) {
        // 获取日程安排
        final ExpoRequest request = new ExpoGetRequest("/api/v2/meetings/getDetailMeetingAgenda");
        request.putParams("meetingId", meetingId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<AgendaInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AgendaInfo>> response) {
                if (response != null) {
                    final List<AgendaInfo> resultInfo = response.getResultInfo();
                    // An agenda list that is empty or null takes the error branch even when the
                    // response reports success, so onError gets the server's error message.
                    if (response.isSuccess() && CollectionUtils.isNotEmpty(resultInfo)) {
                        // 刷新视图
                        if (view != null) {
                            view.showAgenda(resultInfo);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadMeetingGuests(String meetingId) {
        // 获取嘉宾信息
        final ExpoRequest request = new ExpoGetRequest("/api/v2/meetings/getDetailMeetingGuest");
        request.putParams("meetingId", meetingId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<GuestInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GuestInfo>> response) {
                if (response != null) {
                    final List<GuestInfo> resultInfo = response.getResultInfo();
                    // As with the agenda, an empty guest list is treated as an error rather than
                    // shown as an empty section.
                    if (response.isSuccess() && CollectionUtils.isNotEmpty(resultInfo)) {
                        // 刷新视图
                        if (view != null) {
                            view.showGuests(resultInfo);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadInformationDetail(String informationId, String auditResult) {
        // 会刊手册
        final ExpoRequest request = new ExpoGetRequest("/api/v2/information/detail");
        request.putParams("informationId", informationId);
        // The header is added only when fetchData stored an exhibition id, which it does for
        // information tasks before this method is called.
        if (StringUtils.isNotEmpty(exhibitionId)) request.putHeader("X-Ca-Exhibition-Id", exhibitionId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<InformationInfo>>() {
            @Override
            public void onSuccess(BaseResponse<InformationInfo> response) {
                if (response != null) {
                    final InformationInfo resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        if (view != null) {
                            view.showInformation(resultInfo);
                            view.showTitle(StringUtils.nullToEmpty(resultInfo.getOwnerName()));
                            view.showMaterialsWithTitle(resultInfo.getMaterialList(), businessType);
                            updateAuditButtons(auditResult);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadLiveDetail(String liveId, final String auditResult) {
        // 直播
        final ExpoRequest request = new ExpoGetRequest("/api/v2/app/living/detail");
        request.putParams("livingId", liveId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveDetail>>() {
            @Override
            public void onSuccess(BaseResponse<LiveDetail> response) {
                if (response != null) {
                    final LiveDetail resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        // 刷新视图
                        if (view != null) {
                            view.showLiveDetail(resultInfo);
                            view.showTitle(StringUtils.nullToEmpty(resultInfo.getOwnerName()));
                            view.showMaterialsWithTitle(resultInfo.getMaterialList(), businessType);
                            updateAuditButtons(auditResult);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadExhibitDetail(String exhibitsId, final String auditResult) {
        // 展品
        final ExpoRequest request = new ExpoGetRequest("/api/v2/product/" + exhibitsId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<CommonInfo>>() {
            @Override
            public void onSuccess(BaseResponse<CommonInfo> response) {
                if (response != null) {
                    final CommonInfo resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        // 刷新视图
                        if (view != null) {
                            // Exhibits render through showDetails, while projects use
                            // showExhibitionDetail, even though both responses are read as
                            // CommonInfo.
                            view.showTitle(StringUtils.nullToEmpty(resultInfo.getBizName()));
                            view.showDetails(resultInfo);
                            view.showFiles(resultInfo.getPictures(), businessType);
                            view.showMaterialsWithTitle(resultInfo.getMaterialInfoList(), businessType);
                            updateAuditButtons(auditResult);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadProjectDetail(String projectId, final String auditResult) {
        // 项目
        final ExpoRequest request = new ExpoGetRequest("/api/v2/project/" + projectId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<CommonInfo>>() {
            @Override
            public void onSuccess(BaseResponse<CommonInfo> response) {
                if (response != null) {
                    final CommonInfo resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        // 刷新视图
                        if (view != null) {
                            // Reads getResultInfo again rather than resultInfo; it is the same
                            // object that was checked for null just above.
                            view.showExhibitionDetail(response.getResultInfo());
                            view.showTitle(StringUtils.nullToEmpty(resultInfo.getBizName()));
                            view.showMaterialsWithTitle(resultInfo.getMaterialInfoList(), businessType);
                            view.showFiles(resultInfo.getPictures(), businessType);
                            updateAuditButtons(auditResult);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

    private void loadExhibitionAreaDetail(String exhibitionAreaId, final String auditResult) {
        // 展区规划
        final ExpoRequest request = new ExpoGetRequest("/api/v2/exhibitionArea/selectExhibitionAreaDetails");
        request.putParams("exhibitionAreaId", exhibitionAreaId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ExhibitionAreaInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ExhibitionAreaInfo> response) {
                if (response != null) {
                    final ExhibitionAreaInfo resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        // 刷新视图
                        if (view != null) {
                            // Replaces the tip that fetchData set from the task's context values
                            // with the exhibition name from the area's own detail.
                            view.showTip(ExhibitionTextUtils.getText(resultInfo.getExhibitionName()));
                            view.showExhibitionArea(resultInfo);
                            view.showMaterialsWithTitle(resultInfo.getMaterialSaasDOS(), businessType);
                            updateAuditButtons(auditResult);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable.getMessage());
            }

        });
    }

    private void loadRetreatExhibition(String businessId, final String auditResult) {
        final ExpoRequest request = new ExpoGetRequest("/api/v2/exhibitor/quit/getQuitExhibitorInfo");
        request.putParams("quitExhibitorId", businessId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<RetreatExhibitionInfo>>() {
            @Override
            public void onSuccess(BaseResponse<RetreatExhibitionInfo> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        if (response.getResultInfo() != null) {
                            final RetreatExhibitionInfo info = response.getResultInfo();
                            if (view != null) {
                                // 展会名
                                view.showTip(ExhibitionTextUtils.getText(info.getExhibitionName()));
                                // The exhibitor-group names are joined into one string and shown
                                // together with the single exhibitor name and the quit reason, so
                                // the view can present either an exhibitor or a group exhibitor.
                                String name = ExhibitionTextUtils.joinExhibitorNames(info.getExhibitorGroupInfoList());
                                // 显示展商or集团展商
                                view.showApplyResult(name, ExhibitionTextUtils.getText(info.getExhibitorName()), info.getQuitReason());
                                updateAuditButtons(auditResult);
                            }
                        } else {
                            onError(response.getErrorMsg());
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable.getMessage());
            }

        });
    }

    /**
     * Both sign-up types use the same registration endpoint, so this method forwards to
     * requestApplyDetail unchanged.
     */
    private void loadApplyDetail(String businessId, final String auditResult) {
        requestApplyDetail(businessId, auditResult);
    }

    private void requestApplyDetail(String attendId, final String auditResult) {
        // The business id is sent as "registrationId". A successful response starts up to two more
        // requests: the node form and the owner's organization data.
        final ExpoRequest request = new ExpoGetRequest("/api/v2/app/exhibitor/registration/all");
        request.putParams("registrationId", attendId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ApplyInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ApplyInfo> response) {
                if (response != null) {
                    final ApplyInfo resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        // 刷新视图
                        if (view != null) {
                            // The form is requested here instead of from fetchData because the
                            // attend type, such as "ONLINE_OFFLINE", is only known from this
                            // response. It runs only while a view is attached.
                            if (TextUtils.equals(auditResult, "AUDITING")) {
                                requestFlowNodeForm(StringUtils.nullToEmpty(resultInfo.getAttendType()));
                            }
                            // 展览
                            view.showTip(ExhibitionTextUtils.getText(resultInfo.getExhibitionName()));
                            // The organization data is requested with the registration owner's
                            // user id, and its result arrives separately through
                            // showOrganizations.
                            requestOrganizationUser(resultInfo.getOwnerUserId());
                            // 展商信息
                            view.showApplyInfo(resultInfo);
                            view.showMaterialsWithTitle(resultInfo.getAttachmentList(), businessType);
                            view.showCommonItems(resultInfo.getExhibitsList());
                            view.showCommonList(resultInfo.getProjectList());
                            updateAuditButtons(auditResult);
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable.getMessage());
            }

        });
    }

    private void requestOrganizationUser(String ownerUserId) {
        final ExpoRequest request = new ExpoGetRequest("/api/v2/app/auth/organization/user/combined");
        request.putParams("userId", ownerUserId);
        // The "isSponsor" parameter, with value 1, is added only when the current session is a
        // sponsor; otherwise it is left out.
        if (UserSession.getInstance().isSponsor()) request.putParams("isSponsor", 1);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<OrganizationInfo>>() {
            @Override
            public void onSuccess(BaseResponse<OrganizationInfo> response) {
                if (response != null) {
                    final OrganizationInfo resultInfo = response.getResultInfo();
                    // A successful response whose data item list is empty still takes the error
                    // branch, so an owner with no organization items leads to onError.
                    if (response.isSuccess() && resultInfo != null && CollectionUtils.isNotEmpty(resultInfo.getDataItemList())) {
                        // 刷新视图
                        if (view != null) {
                            view.showOrganizations(resultInfo.getDataItemList());
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable.getMessage());
            }

        });
    }

    /**
     * Fetches the approval items for the current task. attendType only matters for the value
     * "ONLINE_OFFLINE"; the empty string passed from fetchData never matches it.
     */
    private void requestFlowNodeForm(String attendType) {
        // AUDITING  获取审核节点
        final ExpoRequest request = new ExpoGetRequest("/api/v2/businesses/node/form");
        request.putParams("taskId", taskId);// 传当前任务id
        HttpManager.execute(request, new ResponseCallback<BaseResponse<FlowNodeForm>>() {
            @Override
            public void onSuccess(BaseResponse<FlowNodeForm> response) {
                if (response != null) {
                    final FlowNodeForm resultInfo = response.getResultInfo();
                    if (response.isSuccess() && resultInfo != null) {
                        final ArrayList<ApproveItemInfo> group1 = resultInfo.getGroup1();
                        // 自定义审核节点
                        if (CollectionUtils.isNotEmpty(group1)) {
                            final ArrayList<ApproveItemInfo> group2 = resultInfo.getGroup2();
                            // 线上线下参展时追加 group2
                            if (TextUtils.equals(attendType, "ONLINE_OFFLINE") && CollectionUtils.isNotEmpty(group2))
                                group1.addAll(group2);
                            if (view != null) view.showApproveItems(group1);
                        } else {
                            onError("");
                        }
                    } else {
                        onError(response.getErrorMsg());
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                onError(throwable == null ? "" : throwable.getMessage());
            }

        });
    }

}
