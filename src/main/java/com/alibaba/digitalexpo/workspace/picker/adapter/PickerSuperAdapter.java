/*
 * Breadcrumb adapter where only the last entry is current: it is drawn selected with its arrow
 * hidden, and each earlier entry shows an arrow.
 */
package com.alibaba.digitalexpo.workspace.picker.adapter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class PickerSuperAdapter extends BaseQuickAdapter<IPickerData, PickerSuperAdapter.PickerSuperViewHolder> {


    public PickerSuperAdapter() {
        super(R.layout.item_picker_super);
    }

    @Override
    public void convert(@NotNull PickerSuperViewHolder holder, IPickerData data) {
        // Because this compares against the current count, the previous last entry must be rebound
        // whenever items are added or removed, as PickerActivity does.
        boolean isLastItem =
                holder.getBindingAdapterPosition() == getDefItemCount() - 1;
        holder.setImageResource(R.id.iv_next, R.drawable.icon_gray_next);
        holder.setGone(R.id.iv_next, isLastItem);
        holder.setText(R.id.tv_name, data.getName());
        TextView view = holder.findView(R.id.tv_name);
        if (view != null) {
            view.setSelected(isLastItem);
        }
    }

    public static class PickerSuperViewHolder extends BaseViewHolder {

        public PickerSuperViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
