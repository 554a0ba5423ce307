/*
 * Binds OrganizationInfo rows and keeps one tapped row selected by adapter position. convert reads
 * selectedPosition to draw each row, and a click stores the new position and redraws all rows. The
 * row whose getBizProfileId equals currentOrganizationId is drawn disabled and ignored on click,
 * so it is never selected.
 */
package com.alibaba.digitalexpo.workspace.select.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.event.StringUtils;

import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Organization rows of the select screen. The current organization is shown disabled; a tapped
 * row is shown selected.
 */
public class SelectOrganizationAdapter extends BaseQuickAdapter<OrganizationInfo, BaseViewHolder> {

    /**
     * Position of the tapped row; -1 means no selection, as no holder position is negative.
     */
    private int selectedPosition = -1;

    private final String currentOrganizationId;

    public SelectOrganizationAdapter(List<OrganizationInfo> data, String currentOrganizationId) {
        super(R.layout.item_organization, data);
        this.currentOrganizationId = currentOrganizationId;
    }

    private boolean isCurrentOrganization(OrganizationInfo item) {
        // With a null or empty currentOrganizationId this is false for every row, so all rows stay
        // selectable.
        return StringUtils.isNotEmpty(currentOrganizationId) && item != null && TextUtils.equals(currentOrganizationId, item.getBizProfileId());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrganizationInfo item) {
        TextView name = holder.getView(R.id.tv_item_info);
        name.setText(item.getBizName());
        if (isCurrentOrganization(item)) {
            name.setSelected(false);
            holder.itemView.setBackgroundResource(R.drawable.btn_commit_disable_bg_radius_10dp);
        } else {
            // Example: with selectedPosition 3, only the holder at adapter position 3 is drawn
            // selected.
            boolean isSelected = selectedPosition == holder.getAdapterPosition();
            holder.itemView.setSelected(isSelected);
            name.setSelected(isSelected);
            holder.itemView.setBackgroundResource(R.drawable.select_item);
        }
    }

    @Override
    protected void setOnItemClick(@NotNull View v, int position) {
        // super is called before the check, so its effects happen even on the current organization
        // row; only the selection update is skipped.
        super.setOnItemClick(v, position);
        if (isCurrentOrganization(getItemOrNull(position))) {
            return;
        }
        selectedPosition = position;
        // A full refresh is used because the previously selected row also has to be redrawn as
        // unselected.
        notifyDataSetChanged();
    }
}
