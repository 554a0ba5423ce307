/*
 * Drives the personal workspace screen: it builds the tool grid, loads statistics and the first
 * page of tasks, and fetches live and review-flow details on demand. onCreate logs the session out
 * when the brand, its tenant id or the authorization is missing; otherwise it requests the user
 * role and the exhibition list. The role response stores the account, binds push, sets refresh and
 * calls fetchData. Statistics and tasks therefore load first once the role arrives, and again on
 * each onResume while refresh stays true. Results and errors reach the view only while it is
 * non-null.
 */
package app.exhibition.home;

import android.os.Bundle;

import app.exhibition.contract.WorkspaceContract;
import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.im.reception.ImBiz;
import app.mvp.presenter.DetachablePresenter;
import app.session.PushManager;
import app.session.UserSession;
import app.common.log.Logger;
import app.event.StringUtils;
import app.util.ExhibitDataCache;
import app.util.collection.CollectionUtils;

import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;
import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitorData;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitorFormatData;
import com.alibaba.digitalexpo.workspace.home.bean.SponsorData;
import com.alibaba.digitalexpo.workspace.home.bean.SponsorFormatData;
import com.alibaba.digitalexpo.workspace.home.bean.ToolsInfo;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewFlowInfo;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;

import okhttp3.ResponseBody;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 个人工作台
 */
public class HomePresenter extends DetachablePresenter<WorkspaceContract.WorkspaceView>
        implements WorkspaceContract.WorkspacePresenterContract {
    /**
     * Public flag that lets onResume call fetchData. It starts false and is set by a successful
     * loadUserRole, so resumes before the role has loaded skip the reload.
     */
    public boolean refresh = false;

    /**
     * Builds the tool list from the session role. Sponsors get review, live and ticket check (3
     * entries); everyone else gets review, live, exhibit, inquiry and project (5 entries).
     */
    @Override
    public void refreshHome() {
        if (null == view) {
            return;
        }

        // Labels come from view.getStringRes, which is why the method returns early when no view
        // is attached.
        String strReview = view.getStringRes(R.string.text_review_manage);
        String strLiveManage = view.getStringRes(R.string.text_live_manager);
        String strExhibit = view.getStringRes(R.string.text_exhibit_manage);
        String strInquiry = view.getStringRes(R.string.text_inquiry_manage);
        String strProjectManage = view.getStringRes(R.string.text_project_manage);

        List<ToolsInfo> list = new ArrayList<>();
        ToolsInfo reviewInfo = new ToolsInfo();
        reviewInfo.setName(strReview);
        reviewInfo.setResId(R.drawable.ic_review_manage);
        list.add(reviewInfo);

        ToolsInfo liveInfo = new ToolsInfo();
        liveInfo.setName(strLiveManage);
        liveInfo.setResId(R.drawable.icon_live_manager);
        list.add(liveInfo);

        // The sponsor check reads the session at call time, so it reflects whatever account info
        // has been stored by then.
        if (!UserSession.getInstance().isSponsor()) {
            ToolsInfo exhibitInfo = new ToolsInfo();
            exhibitInfo.setName(strExhibit);
            exhibitInfo.setResId(R.drawable.ic_exhibit_manage);
            list.add(exhibitInfo);

            ToolsInfo inquiryInfo = new ToolsInfo();
            inquiryInfo.setName(strInquiry);
            inquiryInfo.setResId(R.drawable.ic_inquiry_manage);
            list.add(inquiryInfo);

            ToolsInfo projectInfo = new ToolsInfo();
            projectInfo.setName(strProjectManage);
            projectInfo.setResId(R.drawable.ic_project_manage);
            list.add(projectInfo);
        } else {
            String strTicketCheck = view.getStringRes(R.string.text_ticket_check);
            ToolsInfo ticketInfo = new ToolsInfo();
            ticketInfo.setName(strTicketCheck);
            ticketInfo.setResId(R.drawable.icon_ticket);
            list.add(ticketInfo);
        }

        view.showTools(list);
    }

    /**
     * The view's own detachView runs before the base class detaches it.
     */
    @Override
    public void detachView() {
        if (null != view) {
            view.detachView();
        }

        super.detachView();
    }

    /**
     * The two loads are separate requests started back to back; neither waits for the other.
     */
    @Override
    public void fetchData() {
        Logger.logWithTag("HomePresenter fetchData", "refresh = " + refresh);
        loadStatistics();
        loadTasks();
    }

    /**
     * 直播详情
     *
     * @param liveId id
     */
    @Override
    public void loadByKeyword(String liveId) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/living/detail");
        request.putParams("livingId", liveId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveDetail>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                HomePresenter.this.onError(throwable.getMessage());
            }

            @Override
            public void onResponse(BaseResponse<LiveDetail> response) {
                // Results are dropped once the view is gone, and a successful response with null
                // data shows nothing.
                if (null != view) {
                    if (response.isSuccess()) {
                        LiveDetail data = response.getResultInfo();
                        if (data != null) {
                            view.showLiveDetail(data);
                        }
                    } else {
                        HomePresenter.this.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Both branches go on to fetch the IM notice session and load the country list, so those run
     * even right after a logout.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        UserSession session = UserSession.getInstance();
        BrandInfo brandInfo = session.getBrandInfo();
        if (null == brandInfo || StringUtils.isEmpty(brandInfo.getTenantId())
                || StringUtils.isEmpty(session.getAuthorization())) {
            // With no brand, no tenant id or no authorization token, the session is logged out and
            // neither the role nor the exhibitions are requested.
            session.logout();
        } else {
            loadUserRole(session.getAuthorization());

            loadExhibitions();
        }

        ImBiz.getInstance().fetchNoticeSession();

        ExhibitDataCache.getInstance().loadCountries(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (refresh) {
            fetchData();
        }
    }

    /**
     * 读取审核流程
     *
     * @param taskId 任务id
     */
    @Override
    public void loadByCategory(final String taskId) {
        // taskId is captured for the callback so showReview receives the same id that was
        // requested.
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/flow/taskDetail");
        request.putParams("taskId", taskId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ReviewFlowInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                HomePresenter.this.onError(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // An empty error is sent to the view each time onFinish is called, independent of
                // what onResponse reported.
                HomePresenter.this.onError("");
            }

            @Override
            public void onResponse(BaseResponse<ReviewFlowInfo> response) {
                // Three failure shapes reach onError. A null response sends an empty string. A
                // non-success or null result sends the server text. A result without context
                // values sends the message of an otherwise successful response.
                if (null != response) {
                    if (response.isSuccess() && null != response.getResultInfo()) {
                        ReviewFlowInfo data = response.getResultInfo();
                        if (null != data.getContextValues()) {
                            if (null != view) {
                                view.showReview(taskId, data);
                            }
                        } else {
                            HomePresenter.this.onError(response.getErrorMsg());
                        }
                    } else {
                        HomePresenter.this.onError(response.getErrorMsg());
                    }
                } else {
                    HomePresenter.this.onError("");
                }
            }
        });
    }

    /**
     * Picks the sponsor or exhibitor endpoint from the session role. tenantId and enterpriseId are
     * added only when the matching session objects exist, and enterpriseId takes the
     * organization's userId.
     */
    private void loadStatistics() {
        boolean isSponsor = UserSession.getInstance().isSponsor();

        String url;
        if (isSponsor) {
            url = "/api/v2/workplatform/getSponsorStatisticData";
        } else {
            url = "/api/v2/workplatform/getExhibitorStatisticData";
        }

        ExpoRequest request = new ExpoRawRequest(url);
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        if (null != accountInfo) {
            request.putParams("tenantId", accountInfo.getTenantId());
        }

        OrganizationInfo organizationInfo = UserSession.getInstance().getOrganizationInfo();
        if (null != organizationInfo) {
            request.putParams("enterpriseId", organizationInfo.getUserId());
        }

        // The role was read once above, so the URL and the response type parsed here always belong
        // to the same role.
        if (isSponsor) {
            HttpManager.execute(request, new ResponseCallback<BaseResponse<SponsorData>>() {
                @Override
                public void onResponse(BaseResponse<SponsorData> response) {
                    if (null != response) {
                        if (response.isSuccess()) {
                            if (null != view) {
                                SponsorData data = response.getResultInfo();
                                if (null != data) {
                                    SponsorFormatData formatData = new SponsorFormatData();
                                    // Each count goes through nullToZero and then formatCount, so
                                    // a missing field shows as 0 and 1234567 becomes 1,234,567
                                    // with the default locale's grouping separator.
                                    formatData.setTotalUv(formatCount(nullToZero(data.getTotalUv())));
                                    formatData.setTotalPv(formatCount(nullToZero(data.getTotalPv())));
                                    formatData.setTotalExhibitor(formatCount(nullToZero(data.getTotalExhibitor())));
                                    formatData.setTotalAudience(formatCount(nullToZero(data.getTotalAudience())));

                                    formatData.setTodayUv(formatCount(nullToZero(data.getTodayUv())));
                                    formatData.setTodayPv(formatCount(nullToZero(data.getTodayPv())));
                                    formatData.setTodayAudience(formatCount(nullToZero(data.getTodayAudience())));
                                    view.showSponsor(formatData);
                                }
                            }
                        } else {
                            // A null response or a successful one with null data shows nothing;
                            // only an explicit non-success reports the server message.
                            HomePresenter.this.onError(response.getErrorMsg());
                        }
                    }
                }
            });
        } else {
            // The exhibitor branch maps seven fields, each through the same null-to-zero and
            // grouping steps as the sponsor branch.
            HttpManager.execute(request, new ResponseCallback<BaseResponse<ExhibitorData>>() {
                @Override
                public void onResponse(BaseResponse<ExhibitorData> response) {
                    if (null != response) {
                        if (response.isSuccess()) {
                            if (null != view) {
                                ExhibitorData data = response.getResultInfo();
                                if (null != data) {
                                    ExhibitorFormatData formatData = new ExhibitorFormatData();
                                    formatData.setTotalChat(formatCount(nullToZero(data.getTotalChat())));
                                    formatData.setTotalAudience(formatCount(nullToZero(data.getTotalAudience())));
                                    formatData.setTodayAudience(formatCount(nullToZero(data.getTodayAudience())));
                                    formatData.setTotalAudiencePv(formatCount(nullToZero(data.getTotalAudiencePv())));
                                    formatData.setTodayAudiencePv(formatCount(nullToZero(data.getTodayAudiencePv())));
                                    formatData.setExchangeCardTotal(formatCount(nullToZero(data.getExchangeCardTotal())));
                                    formatData.setInquiryTotal(formatCount(nullToZero(data.getInquiryTotal())));
                                    view.showExhibitor(formatData);
                                }
                            }
                        } else {
                            HomePresenter.this.onError(response.getErrorMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sponsors request every exhibition and exhibitors only approved ones. The first entry becomes
     * the session default, and the list size becomes its count.
     */
    private void loadExhibitions() {
        boolean isSponsor = UserSession.getInstance().isSponsor();
        String url;
        if (isSponsor) {
            //主办方查询全部展会
            url = "/api/v2/exhibitions";
        } else {
            //展商角色需要判断审核通过
            url = "/api/v2/app/exhibitions/filterApprovalPass";
        }
        ExpoGetRequest request = new ExpoGetRequest(url);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<ExhibitionInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // Industries are still loaded when the request fails. A successful response with
                // an empty list writes nothing and loads nothing.
                ExhibitDataCache.getInstance().loadIndustries(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onResponse(BaseResponse<List<ExhibitionInfo>> response) {
                if (null != response && response.isSuccess()) {
                    List<ExhibitionInfo> list = response.getResultInfo();
                    if (CollectionUtils.isNotEmpty(list)) {
                        // CollectionUtils.first supplies the default; the non-empty check above
                        // means there is always an entry to take.
                        UserSession.getInstance().setDefaultExhibitionInfo(CollectionUtils.first(list));
                        UserSession.getInstance().setDefaultExhibitionCount(list.size());
                        ExhibitDataCache.getInstance().loadIndustries(null);
                    }
                }
            }
        });
    }

    /**
     * Always asks for page 1 with 10 items and passes only that page's list to showTasks.
     */
    private void loadTasks() {
        ExpoRequest request = new ExpoRawRequest("/api/v2/app/task");
        request.putParams("page", 1);
        request.putParams("pageSize", 10);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<TaskInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // A transport failure reports an empty message rather than the exception text.
                HomePresenter.this.onError("");
            }

            @Override
            public void onFinish() {
                super.onFinish();

                HomePresenter.this.onError("");
            }

            @Override
            public void onResponse(BaseResponse<BasePageResponse<TaskInfo>> response) {
                if (null != response) {
                    if (response.isSuccess() && null != response.getResultInfo()) {
                        if (null != view) {
                            // getList() is passed straight through, so a page whose list is null
                            // reaches the view as null.
                            view.showTasks(response.getResultInfo().getList());
                        }
                    } else {
                        HomePresenter.this.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * The token is sent as a request parameter named Authorization.
     */
    private void loadUserRole(String token) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/user/role/info");
        request.putParams("Authorization", token);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<AccountInfo>>() {
            @Override
            public void onResponse(BaseResponse<AccountInfo> response) {
                if (null != response && response.isSuccess()) {
                    // The account is stored even if null, but push binding happens only for a
                    // non-null account.
                    UserSession.getInstance().setAccountInfo(response.getResultInfo());

                    //绑定推送账号
                    if (null != response.getResultInfo()) {
                        PushManager.bindPushAccount();
                    }
                    // refresh is set before fetchData so that later resumes reload as well.
                    HomePresenter.this.refresh = true;

                    //加载必要数据
                    HomePresenter.this.fetchData();
                }
            }
        });
    }

    /**
     * Null-safe relay to view.onError. Several callbacks call it with an empty string.
     */
    private void onError(String error) {
        if (null != view) {
            view.onError(error);
        }
    }

    /**
     * A new DecimalFormat is built per call. The ###,### pattern groups by thousands and prints no
     * decimals, so 0 stays 0 and 12345 becomes 12,345.
     */
    private String formatCount(long count) {
        DecimalFormat format = new DecimalFormat("###,###");
        return format.format(count);
    }

    /**
     * formatCount takes a long, and unboxing a null Integer there would throw, so absent fields
     * are mapped to 0 first.
     */
    private Integer nullToZero(Integer value) {
        if (null == value) {
            return 0;
        } else {
            return value;
        }
    }

}
