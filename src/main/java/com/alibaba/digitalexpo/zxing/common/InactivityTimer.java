/*
 * All scheduling goes through one main-thread Handler and one Runnable that calls finish.
 * onActivity and onResume cancel any pending finish and post a fresh one five minutes out, while
 * onPause and shutdown only cancel it.
 */
package com.alibaba.digitalexpo.zxing.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning activity after five minutes without a scan, so the camera is not left
 * running.
 */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(Activity activity) {
        finishTask = activity::finish;
    }

    /**
     * Starts the countdown again.
     */
    public void onActivity() {
        // Removing first keeps at most one finish pending, so each call restarts the full
        // countdown.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onResume() {
        onActivity();
    }

    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
