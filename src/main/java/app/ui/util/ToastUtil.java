/*
 * Every show method ends in showToastWithOffset, filling in defaults of LENGTH_SHORT, center
 * gravity and zero offsets, and using the application context where none is given. A static record
 * of the last message and its time suppresses the same text if it comes again within
 * DUPLICATE_INTERVAL_MS. In that case null is returned instead of a Toast.
 */
package app.ui.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.BaseApp;

public class ToastUtil {
    /**
     * With -2001 the elapsed time exceeds 2000 even when the clock reads 0, so the first toast can
     * never be suppressed.
     */
    private static long lastShowTime = -2001;
    public static final long DUPLICATE_INTERVAL_MS = 2000;
    private static CharSequence lastMessage;

    public ToastUtil() {
    }

    public static Toast showAppResToast(@StringRes int res) {
        return showResToast(BaseApp.getContext(), res);
    }

    public static Toast showResToast(Context context, @StringRes int res) {
        return showResToastWithDuration(context, res, Toast.LENGTH_SHORT);
    }

    public static Toast showResToastWithDuration(Context context, @StringRes int res, int duration) {
        // A null context falls back to the application context inside ResUtil.
        String msgStr = ResUtil.getContextString(context, res);
        return showToastWithDuration(context, msgStr, duration);
    }

    public static Toast showToast(Context context, CharSequence msgStr) {
        return showToastWithDuration(context, msgStr, Toast.LENGTH_SHORT);
    }


    public static Toast showToastWithDuration(Context context, CharSequence msgStr, int duration) {
        return showToastWithGravity(context, msgStr, duration, Gravity.CENTER);
    }

    public static Toast showToastWithGravity(Context context, CharSequence msgStr, int duration, int gravity) {
        return showToastWithOffset(context, msgStr, duration, gravity, 0, 0);
    }

    public static Toast showToastWithOffset(Context context, CharSequence msgStr, int duration, int gravity, int xOffset, int yOffset) {
        // 相同内容在间隔内不重复显示
        if (TextUtils.equals(msgStr, lastMessage) && SystemClock.elapsedRealtime() - lastShowTime < DUPLICATE_INTERVAL_MS)
            return null;
        // Elapsed real time does not jump when the wall clock changes. A suppressed toast does not
        // refresh the timestamp. Example: "A" at 10000 ms is shown, "A" at 11500 ms is dropped,
        // and "A" at 12100 ms is shown again.
        lastShowTime = SystemClock.elapsedRealtime();
        lastMessage = msgStr;
        final Toast toast = Toast.makeText(context, msgStr, duration);
        toast.setGravity(gravity,xOffset,yOffset);
        toast.setDuration(duration);
        toast.show();
        return toast;
    }

    public static Toast showAppToast(CharSequence msgStr) {
        return showToast(BaseApp.getContext(), msgStr);
    }

    public static Toast showToast(CharSequence msgStr) {
        return showAppToast(msgStr);
    }
}
