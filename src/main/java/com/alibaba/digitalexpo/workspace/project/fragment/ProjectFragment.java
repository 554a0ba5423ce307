/*
 * Shows a pull-to-refresh list of projects that is filtered by a keyword and a set of review
 * statuses, and opens a project's detail page when a row is tapped. The presenter asks this view
 * for its filters through getProjectId (the keyword) and getCoverUrl (the statuses joined by
 * commas), and reports back through setItems, appendItems or onError. setTitle and
 * showProjectPictures each store one filter and then restart loading, but only once the fragment
 * is attached and has a presenter. A loading indicator shown in initView or by a filter change is
 * cleared by whichever of the three callbacks arrives.
 */
package com.alibaba.digitalexpo.workspace.project.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.project.contract.ProjectContract;
import app.project.page.ProjectListPresenter;
import app.tab.contract.TabHost;
import app.util.ReviewStatusMapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.base.biz.widget.EmptyView;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.LayoutRefreshListBinding;
import com.alibaba.digitalexpo.workspace.project.adapter.ProjectAdapter;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProjectFragment extends ExpoMvpFragment<ProjectListPresenter, LayoutRefreshListBinding>
                        implements ProjectContract.ProjectDetailView, TabHost {

    private ProjectAdapter projectAdapter;
    private String keyword;
    private List<String> statusList;
    private EmptyView emptyView;

    @Override
    public void initView() {
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                if (presenter != null){
                    presenter.loadMore();
                }
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                if (presenter != null){
                    presenter.refresh();
                }
            }
        });
        projectAdapter = new ProjectAdapter();
        getArguments();
        SpaceItemDecoration sid = new SpaceItemDecoration(0, DisplayUtils.dp2px(requireContext(), 14),
                0,0, DisplayUtils.dp2px(requireContext(), 14));

        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        binding.rvContent.setLayoutManager(llm);
        binding.rvContent.addItemDecoration(sid);
        binding.rvContent.setAdapter(projectAdapter);
        // Taps are ignored when checkClickAllowed returns true. Otherwise the tapped project's id
        // is passed to the detail page along with an editable flag, and a position that no longer
        // holds an item does nothing.
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (checkClickAllowed(view)) return;
            ProjectInfo projectInfo = projectAdapter.getItemOrNull(position);
            if (projectInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("targetId", projectInfo.getProjectId());
                bundle.putBoolean("exhibitDetailEditable", true);
                Router.navigateWithBundle(requireContext(), "/app/projectDetailActivity",bundle);
            }
        });
        // This indicator is only shown before the presenter has loaded its details, and one of the
        // result callbacks clears it.
        if (!presenter.isDetailLoaded()) {
            showLoading();
        }
    }

    /**
     * The empty view is created once and then reused. Its message, hidden icon and colour are
     * applied only if the presenter has not loaded its details at the moment it is created.
     */
    private View getEmptyView(){
        if (emptyView == null) {
            emptyView = new EmptyView(requireContext());
            if (presenter != null && !presenter.isDetailLoaded()) {
                emptyView.setMsg(R.string.text_project_empty);
                emptyView.setVisibleIcon(false);
                emptyView.setMsgColor(ContextCompat.getColor(requireContext(), R.color.color_black_30));
            }
        }
        return emptyView;
    }


    /**
     * This redraws the row that was last before the append. For example, with 10 existing rows and
     * 5 new ones the size is 15, so position 15-5-1=9 is refreshed.
     */
    @Override
    public void appendItems(List<ProjectInfo> projectInfos, boolean hasMore) {
        projectAdapter.addData(projectInfos);
        projectAdapter.notifyItemChanged(projectAdapter.getData().size() - projectInfos.size() - 1);
        binding.srlRefresh.finishLoadMore();
        binding.srlRefresh.setNoMoreData(!hasMore);
        dismissLoading();
    }

    /**
     * This replaces the whole list, ends the refresh animation and attaches the empty view, which
     * the adapter shows when the list is empty.
     */
    @Override
    public void setItems(List<ProjectInfo> list, boolean hasMore) {
        projectAdapter.setNewInstance(list);
        binding.srlRefresh.setNoMoreData(!hasMore);
        binding.srlRefresh.finishRefresh();
        projectAdapter.setEmptyView(getEmptyView());
        dismissLoading();
    }

    /**
     * Both refresh and load-more are finished as failed, because the error may come from either
     * one. The toast is skipped when the message is empty.
     */
    @Override
    public void onError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
        projectAdapter.setEmptyView(getEmptyView());
        binding.srlRefresh.finishRefresh(false);
        binding.srlRefresh.finishLoadMore(false);
        dismissLoading();
    }


    /**
     * This hands the keyword stored by setTitle to the presenter as its query filter, and it is
     * null until setTitle is first called.
     */
    @Override
    public String getProjectId() {
        return keyword;
    }

    // Joins the selected statuses into a comma-separated string
    @Override
    public String getCoverUrl() {
        // This returns an empty string when no statuses are selected, so the presenter receives no
        // status filter.
        if (statusList != null && !statusList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String value : statusList) {
                int index = statusList.indexOf(value);
                sb.append(value);
                if (index < statusList.size()-1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Override
    public int getCurrentSize() {
        return projectAdapter.getItemCount();
    }

    /**
     * Loading restarts only once the fragment is attached, and before that the keyword is just
     * stored for the next load.
     */
    @Override
    public void setTitle(String title) {
        keyword = title;
        if (presenter != null && isAdded()) {
            showLoading();
            presenter.loadMore();
        }
    }

    @Override
    public void showProjectPictures(List<String> projectPictures) {
        // The incoming labels are converted to status codes, and getCoverUrl reads those codes on
        // the next load.
        statusList = ReviewStatusMapper.toStatusCodes(projectPictures);
        if (isAdded() && presenter != null) {
            showLoading();
            presenter.loadMore();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
