/*
 * Renders second-level navigation entries. The row at selectedPosition gets accent text and a
 * selected background shape, and all others get gray text and an unselected shape. A click moves
 * the selection and rebinds every row, while replaceList and resetSelection put it back on the
 * first entry.
 */
package com.alibaba.digitalexpo.workspace.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.event.StringUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NavigationSecondAdapter extends BaseQuickAdapter<NavigationData.NavigationBean, NavigationSecondAdapter.NavigationSecondViewHolder> {

    private int selectedPosition = 0;

    public NavigationSecondAdapter() {
        super(R.layout.item_navigation_second);
    }

    @Override
    public void convert(@NotNull NavigationSecondViewHolder holder, NavigationData.NavigationBean item) {
        boolean isSelected = selectedPosition == holder.getAdapterPosition();
        TextView textView = holder.findView(R.id.tv_name);
        LanguageModel name = item.getNameLang();
        // Text and color are only set for a non-empty name, but the background below is set for
        // every row.
        if (name != null && StringUtils.isNotEmpty(name.get())) {
            if (textView != null) {
                textView.setText(name.get());
                textView.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.color_3651FD : R.color.color_595959));
            }
        }
        holder.itemView.setBackgroundResource(isSelected ? R.drawable.shape_navigation_second_selected : R.drawable.shape_navigation_second_unselected);
    }

    /**
     * Only changes the index; rows show it when next bound, as replaceList does through setList.
     */
    public void resetSelection() {
        selectedPosition = 0;
    }

    public void replaceList(List<NavigationData.NavigationBean> list) {
        resetSelection();
        setList(list);
    }

    @Override
    public void setOnItemClick(@NotNull View v, int position) {
        super.setOnItemClick(v, position);
        // Updated after the base call has run the click listener; notifyDataSetChanged then
        // redraws both the old and the new row.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public static class NavigationSecondViewHolder extends BaseViewHolder {

        public NavigationSecondViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
