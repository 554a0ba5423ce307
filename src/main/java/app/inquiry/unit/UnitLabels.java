/*
 * Maps a purchase unit type code to its localised label from string resources, and falls back to
 * an empty string whenever no label can be produced.
 */
package app.inquiry.unit;

import android.content.Context;

import androidx.annotation.StringRes;

import app.event.StringUtils;

import com.alibaba.digitalexpo.im.R;

public class UnitLabels {

    /**
     * Matching is exact and case-sensitive. "Ton" yields the text_inquiry_unit_ton string, while
     * "ton", an empty code, any code outside the seven cases, or a null context all yield "".
     */
    public static final String getUnitLabel(Context context, String purchaseUnitType) {
        if (StringUtils.isEmpty(purchaseUnitType)) {
            return "";
        }
        String unit = "";
        switch (purchaseUnitType) {
            case "Ton":
                unit = getStringOrEmpty(context, R.string.text_inquiry_unit_ton);
                break;
            case "Bag":
                unit = getStringOrEmpty(context, R.string.text_inquiry_unit_bag);
                break;
            case "Set":
                unit = getStringOrEmpty(context, R.string.text_inquiry_unit_set);
                break;
            case "An":
                unit = getStringOrEmpty(context, R.string.text_inquiry_unit_an);
                break;
            case "Case":
                unit = getStringOrEmpty(context, R.string.text_inquiry_unit_case);
                break;
            case "Piece":
                unit = getStringOrEmpty(context, R.string.text_inquiry_unit_piece);
                break;
            case "Container":
                unit = getStringOrEmpty(context, R.string.text_inquiry_unit_container);
                break;
        }
        return unit;
    }

    /**
     * Guards the resource lookup, so a caller with no context gets "" instead of a
     * NullPointerException from getString.
     */
    private static String getStringOrEmpty(Context context, @StringRes int resId) {
        if (context == null) {
            return "";
        }
        return context.getString(resId);
    }
}
