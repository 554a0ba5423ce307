/*
 * Every debug-level overload funnels into log(tag, msg), so the debug-flag check lives in one
 * place. The single-argument forms use the shared tag.
 */
package app.common.log;

import android.util.Log;

import com.alibaba.digitalexpo.base.BaseApp;

/**
 * 应用日志：调试、信息级别只在 debug 模式（BaseApp.setDebug）下输出，警告和错误总是输出。
 */
public final class Logger {

    private static final String TAG = "DigitalExpo";

    private Logger() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (BaseApp.isDebug()) {
            // String.valueOf turns a null message into the text "null", so Log never receives a
            // null string.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String msg) {
        log(TAG, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String msg) {
        if (BaseApp.isDebug()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        // Not gated by the debug flag, so warnings are written even when debug is off.
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
