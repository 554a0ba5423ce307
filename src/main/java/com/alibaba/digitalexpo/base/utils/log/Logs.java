/*
 * Thin wrapper over android.util.Log that uses the tag DigitalExpo unless a tag is passed.
 */
package com.alibaba.digitalexpo.base.utils.log;

import android.util.Log;

import com.alibaba.digitalexpo.base.BaseApp;

/**
 * 日志工具：d/i 只在 debug 模式下输出，w/e 总是输出。
 */
public final class Logs {

    private static final String TAG = "DigitalExpo";

    private Logs() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // The flag is false until BaseApp.setDebug(true) is called, so earlier calls print
        // nothing.
        if (BaseApp.isDebug()) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (BaseApp.isDebug()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
