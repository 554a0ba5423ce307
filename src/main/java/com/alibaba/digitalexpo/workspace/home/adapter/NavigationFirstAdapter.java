/*
 * Renders first-level navigation entries as tabs with at most one highlighted, shown with medium
 * font, accent color and a visible underline, while the others get regular font, gray text and no
 * underline. selectedPosition holds the highlighted index. Clicks move it and rebind all rows, and
 * replaceList returns it to the first entry.
 */
package com.alibaba.digitalexpo.workspace.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.event.StringUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NavigationFirstAdapter extends BaseQuickAdapter<NavigationData.NavigationInfo, NavigationFirstAdapter.NavigationFirstViewHolder> {

    /**
     * Adapter position of the highlighted tab; 0 highlights the first entry before any click.
     */
    private int selectedPosition = 0;

    public NavigationFirstAdapter() {
        super(R.layout.item_navigation_first);
    }

    @Override
    public void convert(@NotNull NavigationFirstViewHolder holder, NavigationData.NavigationInfo item) {

        TextView textView = holder.findView(R.id.tv_name);
        boolean isSelected = selectedPosition == holder.getAdapterPosition();
        LanguageModel name = item.getNameLang();
        // Text and its styling are only applied for a non-empty name; the underline below is
        // updated either way.
        if (name != null && StringUtils.isNotEmpty(name.get())) {
            if (textView != null) {
                textView.setText(name.get());
                textView.setTypeface(ResourcesCompat.getFont(getContext(), isSelected ? R.font.ali_medium : R.font.ali_regular));
                textView.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.color_3651FD : R.color.color_595959));
            }
        }
        View line = holder.findView(R.id.v_line);
        if (line != null) line.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public void replaceList(List<NavigationData.NavigationInfo> list) {
        // Reset before setList so the rebind it triggers highlights index 0 of the new list, not
        // the index picked in the old one.
        selectedPosition = 0;
        setList(list);
    }

    @Override
    public void setOnItemClick(@NotNull View v, int position) {
        super.setOnItemClick(v, position);
        // The full rebind clears the old row's highlight as well as setting the new one.
        selectedPosition = position;
        notifyDataSetChanged();
    }


    public static class NavigationFirstViewHolder extends BaseViewHolder {

        public NavigationFirstViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
