/*
 * Shows system messages in a paged, pull-to-refresh list and opens the detail screen when a row is
 * tapped. Requests go to the presenter: refresh() for the first page and loadMessages(lastId) for
 * the page after the last shown item. Results come back through showRefreshedMessages, which
 * replaces the list, and showMoreMessages, which appends to it. Failures come back through
 * onError. Load-more starts disabled and then follows the noMoreData flag of each result. The list
 * is refreshed again whenever the fragment is shown after being hidden.
 */
package com.alibaba.digitalexpo.workspace.im.system.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.system.contract.SystemMsgListContract;
import app.chat.system.presenter.SystemMsgListPresenterImpl;
import app.router.Router;
import app.util.system.DisplayUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ImFragmentSystemMsgBinding;
import com.alibaba.digitalexpo.workspace.im.system.adapter.SystemMsgAdapter;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 消息通知列表页面
 */
@Route(path = "/app/systemMsgFragment")
public class SystemMsgFragment extends BaseMvpFragment<SystemMsgListPresenterImpl, ImFragmentSystemMsgBinding> implements SystemMsgListContract.SystemMsgListView {
    private SystemMsgAdapter adapter;

    @Override
    public void showRefreshedMessages(List<SystemMsgInfo> messageList, boolean noMoreData) {
        // Load-more is enabled only while more pages remain. setNewInstance replaces the whole
        // list rather than appending to it.
        binding.srlRefresh.setEnableLoadMore(!noMoreData);
        binding.srlRefresh.finishRefresh();
        adapter.setNewInstance(messageList);
    }

    @Override
    public void showMoreMessages(List<SystemMsgInfo> messageList, boolean noMoreData) {
        // The no-more-data variant marks the end of the list, so the footer stops asking for
        // further pages.
        if (noMoreData) {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            binding.srlRefresh.finishLoadMore();
        }
        adapter.addData(messageList);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarView(binding.vBar)
                .navigationBarColorInt(0xFFFFFFFF)
                .init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        adapter = new SystemMsgAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // getItemOrNull covers a tapped position that is no longer in the data, for example
            // after a refresh replaced the list.
            SystemMsgInfo msgInfo = adapter.getItemOrNull(position);
            if (msgInfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // 实现 Parcelable 接口传递消息实体类
            bundle.putParcelable("systemMsgInfo", msgInfo);
            Router.navigateWithBundle(requireContext(), "/app/systemMsgDetailActivity", bundle);
        });

        // Only the last spacing argument is non-zero: 24dp converted to pixels for the current
        // screen density.
        binding.rvSystemMsg.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0, DisplayUtils.dpToPx(requireContext(), 24)));
        binding.rvSystemMsg.setLayoutManager(layoutManager);
        binding.rvSystemMsg.setAdapter(adapter);
        // The empty layout appears whenever the adapter has no data, including after a refresh
        // returns an empty list.
        adapter.setEmptyView(R.layout.view_empty);

        // The first page is requested as soon as the view is built. Load-more stays off until a
        // refresh result turns it on.
        if (null != presenter) {
            presenter.refresh();
        }
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (null != presenter) {
                    presenter.refresh();
                } else {
                    onError("");
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging needs an anchor item. With nothing loaded, no request is made.
                if (adapter.getItemCount() > 0 && !adapter.getData().isEmpty()) {
                    if (null != presenter) {
                        // The id of the last item is the cursor that the presenter uses to fetch
                        // the next page.
                        SystemMsgInfo msgInfo = adapter.getItemOrNull(adapter.getItemCount() - 1);
                        if (null != msgInfo) {
                            String lastItemId = msgInfo.getMsgId();
                            presenter.loadMessages(lastItemId);
                        } else {
                            onError("");
                        }
                    } else {
                        onError("");
                    }
                }
            }
        });
        // Load-more stays disabled until showRefreshedMessages reports that more data exists.
        binding.srlRefresh.setEnableLoadMore(false);

        if (null != presenter) {
            // The presenter decides whether the title bar shows its navigation button.
            binding.ctbTitle.setNavigationHidden(presenter.isNavigationHidden());
        }
    }

    @Override
    public void onError(String message) {
        // The operation in progress is closed with a failure state. If no refresh is running, a
        // load-more is assumed to be the one that failed.
        if (binding.srlRefresh.isRefreshing()) {
            binding.srlRefresh.finishRefresh(false);
        } else {
            binding.srlRefresh.finishLoadMore(false);
        }
        // After an error, a list with fewer than 10 items loses load-more. For example, 3 items
        // and a failed load leave the list static until the next successful refresh sets the flag
        // again from noMoreData.
        if (adapter.getItemCount() < 10) {
            binding.srlRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * fragment隐藏时的生命周期回调
     *
     * @param hidden true 隐藏
     *               false 显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 界面展示时刷新
        if (!hidden && isAdded()) {
            if (null != presenter) {
                presenter.refresh();
            }
        }
    }
}
