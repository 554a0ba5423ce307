/*
 * Wraps one Handler on the main Looper for immediate, queued and delayed work.
 */
package app.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public final class MainThreadHandler {

    /**
     * Built with the main Looper given explicitly, so the class can load on any thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }

    /**
     * 已在主线程时直接执行，否则投递到主线程
     */
    public static void postToMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // An inline run cannot be cancelled by removeFromMain, and it runs before anything
            // already queued.
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * 总是投递到主线程消息队列
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeFromMain(Runnable runnable) {
        // Removes only pending posts of this exact Runnable instance, so callers must keep the
        // reference they posted.
        HANDLER.removeCallbacks(runnable);
    }
}
