/*
 * Rebuilds the text the field would hold after the edit and keeps the edit only if that whole text
 * matches the pattern.
 */
package lib.shared.base.feature.widget.input;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a field a plain decimal amount: digits with at most one point and two decimals. An edit
 * that would break this is dropped.
 */
public class NumberInputFilter implements InputFilter {

    /**
     * Every part is optional, so an empty field and a lone point both pass.
     */
    private static final Pattern AMOUNT = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // null keeps the edit as typed and an empty string throws it away: with 12.34 shown,
        // typing 5 gives 12.345, which fails, so the edit is dropped.
        return AMOUNT.matcher(result).matches() ? null : "";
    }
}
