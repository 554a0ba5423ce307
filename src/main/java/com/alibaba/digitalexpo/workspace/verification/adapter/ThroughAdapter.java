/*
 * Shows a list of ThroughInfo names as a single-choice list in which at most one row is
 * highlighted. The chosen adapter position is kept in selectedPosition. A click stores the new
 * position and redraws the rows, and convert marks a row selected when its position matches.
 * resetList swaps in new data and clears the selection back to -1.
 */
package com.alibaba.digitalexpo.workspace.verification.adapter;

import android.view.View;

import app.event.StringUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.verification.bean.ThroughInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ThroughAdapter extends BaseQuickAdapter<ThroughInfo, ThroughAdapter.ThroughViewHolder> {

    // adapter position of the selected item, -1 when nothing is selected
    private int selectedPosition = -1;

    public ThroughAdapter() {
        super(R.layout.item_switch);
    }

    @Override
    public void convert(@NotNull ThroughViewHolder helper, ThroughInfo item) {
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getName()));
        View itemView = helper.itemView;
        itemView.setBackgroundResource(R.drawable.select_item_change);
        itemView.setSelected(selectedPosition == helper.getAbsoluteAdapterPosition());
    }

    public void resetList(List<ThroughInfo> dataList) {
        selectedPosition = -1;
        setList(dataList);
    }

    @Override
    public void setOnItemClick(@NotNull View v, int position) {
        super.setOnItemClick(v, position);
        // notifyDataSetChanged rebinds every row, so the previously highlighted row is cleared as
        // well; clicking the row that is already selected skips the refresh.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public static class ThroughViewHolder extends BaseViewHolder {

        public ThroughViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
