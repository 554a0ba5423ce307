/*
 * Shows tasks in a pull-to-refresh, paged list and opens the screen matching a tapped task. The
 * presenter delivers the first page to onTasksLoaded, which replaces the list. Later pages go to
 * onMoreTasksLoaded, which appends, and failures go to onError. Pull-to-refresh calls
 * presenter.onResume and load-more calls loadNextPage. Tapping a LIVE task requests live detail,
 * which onLiveDetailLoaded turns into the tip or live screen. Tapping a PROCESS task requests the
 * review flow, which onReviewFlowLoaded turns into the tip or review-details screen. One
 * RateLimiter filters repeated taps and is reset in detachView.
 */
package com.alibaba.digitalexpo.workspace.task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.RateLimiter;
import app.event.StringUtils;
import app.router.Router;
import app.tasklist.contract.TaskListContract;
import app.tasklist.presenter.TaskListPresenterImpl;
import app.ui.util.ToastUtil;
import app.util.collection.CollectionUtils;
import app.util.system.DisplayUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.TaskListActivityBinding;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewFlowInfo;
import com.alibaba.digitalexpo.workspace.task.adapter.TaskAdapter;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/app/taskListActivity")
public class TaskListActivity extends BaseMvpActivity<TaskListPresenterImpl, TaskListActivityBinding> implements TaskListContract.TaskListView {

    public TaskAdapter adapter;

    /**
     * checkObject(view) returning true means the tap is dropped as a repeat.
     */
    public RateLimiter clickFilter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before initListener so the item click handler never sees a null filter.
        clickFilter = new RateLimiter();
        adapter = new TaskAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvTask.setLayoutManager(manager);
        binding.rvTask.setAdapter(adapter);
        // Adds spacing of 10dp and 20dp, converted to pixels for this screen's density.
        binding.rvTask.addItemDecoration(
                new SpaceItemDecoration(0, DisplayUtils.dpToPx(this, 10f), 0, DisplayUtils.dpToPx(this, 20f), 0));
        adapter.setEmptyView(R.layout.view_empty);
        initListener();
    }

    @Override
    public void detachView() {
        if (clickFilter != null) {
            clickFilter.reset();
        }
    }

    @Override
    public void onTasksLoaded(List<TaskInfo> taskInfos, boolean hasMore) {
        // Each first-page result re-enables or disables load-more from the presenter's hasMore.
        binding.srlRefresh.setEnableLoadMore(hasMore);
        binding.srlRefresh.finishRefresh();
        // setList replaces the whole list, so a refresh discards previously appended pages.
        adapter.setList(taskInfos);
    }

    @Override
    public void onError(String s) {
        // Ends whichever operation is pending, refresh or load-more, and false marks it failed.
        if (binding.srlRefresh.isRefreshing()) {
            binding.srlRefresh.finishRefresh(false);
        } else {
            binding.srlRefresh.finishLoadMore(false);
        }
        // With fewer than 10 items, load-more stays off until a later first page sets it from
        // hasMore; e.g. 3 items after a failed refresh show no load-more.
        if (adapter.getItemCount() < 10) {
            binding.srlRefresh.setEnableLoadMore(false);
        }
        // An empty message, as the null-presenter paths pass, ends the operation without a toast.
        if (StringUtils.isNotEmpty(s)) {
            ToastUtil.showToast(s);
        }
    }

    @Override
    public void onMoreTasksLoaded(List<TaskInfo> taskInfos, boolean hasMore) {
        if (hasMore) {
            binding.srlRefresh.finishLoadMore();
        } else {
            // No further pages, so the footer switches to its no-more-data state.
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        }
        // A null or empty page only ends the load without changing the list.
        if (!CollectionUtils.isEmpty(taskInfos)) {
            adapter.addData(taskInfos);
        }
    }

    @Override
    public void onLiveDetailLoaded(LiveDetail liveDetails) {
        // An unpublished live opens the tip screen with the live name as title; a published one
        // passes id, cover and status to the live screen.
        if (!liveDetails.isPublished()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", liveDetails.getLiveName());
            bundle.putString("desc", getString(R.string.text_task_live_offline));
            Router.navigateWithBundle(this, "/app/tipActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("keyLiveId", liveDetails.getLiveId());
            bundle.putString("keyLiveCover", liveDetails.getCoverPic());
            bundle.putString("keyLiveStatus", liveDetails.getLiveStatus());
            Router.navigateWithBundle(this, "/app/liveActivity", bundle);
        }
    }

    @Override
    public void onReviewFlowLoaded(String businessId, ReviewFlowInfo reviewFlowInfo) {
        String auditResult = reviewFlowInfo.getAuditResult();
        // "SUCCESSED" or "FAILED" means the flow has finished; any other result, including null,
        // opens the review details.
        if (TextUtils.equals(auditResult, "SUCCESSED") || TextUtils.equals(auditResult, "FAILED")) {
            showReviewFinishTip();
        } else {
            openReviewDetails(businessId);
        }
    }

    private void showReviewFinishTip() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.text_review_title));
        bundle.putString("desc", getString(R.string.text_task_process_finish));
        Router.navigateWithBundle(this, "/app/tipActivity", bundle);
    }

    private void openReviewDetails(String businessId) {
        Bundle bundle = new Bundle();
        bundle.putString("reviewBusinessId", businessId);
        Router.navigateWithBundle(this, "/app/reviewDetailsActivity", bundle);
    }

    private void initListener() {
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a presenter, onError("") stops the refresh spinner as failed.
                if (presenter != null) {
                    // A refresh starts again at the first page, as a resume does.
                    presenter.onResume();
                } else {
                    onError("");
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is requested only when the list already holds data.
                if (adapter.getItemCount() > 0 && !adapter.getData().isEmpty()) {
                    if (presenter != null) {
                        presenter.loadNextPage();
                    } else {
                        onError("");
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (clickFilter.checkObject(view)) {
                    return;
                }
                TaskInfo item = TaskListActivity.this.adapter.getItemOrNull(position);
                // Taps on a missing row or one without a business id are ignored.
                if (item == null || !StringUtils.isNotEmpty(item.getBusinessId())) {
                    return;
                }
                String category = item.getPrimary();
                if (!StringUtils.isNotEmpty(category)) {
                    return;
                }
                // Only LIVE and PROCESS trigger a load; any other category does nothing.
                if (TextUtils.equals(category, "LIVE")) {
                    if (presenter != null) {
                        presenter.loadLiveDetail(item.getBusinessId());
                    }
                } else if (TextUtils.equals(category, "PROCESS")) {
                    if (presenter != null) {
                        presenter.loadReviewFlow(item.getBusinessId());
                    }
                }
            }
        });
    }

}
