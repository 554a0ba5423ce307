/*
 * Lists the venue locations of an exhibition area, one row per location. Each row shows the venue,
 * hall and room names taken from multilingual models, plus the area value. Each line pairs a
 * localized label with a value styled by buildVenueText, which resolves the medium font and dark
 * color through SpanUtils.
 */
package com.alibaba.digitalexpo.workspace.review.adapter;

import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.SpanUtils;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.review.bean.ExhibitionAreaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class VenueAdapter extends BaseQuickAdapter<ExhibitionAreaInfo.ExhibitionAreaVenueDosBean, VenueAdapter.Holder> {

    public VenueAdapter() {
        super(R.layout.layout_venue_info);
    }

    @Override
    public void convert(@NotNull Holder helper, ExhibitionAreaInfo.ExhibitionAreaVenueDosBean item) {
        // Each place name is optional. A null model clears its line, so a recycled row keeps no
        // text from the previous binding.
        LanguageModel venue = item.getVenuePlaceName();
        if (venue != null) {
            helper.setText(R.id.tv_review_exhibition_venue_text, buildVenueText(loadString(R.string.text_exhibition_area_venue), venue.get()));
        } else {
            helper.setText(R.id.tv_review_exhibition_venue_text, "");
        }

        LanguageModel pavilion = item.getHallPlaceName();
        if (pavilion != null) {
            helper.setText(R.id.tv_review_exhibition_pavilion_text, buildVenueText(loadString(R.string.text_exhibition_area_pavilion), pavilion.get()));
        } else {
            helper.setText(R.id.tv_review_exhibition_pavilion_text, "");
        }

        LanguageModel roomPlaceName = item.getRoomPlaceName();
        if (roomPlaceName != null) {
            helper.setText(R.id.tv_review_exhibition_hall_text, buildVenueText(loadString(R.string.text_exhibition_area_showroom), roomPlaceName.get()));
        } else {
            helper.setText(R.id.tv_review_exhibition_hall_text, "");
        }
        // The area line always gets a label and takes the area string unchanged, with no null
        // check like the place names have.
        helper.setText(R.id.tv_review_exhibition_area_text, buildVenueText(loadString(R.string.text_exhibition_area_unit), item.getArea()));
    }

    /**
     * Builds one styled label and value line, resolving the font and color on each call, as the
     * other review adapters do.
     */
    private CharSequence buildVenueText(String labelString, String valueString) {
        return SpanUtils.buildTypefaceSpan(labelString, valueString
                , ResourcesCompat.getFont(getContext(), R.font.ali_medium)
                , ContextCompat.getColor(getContext(), R.color.color_black_85));
    }

    /**
     * Reads a localized label from the adapter's context; it is called for each place line on
     * every bind.
     */
    private String loadString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public static class Holder extends BaseViewHolder {

        public Holder(@NotNull View view) {
            super(view);
        }
    }
}
