/*
 * Search screen for review entries. Each text change from the search view goes to the presenter's
 * selectTab and shows the loader. Results return through appendReviews, which replaces the list,
 * or showReviews, which adds a page. Pull-to-refresh calls the presenter's loadData, and load-more
 * calls refresh. Tapping an entry opens the detail screen with its task id, and the cancel button
 * closes this screen.
 */
package com.alibaba.digitalexpo.workspace.review.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.review.contract.ReviewContract;
import app.review.presenter.ReviewSearchPresenter;
import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityReviewSearchBinding;
import com.alibaba.digitalexpo.workspace.review.adapter.ReviewAdapter;
import com.alibaba.digitalexpo.workspace.review.bean.ReviewInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/app/reviewSearchActivity")
public class ReviewSearchActivity extends ExpoMvpActivity<ReviewSearchPresenter, ActivityReviewSearchBinding> implements ReviewContract.ReviewTabView {

    private ReviewAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        adapter = new ReviewAdapter();
        binding.rvReview.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0, DisplayUtils.dpToPx(this, 14.0F)));
        binding.rvReview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (checkFastClick(view)) {
                    return;
                }
                // Reads the outer adapter field; getItemOrNull gives null for an out-of-range
                // position, which openReviewDetail ignores.
                openReviewDetail(ReviewSearchActivity.this.adapter.getItemOrNull(position));
            }
        });
        binding.viewSearch.setOnSearchEventListener(this::onSearchTextChanged);
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.loadData();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        });
        binding.btnCancel.setOnClickListener(v -> finish());
        // Focus is placed on the search view when the screen opens.
        binding.viewSearch.requestFocus();
    }

    private void onSearchTextChanged(Editable editable) {
        if (presenter != null) {
            // The whole current text is sent on every change, including an empty string after the
            // field is cleared.
            presenter.selectTab(editable.toString());
            showLoading();
        }
    }

    private void openReviewDetail(ReviewInfo reviewInfo) {
        if (reviewInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("reviewBusinessId", reviewInfo.getTaskId());
        Router.navigateWithBundle(this, "/app/reviewDetailsActivity", bundle);
    }

    @Override
    public void onError(String msg) {
        // A non-empty message is shown as a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        binding.srlRefresh.finishRefresh(false);
        binding.srlRefresh.finishLoadMore(false);
        // When the presenter's page size is at most 1, no-more-data is cleared, so load-more stays
        // available after the failure.
        if (presenter != null && presenter.getPageSize() <= 1) {
            binding.srlRefresh.setNoMoreData(false);
        }
        adapter.setEmptyView(R.layout.view_empty);
        dismissLoading();
    }

    @Override
    public void appendReviews(List<ReviewInfo> items, boolean hasMore) {
        // Replaces the whole list; the empty view shows when the result is empty.
        adapter.setNewInstance(items);
        adapter.setEmptyView(R.layout.view_empty);
        binding.srlRefresh.setNoMoreData(!hasMore);
        binding.srlRefresh.finishRefresh();
        dismissLoading();
    }

    @Override
    public void showReviews(List<ReviewInfo> items, boolean hasMore) {
        adapter.addData(items);
        // Rebinds the item that was last before the append; for example, 10 existing plus 10 new
        // gives position 9.
        adapter.notifyItemChanged(adapter.getData().size() - items.size() - 1);
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.setNoMoreData(!hasMore);
    }

    // Item count raised to the next multiple of the page size 10
    @Override
    public int getCurrentSize() {
        // For example, 7 items give 10, and exactly 10 items give 20; with no adapter the result
        // is 0.
        return adapter != null ? adapter.getItemCount() + (10 - adapter.getItemCount() % 10) : 0;
    }
}
