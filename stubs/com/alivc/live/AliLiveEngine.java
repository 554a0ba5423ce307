// Stand-in for the maker's live push SDK engine: no camera capture, encoding or RTMP upload
// happens here. It keeps the preview and publishing state, logs what it was asked to do and
// answers with the status callbacks the real engine would send.
package com.alivc.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Captures, encodes and sends nothing, unlike the public engine: starting or stopping the preview
 * or the push only flips a flag and posts the matching status callback to the main thread.
 */
public class AliLiveEngine {
    private static final String TAG = "AliLiveEngine";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AliLiveConfig config;
    private final AliLiveBeautyManager beautyManager = new AliLiveBeautyManager();
    private AliLiveCallback.StatusCallback statusCallback;
    private boolean previewing;
    private boolean publishing;
    private boolean destroyed;

    private AliLiveEngine(Context context, AliLiveConfig config) {
        this.context = context;
        this.config = config;
    }

    public static AliLiveEngine create(Context context, AliLiveConfig config) {
        Log.i(TAG, "create");
        return new AliLiveEngine(context, config);
    }

    public AliLiveBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public AliLiveConfig getAliLiveConfig() {
        return config;
    }

    /**
     * Drops the callback, so no statistics are ever reported, unlike the public engine.
     */
    public void setStatsCallback(AliLiveCallback.StatsCallback callback) {
    }

    public void setRtsCallback(AliLiveCallback.RtsCallback callback) {
    }

    public void setStatusCallback(AliLiveCallback.StatusCallback callback) {
        this.statusCallback = callback;
    }

    public void setNetworkCallback(AliLiveCallback.NetworkCallback callback) {
    }

    public void setVidePreProcessDelegate(AliLiveCallback.AliLiveVideoPreProcessCallback callback) {
    }

    public AliLiveRenderView createRenderView(boolean zOrderOnTop) {
        return new AliLiveRenderView(context);
    }

    public void setPreviewMode(AliLiveConstants.AliLiveRenderMode renderMode, AliLiveConstants.AliLiveRenderMirrorMode mirrorMode) {
        Log.i(TAG, "setPreviewMode " + renderMode + " " + mirrorMode);
    }

    public void startPreview(AliLiveRenderView view) {
        Log.i(TAG, "startPreview");
        if (destroyed || previewing) return;
        previewing = true;
        post(() -> {
            statusCallback.onPreviewStarted(this);
            statusCallback.onFirstVideoFramePreviewed(this);
        });
    }

    public void stopPreview() {
        Log.i(TAG, "stopPreview");
        if (!previewing) return;
        previewing = false;
        post(() -> statusCallback.onPreviewStopped(this));
    }

    public void startPush(String url) {
        Log.i(TAG, "startPush " + url);
        if (destroyed || publishing) return;
        publishing = true;
        post(() -> statusCallback.onLivePushStarted(this));
    }

    public void stopPush() {
        Log.i(TAG, "stopPush");
        if (!publishing) return;
        publishing = false;
        post(() -> statusCallback.onLivePushStopped(this));
    }

    public void pausePush() {
        Log.i(TAG, "pausePush: pushing the pause image");
    }

    public void resumePush() {
        Log.i(TAG, "resumePush");
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void switchCamera() {
        Log.i(TAG, "switchCamera");
    }

    public void setMute(boolean mute) {
        Log.i(TAG, "setMute " + mute);
    }

    public void setCameraFocusPoint(AliLivePoint point) {
        Log.i(TAG, "setCameraFocusPoint " + point.x + "," + point.y);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
        destroyed = true;
        previewing = false;
        publishing = false;
    }

    private void post(Runnable callback) {
        handler.post(() -> {
            if (statusCallback != null) callback.run();
        });
    }

    public static class AliLivePoint {
        public int x;
        public int y;
    }
}
