/*
 * Bottom-sheet dialog that lists items and reports the one the user confirms to a listener.
 * newInstance stores the title and the items as Parcelables in the fragment arguments, onCreate
 * reads them back, and initView builds the adapter over them and wires the buttons. The adapter
 * keeps the current choice and matches rows by id, and the confirm button is enabled only while a
 * choice exists. onStart makes the sheet wrap its content, turns dragging off and keeps the sheet
 * expanded through a state callback, which onDestroyView removes.
 */
package com.alibaba.digitalexpo.workspace.common;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alibaba.digitalexpo.base.dialogs.BaseDialogFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.contract.IChoiceData;
import com.alibaba.digitalexpo.workspace.databinding.DialogSigleChoiceBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SingleChoiceDialog<T extends IChoiceData> extends BaseDialogFragment<DialogSigleChoiceBinding> {

    /**
     * Items shown in the list. onCreate replaces this from the arguments and initView hands it to
     * the adapter, so the list stored here must be in place before initView runs.
     */
    private ArrayList<T> data = new ArrayList<>();
    private ChoiceAdapter<T> mChoiceAdapter;
    private String title = "";

    /**
     * Set only inside the runnable posted from onStart, so it stays null until that runnable has
     * run; onDestroyView checks for this.
     */
    private BottomSheetBehavior<?> mBottomSheetBehavior;
    /**
     * Held only in this field and not in the arguments, so a fragment that the system recreates
     * has no listener until setOnSelectedListener is called again.
     */
    private OnSelectedListener<T> mOnSelectedListener;

    /**
     * 让底部弹窗不垂直滑动手动退出
     */
    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag the user starts is pushed straight back to expanded, so the sheet cannot be
            // pulled down to close it; the behaviour field is assigned before this callback is
            // registered.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // 不做处理的
        }
    };

    public static class ChoiceHolder extends BaseViewHolder {
        public ChoiceHolder(@NotNull View view) {
            super(view);
        }
    }

    public static class ChoiceAdapter<T extends IChoiceData> extends BaseQuickAdapter<T, ChoiceHolder> {

        private T mSelectedItem;

        public ChoiceAdapter(ArrayList<T> data) {
            super(R.layout.item_text_choice, data);
        }

        public T getSelectedItem() {
            return mSelectedItem;
        }

        public void setSelected(T selectedItem) {
            mSelectedItem = selectedItem;
            // Rebinds every row, so the previously ticked row is cleared and the new one is
            // ticked.
            notifyDataSetChanged();
        }

        @Override
        public void convert(@NotNull ChoiceHolder choiceHolder, T choiceData) {
            choiceHolder.setText(R.id.tv_content, choiceData.getContent());
            // Rows match the selection by id, not by reference: with a selected id of "3", any row
            // whose id is "3" is ticked, and a row whose id is null also counts as selected when
            // the selected id is null.
            boolean isSelected = mSelectedItem != null && TextUtils.equals(mSelectedItem.getId(), choiceData.getId());
            choiceHolder.itemView.setSelected(isSelected);
            choiceHolder.setVisible(R.id.iv_tick, isSelected);
        }
    }

    private void setBtnEnable() {
        binding.btnSure.setEnabled(mChoiceAdapter.getSelectedItem() != null);
    }

    public static <T extends IChoiceData> SingleChoiceDialog<T> newInstance(String title, ArrayList<T> dateList, OnSelectedListener<T> listener) {
        SingleChoiceDialog<T> singleChoiceDialog = new SingleChoiceDialog<>();
        Bundle args = new Bundle();
        args.putString("title", title);
        // The list goes into the arguments as Parcelables, which is why onCreate can rebuild it
        // after the fragment is recreated.
        args.putParcelableArrayList("keyDataList", dateList);
        singleChoiceDialog.setArguments(args);
        singleChoiceDialog.setOnSelectedListener(listener);
        return singleChoiceDialog;
    }

    @Override
    public void initView() {
        binding.tvDialogTitle.setText(title);
        mChoiceAdapter = new ChoiceAdapter<>(data);
        binding.rvChoice.setAdapter(mChoiceAdapter);
        mChoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItemOrNull returns null for a position outside the list, so such a click is
            // ignored.
            T item = mChoiceAdapter.getItemOrNull(position);
            if (item != null) {
                mChoiceAdapter.setSelected(item);
                setBtnEnable();
            }
        });
        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.btnSure.setOnClickListener(v -> {
            // The listener fires only with a non-null selection; the dialog closes either way.
            if (mChoiceAdapter.getSelectedItem() != null) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(mChoiceAdapter.getSelectedItem());
                }
            }
            dismiss();
        });
        setBtnEnable();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // If the key is missing, null is returned here and replaces the empty default list.
            data = arguments.getParcelableArrayList("keyDataList");
            title = arguments.getString("title");
        }
    }

    @Override
    public int getTheme() {
        return R.style.datePicker;
    }

    /**
     * 手动创建底部弹窗
     */
    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public void onDestroyView() {
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.removeBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each step below runs inside the try. Any exception, such as a missing sheet view or a
        // parent whose layout params are not CoordinatorLayout ones, is caught and ignored,
        // leaving the default sheet.
        try {
            ((View) binding.getRoot().getParent()).setBackgroundColor(Color.TRANSPARENT);

            Dialog dialog = getDialog();
            if (dialog != null) {
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // -2 is WRAP_CONTENT, so the sheet is only as tall as its content.
                layoutParams.height = -2;
            }
            final View view = getView();
            if (view != null) {
                // Deferred onto the view's message queue so that its parent sheet container and
                // that container's CoordinatorLayout params are in place before the behaviour is
                // read.
                view.post(() -> {
                    View parent = (View) view.getParent();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
                    mBottomSheetBehavior = (BottomSheetBehavior<?>) params.getBehavior();
                    // Dragging is turned off, the callback then guards against any drag that still
                    // starts, and the state is forced to expanded so the whole list shows.
                    if (mBottomSheetBehavior != null) {
                        //禁止拖动
                        mBottomSheetBehavior.setDraggable(false);
                        // 让底部弹窗不垂直滑动手动退出
                        mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback);
                        // 展开弹窗全部界面
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    parent.setBackgroundColor(Color.TRANSPARENT);
                });
            }
        } catch (Exception exc) {
        }
    }

    public interface OnSelectedListener<T extends IChoiceData> {
        void onSelected(T data);
    }

    public void setData(ArrayList<T> dataList) {
        if (isAdded() && mChoiceAdapter != null) {
            // While the dialog is shown, the adapter gets the new list directly and data keeps the
            // old one. The selection is not cleared, so an item with the same id in the new list
            // stays ticked.
            mChoiceAdapter.setNewInstance(dataList);
        } else {
            // Before the view exists, the list is kept for initView; if onCreate runs after this
            // call, it overwrites the list from the arguments.
            this.data = dataList;
        }
    }

    public void setOnSelectedListener(OnSelectedListener<T> listener) {
        this.mOnSelectedListener = listener;
    }
}
