/*
 * Lists customer service agents as transfer targets, giving each a status icon based on how many
 * customers they are serving and highlighting one chosen row. Selection is a single stored adapter
 * position. The caller sets it with setSelectedPosition and reads the item back with
 * getSelectedItem. convert compares each row's binding position with the stored position to set
 * the row's selected state and tick.
 */
package com.alibaba.digitalexpo.workspace.im.transfer;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.transfer.bean.CustomerTransferInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class CustomerAdapter extends BaseQuickAdapter<CustomerTransferInfo, CustomerAdapter.CustomerViewHolder> {
    public static class CustomerViewHolder extends BaseViewHolder {
        public CustomerViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * -1 means nothing is selected; any other value is used as an index into the adapter's items.
     */
    private int selectedPosition = -1;

    public CustomerAdapter() {
        super(R.layout.item_customer);
    }

    @Override
    public void convert(@NotNull CustomerViewHolder holder, CustomerTransferInfo item) {
        if (item != null) {
            holder.setText(R.id.tv_name, item.getCustomerServiceName());

            int statusDrawableId;
            // Status thresholds: a count below 1 is idle, 1 or 2 is at work, and 3 or more is
            // busy. For example, 2 customers gives at work.
            if (item.getServiceCountNumber() < 1) {
                statusDrawableId = R.drawable.drawable_idle;
            } else if (item.getServiceCountNumber() < 3) {
                statusDrawableId = R.drawable.drawable_at_work;
            } else {
                statusDrawableId = R.drawable.drawable_busy;
            }
            holder.setText(R.id.tv_customer_status, getContext().getString(R.string.text_customer_reception_count, item.getServiceCountNumber()));
            ImageView iv = holder.getViewOrNull(R.id.iv_customer_status);
            if (iv != null) {
                iv.setImageResource(statusDrawableId);
            }
        }

        // 选中取消选中效果
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
        // The tick is set for every row, not only the chosen one, so a recycled view never keeps a
        // stale tick.
        holder.setVisible(R.id.iv_tick, holder.getBindingAdapterPosition() == selectedPosition);
    }

    /**
     * 获取选择项
     */
    public CustomerTransferInfo getSelectedItem() {
        // Returns null when nothing has been selected.
        if (selectedPosition == -1) {
            return null;
        }
        return getItem(selectedPosition);
    }

    /**
     * 设置选中项
     *
     * @param selectedPosition 选中位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only the stored index changes. Rows are not rebound here, so the caller must notify the
        // adapter for the highlight and tick to update.
        this.selectedPosition = selectedPosition;
    }
}
