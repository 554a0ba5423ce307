/*
 * Builds styled CharSequences: a one-character image placeholder, a fully coloured string, and a
 * label followed by a description, with spans placed by the label's length. The two label builders
 * catch every exception and return the builder as filled so far, so a failure yields plain or
 * partly styled text instead of a crash.
 */
package app.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.ColorInt;

import app.typeface.TypefaceSpan;

public class SpanUtils {

    public static SpannableString createImageSpan(Drawable drawable) {
        // The single space is the character that the ImageSpan draws over.
        SpannableString spannableString = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString createColorSpan(@ColorInt int color, String msg) {
        SpannableString builder = new SpannableString(msg);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // msg must not be null, and the colour covers the whole text.
        builder.setSpan(foregroundColorSpan, 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence buildLabelSpan(String labelString, int labelColor, String descString, @ColorInt int descColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            SpannableString labelSpannable = new SpannableString(labelString);
            SpannableString descSpannable = new SpannableString(descString);
            // The label is appended first, so it occupies 0..labelLength and the description runs
            // from labelLength to the end.
            spannableStringBuilder.append(labelSpannable).append(descSpannable);

            int labelLength = labelString.length();

            ForegroundColorSpan labelForegroundColorSpan = new ForegroundColorSpan(labelColor);
            spannableStringBuilder.setSpan(labelForegroundColorSpan, 0, labelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan descForegroundColorSpan = new ForegroundColorSpan(descColor);
            // Ending at the builder's length covers the whole description. EXCLUSIVE_EXCLUSIVE
            // keeps text inserted later at either edge out of the span.
            spannableStringBuilder.setSpan(descForegroundColorSpan, labelLength, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

    /**
     * Only the label gets the colour and typeface; the description keeps the default style.
     */
    public static CharSequence buildTypefaceSpan(String labelString, String descString, Typeface typeface, @ColorInt int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            SpannableString labelSpannable = new SpannableString(labelString);
            SpannableString descSpannable = new SpannableString(descString);
            spannableStringBuilder.append(labelSpannable).append(descSpannable);

            int labelLength = labelString.length();

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, labelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(typefaceSpan, 0, labelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

}
