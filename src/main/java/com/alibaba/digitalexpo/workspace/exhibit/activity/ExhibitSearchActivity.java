/*
 * Searches exhibits by the text typed into the search view and shows paged results, where a tap
 * opens the detail screen. Each search event passes the text to the presenter. Results come back
 * through showFirstPage, which replaces the list, or showNextPage, which appends to it. onError
 * ends any pending refresh or load-more as failed. Unlike the list screen, it shows no loading
 * indicator and uses the generic empty view.
 */
package com.alibaba.digitalexpo.workspace.exhibit.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.category.contract.ExhibitContract;
import app.category.presenter.ProductSearchPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityExhibitSearchBinding;
import com.alibaba.digitalexpo.workspace.exhibit.adapter.ExhibitAdapter;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;

import java.util.List;

@Route(path = "/app/exhibitSearchActivity")
public class ExhibitSearchActivity extends ExpoMvpActivity<ProductSearchPresenter, ActivityExhibitSearchBinding>
        implements ExhibitContract.ExhibitListView {
    private ExhibitAdapter exhibitAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        exhibitAdapter = new ExhibitAdapter();
        binding.rvExhibit.addItemDecoration(new SpaceItemDecoration(0, DisplayUtils.dp2px(this, 10f),
                0, 0, DisplayUtils.dp2px(this, 24f)));
        binding.rvExhibit.setAdapter(exhibitAdapter);
        //item点击跳转详情
        exhibitAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When checkFastClick flags the tap as too quick, it is ignored, so one tap opens one
            // detail screen.
            if (checkFastClick(view)) {
                return;
            }
            ExhibitInfo exhibitInfo = exhibitAdapter.getItemOrNull(position);
            if (exhibitInfo != null) {
                Bundle bundle = new Bundle();
                // Same key the list screen uses, so the detail screen gets its product id the same
                // way from either screen.
                bundle.putString("keyProductId", exhibitInfo.getProductId());
                Router.navigateWithBundle(this, "/app/exhibitDetailActivity", bundle);
            }
        });
        // Each search event hands the editable's current text to the presenter, which then
        // delivers a first page.
        binding.viewSearch.setOnSearchEventListener(this::searchExhibits);
        //取消
        binding.btnCancel.setOnClickListener(v -> {
            finish();
        });
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.loadList();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.refreshList();
                }
            }
        });
        // Focuses the search view as soon as the screen opens.
        binding.viewSearch.requestFocus();
    }

    private void searchExhibits(Editable editable) {
        // Search events arriving before a presenter exists are dropped.
        if (presenter != null) {
            presenter.search(editable.toString());
        }
    }

    @Override
    public void showFirstPage(List<ExhibitInfo> exhibitInfoList, boolean hasMore) {
        exhibitAdapter.setNewInstance(exhibitInfoList);
        // The empty view is set with each first page, so a search with no hits shows it.
        exhibitAdapter.setEmptyView(R.layout.view_empty);
        // When hasMore is false, load-more is switched off until the next first page arrives.
        binding.srlRefresh.setNoMoreData(!hasMore);
        binding.srlRefresh.finishRefresh();
    }

    @Override
    public void showNextPage(List<ExhibitInfo> exhibitInfoList, boolean hasMore) {
        exhibitAdapter.addData(exhibitInfoList);
        // Notifies the item just before the new block: with 15 items shown and 5 appended, size 20
        // gives index 20 - 5 - 1 = 14.
        exhibitAdapter.notifyItemChanged(exhibitAdapter.getData().size() - exhibitInfoList.size() - 1);
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.setNoMoreData(!hasMore);
    }


    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        // The empty view is still set on error, so a failed first search shows the empty layout
        // rather than a blank list.
        exhibitAdapter.setEmptyView(R.layout.view_empty);
        // The callback does not say which request failed, so both refresh and load-more are ended
        // as failed.
        binding.srlRefresh.finishRefresh(false);
        binding.srlRefresh.finishLoadMore(false);
    }
}
