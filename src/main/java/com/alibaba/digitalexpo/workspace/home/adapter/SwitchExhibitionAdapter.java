/*
 * Lists exhibitions to switch between and marks as current the one whose id equals the id passed
 * to the constructor; that row shows a badge and a disabled background and ignores selection. Any
 * other row can be picked by a click, which stores its position in selectedPosition and rebinds
 * all rows so that only that row is drawn selected. Logos are loaded from each item's localized
 * logo, and the badge image follows the app language.
 */
package com.alibaba.digitalexpo.workspace.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.event.StringUtils;
import app.common.ImageLoader;
import app.common.LanguageHelper;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SwitchExhibitionAdapter extends BaseQuickAdapter<ExhibitionInfo, SwitchExhibitionAdapter.SwitchExhibitionViewHolder> {

    /**
     * -1 means nothing is picked yet, so no row is drawn selected until the first click.
     */
    private int selectedPosition = -1;

    private String currentExhibitionId;

    public SwitchExhibitionAdapter(String currentExhibitionId) {
        super(R.layout.item_switch);
        this.currentExhibitionId = currentExhibitionId;
    }

    private boolean isCurrentExhibition(ExhibitionInfo item) {
        // A null or empty current id matches no row, so in that case every row is selectable.
        return StringUtils.isNotEmpty(currentExhibitionId) && item != null && TextUtils.equals(currentExhibitionId, item.getExhibitionId());
    }

    @Override
    public void convert(@NotNull SwitchExhibitionViewHolder holder, ExhibitionInfo item) {

        TextView name = holder.findView(R.id.tv_name);
        ImageView current = holder.findView(R.id.iv_current);
        ImageView icon = holder.findView(R.id.iv_icon);
        View itemView = holder.itemView;

        icon.setVisibility(View.VISIBLE);

        LanguageModel exhibitionName = item.getExhibitionName();
        LanguageModel logo = item.getExhibitionMobileLogo();

        // Only the exact language code "en" picks the English badge; any other value uses the
        // default one.
        boolean isEnUS = TextUtils.equals("en", LanguageHelper.getLanguage());

        if (current != null) {
            current.setImageResource(isEnUS ? R.drawable.icon_current_en : R.drawable.icon_current);
        }
        if (logo != null) {
            ImageLoader.loadWithPlaceholders(getContext(), logo.get(), icon, R.drawable.icon_brand, R.drawable.icon_brand);
        }
        if (exhibitionName != null) {
            name.setText(exhibitionName.get());
        }

        if (isCurrentExhibition(item)) {
            name.setSelected(false);
            current.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(R.drawable.btn_commit_disable_bg_radius_10dp);
        } else {
            boolean isSelected = selectedPosition == holder.getAdapterPosition();
            itemView.setSelected(isSelected);
            // The icon's selected state only changes when a logo model exists but holds an empty
            // value.
            if (logo != null && StringUtils.isEmpty(logo.get())) {
                icon.setSelected(isSelected);
            }
            name.setSelected(isSelected);
            current.setVisibility(View.GONE);
            // With no current exhibition, rows use select_item; otherwise they use
            // select_item_change.
            if (StringUtils.isEmpty(currentExhibitionId)) {
                itemView.setBackgroundResource(R.drawable.select_item);
            } else {
                itemView.setBackgroundResource(R.drawable.select_item_change);
            }
        }

    }

    @Override
    public void setOnItemClick(@NotNull View v, int position) {
        // The base call runs before the check, so the click listener still fires for the current
        // exhibition; only the highlight change is skipped.
        super.setOnItemClick(v, position);
        ExhibitionInfo item = getItemOrNull(position);
        // 如已是当前展览，点击不作任何操作
        if (isCurrentExhibition(item)) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();

    }

    public static class SwitchExhibitionViewHolder extends BaseViewHolder {

        public SwitchExhibitionViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
