/*
 * Adapter for one picker level that keeps the selected items in its own list, separate from the
 * displayed data. While binding, a row counts as selected when its value matches a selected item,
 * and it is drawn highlighted with a tick. Unselected leaves hide the arrow, while branches keep
 * it. After toggleItem the caller must notify the adapter; clearSelection refreshes every row
 * itself.
 */
package com.alibaba.digitalexpo.workspace.picker.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.collection.CollectionUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PickerAdapter<T extends IPickerData> extends BaseQuickAdapter<T, PickerAdapter.PickerViewHolder> {

    private final ArrayList<IPickerData> selectedItems = new ArrayList<>();
    private final boolean singlePicker;

    public PickerAdapter(ArrayList<T> data, boolean singlePicker) {
        super(R.layout.item_picker, data);
        this.singlePicker = singlePicker;
    }

    @Override
    public void convert(@NotNull PickerViewHolder holder, T data) {
        // True for leaves, meaning null or empty children; an unselected leaf hides its arrow.
        boolean hasNext = data.getChildren() == null || data.getChildren().isEmpty();
        // Resets the icon on every bind, since a recycled holder may still show the tick.
        holder.setImageResource(R.id.iv_next, R.drawable.icon_gray_next);
        holder.setText(R.id.tv_name, data.getName());
        TextView view = holder.findView(R.id.tv_name);
        if (view != null) {
            if (isSelected(data)) {
                view.setSelected(true);
                holder.setImageResource(R.id.iv_next, R.drawable.ic_tick);
                holder.setVisible(R.id.iv_next, true);
            } else {
                view.setSelected(false);
                holder.setGone(R.id.iv_next, hasNext);
            }
        }
    }

    /**
     * Matches by value, so an equal-valued copy of a node counts as selected.
     */
    private boolean isSelected(T data) {
        if (CollectionUtils.isEmpty(selectedItems)) return false;
        for (IPickerData selectedItem : selectedItems) {
            if (TextUtils.equals(data.getValue(), selectedItem.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<IPickerData> getSelectedItems() {
        return selectedItems;
    }

    /**
     * In single mode the list is cleared first, so tapping the selected item again keeps it
     * selected instead of deselecting it. contains and remove use equals, not the value match that
     * isSelected uses.
     */
    public void toggleItem(IPickerData item) {
        if (singlePicker) {
            selectedItems.clear();
        }
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public static class PickerViewHolder extends BaseViewHolder {
        public PickerViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
