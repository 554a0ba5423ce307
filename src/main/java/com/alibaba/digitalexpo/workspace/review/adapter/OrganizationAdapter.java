/*
 * Renders organization detail items as single "label：value" lines. Each value arrives either as a
 * plain String or as a Map-shaped multilingual object. A Map is converted to JSON and parsed back
 * into a LanguageModel so that its localized text can be read. Items with no label are skipped,
 * and the row keeps whatever text it last showed.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.event.StringUtils;
import app.util.SpanUtils;
import app.util.json.GsonUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.OrganizationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationInfo.ItemBean, OrganizationAdapter.Holder> {

    public OrganizationAdapter() {
        super(R.layout.item_organization);
    }

    @Override
    public void convert(@NotNull Holder helper, OrganizationInfo.ItemBean item) {
        if (item.getLabel() != null) {
            String labelString = item.getLabel().get();
            // Only String and Map values produce text; a value of any other type leaves the value
            // empty.
            Object valueObj = item.getValue();
            String valueString = "";
            if (valueObj != null) {
                if (valueObj instanceof String) {
                    valueString = (String) valueObj;
                } else if (valueObj instanceof Map) {
                    // Parses the map through JSON into LanguageModel; if the parse fails the value
                    // stays "".
                    LanguageModel languageModel = (LanguageModel) GsonUtils.fromJsonType(GsonUtils.toJson(valueObj), LanguageModel.class);
                    if (languageModel != null) {
                        valueString = languageModel.get();
                    }
                }
                // get() may return null or empty text, so both collapse to "" before the text is
                // built.
                if (StringUtils.isEmpty(valueString)) {
                    valueString = "";
                }
            }

            // Adds a full-width colon only when the label has neither a full-width nor an ASCII
            // colon: "Name" becomes "Name：", while "Name:" is kept as it is. An empty label gets
            // no colon.
            if (StringUtils.isNotEmpty(labelString) && !(labelString.contains("：") || labelString.contains(":"))) {
                labelString = labelString + "：";
            }
            helper.setText(R.id.tv_item_info, buildItemText(labelString, valueString));
        }
    }

    /**
     * Styles the value with the medium font and dark color, resolving both on each call.
     */
    private CharSequence buildItemText(String labelString, String valueString) {
        return SpanUtils.buildTypefaceSpan(labelString, valueString
                , ResourcesCompat.getFont(getContext(), R.font.ali_medium)
                , ContextCompat.getColor(getContext(), R.color.color_black_85));
    }

    public static class Holder extends BaseViewHolder {

        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
