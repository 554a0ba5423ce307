/*
 * Hosts the project list fragment under three status filter toggles, a search entry and an add
 * button. A filter tap flips one status code in the shared selectedStatuses list, then
 * updateFilterState works out every toggle's selected state from that list and hands the list to
 * the fragment. Every tap first passes through checkFastClick, and a true result drops it. Search
 * and add open other screens by route path.
 */
package com.alibaba.digitalexpo.workspace.project.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.RateLimiter;
import app.router.Router;
import app.session.UserSession;
import app.ui.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityProjectBinding;
import com.alibaba.digitalexpo.workspace.project.fragment.ProjectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理Activity
 */
@Route(path = "/app/projectListActivity")
public class ProjectActivity extends BaseActivity<ActivityProjectBinding> {
    /**
     * Created on the first checkFastClick call and then shared by all buttons.
     */
    private RateLimiter clickGuard;
    private ProjectFragment projectFragment;
    /**
     * Status codes currently filtered on, in tap order; because each toggle adds only when its
     * view is unselected, every code appears at most once.
     */
    private final List<String> selectedStatuses = new ArrayList<>();

    /**
     * 搜索点击
     *
     * @param view 视图
     */
    private void onSearchClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        Router.navigate(this, "/app/projectSearchActivity");
    }

    /**
     * 新增点击
     *
     * @param view 视图
     */
    private void onAddClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        // Adding needs at least one default exhibition in the session; a count of zero or less
        // shows a tip and stops.
        if (UserSession.getInstance().getDefaultExhibitionCount() <= 0) {
            ToastUtil.showResToast(this, R.string.text_add_project_not_settled_exhibition_tips);
            return;
        }
        Router.navigate(this, "/app/projectAddActivity");
    }

    private void updateFilterState(List<String> statusSelected) {
        // Selection comes from the list rather than from each tap, so the views always match
        // selectedStatuses; for example ["FAILED"] selects only the failed toggle.
        binding.tvFilterPassed.setSelected(!statusSelected.isEmpty() && statusSelected.contains("SUCCESSED"));
        binding.tvFilterFailed.setSelected(!statusSelected.isEmpty() && statusSelected.contains("FAILED"));
        binding.tvFilterReviews.setSelected(!statusSelected.isEmpty() && statusSelected.contains("AUDITING"));
        if (projectFragment != null) {
            // The fragment gets the activity's own list, which is the same list every caller here
            // passes in.
            projectFragment.showProjectPictures(selectedStatuses);
        }
    }

    /**
     * fast click
     *
     * @param view 点击事件传入控件，防止按钮连点
     */
    private boolean checkFastClick(View view) {
        if (clickGuard == null) {
            clickGuard = new RateLimiter();
        }
        // A true result makes every caller return without acting on the tap.
        return clickGuard.checkObject(view);
    }

    /**
     * @param view 视图
     */
    private void onPassedFilterClick(View view) {
        if (checkFastClick(view)) {
            return;
        }

        // The view's current selected state sets the direction: the first tap adds "SUCCESSED" and
        // the refresh selects the view, so the next tap removes it.
        if (!binding.tvFilterPassed.isSelected()) {
            selectedStatuses.add("SUCCESSED");
        } else {
            selectedStatuses.remove("SUCCESSED");
        }
        updateFilterState(selectedStatuses);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        projectFragment = new ProjectFragment();
        // commitNow attaches the fragment at once, before the filter listeners below are set.
        transaction.replace(binding.fcvContainer.getId(), projectFragment).commitNow();

        binding.tvFilterPassed.setOnClickListener(this::onPassedFilterClick);
        // Same toggle pattern as onPassedFilterClick, for "FAILED".
        binding.tvFilterFailed.setOnClickListener(view -> {
            if (checkFastClick(view)) {
                return;
            }

            if (!binding.tvFilterFailed.isSelected()) {
                selectedStatuses.add("FAILED");
            } else {
                selectedStatuses.remove("FAILED");
            }
            updateFilterState(selectedStatuses);
        });
        // Same toggle pattern, for "AUDITING".
        binding.tvFilterReviews.setOnClickListener(view -> {
            if (checkFastClick(view)) {
                return;
            }

            if (!binding.tvFilterReviews.isSelected()) {
                selectedStatuses.add("AUDITING");
            } else {
                selectedStatuses.remove("AUDITING");
            }
            updateFilterState(selectedStatuses);
        });
        binding.viewSearch.setOnClickListener(this::onSearchClick);
        binding.btnAddProject.setOnClickListener(this::onAddClick);
    }

}
