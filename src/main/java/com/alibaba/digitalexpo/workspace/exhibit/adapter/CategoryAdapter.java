/*
 * Binds CategoryBean rows in one of two modes, chosen when the adapter is built. In tab mode the
 * last row is highlighted and its arrow is hidden. In list mode rows can be multi-selected, and a
 * selected row shows a tick in place of its arrow. toggleSelection and clearSelection edit one
 * selection list that convert reads on every bind, and getSelectedCategories returns that same
 * list to the caller.
 */
package com.alibaba.digitalexpo.workspace.exhibit.adapter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 分类
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, CategoryAdapter.CategoryViewHolder> {

    /**
     * Fixed at construction; convert branches on it to choose tab mode or selectable-list mode.
     */
    private final boolean isTab;
    /**
     * Holds the list-mode selection. CategoryBean does not override equals, so contains and remove
     * match by object identity.
     */
    private final ArrayList<CategoryBean> selectedCategories = new ArrayList<>();

    public CategoryAdapter(
            int layoutResId,
            ArrayList<CategoryBean> list,
            boolean isTab
    ) {
        super(layoutResId, list);
        this.isTab = isTab;
    }

    public void clearSelection() {
        selectedCategories.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull CategoryViewHolder helper, CategoryBean categoryBean) {
        // Tab mode treats only the final row as selected: with 4 items, position 3 is selected and
        // positions 0 to 2 are not.
        boolean isSelected = helper.getAdapterPosition() == (getDefItemCount() - 1);
        boolean hasNext = !(categoryBean.getChildren() == null || categoryBean.getChildren().isEmpty());
        helper.setImageResource(R.id.iv_next, R.drawable.icon_gray_next);
        // In list mode this always passes false, and the branch below then settles the icon.
        helper.setGone(R.id.iv_next, isTab && isSelected);
        helper.setText(R.id.tv_category_name, categoryBean.getCategoryName());
        TextView textView = helper.findView(R.id.tv_category_name);
        if (textView != null) {
            if (!isTab) {
                if (selectedCategories.contains(categoryBean)) {
                    textView.setSelected(true);
                    helper.setImageResource(R.id.iv_next, R.drawable.ic_tick);
                    helper.setVisible(R.id.iv_next, true);
                } else {
                    textView.setSelected(false);
                    // An unselected row keeps its arrow only when the category has at least one
                    // child.
                    helper.setGone(R.id.iv_next, !hasNext);
                }
            } else {
                textView.setSelected(isSelected);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so a change made by the caller also changes what convert
     * shows.
     */
    public ArrayList<CategoryBean> getSelectedCategories() {
        return selectedCategories;
    }

    /**
     * Does not notify the adapter, so the caller must refresh the list before a tick appears or
     * disappears.
     */
    public void toggleSelection(CategoryBean categoryBean) {
        if (selectedCategories.contains(categoryBean)) {
            selectedCategories.remove(categoryBean);
        } else {
            selectedCategories.add(categoryBean);
        }
    }

    public static class CategoryViewHolder extends BaseViewHolder {

        public CategoryViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
