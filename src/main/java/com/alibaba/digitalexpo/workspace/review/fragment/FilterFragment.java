/*
 * Drives the review filter panel: three selectable lists (review status, review type, exhibition)
 * filled by the presenter, plus a start/end date pair chosen through bottom-sheet pickers. The
 * panel is shown and hidden with synchronous hide/show transactions on the parent fragment
 * manager, and each change of visibility is reported to the host listener. The host passes in the
 * currently applied statuses, which are restored whenever the panel is shown or dismissed by an
 * outside tap. After onFilterApplied fires, the host reads the chosen values back through the
 * public getters.
 */
package com.alibaba.digitalexpo.workspace.review.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.system.DisplayUtils;
import app.ui.util.ToastUtil;
import app.review.contract.ReviewContract;
import app.review.presenter.ReviewFilterPresenter;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentFilterBinding;
import com.alibaba.digitalexpo.workspace.review.adapter.FilterExhibitAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.FilterStaticAdapter;
import com.alibaba.digitalexpo.workspace.review.bean.FilterStaticData;
import com.alibaba.digitalexpo.workspace.view.dialog.DatePickerBottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 审核筛选弹窗
 */
public class FilterFragment extends BaseMvpFragment<ReviewFilterPresenter, FragmentFilterBinding> implements ReviewContract.ReviewListView {

    private FilterStaticAdapter statusAdapter;
    private FilterStaticAdapter typeAdapter;
    private FilterExhibitAdapter exhibitAdapter;
    private DatePickerBottomDialog startDatePicker;
    private DatePickerBottomDialog endDatePicker;
    /**
     * Start is set to the first second of the chosen day and end to its last second, so a range
     * covers both whole days; both are null when no date is chosen.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Status list last applied by the host; it is copied into the status adapter on show and on
     * outside tap, so it must be set before either happens.
     */
    private List<String> selectedStatus;
    private OnReviewFilterChangedListener reviewFilterListener;

    /**
     * Returns "" rather than touching the binding when the fragment is not attached;
     * hasActiveFilter uses this text, not startDate, to decide whether a date filter exists.
     */
    private String getStartTimeText() {
        String startTime = "";
        if (!isAdded()) {
            return startTime;
        }
        CharSequence charSequence = binding.tvFilterStartTime.getText();
        if (!TextUtils.isEmpty(charSequence)) {
            startTime = charSequence.toString();
        }
        return startTime;
    }

    private String getEndTimeText() {
        String endTime = "";
        if (!isAdded()) {
            return endTime;
        }
        CharSequence charSequence = binding.tvFilterEndTime.getText();
        if (!TextUtils.isEmpty(charSequence)) {
            endTime = charSequence.toString();
        }
        return endTime;
    }

    @Override
    public void initView() {
        initTypeList();
        initStatusList();
        initExhibitList();
        setListener();
    }

    private void initExhibitList() {
        exhibitAdapter = new FilterExhibitAdapter();
        // Gives every item 10dp of spacing on its first two sides, converted to pixels for the
        // current display.
        binding.rvFilterBelongExhibition.addItemDecoration(
                new SpaceItemDecoration(DisplayUtils.dpToPx(requireContext(), 10F),
                        DisplayUtils.dpToPx(requireContext(), 10F),
                        0, 0, 0));
        binding.rvFilterBelongExhibition.setAdapter(exhibitAdapter);
        exhibitAdapter.setOnItemClickListener(this::onExhibitClick);
        // Loading is asynchronous from the view's point of view: results arrive in
        // showExhibitions, which replaces the adapter's data.
        if (null != presenter) {
            presenter.loadExhibitions();
        }
    }

    private void initTypeList() {
        typeAdapter = new FilterStaticAdapter();
        binding.rvFilterReviewType.addItemDecoration(
                new SpaceItemDecoration(DisplayUtils.dpToPx(requireContext(), 10F),
                        DisplayUtils.dpToPx(requireContext(), 10F),
                        0, 0, 0));
        binding.rvFilterReviewType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FilterStaticData data = typeAdapter.getItemOrNull(position);
                if (null != data) {
                    // Selection is keyed by the item's type string, not by position, so it
                    // survives a data reload that keeps the same types.
                    typeAdapter.toggleSelection(data.getType());
                }
                // Called after every toggle so the reset button follows the current selection.
                updateResetButtonState();
            }
        });
        if (null != presenter) {
            presenter.loadTypeFilters();
        }
    }

    private void setListener() {
        // A tap on the root view, outside the inner controls, counts as dismissing the panel
        // without applying.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOutsideClick();
            }
        });
        binding.tvFilterStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartTimeClick();
            }
        });
        binding.tvFilterEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEndTimeClick();
            }
        });
        binding.btnFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every selection and then applies at once, so the host is notified
                // and the panel hides in one step.
                clearFilters();
                applyFilter();
            }
        });
        binding.btnFilterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });
    }

    private void initStatusList() {
        statusAdapter = new FilterStaticAdapter();
        binding.rvFilterReviewStatus.addItemDecoration(
                new SpaceItemDecoration(DisplayUtils.dpToPx(requireContext(), 10F),
                        DisplayUtils.dpToPx(requireContext(), 10F),
                        0, 0, 0));
        binding.rvFilterReviewStatus.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FilterStaticData data = statusAdapter.getItem(position);
                if (null != data) {
                    statusAdapter.toggleSelection(data.getType());
                }
                updateResetButtonState();
            }
        });
        if (null != presenter) {
            presenter.loadAuditStatusFilters();
        }
    }

    /**
     * Exhibitions are toggled by exhibition id; a position with no item still refreshes the reset
     * button.
     */
    private void onExhibitClick(BaseQuickAdapter adapter, View view, int position) {
        ExhibitionInfo exhibitionInfo = exhibitAdapter.getItemOrNull(position);
        if (null != exhibitionInfo) {
            exhibitAdapter.toggleSelection(exhibitionInfo.getExhibitionId());
        }
        updateResetButtonState();
    }

    private void onEndTimeClick() {
        if (null == endDatePicker) {
            // The end picker is created once, and its listener is attached only at creation time.
            endDatePicker = new DatePickerBottomDialog();
            endDatePicker.setListener((year, month, day) -> {
                onEndDateSet(year, month, day);
            });
        }
        // Gives the end picker the chosen start date, which is null when no start is set.
        endDatePicker.setStartDate(startDate);
        // showNow commits the dialog synchronously under a fixed tag.
        endDatePicker.showNow(getChildFragmentManager(), "EndTimerPickerDialog");
    }

    private void onEndDateSet(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 23, 59, 59);
        endDate = calendar.getTime();
        // Calendar months are zero-based, so the display shifts by one: picking month 0, day 5
        // formats the label with 1 and 5.
        binding.tvFilterEndTime.setText(String.format(getString(R.string.text_date_format), month + 1, day));
        updateResetButtonState();
    }

    private void onStartTimeClick() {
        if (null == startDatePicker) {
            startDatePicker = new DatePickerBottomDialog();
        }
        // Unlike the end picker, the start picker gets its listener again on every open.
        startDatePicker.setListener((year, month, day) -> {
            onStartDateSet(year, month, day);
        });
        // Gives the start picker the chosen end date, which is null when no end is set.
        startDatePicker.setEndDate(endDate);
        startDatePicker.showNow(getChildFragmentManager(), "StartTimerPickerDialog");
    }

    private void onStartDateSet(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        startDate = calendar.getTime();
        binding.tvFilterStartTime.setText(String.format(getString(R.string.text_date_format), month + 1, day));
        updateResetButtonState();
    }

    public void hideFragment() {
        // commitNow hides the fragment synchronously, so onHiddenChanged(true) runs before this
        // method returns.
        getParentFragmentManager()
                .beginTransaction()
                .hide(this)
                .commitNow();
    }

    public void onOutsideClick() {
        // Drops unapplied edits before hiding: status returns to the host's list, while types,
        // exhibitions and dates are cleared.
        resetToSelectedStatus();
        hideFragment();
    }

    private void resetToSelectedStatus() {
        // A copy is passed so that later toggles in the adapter leave the host's list unchanged.
        statusAdapter.setSelectedTypes(new ArrayList<>(selectedStatus));
        typeAdapter.setSelectedTypes(new ArrayList<>());
        exhibitAdapter.setSelectedIds(new ArrayList<>());
        binding.tvFilterStartTime.setText("");
        binding.tvFilterEndTime.setText("");
        startDate = null;
        endDate = null;
    }

    /**
     * Differs from resetToSelectedStatus only in clearing status too, instead of restoring the
     * host's list.
     */
    private void clearFilters() {
        statusAdapter.setSelectedTypes(new ArrayList<>());
        typeAdapter.setSelectedTypes(new ArrayList<>());
        exhibitAdapter.setSelectedIds(new ArrayList<>());
        binding.tvFilterStartTime.setText("");
        binding.tvFilterEndTime.setText("");
        startDate = null;
        endDate = null;
    }

    private void updateResetButtonState() {
        // The button is enabled when any filter is active or at least one status is selected.
        binding.btnFilterReset.setEnabled(hasActiveFilter() || !getSelectedStatuses().isEmpty());
    }

    /**
     * Because && binds tighter than ||, a date filter counts only when both the start and end
     * labels are filled; one date alone returns false unless a type or exhibition is selected.
     */
    public boolean hasActiveFilter() {
        // 判断是否选择了任何筛选
        return !TextUtils.isEmpty(getStartTimeText())
                && !TextUtils.isEmpty(getEndTimeText())
                || !getSelectedTypes().isEmpty()
                || !getSelectedExhibitionIds().isEmpty();
    }

    /**
     * 设置已选审核状态并显示筛选页
     */
    public void showWithSelectedStatus(List<String> selectedStatusList) {
        // The status list is stored before the show commit, because commitNow triggers
        // onHiddenChanged(false), which copies it into the adapter.
        setSelectedStatusList(selectedStatusList);
        getParentFragmentManager().beginTransaction().show(this).commitNow();
    }

    @Override
    public void showAuditStatusFilters(List<FilterStaticData> statusList) {
        statusAdapter.setNewInstance(statusList);
    }

    @Override
    public void showTypeFilters(List<FilterStaticData> reviewTypeList) {
        typeAdapter.setNewInstance(reviewTypeList);
    }

    @Override
    public void showExhibitions(List<ExhibitionInfo> exhibitions) {
        exhibitAdapter.setNewInstance(exhibitions);
    }

    @Override
    public String getStringRes(@StringRes int id) {
        return getString(id);
    }

    @Override
    public void onError(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showToast(error);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show, the status chips are re-synced from the host's list; the guard skips this
        // before the view and adapters exist.
        if (!hidden) {
            //显示时，更新筛选状态
            if (isAdded() && null != statusAdapter) {
                statusAdapter.setSelectedTypes(new ArrayList<>(selectedStatus));
                updateResetButtonState();
            }
        }
        // Fires for both transitions, passing true when the panel has just been hidden.
        if (reviewFilterListener != null) {
            reviewFilterListener.onVisibilityChanged(hidden);
        }
    }

    public void applyFilter() {
        // The listener runs while the panel is still visible, so the host reads the selections
        // before the hide.
        if (reviewFilterListener != null) {
            reviewFilterListener.onFilterApplied();
        }
        hideFragment();
    }

    public List<String> getSelectedStatuses() {
        // Before initView has created the adapter, the host's own list is returned, which may be
        // null if it was never set.
        if (null == statusAdapter) {
            return selectedStatus;
        }
        return statusAdapter.getSelectedTypes();
    }

    /**
     * The empty-list fallbacks keep hasActiveFilter working before the view is built.
     */
    public List<String> getSelectedTypes() {
        if (null == typeAdapter) {
            return new ArrayList<>();
        }
        return typeAdapter.getSelectedTypes();
    }

    public List<String> getSelectedExhibitionIds() {
        if (null == exhibitAdapter) {
            return new ArrayList<>();
        }
        return exhibitAdapter.getSelectedIds();
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setOnReviewFilterChangedListener(OnReviewFilterChangedListener listener) {
        this.reviewFilterListener = listener;
    }

    public void setSelectedStatusList(List<String> selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    /**
     * Host callback: onFilterApplied signals that the getters now hold the values to query with,
     * and onVisibilityChanged reports whether the panel was just hidden.
     */
    public interface OnReviewFilterChangedListener {
        void onFilterApplied();

        void onVisibilityChanged(boolean isGone);
    }
}
