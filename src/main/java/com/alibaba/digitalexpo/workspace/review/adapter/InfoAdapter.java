/*
 * Binds each CommonInfo row into one item layout and switches between two presentations using the
 * showPrice flag. In exhibit mode it shows the flattened product categories and a price. In
 * project mode it shows a project type and an industry, both looked up by key in the shared
 * ExhibitDataCache. Every text line goes through createDescText, which pairs a localized label
 * with a value styled in a medium font and a dark color. convert reads the flag at bind time, so
 * setShowPrice must run before rows are bound.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.event.StringUtils;
import app.util.CategoryFlattener;
import app.util.ExhibitDataCache;
import app.util.SpanUtils;
import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.bean.ConfigItem;
import com.alibaba.digitalexpo.workspace.common.bean.IndustryInfo;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class InfoAdapter extends BaseQuickAdapter<CommonInfo, InfoAdapter.Holder> {
    /**
     * Defaults to false, so a new adapter renders project mode until setShowPrice(true) is called.
     */
    private boolean showPrice = false;

    public InfoAdapter() {
        super(R.layout.item_common_info);
    }

    @Override
    public void convert(@NotNull Holder helper, CommonInfo item) {
        helper.setVisible(R.id.tv_next, true);
        // The header, name label and category label all take one of two string resources chosen by
        // the same flag.
        helper.setText(R.id.tv_info_text, loadString(showPrice ? R.string.text_review_exhibits_info : R.string.text_review_project_info));
        helper.setText(R.id.tv_name, createDescText(showPrice ? R.string.text_review_exhibits_name : R.string.text_review_project_name, item.getName().get()));
        helper.setGone(R.id.tv_category, !showPrice);
        // This view holds the price in exhibit mode and the industry in project mode.
        TextView tvPrice = helper.findView(R.id.tv_price);

        if (showPrice) {
            ArrayList<CategoryBean> productCategoryInfoList = new ArrayList<>();
            ArrayList<CategoryBean> flattenProductCategoryInfoList = new ArrayList<>();
            // Fills both new lists from the item's category data; only the last list is joined
            // into the category line below.
            CategoryFlattener.flattenCategories(item.getProductCategoryInfoList(), flattenProductCategoryInfoList, productCategoryInfoList);
            helper.setText(R.id.tv_category, createDescText(R.string.text_review_exhibits_type, ExhibitionTextUtils.joinCategoryNames(productCategoryInfoList)));
            tvPrice.setText(createDescText(R.string.text_review_exhibits_price, item.getPrice()));
        } else {
            // toSafeString turns the raw project type into a lookup key; a cache miss leaves an
            // empty value, so the label still shows.
            ConfigItem projectType = ExhibitDataCache.getInstance().getProjectTypeItem(StringUtils.toSafeString(item.getProjectType()));
            String projectTypeString = projectType == null ? "" : projectType.getContent();
            helper.setGone(R.id.tv_category, false);
            helper.setText(R.id.tv_category, createDescText(R.string.text_project_type, projectTypeString));

            // The industry goes through the same key conversion; a missing entry shows the label
            // with an empty value.
            IndustryInfo industry = ExhibitDataCache.getInstance().getIndustry(StringUtils.toSafeString(item.getIndustry()));
            tvPrice.setText(createDescText(R.string.text_project_belonging_industry, industry != null ? industry.getContent() : ""));
        }
    }

    /**
     * Resolves the font and color on every call, then hands label, value, typeface and color to
     * SpanUtils to build one styled line.
     */
    private CharSequence createDescText(@StringRes int labelId, String desc) {
        int black85 = ContextCompat.getColor(getContext(), R.color.color_black_85);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.ali_medium);
        return SpanUtils.buildTypefaceSpan(loadString(labelId), desc, typeface, black85);
    }

    private String loadString(@StringRes int strId) {
        return getContext().getString(strId);
    }

    /**
     * Does not refresh rows that are already bound; the caller must notify the adapter for the
     * change to show.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public static class Holder extends BaseViewHolder {

        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
