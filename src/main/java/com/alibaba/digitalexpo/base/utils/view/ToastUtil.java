/*
 * Shows toasts through a chain of overloads that fill in the BaseApp Context, a short duration and
 * centered gravity, then reach the one method that builds the toast. Two static fields remember
 * the last text and when it was shown. The same text repeated within INTERVAL milliseconds is
 * dropped, and the caller gets null instead of a Toast.
 */
package com.alibaba.digitalexpo.base.utils.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.BaseApp;

public class ToastUtil {
    public static final long INTERVAL = 2000;


    /**
     * Starting at -2001 puts the first call at least 2001 ms past this timestamp, outside the 2000
     * ms window, even if elapsedRealtime is near zero.
     */
    private static long toastTimestamp = -2001L;
    private static CharSequence toastMsg;


    public static Toast showToast(@StringRes int resId) {
        return showToast(BaseApp.getContext(), resId);
    }

    public static Toast showToast(CharSequence text) {
        return showToast(BaseApp.getContext(), text);
    }

    public static Toast showToast(Context context, @StringRes int resId) {
        return showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast showToast(Context context, CharSequence text) {
        return showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast showToast(Context context, @StringRes int resId, int duration) {
        // The resource id is resolved to text first, so the duplicate check compares actual
        // strings rather than ids.
        return showToast(context, ResUtil.getString(context, resId), duration);
    }

    public static Toast showToast(Context context, CharSequence text, int duration) {
        return showToast(context, text, duration, Gravity.CENTER);
    }

    public static Toast showToast(Context context, CharSequence text, int duration, int gravity) {
        return showToast(context, text, duration, gravity, 0, 0);
    }

    public static Toast showToast(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        // 相同内容在间隔内不重复弹出
        if (TextUtils.equals(text, toastMsg) && SystemClock.elapsedRealtime() - toastTimestamp < INTERVAL) {
            return null;
        }

        toastTimestamp = SystemClock.elapsedRealtime();
        toastMsg = text;
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setDuration(duration);
        toast.show();
        return toast;
    }
}
