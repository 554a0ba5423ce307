/*
 * Looks up strings from the application's resources, or from a caller's context with the
 * application as fallback when that context is null.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.BaseApp;

public class ResUtil {

    public static Resources getResources() {
        return BaseApp.getApplication().getResources();
    }

    public static String getAppString(int resId) {
        return BaseApp.getApplication().getString(resId);
    }

    public static String getAppFormattedString(@StringRes int resId, Object... formatArgs) {
        // Formatting follows String.format rules with the given arguments.
        return getResources().getString(resId, formatArgs);
    }

    public static String getContextString(Context context, int resId) {
        // A null context falls back to the application, so callers without an activity still get
        // the string.
        if (context == null) {
            context = BaseApp.getApplication();
        }
        return context.getResources().getString(resId);
    }

    public static String getContextFormattedString(Context context, @StringRes int resId, Object... formatArgs) {
        if (context == null) {
            context = BaseApp.getApplication();
        }
        return context.getResources().getString(resId, formatArgs);
    }
}
