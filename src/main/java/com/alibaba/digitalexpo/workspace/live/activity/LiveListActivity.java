/*
 * Lists live sessions in three sections: ongoing, not started and ended, each with its own
 * RecyclerView and adapter. The presenter delivers the full list through showLiveList, which
 * splits it by status, fills or hides each section and switches between the list and an empty
 * state. Pull-to-refresh asks the presenter to fetch again, and every outcome, including errors,
 * stops the refresh spinner. Taps on items route to the live page or, for an ended item's child
 * view, to the detail page, with one RateLimiter shared by all the adapters.
 */
package com.alibaba.digitalexpo.workspace.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.RateLimiter;
import app.event.StringUtils;
import app.live.contract.LiveContract;
import app.live.presenter.LiveRoomPresenter;
import app.util.collection.CollectionUtils;
import app.util.system.DisplayUtils;
import app.router.Router;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.databinding.LiveListActivityBinding;
import com.alibaba.digitalexpo.workspace.live.adapter.LiveCommonAdapter;
import com.alibaba.digitalexpo.workspace.live.adapter.LiveEndedAdapter;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/liveListActivity")
public class LiveListActivity extends BaseMvpActivity<LiveRoomPresenter, LiveListActivityBinding> implements LiveContract.LiveListView {
    /**
     * One limiter is shared by every adapter listener, so it filters taps across all three
     * sections.
     */
    public RateLimiter clickFilter;

    // 进行中
    public LiveCommonAdapter ongoingAdapter;
    // 未开始
    public LiveCommonAdapter notStartedAdapter;
    // 已结束
    public LiveEndedAdapter endedAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        clickFilter = new RateLimiter();
        // 进行中
        ongoingAdapter = new LiveCommonAdapter();
        // 未开始
        notStartedAdapter = new LiveCommonAdapter();
        // 已结束
        endedAdapter = new LiveEndedAdapter();

        binding.rvLiveOngoing.setAdapter(ongoingAdapter);
        binding.rvLiveNotStarted.setAdapter(notStartedAdapter);
        binding.rvLiveEnded.setAdapter(endedAdapter);

        // 进行中
        binding.rvLiveOngoing.addItemDecoration(new SpaceItemDecoration(0, DisplayUtils.dpToPx(this, 10.0F), 0, 0, 0));
        // 未开始
        binding.rvLiveNotStarted.addItemDecoration(new SpaceItemDecoration(0, DisplayUtils.dpToPx(this, 10.0F), 0, 0, 0));
        // 已结束
        binding.rvLiveEnded.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(this, 10.0F), DisplayUtils.dpToPx(this, 10.0F), 0, 0, DisplayUtils.dpToPx(this, 10.0F)));
        initListener();
    }

    private void initListener() {
        ongoingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (clickFilter.checkObject(view)) return;
                openLiveActivity(ongoingAdapter.getItemOrNull(position));
            }
        });

        notStartedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (clickFilter.checkObject(view)) return;
                openLiveActivity(notStartedAdapter.getItemOrNull(position));
            }
        });

        endedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (clickFilter.checkObject(view)) return;
                // Tapping an ended row still opens the live page, where LiveActivity decides
                // whether to show playback or the failure page.
                openLiveActivity(endedAdapter.getItemOrNull(position));
            }
        });

        // A child view click inside an ended row opens the detail page instead of the live page.
        endedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (clickFilter.checkObject(view)) return;
                openLiveDetailActivity(endedAdapter.getItemOrNull(position));
            }
        });

        binding.srvRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != presenter) {
                    // A refresh refetches the whole list; showLiveList or onError then clears the
                    // spinner.
                    presenter.fetchData();
                }
            }
        });

        binding.srvRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // The decision uses the refresh layout's own scroll offset, not the child's, so a
                // pull starts a refresh only when that offset is 0.
                return binding.srvRefresh.getScrollY() > 0;
            }
        });
    }

    @Override
    public void detachView() {
        if (null != clickFilter) {
            clickFilter.reset();
        }
    }

    @Override
    public void onError(String msg) {
        // The error message is not shown; the page falls back to the empty state and stops
        // refreshing.
        showEmptyState();
        hideRefresh();
    }

    @Override
    public void showShare(final ShareInfo shareInfo) {

    }

    @Override
    public void showLiveDetail(final LiveDetail liveDetail) {

    }

    @Override
    public void showLiveList(final List<LiveDetail> liveList, final boolean hasMore) {
        // hasMore is not read here, and appendLiveList is empty.
        if (CollectionUtils.isNotEmpty(liveList)) {
            binding.vEmpty.getRoot().setVisibility(View.GONE);
            ViewGroup.LayoutParams viewLayoutParams = binding.vContent.getLayoutParams();
            // A non-empty list pins the content to the top; showEmptyState centres it instead.
            if (viewLayoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) viewLayoutParams;
                flp.gravity = Gravity.TOP;
                binding.vContent.setLayoutParams(flp);
            }
            binding.vLiveGroup.setVisibility(View.VISIBLE);

            // 进行中
            List<LiveDetail> ongoingList = new ArrayList<>();
            // 未开始
            List<LiveDetail> notStartedList = new ArrayList<>();
            // 已结束
            List<LiveDetail> endedList = new ArrayList<>();
            LiveDetail liveDetailItem;
            // Null items are skipped, and an item whose status is not one of the three named
            // values is dropped from every section.
            for (int i = 0, len = liveList.size(); i < len; ++i) {
                liveDetailItem = liveList.get(i);
                if (null == liveDetailItem) {
                    continue;
                }
                // Example: statuses [ONGOING, ENDED, null item, ENDED] give one ongoing item, no
                // not-started items and two ended items, so the not-started section is hidden.
                if (TextUtils.equals(liveDetailItem.getLiveStatus(), "ONGOING")) {
                    ongoingList.add(liveDetailItem);
                } else if (TextUtils.equals(liveDetailItem.getLiveStatus(), "NOT_STARTED")) {
                    notStartedList.add(liveDetailItem);
                } else if (TextUtils.equals(liveDetailItem.getLiveStatus(), "ENDED")) {
                    endedList.add(liveDetailItem);
                }
            }

            // 进行中
            if (CollectionUtils.isNotEmpty(ongoingList)) {
                binding.vOngoing.setVisibility(View.VISIBLE);
                // setNewInstance replaces the adapter data with the new list. When a section comes
                // back empty it is only hidden, and its adapter keeps the earlier items.
                ongoingAdapter.setNewInstance(ongoingList);
            } else {
                binding.vOngoing.setVisibility(View.GONE);
            }

            // 未开始
            if (CollectionUtils.isNotEmpty(notStartedList)) {
                binding.vNotStarted.setVisibility(View.VISIBLE);
                notStartedAdapter.setNewInstance(notStartedList);
            } else {
                binding.vNotStarted.setVisibility(View.GONE);
            }

            // 已结束
            if (CollectionUtils.isNotEmpty(endedList)) {
                binding.vEnded.setVisibility(View.VISIBLE);
                endedAdapter.setNewInstance(endedList);
            } else {
                binding.vEnded.setVisibility(View.GONE);
            }
        } else {
            // An empty or null list shows the empty view and hides all three sections.
            showEmptyState();
        }
        // The spinner is stopped after both branches, so the refresh ends whether or not the list
        // had items.
        hideRefresh();
    }

    @Override
    public void appendLiveList(final List<LiveDetail> liveList, final boolean hasMore) {

    }

    @Override
    public void showStatistics(final LiveStatistics liveStatistics) {

    }

    private void showEmptyState() {
        ViewGroup.LayoutParams layoutParams = binding.vContent.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) layoutParams;
            flp.gravity = Gravity.CENTER;
            binding.vContent.setLayoutParams(flp);
        }
        binding.vEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.vLiveGroup.setVisibility(View.GONE);
    }

    private void hideRefresh() {
        // The spinner is turned off only if it is running, so a first load that was not a pull
        // leaves the layout as it is.
        if (binding.srvRefresh.isRefreshing()) {
            binding.srvRefresh.setRefreshing(false);
        }
    }

    /**
     * 根据直播详情打开直播页面
     *
     * @param liveDetail 直播详情
     */
    private void openLiveActivity(final LiveDetail liveDetail) {
        // Items without a live id are ignored. The three keys are the extras passed to the
        // /app/liveActivity route, the route LiveActivity declares.
        if (null != liveDetail && StringUtils.isNotEmpty(liveDetail.getLiveId())) {
            Bundle bundle = new Bundle();
            bundle.putString("keyLiveId", liveDetail.getLiveId());
            bundle.putString("keyLiveCover", liveDetail.getCoverPic());
            bundle.putString("keyLiveStatus", liveDetail.getLiveStatus());
            Router.navigateWithBundle(LiveListActivity.this, "/app/liveActivity", bundle);
        }
    }

    /**
     * 根据直播详情打开直播详情页面
     *
     * @param liveDetail 直播详情
     */
    private void openLiveDetailActivity(final LiveDetail liveDetail) {
        if (null != liveDetail && StringUtils.isNotEmpty(liveDetail.getLiveId())) {
            Bundle bundle = new Bundle();
            // The detail page gets only the live id, without cover or status.
            bundle.putString("keyLiveId", liveDetail.getLiveId());
            Router.navigateWithBundle(LiveListActivity.this, "/app/liveDetailActivity", bundle);
        }
    }

}
