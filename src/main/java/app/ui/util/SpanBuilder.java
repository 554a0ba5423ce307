/*
 * A SpannableStringBuilder whose append methods return this, so calls chain, and which attach
 * spans to the text just appended. Spans added by the builder use spanFlags, which defaults to
 * SPAN_EXCLUSIVE_EXCLUSIVE. The static createSpannable helpers return plain SpannableStrings and
 * always use SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package app.ui.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class SpanBuilder extends SpannableStringBuilder {
    /**
     * Read on each applySpan call, so setSpanFlags affects only spans added after it.
     */
    private int spanFlags = SPAN_EXCLUSIVE_EXCLUSIVE;


    private SpanBuilder(CharSequence text) {
        super(text);
    }

    private SpanBuilder(CharSequence text, Object span) {
        super(text);
        // Field initializers run after super returns and before this body, so spanFlags is already
        // set here.
        applySpan(span, 0, text.length());
    }

    private SpanBuilder(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            applySpan(span, 0, length());
        }
    }

    /*** 构建工具 ***/

    public static SpanBuilder of(CharSequence text) {
        return new SpanBuilder(text);
    }

    public static SpanBuilder ofSpan(CharSequence text, Object span) {
        return new SpanBuilder(text, span);
    }

    public static SpanBuilder ofSpans(CharSequence text, Object... spans) {
        return new SpanBuilder(text, spans);
    }

    // 内部：按当前标志设置 span
    private void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    /*** 便捷方法***/

    //创建一个 CharSequence 的 spannable
    public static SpannableString createSpannable(CharSequence text, Object span) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(span, 0, text.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString createSpannableWithSpans(CharSequence text, Object... spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            spannable.setSpan(span, 0, text.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    public SpanBuilder appendImage(CharSequence text, ImageSpan span) {
        // A leading "." is appended as the character the image span covers. Example: on a builder
        // of length 4, appending "ab" adds ".ab", the length becomes 7, and the image covers
        // [4,5).
        final CharSequence topStr = "." + text;
        append(topStr);
        applySpan(span, length() - topStr.length(), length() - topStr.length() + 1);
        return this;
    }

    public SpanBuilder appendSpan(CharSequence text, Object span) {
        append(text);
        // The range is the last text.length() characters. Example: length 10 after appending "abc"
        // gives [7,10).
        applySpan(span, length() - text.length(), length());
        return this;
    }

    public SpanBuilder appendSpans(CharSequence text, Object... spans) {
        append(text);
        for (Object span : spans) {
            applySpan(span, length() - text.length(), length());
        }
        return this;
    }

    /**
     * 查找 textToSpan，并给该文本，设置 spanProvider 的 span
     */

    public SpanBuilder spanAllOccurrences(final CharSequence textToSpan, SpanProvider spanProvider) {
        // An empty search text starts at -1, so the loop never runs; indexOf of an empty string
        // would otherwise match again at the same index each time.
        int last = textToSpan.length() == 0 ? -1 : 0;
        while (last != -1) {
            last = toString().indexOf(textToSpan.toString(), last);
            if (last != -1) {
                // Each match gets a new span from the provider, because setting one span object
                // again moves it rather than copying it. Advancing past each match keeps matches
                // from overlapping: searching "aa" in "aaa" marks only index 0.
                applySpan(spanProvider.createSpan(), last, last + textToSpan.length());
                last += textToSpan.length();
            }
        }
        return this;
    }


    /**
     * 为 textView 设置文本
     */
    public void applyTo(TextView textView) {
        // A null TextView is ignored.
        if (textView != null)
            textView.setText(this);
    }

    public interface SpanProvider {
        Object createSpan();
    }

    public void setSpanFlags(int spanFlags) {
        this.spanFlags = spanFlags;
    }
}
