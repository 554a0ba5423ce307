/*
 * Loads the task list ten items per page and fetches live details and review flows on demand,
 * pushing each result or error to the attached view. pageIndex is shared state: onResume resets it
 * to 1 and reloads, and loadNextPage increments it before fetching. fetchData reads it both for
 * the request and, when the response arrives, to choose between onTasksLoaded and
 * onMoreTasksLoaded. Every callback sends errors through onError, which drops them when no view is
 * attached.
 */
package app.tasklist.presenter;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.tasklist.contract.TaskListContract;
import app.util.collection.CollectionUtils;

import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewFlowInfo;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

public class TaskListPresenterImpl extends BasePresenter<TaskListContract.TaskListView> implements TaskListContract.TaskListPresenter {

    /**
     * 1-based page number sent with each task request; only onResume and loadNextPage change it.
     */
    private int pageIndex = 1;

    /**
     * Passes an error message to the view only when one is attached.
     */
    private void onError(String errMsg) {
        if (view != null) {
            view.onError(errMsg);
        }
    }

    @Override
    public void fetchData() {
        ExpoRequest request = new ExpoRawRequest("/api/v2/app/task");
        // This page size of 10 must match the hasMore check in the callback.
        request.putParams("page", pageIndex);
        request.putParams("pageSize", 10);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<BasePageResponse<TaskInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<TaskInfo>> bean) {
                // A null body is ignored without telling the view.
                if (bean != null) {
                    BasePageResponse<TaskInfo> resultInfo = bean.getResultInfo();
                    if (bean.isSuccess() && resultInfo != null) {
                        List<TaskInfo> taskInfos = resultInfo.getList();
                        if (view != null) {
                            boolean hasMore = false;
                            // A full page of 10 means another page may follow: 10 items gives
                            // hasMore true, while 7 items or an empty list gives false.
                            if (CollectionUtils.isNotEmpty(taskInfos) && taskInfos.size() == 10) {
                                hasMore = true;
                            }
                            // pageIndex is read when the response arrives, so page 1 goes to
                            // onTasksLoaded and any later page to onMoreTasksLoaded.
                            if (pageIndex == 1) {
                                view.onTasksLoaded(taskInfos, hasMore);
                            } else {
                                view.onMoreTasksLoaded(taskInfos, hasMore);
                            }
                        }
                    } else {
                        onError(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void loadLiveDetail(String liveId) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/living/detail");
        request.putParams("livingId", liveId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<LiveDetail>>() {
            @Override
            public void onSuccess(BaseResponse<LiveDetail> bean) {
                if (view != null && bean != null) {
                    if (bean.isSuccess()) {
                        LiveDetail liveDetail = bean.getResultInfo();
                        // A successful response that carries no detail is dropped without
                        // notifying the view.
                        if (liveDetail != null) {
                            view.onLiveDetailLoaded(liveDetail);
                        }
                    } else {
                        onError(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onError(t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts paging from the first page and reloads, so the view gets a fresh
        // first page through onTasksLoaded.
        pageIndex = 1;
        fetchData();
    }

    @Override
    public void loadReviewFlow(final String taskId) {
        ExpoRequest request = new ExpoGetRequest("/api/v2/app/flow/taskDetail");
        request.putParams("taskId", taskId);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ReviewFlowInfo>>() {

            @Override
            public void onSuccess(BaseResponse<ReviewFlowInfo> bean) {
                if (bean != null) {
                    if (bean.isSuccess() && bean.getResultInfo() != null) {
                        ReviewFlowInfo flowResultIfno = bean.getResultInfo();
                        // A flow with no context values counts as a failure and reports the
                        // response's error message.
                        if (flowResultIfno.getContextValues() != null) {
                            if (view != null) {
                                view.onReviewFlowLoaded(taskId, flowResultIfno);
                            }
                        } else {
                            onError(bean.getErrorMsg());
                        }
                    } else {
                        onError(bean.getErrorMsg());
                    }
                } else {
                    // A null body is reported with an empty message.
                    onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                onError(t.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onError("");
            }
        });
    }

    @Override
    public void loadNextPage() {
        // The page is advanced before the request is sent, so fetchData asks for the next page and
        // its callback sends the result to onMoreTasksLoaded.
        pageIndex++;
        fetchData();
    }

}
