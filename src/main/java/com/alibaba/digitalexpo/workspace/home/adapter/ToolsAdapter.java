/*
 * Binds each tool entry to a cell by setting its icon from the item's drawable resource id and its
 * label from the item's name.
 */
package com.alibaba.digitalexpo.workspace.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.bean.ToolsInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ToolsAdapter extends BaseQuickAdapter<ToolsInfo, ToolsAdapter.ToolsViewHolder> {
    public ToolsAdapter() {
        super(R.layout.item_tools);
    }

    @Override
    public void convert(@NotNull ToolsViewHolder holder, ToolsInfo item) {
        // getResId is used directly as a drawable resource id, not loaded from a URL.
        holder.setImageResource(R.id.iv_tools, item.getResId());
        holder.setText(R.id.tv_tools_text, item.getName());

        TextView textViewOrNull = holder.getViewOrNull(R.id.tv_tools_text);
    }

    public static class ToolsViewHolder extends BaseViewHolder {


        public ToolsViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
