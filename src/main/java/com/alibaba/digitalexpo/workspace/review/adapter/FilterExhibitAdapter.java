/*
 * Provides a multi-select list of exhibitions for a filter. selectedIds holds the chosen
 * exhibition ids. toggleSelection adds or removes an id and rebinds every row, and convert marks a
 * row selected when its exhibition id is in that list.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FilterExhibitAdapter extends BaseQuickAdapter<ExhibitionInfo, FilterExhibitAdapter.ExhibitHolder> {

    /**
     * Live selection list. getSelectedIds returns this same list, and setSelectedIds replaces it
     * by reference without copying.
     */
    private List<String> selectedIds = new ArrayList<>();

    public FilterExhibitAdapter() {
        super(R.layout.item_filter_belong_exhibit);
    }

    /**
     * Null or empty ids are ignored. Toggling "a", then "b", then "a" leaves ["b"].
     * notifyDataSetChanged then refreshes every row's selected state.
     */
    public void toggleSelection(String exhibitId) {
        if (TextUtils.isEmpty(exhibitId)) {
            return;
        }

        if (selectedIds.isEmpty()) {
            selectedIds.add(exhibitId);
        } else {
            if (selectedIds.contains(exhibitId)) {
                selectedIds.remove(exhibitId);
            } else {
                selectedIds.add(exhibitId);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull ExhibitHolder holder, ExhibitionInfo info) {
        // The row's root view must be a TextView. Rows with a null entry or a null name keep the
        // text and selection they had before.
        TextView view = (TextView) holder.itemView;
        if (info != null && info.getExhibitionName() != null) {
            view.setText(info.getExhibitionName().get());
            // Selection is matched on the exhibition id, although the row displays the name.
            holder.itemView.setSelected(!selectedIds.isEmpty() && selectedIds.contains(info.getExhibitionId()));
        }
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<String> selectedIds) {
        if(selectedIds!=null) {
            this.selectedIds = selectedIds;
        }
        notifyDataSetChanged();
    }

    public static class ExhibitHolder extends BaseViewHolder {
        public ExhibitHolder(@NotNull View view) {
            super(view);
        }
    }
}
