/*
 * Builds the workspace home screen: brand header, four data-overview cards, a short task list and
 * a grid of tool shortcuts. initView wires the views and asks the presenter to refresh. The
 * presenter answers through the WorkspaceView callbacks (showExhibitor or showSponsor, showTasks,
 * showTools, onError). Task clicks go back to the presenter, whose results arrive in showReview
 * and showLiveDetail, and those open other screens through Router. One RateLimiter shared by both
 * list adapters drops rapid repeat item clicks.
 */
package com.alibaba.digitalexpo.workspace.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.session.UserSession;
import app.event.StringUtils;
import app.common.ImageLoader;
import app.common.RateLimiter;
import app.exhibition.home.HomePresenter;
import app.exhibition.contract.WorkspaceContract;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.util.collection.CollectionUtils;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.HomeFragmentBinding;
import com.alibaba.digitalexpo.workspace.home.adapter.TaskSimpleAdapter;
import com.alibaba.digitalexpo.workspace.home.adapter.ToolsAdapter;
import com.alibaba.digitalexpo.workspace.home.bean.ExhibitorFormatData;
import com.alibaba.digitalexpo.workspace.home.bean.SponsorFormatData;
import com.alibaba.digitalexpo.workspace.home.bean.ToolsInfo;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewFlowInfo;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends ExpoMvpFragment<HomePresenter, HomeFragmentBinding> implements WorkspaceContract.WorkspaceView, View.OnClickListener {

    /**
     * Shared by the task and tool item listeners; a click is dropped whenever checkObject reports
     * true for the clicked view. It is created in initView and reset in detachView.
     */
    public RateLimiter clickFilter;

    /**
     * Holds at most two tasks at a time (see showTasks).
     */
    public TaskSimpleAdapter taskAdapter;
    public ToolsAdapter toolsAdapter;

    /**
     * The order matters: both adapters must exist before bindListeners, because it registers item
     * listeners on them. Brand info is applied before the first refresh so the card titles are set
     * before any counts arrive.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarView(binding.vBar)
                .navigationBarColorInt(Color.WHITE)
                .init();

        clickFilter = new RateLimiter();

        taskAdapter = new TaskSimpleAdapter();
        binding.rvTask.setAdapter(taskAdapter);
        // This empty layout is what the user sees when showTasks receives a null or empty list.
        taskAdapter.setEmptyView(R.layout.view_task_empty);

        toolsAdapter = new ToolsAdapter();
        binding.rvTools.setAdapter(toolsAdapter);

        bindListeners();
        applyBrandInfo();
        if (presenter != null) {
            presenter.refreshHome();
        }
    }

    /**
     * Fills the header from the session's brand, skipping it when the brand or its name is
     * missing.
     */
    private void applyBrandInfo() {
        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        if (brandInfo != null && brandInfo.getBrandName() != null) {
            binding.tvOrganizationName.setText(brandInfo.getBrandName().get());
            ImageLoader.loadWithCurrentDrawable(requireContext(), brandInfo.getBrandLogo(), binding.ivOrganizationAvatar);
        }


        // Non-sponsor accounts get different titles on cards 3 and 4. Those cards then hold chat
        // and card-exchange totals in showExhibitor; sponsors keep the layout's titles.
        if (!UserSession.getInstance().isSponsor()) {
            binding.vDataOverview3.setTitle(getString(R.string.text_data_overview7));
            binding.vDataOverview4.setTitle(getString(R.string.text_data_overview8));
        }
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Exhibitor data fills all four counts, but only cards 1 and 2 get a "today" description.
     */
    @Override
    public void showExhibitor(ExhibitorFormatData resultInfo) {
        binding.vDataOverview1.setCount(resultInfo.getTotalAudiencePv());
        binding.vDataOverview1.setDesc(getString(R.string.text_data_desc1, resultInfo.getTodayAudiencePv()));

        binding.vDataOverview2.setCount(resultInfo.getTotalAudience());
        binding.vDataOverview2.setDesc(getString(R.string.text_data_desc2, resultInfo.getTodayAudience()));

        binding.vDataOverview3.setCount(resultInfo.getTotalChat());
        binding.vDataOverview4.setCount(resultInfo.getExchangeCardTotal());
    }

    /**
     * Sponsor data gives cards 1 to 3 a total plus a "today" description; card 4 gets only the
     * exhibitor total.
     */
    @Override
    public void showSponsor(SponsorFormatData resultInfo) {
        binding.vDataOverview1.setCount(resultInfo.getTotalPv());
        binding.vDataOverview1.setDesc(getString(R.string.text_data_desc1, resultInfo.getTodayPv()));

        binding.vDataOverview2.setCount(resultInfo.getTotalUv());
        binding.vDataOverview2.setDesc(getString(R.string.text_data_desc2, resultInfo.getTodayUv()));

        binding.vDataOverview3.setCount(resultInfo.getTotalAudience());
        binding.vDataOverview3.setDesc(getString(R.string.text_data_desc3, resultInfo.getTodayAudience()));

        binding.vDataOverview4.setCount(resultInfo.getTotalExhibitor());
    }

    /**
     * Caps the list at two tasks and shows the "all" link only when more exist. For example, five
     * tasks show the first two and make tv_task_all visible, while two tasks show both and hide
     * it. A null or empty list is passed through unchanged, so the adapter's empty view appears.
     * Any pull-to-refresh spinner is stopped afterwards.
     */
    @Override
    public void showTasks(List<TaskInfo> taskInfoList) {
        if (CollectionUtils.isNotEmpty(taskInfoList)) {
            if (taskInfoList.size() > 2) {
                taskAdapter.setList(taskInfoList.subList(0, 2));
                binding.tvTaskAll.setVisibility(View.VISIBLE);
            } else {
                taskAdapter.setList(taskInfoList);
                binding.tvTaskAll.setVisibility(View.GONE);
            }
        } else {
            taskAdapter.setList(taskInfoList);
            binding.tvTaskAll.setVisibility(View.GONE);
        }
        hideRefreshing();
    }

    /**
     * Picks the grid's column count from the item count: exactly 3 or 5 items fill one row;
     * anything else uses 4 columns, so 6 tools lay out as 4 + 2. A null or empty list changes
     * nothing and the previous tools stay. The cast assumes rvTools has a GridLayoutManager; a
     * missing manager only skips the span change.
     */
    @Override
    public void showTools(List<ToolsInfo> toolsInfoList) {
        if (CollectionUtils.isNotEmpty(toolsInfoList)) {
            GridLayoutManager layoutManager = (GridLayoutManager) binding.rvTools.getLayoutManager();
            if (layoutManager != null) {
                if (toolsInfoList.size() == 3) {
                    layoutManager.setSpanCount(3);
                } else if (toolsInfoList.size() == 5) {
                    layoutManager.setSpanCount(5);
                } else {
                    layoutManager.setSpanCount(4);
                }
            }
            toolsAdapter.setNewInstance(toolsInfoList);
        }
    }

    /**
     * A "SUCCESSED" or "FAILED" audit result means the review is over, so a tip screen is shown.
     * Any other value, null included, opens the review detail for reviewId.
     */
    @Override
    public void showReview(String reviewId, ReviewFlowInfo reviewFlowInfo) {
        String auditResult = reviewFlowInfo.getAuditResult();
        if (TextUtils.equals("SUCCESSED", auditResult) || TextUtils.equals("FAILED", auditResult)) {
            showReviewFinishTip();
        } else {
            openReviewDetail(reviewId);
        }
    }

    /**
     * An unpublished live shows a tip screen with the live's name. A published one opens the live
     * screen with its id, cover and status.
     */
    @Override
    public void showLiveDetail(LiveDetail liveDetail) {
        if (!liveDetail.isPublished()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", liveDetail.getLiveName());
            bundle.putString("desc", getString(R.string.text_task_live_offline));
            Router.navigateWithBundle(requireContext(), "/app/tipActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("keyLiveId", liveDetail.getLiveId());
            bundle.putString("keyLiveCover", liveDetail.getCoverPic());
            bundle.putString("keyLiveStatus", liveDetail.getLiveStatus());
            Router.navigateWithBundle(requireContext(), "/app/liveActivity", bundle);
        }
    }

    @Override
    public void detachView() {
        // Clears the limiter's state when the presenter detaches.
        if (clickFilter != null) {
            clickFilter.reset();
        }
    }

    /**
     * Empty messages are not toasted, but the refresh spinner is always stopped.
     */
    @Override
    public void onError(String errorMsg) {
        if (StringUtils.isNotEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
        hideRefreshing();
    }

    /**
     * Registers every listener. It reads taskAdapter and toolsAdapter, so it must run after both
     * are created.
     */
    private void bindListeners() {
        binding.srvRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    // A pull-to-refresh calls fetchData, not the refreshHome used on first load.
                    // The spinner is stopped by showTasks or onError.
                    presenter.fetchData();
                }
            }
        });

        binding.srvRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // Pull-to-refresh is allowed only while the refresh layout itself has no vertical
                // scroll offset.
                return binding.srvRefresh.getScrollY() > 0;
            }
        });

        binding.tvTaskAll.setOnClickListener(this);

        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read before the limiter is consulted, so a null item still passes
                // through checkObject.
                TaskInfo taskInfo = taskAdapter.getItemOrNull(position);

                if (clickFilter.checkObject(view)) {
                    return;
                }

                // Tasks without a business id or primary type are ignored. Only "LIVE" and
                // "PROCESS" are handled; any other type does nothing.
                if (taskInfo != null && StringUtils.isNotEmpty(taskInfo.getBusinessId())) {
                    String primary = taskInfo.getPrimary();
                    if (StringUtils.isNotEmpty(primary)) {
                        if (TextUtils.equals(primary, "LIVE")) {
                            if (presenter != null) {
                                presenter.loadByKeyword(taskInfo.getBusinessId());
                            }
                        } else if (TextUtils.equals(primary, "PROCESS")) {
                            if (presenter != null) {
                                presenter.loadByCategory(taskInfo.getBusinessId());
                            }
                        }
                    }
                }
            }
        });

        toolsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToolsInfo toolsInfo = toolsAdapter.getItemOrNull(position);

                // A null item returns before the limiter, so it never counts as a click.
                if (toolsInfo == null) {
                    return;
                }

                if (clickFilter.checkObject(view)) {
                    return;
                }

                String toolsTitle = toolsInfo.getName();

                // Tools are matched by their display name against string resources, so a name that
                // differs from the current locale's text matches no branch and the click does
                // nothing.
                if (TextUtils.equals(toolsTitle, getString(com.alibaba.digitalexpo.workspace.R.string.text_live_manager))) {
                    Router.navigate(requireContext(), "/app/liveListActivity");
                } else if (TextUtils.equals(toolsTitle, getString(com.alibaba.digitalexpo.workspace.R.string.text_review_manage))) {
                    Router.navigate(requireContext(), "/app/reviewListActivity");
                } else if (TextUtils.equals(toolsTitle, getString(com.alibaba.digitalexpo.workspace.R.string.text_exhibit_manage))) {
                    Router.navigate(requireContext(), "/app/exhibitListActivity");
                } else if (TextUtils.equals(toolsTitle, getString(com.alibaba.digitalexpo.workspace.R.string.text_inquiry_manage))) {
                    Router.navigate(requireContext(), "/app/inquiryListActivity");
                } else if (TextUtils.equals(toolsTitle, getString(com.alibaba.digitalexpo.workspace.R.string.text_project_manage))) {
                    Router.navigate(requireContext(), "/app/projectListActivity");
                } else if (TextUtils.equals(toolsTitle, getString(R.string.text_ticket_check))) {
                    openPassActivity();
                }


            }
        });
    }

    private void hideRefreshing() {
        // Skips the call when no refresh is running, since both showTasks and onError call this.
        if (binding.srvRefresh.isRefreshing()) {
            binding.srvRefresh.setRefreshing(false);
        }
    }

    private void showReviewFinishTip() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.text_review_title));
        bundle.putString("desc", getString(R.string.text_task_process_finish));
        Router.navigateWithBundle(requireContext(), "/app/tipActivity", bundle);
    }

    private void openReviewDetail(String reviewBusinessId) {
        Bundle bundle = new Bundle();
        bundle.putString("reviewBusinessId", reviewBusinessId);
        Router.navigateWithBundle(requireContext(), "/app/reviewDetailsActivity", bundle);
    }

    private void openTaskList() {
        Router.navigate(requireContext(), "/app/taskListActivity");
    }

    private void openPassActivity() {
        Router.navigate(requireActivity(), "/pass_module/passActivity");
    }

    /**
     * Only the "all tasks" link is routed here; it is not filtered by the limiter.
     */
    @Override
    public void onClick(View v) {
        int _id = v.getId();
        if (_id == R.id.tv_task_all) {
            openTaskList();
        }
    }
}
