/*
 * Builds styled text on top of SpannableStringBuilder. A static from call seeds the text, each
 * append call styles only the piece it adds, findAndSpan styles later matches of a substring, and
 * into hands the result to a TextView. Every span set through the private setSpan uses the current
 * flag, so setFlag only affects spans added after it; spans created by from always get the
 * default. The static spanText helpers build separate SpannableString objects and never use the
 * flag.
 */
package com.alibaba.digitalexpo.base.utils.view;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class RichText extends SpannableStringBuilder {
    /**
     * The default flag keeps a span from growing when text is inserted right at its start or end.
     */
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    private RichText(CharSequence source) {
        super(source);
    }

    private RichText(CharSequence source, Object span) {
        super(source);
        setSpan(span, 0, source.length());
    }

    private RichText(CharSequence source, Object... spans) {
        super(source);
        for (Object span : spans) {
            setSpan(span, 0, length());
        }
    }

    public static RichText from(CharSequence text) {
        return new RichText(text);
    }

    public static RichText from(CharSequence text, Object... spans) {
        return new RichText(text, spans);
    }

    public static RichText from(CharSequence text, Object span) {
        return new RichText(text, span);
    }

    private void setSpan(Object span, int start, int end) {
        setSpan(span, start, end, flag);
    }

    public RichText append(CharSequence text, Object... spans) {
        append(text);
        for (Object span : spans) {
            // The appended text occupies the last text.length() characters. For example, after
            // appending "ab" to "xyz", every span covers indices 3 to 5.
            setSpan(span, length() - text.length(), length());
        }
        return this;
    }

    public RichText append(CharSequence text, Object span) {
        append(text);
        setSpan(span, length() - text.length(), length());
        return this;
    }

    /**
     * Java picks this overload when the argument's static type is ImageSpan. The image span covers
     * only the prepended dot. Appending "Hi" to "ab" gives "ab.Hi", with the span from 2 to 3.
     */
    public RichText append(CharSequence text, ImageSpan span) {
        // 图片占位字符
        text = "." + text;
        append(text);
        setSpan(span, length() - text.length(), length() - text.length() + 1);
        return this;
    }

    @Override
    public RichText append(CharSequence text) {
        super.append(text);
        return this;
    }


    public void into(TextView textView) {
        if (textView != null) {
            textView.setText(this);
        }
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public interface GetSpan {
        Object getSpan();
    }

    /**
     * Searches the whole current text, not just appended pieces, and asks getSpan for a new object
     * per match, because re-setting one span object only moves it. Searching resumes after each
     * match, so overlaps are skipped: "aa" in "aaa" is styled once, at 0 to 2.
     */
    public RichText findAndSpan(CharSequence text, GetSpan getSpan) {
        // An empty search string would match at the same index without advancing, so the loop
        // would never end; hence the early return.
        if (text.length() == 0) {
            return this;
        }
        int fromIndex = 0;
        while (fromIndex != -1) {
            fromIndex = toString().indexOf(text.toString(), fromIndex);
            if (fromIndex == -1) {
                break;
            }
            setSpan(getSpan.getSpan(), fromIndex, fromIndex + text.length());
            fromIndex += text.length();
        }
        return this;
    }

    public static SpannableString spanText(CharSequence text, Object... spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            spannable.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static SpannableString spanText(CharSequence text, Object span) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
