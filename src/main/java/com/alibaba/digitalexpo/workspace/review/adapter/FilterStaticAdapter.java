/*
 * Provides a multi-select list of fixed filter options, keyed by type. toggleSelection flips a
 * type in selectedTypes and rebinds all rows. convert shows each option's name and marks the row
 * selected when its type is in the list.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.FilterStaticData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FilterStaticAdapter extends BaseQuickAdapter<FilterStaticData, FilterStaticAdapter.StaticHolder> {

    /**
     * Live list of chosen types. It is handed out and replaced by reference, so a caller that
     * edits the returned list changes what the next bind shows.
     */
    private List<String> selectedTypes = new ArrayList<>();
    public FilterStaticAdapter() {
        super(R.layout.item_filter_static);
    }

    /**
     * Null or empty types are ignored. A present type is removed and an absent one is appended, so
     * repeated toggles never add a duplicate.
     */
    public void toggleSelection(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (selectedTypes.isEmpty()) {
            selectedTypes.add(type);
        } else {
            if (selectedTypes.contains(type)) {
                selectedTypes.remove(type);
            } else {
                selectedTypes.add(type);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull StaticHolder holder, FilterStaticData data) {
        // The item layout's root must be a TextView. Its selected state follows the list
        // membership set here.
        TextView view = (TextView) holder.itemView;
        view.setText(data.getName());
        holder.itemView.setSelected(!selectedTypes.isEmpty() && selectedTypes.contains(data.getType()));
    }

    public List<String> getSelectedTypes() {
        return selectedTypes;
    }

    /**
     * A null list keeps the current selection, but every row is still rebound.
     */
    public void setSelectedTypes(List<String> selectedTypes) {
        if(selectedTypes!=null) {
            this.selectedTypes = selectedTypes;
        }
        notifyDataSetChanged();
    }

    public static class StaticHolder extends BaseViewHolder {
        public StaticHolder(@NotNull View view) {
            super(view);
        }
    }
}
