/*
 * Shows a bottom sheet with a date picker that starts on today's date. When the confirm button is
 * pressed, it reports the picked year, month and day to a DateSelectListener. Optional start and
 * end dates limit the choice: the confirm handler checks them and shows a toast instead of
 * reporting when the day falls outside. onStart makes the sheet wrap its content, then after
 * layout fetches its BottomSheetBehavior, expands it and registers a callback that pins it
 * expanded. onDestroyView unregisters that callback. The bounds and the listener are read only
 * when confirm is pressed.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.util.ToastUtil;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.DialogTimePickerBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DatePickerBottomDialog extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Receives the month as the DatePicker gives it, counted from 0 for January.
     */
    public interface DateSelectListener {
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    public DialogTimePickerBinding binding;
    /**
     * Set in the runnable posted by onStart, so it stays null until the sheet has been laid out;
     * onDestroyView checks for that.
     */
    private BottomSheetBehavior behavior;
    private DateSelectListener listener;
    /**
     * Exclusive upper bound: the picked day, taken at 00:00:00, must be earlier than this instant.
     */
    private Date endDate;
    /**
     * Exclusive lower bound: the picked day, taken at 23:59:59, must be later than this instant.
     */
    private Date startDate;

    /**
     * Whenever a drag starts, forces the sheet back to expanded, so the user cannot drag it down
     * to collapse or hide it.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Removes the header of the platform DatePicker. It walks to the picker's first child, then
     * compares that child's first child id with framework ids looked up by name. getIdentifier
     * yields 0 for an absent name, so on a layout without either id nothing changes; missing
     * children return early.
     */
    private void adjustDatePickerLayout(DatePicker datePicker) {
        ViewGroup datePickerLayout = (ViewGroup) datePicker.getChildAt(0);

        if (datePickerLayout == null) {
            return;
        }
        View titleLayout = datePickerLayout.getChildAt(0);
        if (titleLayout == null) {
            return;
        }

        int daySpinnerLayoutId = getResources().getIdentifier("day_picker_selector_layout", "id", "android");

        // In this layout the title is hidden. The content column, the picker row and its first
        // picker are also set to wrap_content so the spinners are not stretched across the sheet.
        if (daySpinnerLayoutId == titleLayout.getId()) {
            //隐藏标题布局，并将内容布局的宽度设为wrap_content
            titleLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = datePickerLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            datePickerLayout.setLayoutParams(layoutParams);

            ViewGroup datePickers = (ViewGroup) datePickerLayout.getChildAt(1);
            layoutParams = datePickers.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            datePickers.setLayoutParams(layoutParams);

            View yearPicker = datePickers.getChildAt(0);
            layoutParams = yearPicker.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            yearPicker.setLayoutParams(layoutParams);
        } else {
            // In the other layout only the date header is hidden.
            int daySpinnerId = getResources().getIdentifier("date_picker_header", "id", "android");
            if (daySpinnerId == titleLayout.getId()) {
                //隐藏日期标题
                titleLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after onCreateView, so binding is already inflated when the picker layout is adjusted.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adjustDatePickerLayout(binding.datePicker);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTimePickerBinding.inflate(inflater, container, false);
        // The picker opens on the current local date; Calendar and DatePicker both count the month
        // from 0.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        binding.datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Checks the bounds before notifying; if a check fails, the sheet stays open. Example:
        // with endDate at 10 March 00:00, picking 10 March gives 10 March 00:00, which is not
        // earlier, so the start-date toast shows; 9 March passes.
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                if (endDate != null) {
                    calendar.set(binding.datePicker.getYear(), binding.datePicker.getMonth(),
                            binding.datePicker.getDayOfMonth(), 0, 0, 0);
                    long timeInMillis = calendar.getTimeInMillis();
                    if (timeInMillis >= endDate.getTime()) {
                        ToastUtil.showToast(getString(R.string.text_start_date_limit));
                        return;
                    }
                }
                // Example: with startDate at 10 March 08:00, picking 10 March gives 23:59:59 that
                // day, which is later, so it passes; 9 March at 23:59:59 is earlier and is
                // rejected.
                if (startDate != null) {
                    calendar.set(binding.datePicker.getYear(), binding.datePicker.getMonth(),
                            binding.datePicker.getDayOfMonth(), 23, 59, 59);
                    long timeInMillis = calendar.getTimeInMillis();
                    if (timeInMillis <= startDate.getTime()) {
                        ToastUtil.showToast(getString(R.string.text_end_date_limit));
                        return;
                    }
                }


                // The listener gets the raw picker values, with the month counted from 0; without
                // a listener the sheet just closes.
                if (listener != null) {
                    listener.onDateSelected(binding.datePicker.getYear(), binding.datePicker.getMonth(),
                            binding.datePicker.getDayOfMonth());
                }
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (behavior != null) {
            behavior.removeBottomSheetCallback(bottomSheetCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Exceptions raised directly in this block, such as from a null view, are swallowed so
        // starting the fragment does not crash.
        try {
            ((ViewGroup) binding.getRoot().getParent()).setBackgroundColor(0);
            Dialog dialog = getDialog();
            if (dialog != null) {
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                // Lets the sheet take the picker's height instead of a fixed one.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            View view = getView();
            // Deferred until after layout, when the sheet's parent carries CoordinatorLayout
            // params with its BottomSheetBehavior; the behavior is then expanded and the drag
            // callback attached.
            view.post(() -> {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
                behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.addBottomSheetCallback(bottomSheetCallback);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                parent.setBackgroundColor(0);
            });
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getTheme() {
        // Style used for the dialog that the bottom sheet base class builds.
        return R.style.datePicker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }
}
