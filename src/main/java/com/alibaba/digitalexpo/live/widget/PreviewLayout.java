/*
 * Wraps a live-streaming engine in a frame layout that shows the camera preview, handles
 * tap-to-focus, applies basic beauty and pushes the stream to a URL. The engine is created lazily
 * by initEngine, which startPreview, startPush and stopPreview reach when no engine exists.
 * startPreview adds the render view and focus overlay only once, and startPush always runs
 * startPreview first. Stats and RTS events are only logged, and the latest local video stats are
 * kept. Network events forward connection loss and a recovered-network signal to the listener.
 * Status events go through LiveStatusCallback, whose previewing flag gates pausing, resuming and
 * switching the camera.
 */
package com.alibaba.digitalexpo.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.system.DisplayUtils;
import app.common.log.Logger;
import app.live.engine.LiveEngineListener;

import com.alibaba.digitalexpo.live.R;
import com.alivc.live.AliLiveBeautyManager;
import com.alivc.live.AliLiveCallback;
import com.alivc.live.AliLiveConfig;
import com.alivc.live.AliLiveConstants;
import com.alivc.live.AliLiveEngine;
import com.alivc.live.AliLiveError;
import com.alivc.live.AliLiveRTMPConfig;
import com.alivc.live.AliLiveRenderView;
import com.alivc.live.bean.AliLiveLocalVideoStats;
import com.alivc.live.bean.AliLiveRemoteAudioStats;
import com.alivc.live.bean.AliLiveRemoteVideoStats;
import com.alivc.live.bean.AliLiveResult;
import com.alivc.live.bean.AliLiveStats;

import java.lang.ref.WeakReference;

/**
 * 预览、推流封装
 */
public class PreviewLayout extends FrameLayout {
    /**
     * Built only on the first initEngine call and reused by later engines; accountId, extra and
     * pauseImage are reassigned on every call.
     */
    private AliLiveConfig config;
    private AliLiveEngine engine;
    private AliLiveBeautyManager beautyManager;
    /**
     * Overwritten with the latest snapshot each time the engine reports local video stats.
     */
    private AliLiveLocalVideoStats localVideoStats;

    private AliLiveRenderView renderView;
    private FocusView focusView;
    /**
     * Last non-empty URL given to startPush.
     */
    private String pushUrl;
    /**
     * Listener handed to each new LiveStatusCallback in initEngine and called directly by the
     * network callback; setOnPushLiveCallback updates both places.
     */
    private LiveEngineListener pushLiveCallback;
    /**
     * Null until the first engine is created and replaced on every initEngine, so callers treat
     * null as not previewing.
     */
    private LiveStatusCallback statusCallback;

    public PreviewLayout(@NonNull Context context) {
        super(context);
    }

    public PreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AliLiveCallback.StatsCallback statsCallback = new AliLiveCallback.StatsCallback() {
        @Override
        public void onLiveLocalVideoStats(AliLiveLocalVideoStats aliLiveLocalVideoStats) {
            PreviewLayout.this.localVideoStats = aliLiveLocalVideoStats;
            Logger.debug("AliLiveCallback onLiveLocalVideoStats: ");
        }

        @Override
        public void onLiveRemoteAudioStats(AliLiveRemoteAudioStats aliLiveRemoteAudioStats) {
            Logger.debug("AliLiveCallback onLiveRemoteAudioStats: ");
        }

        @Override
        public void onLiveRemoteVideoStats(AliLiveRemoteVideoStats aliLiveRemoteVideoStats) {
            Logger.debug("AliLiveCallback onLiveRemoteVideoStats: ");
        }

        @Override
        public void onLiveTotalStats(AliLiveStats aliLiveStats) {
            Logger.debug("AliLiveCallback onLiveTotalStats: ");
        }
    };

    private AliLiveCallback.RtsCallback rtsCallback = new AliLiveCallback.RtsCallback() {
        @Override
        public void onFirstPacketReceivedWithUid(String s) {
            Logger.debug("AliLiveCallback onFirstPacketReceivedWithUid: " + s);
        }

        @Override
        public void onFirstRemoteVideoFrameDrawn(String s, AliLiveConstants.AliLiveVideoTrack aliLiveVideoTrack) {
            Logger.debug("AliLiveCallback onFirstRemoteVideoFrameDrawn: " + s);
        }

        @Override
        public void onSubscribeResult(AliLiveResult aliLiveResult, String s) {
            Logger.debug("AliLiveCallback onSubscribeResult: " + s);
        }

        @Override
        public void onUnSubscribeResult(AliLiveResult aliLiveResult, String s) {
            Logger.debug("AliLiveCallback onUnSubscribeResult: " + s);
        }
    };

    /**
     * Status from the previous onNetworkStatusChange; null until the engine reports one, and
     * onConnectionLost stays silent while it is null.
     */
    private AliLiveConstants.AliLiveNetworkStatus networkStatus;
    /**
     * Set only by onReconnectStatus; while true it stops a return from no network from being
     * reported as an engine release.
     */
    private boolean reconnectSuccess = false;
    private AliLiveCallback.NetworkCallback networkCallback = new AliLiveCallback.NetworkCallback() {
        @Override
        public void onConnectRecovery() {
            Logger.debug("AliLiveCallback onConnectRecovery: ");
        }

        @Override
        public void onConnectionLost() {
            Logger.debug("AliLiveCallback onConnectionLost: ");

            // 网络仍可用时通知回调
            if (networkStatus != null && AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusNoNetwork != networkStatus) {
                if (pushLiveCallback != null) {
                    pushLiveCallback.onConnectionLost();
                }
            }
        }

        @Override
        public void onNetworkPoor() {
            Logger.debug("AliLiveCallback onNetworkPoor: ");
        }

        /**
         * 网络状态改变
         */
        @Override
        public void onNetworkStatusChange(final AliLiveConstants.AliLiveNetworkStatus status) {
            Logger.debug("AliLiveCallback onNetworkStatusChange: " + status);
            // Fires only on the step out of no network, for example NoNetwork followed by a
            // connected status, with no successful reconnect reported; NoNetwork followed by
            // NoNetwork does nothing.
            if (networkStatus == AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusNoNetwork &&
                    status != AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusNoNetwork
                    && !reconnectSuccess) {
                if (pushLiveCallback != null) {
                    pushLiveCallback.onEngineReleased();
                }
            }
            // Stored after the comparison so that the check above always sees the previous status.
            networkStatus = status;
        }

        /**
         * 网络连接中断后的重连处理。
         */
        @Override
        public void onReconnectStart() {
            Logger.debug("AliLiveCallback onReconnectStart: ");
        }

        /**
         * 网络连接中断后的重连处理结果。
         */
        @Override
        public void onReconnectStatus(final boolean success) {
            // Stays at its last value until the next report, so a single success suppresses later
            // engine-release notices.
            reconnectSuccess = success;
            Logger.debug("AliLiveCallback onReconnectStatus: " + success);
        }
    };


    /**
     * 添加全屏View
     */
    private void addFullView(View view) {
        // -1 is MATCH_PARENT, so the child fills the layout in both directions.
        addView(view, new LayoutParams(-1, -1));
    }

    /**
     * 绘制暂停Bitmap
     */
    private Bitmap createPauseImage() {
        // Builds a screen-sized black image with two white lines centred horizontally and placed
        // just above and below the vertical middle. For example, on a 1080-pixel-wide screen a
        // 300-pixel-wide line gets x = 540 - 150 = 390.
        Bitmap image = Bitmap.createBitmap(
                DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(getContext()), Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(image);
        p.setColor(ContextCompat.getColor(getContext(), R.color.black));
        p.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0f, 0.0f, DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(getContext()), p);

        p.setColor(Color.WHITE);
        // Converts 16sp to pixels for the current display, then truncates to an int.
        p.setTextSize((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getContext().getResources().getDisplayMetrics())));
        p.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ali_regular));

        Rect boundsCn = new Rect();
        String cnTxt = getContext().getString(R.string.text_push_pause_cn);
        String enTxt = getContext().getString(R.string.text_push_pause_en);
        p.getTextBounds(cnTxt, 0, cnTxt.length(), boundsCn);
        Rect boundsEn = new Rect();
        p.getTextBounds(enTxt, 0, enTxt.length(), boundsEn);

        // 计算x,y
        canvas.drawText(cnTxt, DisplayUtils.getScreenWidth(getContext()) * 1.0f / 2 - boundsCn.width() * 1.0f / 2,
                DisplayUtils.getScreenHeight(getContext()) * 1.0f / 2 - (boundsCn.height() * 1.0f / 2 + DisplayUtils.dp2px(getContext(), 4.0f)),
                p);

        // The first baseline sits half a text height plus 4dp above the centre, and this one sits
        // half a text height plus 4dp below it, leaving a gap between the two lines.
        canvas.drawText(enTxt, DisplayUtils.getScreenWidth(getContext()) * 1.0f / 2 - boundsEn.width() * 1.0f / 2,
                DisplayUtils.getScreenHeight(getContext()) * 1.0f / 2 + boundsEn.height() * 1.0f / 2 + DisplayUtils.dp2px(getContext(), 4.0f),
                p);
        return image;
    }

    /**
     * 初始化对焦View
     */
    private void initFocusView() {
        // Needs the render view because the touch listener is attached to it, so startPreview
        // calls this only after creating the render view.
        if (renderView == null) return;
        // The overlay is created once and added after the render view, so it is drawn on top of
        // the preview.
        if (focusView == null) {
            focusView = new FocusView(getContext());
            focusView.setPadding(10, 10, 10, 10);
            addFullView(focusView);
        }
        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (engine == null) return true;
                AliLiveEngine.AliLivePoint aliLivePoint = new AliLiveEngine.AliLivePoint();
                // Uses coordinates relative to the touched view for the camera focus point, but
                // raw screen coordinates to place the focus indicator.
                aliLivePoint.x = (int) e.getX();
                aliLivePoint.y = (int) e.getY();
                engine.setCameraFocusPoint(aliLivePoint);
                focusView.resetFocus();
                focusView.showFocusAt(e.getRawX(), e.getRawY());
                return true;
            }
        });
        renderView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Multi-touch events are not passed to the detector, and every touch is consumed
                // whatever the pointer count.
                if (event.getPointerCount() == 1) {
                    detector.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    /**
     * 停止预览
     */
    private void stopPreview() {
        // Creates the engine first if needed, so the stop call below always has a target.
        if (engine == null) {
            initEngine();
        }
        engine.stopPreview();
    }

    /**
     * 初始化Engine
     */
    public void initEngine() {
        // Bitrate limits, 20 fps, 540P video and audio-plus-video mode are set only when no config
        // exists yet.
        if (config == null) {
            AliLiveRTMPConfig rtmpConfig = new AliLiveRTMPConfig();
            rtmpConfig.videoInitBitrate = 1000; // 初始码率,也就是视频开始采集编码的码率
            rtmpConfig.videoTargetBitrate = 1500;//最终采集编码时的码率
            rtmpConfig.videoMinBitrate = 600; //码率自适应的最小值
            config = new AliLiveConfig(rtmpConfig);
            config.videoFPS = 20;
            config.videoPushProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoProfile_540P;
            config.enableHighDefPreview = false;
            config.audioOnly = false;
        }
        config.accountId = "";
        config.extra = "";
        // A fresh pause image is drawn for each new engine, replacing any image set earlier
        // through setPushImage.
        config.pauseImage = createPauseImage();
        engine = AliLiveEngine.create(getContext(), config);
        beautyManager = engine.getBeautyManager();
        engine.setStatsCallback(statsCallback);
        engine.setRtsCallback(rtsCallback);
        // Created before registration with the current listener, so a listener set before this
        // call is already wired in.
        statusCallback = new LiveStatusCallback(pushLiveCallback, engine);
        engine.setStatusCallback(statusCallback);
        engine.setNetworkCallback(networkCallback);
        // The pre-process hook returns the incoming texture id unchanged and ignores raw video
        // data, so frames pass through unmodified.
        engine.setVidePreProcessDelegate(new AliLiveCallback.AliLiveVideoPreProcessCallback() {
            @Override
            public int onTexture(int i, int i1, int i2, int i3, int i4) {
                return i;
            }

            @Override
            public void onTextureDestroy() {

            }

            @Override
            public void onVideoData(long l, long l1, long l2, AliLiveConstants.AliLiveImageFormat aliLiveImageFormat, int i, int i1, int i2, int i3, int i4, int i5) {

            }
        });
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Does nothing when no engine was ever created. Otherwise it stops the preview, destroys
        // the beauty manager, stops any active push and then destroys the engine.
        if (engine != null) {
            stopPreview();
            if (beautyManager != null) {
                beautyManager.destroy();
            }
            if (engine.isPublishing()) {
                engine.stopPush();
            }
            engine.destroy();
        }
    }

    /**
     * 暂停推流
     */
    public void pausePushIfLive() {
        // Pauses only when the preview is running and the engine is publishing; otherwise it is a
        // no-op.
        if (statusCallback == null || !statusCallback.isPreviewing()) {
            return;
        }
        // 直播中暂停推流
        if (engine != null && engine.isPublishing()) {
            engine.pausePush();
        }
    }

    /**
     * 恢复推流
     */
    public void resumePushIfLive() {
        if (statusCallback == null || !statusCallback.isPreviewing()) {
            return;
        }
        // Unlike pause, this does not check whether the engine is publishing before resuming.
        if (engine != null) {
            engine.resumePush();
        }
    }

    /**
     * 设置美颜参数
     */
    public void setBeautyParam(final AliLiveBeautyManager.BeautyParam param, final float level) {
        // The beauty manager exists only after initEngine, so calls made before the first preview
        // are ignored.
        if (beautyManager == null) {
            return;
        }
        // Basic beauty is switched on before each parameter is applied.
        beautyManager.enable(AliLiveBeautyManager.EnableType.Basic);
        beautyManager.setBeautyParam(param, level);
    }

    /**
     * 开启预览
     */
    public void startPreview() {
        // A second call while the preview is running returns early.
        if (statusCallback != null && statusCallback.isPreviewing()) {
            return;
        }
        if (engine == null) {
            initEngine();
        }
        // The render view is created and attached once, and later calls reuse it; focus setup and
        // mirror mode happen only on that first creation.
        if (renderView == null) {
            renderView = engine.createRenderView(false);
            addFullView(renderView);// 将渲染view添加到父布局
            initFocusView();
            // 设置前置摄像头是否为镜像
            engine.setPreviewMode(AliLiveConstants.AliLiveRenderMode.AliLiveRenderModeAuto, AliLiveConstants.AliLiveRenderMirrorMode.AliLiveRenderMirrorModeOnlyFront);
        }
        engine.startPreview(renderView);//开始预览
        // Basic beauty is enabled again on every preview start.
        beautyManager.enable(AliLiveBeautyManager.EnableType.Basic);
    }

    /**
     * 开始推流
     */
    public void startPush(final String url) {
        // Runs first so that an engine exists; a null or empty URL still leaves the preview
        // started.
        startPreview();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pushUrl = url;
        // 如果正在推流，则停止推流并重新开启推流，否则可以直接开启推流
        if (engine.isPublishing()) {
            // An active push is stopped before the new URL is pushed.
            engine.stopPush();
            engine.startPush(pushUrl);
        } else {
            engine.startPush(pushUrl);
        }
    }

    /**
     * Also updates the current status callback so that push events reach the new listener; a null
     * listener leaves the status callback's old one in place.
     */
    public void setOnPushLiveCallback(final LiveEngineListener onPushLiveCallback) {
        this.pushLiveCallback = onPushLiveCallback;
        if (statusCallback != null) {
            statusCallback.setPushCallback(onPushLiveCallback);
        }
    }

    /**
     * 设置暂停Bitmap
     */
    public void setPushImage(final Bitmap image) {
        if (engine != null) {
            // Changes the pause image only on the live engine's config; with no engine nothing is
            // stored.
            engine.getAliLiveConfig().pauseImage = image;
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Tears down in a different order from destroy: the engine is destroyed before the beauty
        // manager.
        stopPreview();
        if (engine.isPublishing()) {
            engine.stopPush();
        }
        engine.destroy();
        if (beautyManager != null) {
            beautyManager.destroy();
        }
    }

    /**
     * 停止推流
     */
    public void stopPush() {
        if (engine != null && engine.isPublishing()) {
            engine.stopPush();
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Camera switching is allowed only while the preview is running.
        if (statusCallback == null || !statusCallback.isPreviewing()) {
            return;
        }
        engine.switchCamera();
    }

    /**
     * Receives engine status events, keeps the previewing flag that PreviewLayout reads, and
     * forwards push and error events to the listener. It holds the engine and listener through
     * weak references, so it does not keep either of them alive.
     */
    public static class LiveStatusCallback implements AliLiveCallback.StatusCallback {
        private final WeakReference<AliLiveEngine> engineRef;
        private boolean previewing = false;
        private WeakReference<LiveEngineListener> pushCallback;

        public LiveStatusCallback(final LiveEngineListener onPushLiveCallback, final AliLiveEngine aliLiveEngine) {
            if (onPushLiveCallback != null) {
                pushCallback = new WeakReference<>(onPushLiveCallback);
            }
            engineRef = new WeakReference<>(aliLiveEngine);
        }

        public boolean isPreviewing() {
            return previewing;
        }

        /**
         * A null argument is ignored and the previous listener is kept.
         */
        public void setPushCallback(final LiveEngineListener callback) {
            if (callback != null) {
                pushCallback = new WeakReference<>(callback);
            }
        }

        @Override
        public void onAudioFocusChanged(int focusChange) {
            Logger.debug("AliLiveCallback onAudioFocusChanged: " + focusChange);
            // Negative values mute and positive values unmute, but only while the engine still
            // exists and is publishing; zero changes nothing.
            if (engineRef != null && engineRef.get() != null) {
                if (focusChange < 0) {
                    // 失去音频焦点时静音
                    if (engineRef != null && engineRef.get().isPublishing()) {
                        engineRef.get().setMute(true);
                    }
                } else if (focusChange > 0) {
                    // 重新获得音频焦点后取消静音
                    if (engineRef != null && engineRef.get().isPublishing()) {
                        engineRef.get().setMute(false);
                    }
                }
            }
        }

        @Override
        public void onBGMStateChanged(AliLiveEngine aliLiveEngine, AliLiveConstants.AliLiveAudioPlayingStateCode aliLiveAudioPlayingStateCode, AliLiveConstants.AliLiveAudioPlayingErrorCode aliLiveAudioPlayingErrorCode) {

        }

        @Override
        public void onFirstVideoFramePreviewed(final AliLiveEngine aliLiveEngine) {
            Logger.debug("AliLiveCallback onFirstVideoFramePreviewed: ");
        }

        @Override
        public void onLivePushStarted(final AliLiveEngine aliLiveEngine) {
            // Forwarded only while the listener is still reachable through the weak reference.
            if (pushCallback != null && pushCallback.get() != null) {
                pushCallback.get().onLivePushStarted(aliLiveEngine);
            }
            Logger.debug("AliLiveCallback onLivePushStarted: ");
        }

        @Override
        public void onLivePushStopped(final AliLiveEngine aliLiveEngine) {
            if (pushCallback != null && pushCallback.get() != null) {
                pushCallback.get().onLivePushStopped(aliLiveEngine);
            }
            Logger.debug("AliLiveCallback onLivePushStopped: ");
        }

        @Override
        public void onLiveSdkError(final AliLiveEngine aliLiveEngine, final AliLiveError aliLiveError) {
            if (pushCallback != null && pushCallback.get() != null) {
                // Passes the SDK error code and description to the listener.
                pushCallback.get().onEngineError(aliLiveError.errorCode, aliLiveError.errorDescription);
            }
            Logger.debug("AliLiveCallback onLiveSdkError: " + aliLiveError.errorCode);
        }

        @Override
        public void onLiveSdkWarning(final AliLiveEngine aliLiveEngine, final int i) {
            Logger.debug("AliLiveCallback onLiveSdkWarning: " + i);
        }

        @Override
        public void onPreviewStarted(final AliLiveEngine aliLiveEngine) {
            // This flag, together with the next handler, is the state that PreviewLayout checks
            // before previewing, pausing, resuming and switching the camera.
            previewing = true;
            Logger.debug("AliLiveCallback onPreviewStarted: ");
        }

        @Override
        public void onPreviewStopped(final AliLiveEngine aliLiveEngine) {
            previewing = false;
            Logger.debug("AliLiveCallback onPreviewStopped: ");
        }
    }
}
