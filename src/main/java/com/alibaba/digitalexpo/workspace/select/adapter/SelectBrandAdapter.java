/*
 * Binds BrandInfo rows and tracks one user selection by adapter position. convert draws each row
 * from the selection state, and a row click updates selectedPosition and redraws every row. The
 * row matching currentBrandId is skipped on both paths, so it can never become the selection.
 */
package com.alibaba.digitalexpo.workspace.select.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.event.StringUtils;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Brand rows of the select screen. The current brand is shown disabled; a tapped row is shown
 * selected.
 */
public class SelectBrandAdapter extends BaseQuickAdapter<BrandInfo, BaseViewHolder> {

    /**
     * Adapter position of the selected row; -1 means none, since no holder has that position.
     */
    private int selectedPosition = -1;

    private final String currentBrandId;

    public SelectBrandAdapter(List<BrandInfo> data, String currentBrandId) {
        super(R.layout.item_organization, data);
        this.currentBrandId = currentBrandId;
    }

    private boolean isCurrentBrand(BrandInfo item) {
        // An empty currentBrandId matches nothing, so with no current brand every row can be
        // selected.
        return StringUtils.isNotEmpty(currentBrandId) && item != null && TextUtils.equals(currentBrandId, item.getBrandId());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BrandInfo item) {
        TextView name = holder.getView(R.id.tv_item_info);
        // Falls back to the biz name when getBrandName() is null.
        name.setText(item.getBrandName() != null ? item.getBrandName().get() : item.getBizName());
        if (isCurrentBrand(item)) {
            name.setSelected(false);
            holder.itemView.setBackgroundResource(R.drawable.btn_commit_disable_bg_radius_10dp);
        } else {
            // Example: after a tap on position 2, only the holder at position 2 compares equal and
            // is drawn selected.
            boolean isSelected = selectedPosition == holder.getAdapterPosition();
            holder.itemView.setSelected(isSelected);
            name.setSelected(isSelected);
            holder.itemView.setBackgroundResource(R.drawable.select_item);
        }
    }

    @Override
    protected void setOnItemClick(@NotNull View v, int position) {
        super.setOnItemClick(v, position);
        // super runs first, so whatever it does still happens for the current brand row; only the
        // selection change is skipped.
        if (isCurrentBrand(getItemOrNull(position))) {
            return;
        }
        selectedPosition = position;
        // Redraws all rows, because both the old and the new selected rows must change.
        notifyDataSetChanged();
    }
}
