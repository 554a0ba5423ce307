/*
 * Shows a fragment's binding content as a bottom sheet that opens fully expanded and cannot be
 * dragged down. onCreateDialog builds a BottomSheetDialog with the sheet theme. onStart makes the
 * containers transparent and lets the sheet wrap its content. In a task posted to the view, it
 * then takes the sheet's behavior, turns off dragging, registers a callback and expands the sheet.
 * The callback snaps any drag back to expanded, and onDestroyView unregisters it, so the behavior
 * field is shared by these three places.
 */
package com.alibaba.digitalexpo.base.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 底部弹框
 */
public abstract class BaseBottomDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> {
    private BottomSheetBehavior<?> mBottomSheetBehavior;
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialog;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Passing getTheme() keeps the dialog on the bottom-sheet style returned above.
        return new BottomSheetDialog(requireContext(), getTheme());
    }
    @Override
    public void onDestroyView() {
        // Still null if the posted task in onStart has not run or found no behavior.
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.removeBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        super.onDestroyView();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Any failure in these casts or lookups is swallowed, which leaves the default sheet look
        // and no drag lock.
        try {
            ((ViewGroup) binding.getRoot().getParent()).setBackgroundColor(Color.TRANSPARENT);
            Dialog dialog = getDialog();
            if (dialog != null) {
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                // WRAP_CONTENT lets the sheet take the height of its content instead of a fixed
                // one.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            final View view = getView();
            if (view != null) {
                // Posting defers the lookup until the view sits in the sheet container, whose
                // CoordinatorLayout params carry the behavior.
                view.post(() -> {
                    View parent = (View) view.getParent();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                    mBottomSheetBehavior = (BottomSheetBehavior<?>) params.getBehavior();
                    if (mBottomSheetBehavior != null) {
                        mBottomSheetBehavior.setDraggable(false);
                        mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback);
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    parent.setBackgroundColor(Color.TRANSPARENT);
                });
            }
        } catch (Exception ignored) {

        }
    }

    // 拖动时保持展开状态
    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A drag that starts anyway is reset to expanded, so the sheet stays open instead of
            // collapsing.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
}
