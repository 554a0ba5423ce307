/*
 * Shows a paged, pull-to-refresh list of review entries that can be filtered by three status tabs
 * and by a slide-in filter panel. Tab clicks and the panel's apply callback both go through
 * applyStatusFilter. That method sets each tab's selected state from the shared statusList,
 * restyles the filter button and reloads from the first page through the presenter. The current
 * filter lives in fields and is exposed through the contract's getters as comma-joined strings or
 * formatted dates. Results return through appendPageReviews, which replaces the list, or
 * showPageReviews, which adds a page, and onError ends both refresh states.
 */
package com.alibaba.digitalexpo.workspace.review.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.review.contract.ReviewContract;
import app.review.presenter.ReviewListPresenter;
import app.util.system.DisplayUtils;
import app.router.Router;
import app.util.time.DateUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityReviewListBinding;
import com.alibaba.digitalexpo.workspace.review.adapter.ReviewAdapter;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewInfo;
import com.alibaba.digitalexpo.workspace.review.fragment.FilterFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/app/reviewListActivity")
public class ReviewListActivity extends ExpoMvpActivity<ReviewListPresenter, ActivityReviewListBinding> implements ReviewContract.ReviewPagerView {

    /**
     * Status codes currently filtered on. After every applyStatusFilter, each tab's selected state
     * matches whether its code is in this list. The list is replaced as a whole when the panel
     * applies.
     */
    private List<String> statusList = new ArrayList<>();
    /**
     * Filled from the panel's getSelectedTypes and joined by getEmptyHint.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Filled from the panel's getSelectedExhibitionIds and joined by getTypeCode.
     */
    private List<String> selectedCodes = new ArrayList<>();
    private ReviewAdapter adapter;
    /**
     * Created on the first filter-button click and then reused.
     */
    private FilterFragment filterFragment;
    /**
     * Date bounds from the panel; null means unset, and the matching getter then returns an empty
     * string.
     */
    private Date startDate;
    private Date endDate;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        adapter = new ReviewAdapter();
        // The 14 dp gap is converted to pixels for the screen density before building the
        // decoration.
        binding.rvReview.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0, DisplayUtils.dpToPx(this, 14.0F)));
        binding.rvReview.setAdapter(adapter);

        // loadReviews(true) shows the loader only when a presenter exists, so this call shows it
        // either way.
        showLoading();
        loadReviews(true);
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps for which checkFastClick returns true are ignored; the same guard fronts
                // every click handler in this class.
                if (checkFastClick(view)) {
                    return;
                }
                // Reads the outer adapter field, not the parameter; getItemOrNull gives null for
                // an out-of-range position, which openReviewDetail ignores.
                openReviewDetail(ReviewListActivity.this.adapter.getItemOrNull(position));
            }
        });

        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads without the full-screen loader; only the refresh header
                // shows progress.
                loadReviews(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    // Load-more goes through refreshPages, while a pull refresh goes through
                    // loadPages.
                    presenter.refreshPages();
                }
            }
        });

        binding.tvFilterPassed.setOnClickListener(this::onPassedFilterClick);
        binding.tvFilterFailed.setOnClickListener(this::onFailedFilterClick);
        binding.tvFilterReviews.setOnClickListener(this::onReviewingFilterClick);

        binding.viewSearch.setOnClickListener(this::onSearchClick);

        binding.tvFilter.setOnClickListener(this::onFilterClick);
    }

    private void onPassedFilterClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        // The tab's current state sets the direction: an unselected tab adds its code and a
        // selected one removes it. applyStatusFilter then rebuilds the selection from the list, so
        // the two stay in step.
        boolean isSelected = binding.tvFilterPassed.isSelected();
        if (!isSelected) {
            statusList.add("SUCCESSED");
        } else {
            statusList.remove("SUCCESSED");
        }
        applyStatusFilter(statusList);
    }

    private void onFilterClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        toggleFilterFragment();
    }

    private void onFailedFilterClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        boolean isSelected = binding.tvFilterFailed.isSelected();
        if (!isSelected) {
            statusList.add("FAILED");
        } else {
            statusList.remove("FAILED");
        }
        applyStatusFilter(statusList);
    }

    private void onReviewingFilterClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        boolean isSelected = binding.tvFilterReviews.isSelected();
        if (!isSelected) {
            statusList.add("AUDITING");
        } else {
            statusList.remove("AUDITING");
        }
        applyStatusFilter(statusList);
    }

    private void applyStatusFilter(List<String> statusList) {
        // A tab is selected exactly when its code is in the list; for example, ["FAILED"] selects
        // only the failed tab.
        binding.tvFilterPassed.setSelected(!statusList.isEmpty() && statusList.contains("SUCCESSED"));
        binding.tvFilterFailed.setSelected(!statusList.isEmpty() && statusList.contains("FAILED"));
        binding.tvFilterReviews.setSelected(!statusList.isEmpty() && statusList.contains("AUDITING"));
        updateFilterButton();
        // Any filter change restarts paging from the first page with the loader shown.
        loadReviews(true);
    }

    private void loadReviews(boolean showLoading) {
        // With no presenter, nothing loads and no loader appears.
        if (presenter != null) {
            if (showLoading) {
                showLoading();
            }
            presenter.loadPages();
        }
    }

    private void onSearchClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        Router.navigate(this, "/app/reviewSearchActivity");
    }

    private void toggleFilterFragment() {
        // This transaction is committed only when the fragment is first created; later calls leave
        // it unused.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (filterFragment == null) {
            filterFragment = new FilterFragment();
            filterFragment.setOnReviewFilterChangedListener(new FilterFragment.OnReviewFilterChangedListener() {
                @Override
                public void onFilterApplied() {
                    // Copies the panel's selections into new lists, so later edits inside the
                    // fragment don't change the activity's filter fields.
                    statusList = new ArrayList<>(filterFragment.getSelectedStatuses());
                    selectedNames = new ArrayList<>(filterFragment.getSelectedTypes());
                    selectedCodes = new ArrayList<>(filterFragment.getSelectedExhibitionIds());
                    startDate = filterFragment.getStartDate();
                    endDate = filterFragment.getEndDate();
                    applyStatusFilter(statusList);
                }

                @Override
                public void onVisibilityChanged(boolean hidden) {
                    // Keeps the filter button's selected state and colour in line with whether the
                    // panel is shown.
                    updateFilterButton();
                }
            });
            // The fragment is added and hidden in one transaction, committed synchronously by
            // commitNow. The isHidden check below therefore already sees it hidden on the first
            // click, so that click opens it.
            ft.add(binding.fragmentFilterContainer.getId(), filterFragment);
            ft.hide(filterFragment);
            ft.commitNow();
        }

        if (filterFragment.isHidden()) {
            // Opening passes a copy of the current statuses, so the panel reflects tab clicks made
            // since it last closed without sharing the activity's list.
            filterFragment.showWithSelectedStatus(new ArrayList<>(statusList));
        } else {
            // When the panel is already showing, the click is handed to the fragment's
            // onOutsideClick.
            filterFragment.onOutsideClick();
        }
    }

    private void openReviewDetail(ReviewInfo reviewInfo) {
        if (reviewInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The detail screen receives the entry's task id under the key reviewBusinessId.
        bundle.putString("reviewBusinessId", reviewInfo.getTaskId());
        Router.navigateWithBundle(this, "/app/reviewDetailsActivity", bundle);
    }

    @Override
    public void onError(String msg) {
        // On failure the empty view is set and refresh and load-more both end as failed. When the
        // presenter reports at most one page, no-more-data is set.
        adapter.setEmptyView(R.layout.view_empty);
        binding.srlRefresh.finishRefresh(false);
        binding.srlRefresh.finishLoadMore(false);
        if (presenter != null && presenter.getPageCount() <= 1) {
            binding.srlRefresh.setNoMoreData(true);
        }
        dismissLoading();
    }

    @Override
    public String getSearchKeyword() {
        // Returns the start date formatted by DateUtils, or an empty string when none is set.
        if (startDate == null) {
            return "";
        }
        return DateUtils.format(startDate);
    }

    @Override
    public String getTypeCode() {
        if (selectedCodes == null || selectedCodes.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Joins the codes with commas, e.g. [A, B, C] gives "A,B,C"; no comma follows the element
        // whose index is the last.
        for (String s : selectedCodes) {
            int index = selectedCodes.indexOf(s);
            builder.append(s);
            if (index < selectedCodes.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    @Override
    public String getEmptyHint() {
        if (selectedNames == null || selectedNames.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : selectedNames) {
            int index = selectedNames.indexOf(s);
            builder.append(s);
            if (index < selectedNames.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public String getTabTitle() {
        // Returns the end date formatted by DateUtils, or an empty string when none is set.
        if (endDate == null) {
            return "";
        }
        return DateUtils.format(endDate);
    }

    @Override
    public String getState() {
        // Same comma join as getTypeCode, applied to the status codes.
        if (statusList == null || statusList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : statusList) {
            int index = statusList.indexOf(s);
            builder.append(s);
            if (index < statusList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void appendPageReviews(List<ReviewInfo> items, boolean hasMore) {
        // Replaces the whole list, so it serves a first-page load or a refresh; the empty view
        // shows when the new list is empty.
        adapter.setNewInstance(items);
        adapter.setEmptyView(R.layout.view_empty);
        binding.srlRefresh.setNoMoreData(!hasMore);
        binding.srlRefresh.finishRefresh();
        dismissLoading();
    }

    @Override
    public void showPageReviews(List<ReviewInfo> items, boolean hasMore) {
        // Appends a page. notifyItemChanged then rebinds the item that was last before the append:
        // 10 existing plus 10 new gives position 20 - 10 - 1 = 9.
        adapter.addData(items);
        adapter.notifyItemChanged(adapter.getData().size() - items.size() - 1);
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.setNoMoreData(!hasMore);
    }

    // Item count raised to the next multiple of the page size 10
    @Override
    public int getCurrentSize() {
        // For example, 7 items give 7 + 3 = 10, and exactly 10 items give 10 + 10 = 20; with no
        // adapter the result is 0.
        return adapter != null ? adapter.getItemCount() + (10 - adapter.getItemCount() % 10) : 0;
    }

    private void updateFilterButton() {
        // Until the panel has been created, the button keeps its default look.
        if (filterFragment == null) {
            return;
        }
        binding.tvFilter.setSelected(!filterFragment.isHidden());
        // The theme colour is used only when the panel is closed and a filter is active; otherwise
        // the text is the neutral black.
        int textColor = filterFragment.isHidden() && hasActiveFilter()
                ? ContextCompat.getColor(context, R.color.theme_color)
                : ContextCompat.getColor(context, R.color.color_black_65);
        binding.tvFilter.setTextColor(textColor);
    }

    private boolean hasActiveFilter() {
        // && binds tighter than ||, so this is true when both dates are set, or when any type or
        // exhibition selection exists. The status tabs don't count here.
        return !TextUtils.isEmpty(getSearchKeyword()) && !TextUtils.isEmpty(getTabTitle())
                || !TextUtils.isEmpty(getEmptyHint())
                || !TextUtils.isEmpty(getTypeCode());
    }

}
