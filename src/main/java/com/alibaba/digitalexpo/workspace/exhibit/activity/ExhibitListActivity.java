/*
 * Lists the user's exhibits in a paged pull-to-refresh list and opens the detail, search or add
 * screens. initView sets up the adapter, spacing, click handlers and refresh listener, then shows
 * loading. The presenter answers through setItems for a fresh first page, appendItems for a
 * following page, or onError. Each of these callbacks ends the refresh layout's pending state and
 * dismisses the loading indicator.
 */
package com.alibaba.digitalexpo.workspace.exhibit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.session.UserSession;
import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.category.contract.ExhibitContract;
import app.category.presenter.ProductListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityExhibitListBinding;
import com.alibaba.digitalexpo.workspace.exhibit.adapter.ExhibitAdapter;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;

import java.util.List;

@Route(path = "/app/exhibitListActivity")
public class ExhibitListActivity extends ExpoMvpActivity<ProductListFragment, ActivityExhibitListBinding>
        implements ExhibitContract.ExhibitListModel {
    /** 产品列表数据适配器 */
    private ExhibitAdapter exhibitAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        exhibitAdapter = new ExhibitAdapter();
        // The 10dp and 24dp spacings are converted to pixels for the current screen density before
        // they reach the decoration.
        binding.rvExhibit.addItemDecoration(new SpaceItemDecoration(0, DisplayUtils.dp2px(this, 10f),
                0, 0, DisplayUtils.dp2px(this, 24f)));
        binding.rvExhibit.setAdapter(exhibitAdapter);
        //item点击跳转详情
        exhibitAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When checkFastClick flags the tap as too quick, it is ignored; the search and add
            // buttons use the same guard.
            if (checkFastClick(view)) {
                return;
            }
            ExhibitInfo exhibitInfo = exhibitAdapter.getItemOrNull(position);
            if (exhibitInfo != null) {
                Bundle bundle = new Bundle();
                // The id travels under keyProductId, the same key the detail screen sends to the
                // add screen when editing.
                bundle.putString("keyProductId", exhibitInfo.getProductId());
                Router.navigateWithBundle(this, "/app/exhibitDetailActivity", bundle);
            }
        });
        //点击搜索框跳转搜索页
        binding.viewSearch.setOnClickListener(v -> {
            if (checkFastClick(v)) {
                return;
            }
            Router.navigate(this, "/app/exhibitSearchActivity");
        });
        binding.btnAddExhibit.setOnClickListener(v -> {
            if (checkFastClick(v)) {
                return;
            }
            // Adding is blocked with a tip while the session's default exhibition count is zero or
            // below.
            if (UserSession.getInstance().getDefaultExhibitionCount() <= 0) {
                ToastUtil.showResToast(this, R.string.text_add_exhibit_not_settled_exhibition_tips);
                return;
            }
            Router.navigate(this, "/app/exhibitAddActivity");
        });
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.loadMore();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        });
        showLoading();
    }

    @Override
    public void setItems(List<ExhibitInfo> infos, boolean hasMore) {
        exhibitAdapter.setNewInstance(infos);
        // The empty layout is set with each first page, so a first page with no items shows it.
        exhibitAdapter.setEmptyView(R.layout.layout_exhibit_list_empty);
        // When hasMore is false, further load-more is switched off until the next first page.
        binding.srlRefresh.setNoMoreData(!hasMore);
        binding.srlRefresh.finishRefresh();
        dismissLoading();

    }

    @Override
    public void appendItems(List<ExhibitInfo> infos, boolean hasMore) {
        exhibitAdapter.addData(infos);
        // Notifies the item just before the appended block: with 20 items shown and 10 appended,
        // size 30 gives index 30 - 10 - 1 = 19.
        exhibitAdapter.notifyItemChanged(exhibitAdapter.getData().size() - infos.size() - 1);
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.setNoMoreData(!hasMore);
        dismissLoading();
    }


    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        // This callback does not say which request failed, so both refresh and load-more are ended
        // as failed.
        exhibitAdapter.setEmptyView(R.layout.layout_exhibit_list_empty);
        binding.srlRefresh.finishRefresh(false);
        binding.srlRefresh.finishLoadMore(false);
        dismissLoading();
    }
}
