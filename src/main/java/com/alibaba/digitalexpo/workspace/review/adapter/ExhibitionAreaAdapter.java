/*
 * Shows the exhibition areas of a review application, each with a nested list of booths. convert
 * gives every area row a new BoothAdapter on its rv_booth RecyclerView, filled with that area's
 * booth categories, and labels the area name. BoothAdapter is an inner class, which lets it reuse
 * the outer buildStyledText for its own lines and pick the quantity label from the booth type.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.event.StringUtils;
import app.util.SpanUtils;

import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.BoothInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ExhibitionAreaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ExhibitionAreaAdapter extends BaseQuickAdapter<ExhibitionAreaInfo, ExhibitionAreaAdapter.AreaHolder> {

    public ExhibitionAreaAdapter() {
        super(R.layout.item_exhibition_area);
    }

    @Override
    public void convert(@NotNull AreaHolder holder, ExhibitionAreaInfo info) {
        // A new inner adapter is created on every bind, so a recycled area row always shows its
        // own booth list. The list is attached only when rv_booth exists.
        BoothAdapter adapter = new BoothAdapter();
        RecyclerView rv = holder.findView(R.id.rv_booth);
        if (rv != null) {
            rv.setAdapter(adapter);
            adapter.setNewInstance(info.getBoothCategoryInfo());
        }

        // The area name is read through ExhibitionTextUtils.getText and shown after the area
        // label.
        holder.setText(R.id.tv_booth_name, buildStyledText(R.string.text_review_apply_exhibition_area, ExhibitionTextUtils.getText(info.getExhibitionAreaName())));
    }

    /**
     * Shared by both adapters in this file. It passes the label and the value to
     * SpanUtils.buildTypefaceSpan with the ali_medium font and color_black_85, resolved from the
     * outer adapter's context.
     */
    private CharSequence buildStyledText(@StringRes int prefix, String text) {
        return SpanUtils.buildTypefaceSpan(
                getResourceString(prefix),
                text,
                ResourcesCompat.getFont(getContext(), R.font.ali_medium),
                ContextCompat.getColor(getContext(), R.color.color_black_85)
        );
    }

    private String getResourceString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    /**
     * Binds one booth category per row. Its styled lines come from the enclosing adapter's
     * buildStyledText and therefore use the outer adapter's context.
     */
    public class BoothAdapter extends BaseQuickAdapter<BoothInfo, BoothHolder> {

        public BoothAdapter() {
            super(R.layout.item_booth_info);
        }

        @Override
        public void convert(@NotNull BoothHolder holder, BoothInfo boothInfo) {
            holder.setText(R.id.tv_booth_type_text, buildStyledText(R.string.text_review_apply_booth_type, StringUtils.nullToEmpty(boothInfo.getBoothTypeName())));
            // The quantity label depends on the booth type: BARE_LAND uses the area label,
            // STANDARD uses the number label, and any other type leaves the line empty. A null
            // quantity shows as an empty value.
            CharSequence text = "";
            if (TextUtils.equals(boothInfo.getBoothType(), "BARE_LAND")) {
                text = buildStyledText(R.string.text_booth_area, StringUtils.nullToEmpty(boothInfo.getBoothQuantity()));
            } else if (TextUtils.equals(boothInfo.getBoothType(), "STANDARD")) {
                text = buildStyledText(R.string.text_booth_number, StringUtils.nullToEmpty(boothInfo.getBoothQuantity()));
            }
            holder.setText(R.id.tv_booth_number_text, text);

            // super.getData() here is this inner adapter's booth list, not the area list, so the
            // divider is hidden under the last booth of each area.
            holder.setGone(R.id.v_underline, holder.getAbsoluteAdapterPosition() == super.getData().size() - 1);
        }
    }

    public static class AreaHolder extends BaseViewHolder {
        public AreaHolder(@NotNull View view) {
            super(view);
        }
    }

    public static class BoothHolder extends BaseViewHolder {
        public BoothHolder(@NotNull View view) {
            super(view);
        }
    }
}
