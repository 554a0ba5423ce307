/*
 * Plays a remote stream through a native player and draws its video onto a SophonSurfaceView. Most
 * calls pass straight to AliRTSPlayerNative. setPlayerCanvas builds one AliRendererConfig per view
 * and keeps it in step with the surface's create, change and destroy callbacks. The call, stream
 * and track labels only arrive with onRenderingStart, so attaching a view can be parked in
 * mPostAddTask or mPostUpdateTask and replayed then. mCanvas and mRenderconfig are guarded by
 * mSync where they are swapped or reattached, and the pending tasks are cleared on stop and
 * destroy.
 */
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

import app.info.Logger;

import org.webrtc.ali.ContextUtils;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;
import org.webrtc.model.SophonViewStatus;
import org.webrtc.sdk.SophonSurfaceView;

public class AliRTSPlayerImpl extends AliRTSPlayer {
    private static final String TAG = AliRTSPlayerImpl.class.getSimpleName();

    /**
     * Owns the native player; every display and playback call goes through it.
     */
    private AliRTSPlayerNative mNative;
    private Context mContext;
    private VideoCanvas.AliVideoCanvas mCanvas;
    private String mCallId = "";
    private String mStreamLabel = "";
    private String mTrackLabel = "";
    /**
     * Attach and update work parked until labels are known; run once, then cleared, by
     * onRenderingStart.
     */
    private Runnable mPostAddTask;
    private Runnable mPostUpdateTask;
    /**
     * The config of the current canvas; the same object is captured by the surface listener and
     * the pending tasks, so changes made here are seen there.
     */
    private ALI_RTC_INTERFACE.AliRendererConfig mRenderconfig;

    private Object mSync = new Object();

    public interface AliRTSPlayerEventListenerWrapper {
        void onPlayError(int reason, String message);

        void onPrepared();

        void onRenderingStart(String callId, String streamLabel, String trackLabel);

        void onSEIMetaDataReceived(String streamId, byte[] data, long size);
    }

    static {
        // A load failure is only logged and class loading continues, so the error surfaces later
        // at the first native call.
        try {
            System.loadLibrary("wukong_ua");
        } catch (Throwable e) {
            Logger.info("AliRTSPlayerImpl", e.getMessage());
        }
    }

    public AliRTSPlayerImpl(Context context, String extras) {
        mContext = context;
        // Runs before the native player is created, using the application context rather than the
        // passed one.
        ContextUtils.initialize(mContext.getApplicationContext());
        mNative = new AliRTSPlayerNative(extras);
    }

    @Override
    public void destroy() {
        // Pending tasks are dropped first so a late callback cannot replay an attach onto a
        // destroyed player.
        mPostAddTask = null;
        mPostUpdateTask = null;
        // The view is removed while the handle is still live; after mNative.destroy() the handle
        // is 0 and removal would just return -1.
        mNative.removeDisplayView(this.mRenderconfig);
        mNative.destroy();
        mContext = null;
    }

    @Override
    public int muteRemoteAudio(boolean mute) {
        int ret = mNative.muteRemoteAudio(mute);
        return ret;
    }

    @Override
    public int muteRemoteVideo(boolean mute) {
        int ret = mNative.muteRemoteVideo(mute);
        return ret;
    }

    @Override
    public int pause() {
        int ret = mNative.pause();
        return ret;
    }

    @Override
    public int resume() {
        int ret = mNative.resume();
        return ret;
    }

    @Override
    public int setPlayerCanvas(VideoCanvas.AliVideoCanvas canvas) {
        // -1 is returned only for a null canvas or view; every other path returns 0, whatever the
        // native calls return.
        int ret = -1;
        if (canvas == null || canvas.view == null) {
            return ret;
        }
        synchronized (mSync) {
            // 0: same view as before, only the render settings change; 1: a new view has to be attached
            int status = 1;
            if (mCanvas != null) {
                if (mCanvas.view == canvas.view) {
                    status = 0;
                } else {
                    mCanvas.view.setSophonViewStatus(null);
                    mCanvas.view.removeListener();
                    if(mNative != null){
                        mNative.removeDisplayView(this.mRenderconfig);
                    }
                    status = 1;
                }
            }
            mCanvas = canvas;
            if (status == 0) {
                // Same view but no config yet (its surface never got attached): nothing native to
                // update.
                if(mNative == null || this.mRenderconfig == null){
                    return 0;
                }
                // Enum ordinals are the integer modes the native side expects.
                this.mRenderconfig.display_mode = canvas.renderMode.ordinal();
                this.mRenderconfig.mirror_mode = canvas.mirrorMode.ordinal();
                ret = mNative.updateDisplayView(this.mRenderconfig,mCallId,mStreamLabel,mTrackLabel);
                return 0;
            }
            // A fresh config per view, shared by reference with the listener and pending tasks
            // below.
            ALI_RTC_INTERFACE.AliRendererConfig config = new ALI_RTC_INTERFACE.AliRendererConfig();
            this.mRenderconfig = config;
            config.display_mode = canvas.renderMode.ordinal();
            config.mirror_mode = canvas.mirrorMode.ordinal();
            SophonViewStatus viewStatus = new SophonViewStatus();
            // Held weakly so the status object does not keep the view alive.
            viewStatus.surfaceView = new WeakReference<>(canvas.view);
            SophonSurfaceView surfaceView = canvas.view;
            surfaceView.setSophonViewStatus(viewStatus);
            // If the surface already exists it is attached now; otherwise attaching waits for
            // onsurfaceCreated.
            if (surfaceView.isCreate()) {
                config.display_view = surfaceView.getHolder().getSurface();
                // The surface's hashCode serves as the render id, so a new surface gives a new id.
                config.render_id = surfaceView.getHolder().getSurface().hashCode();
                config.width = surfaceView.getWidth();
                config.height = surfaceView.getHeight();
                // The labels start as empty strings, so this check fails only after
                // onRenderingStart has stored a null label.
                if (mCallId != null && mStreamLabel != null && mTrackLabel != null) {
                    mNative.addDisplayView(config, mCallId, mStreamLabel, mTrackLabel);
                    viewStatus.setAddDisplayWindow(true);
                } else {
                    mPostAddTask = new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked at run time because the surface may have been destroyed
                            // since the task was parked.
                            if (surfaceView.isCreate()) {
                                mNative.addDisplayView(config, mCallId, mStreamLabel, mTrackLabel);
                                viewStatus.setAddDisplayWindow(true);
                            }
                        }
                    };
                }
            }
            canvas.view.setListener(new SophonSurfaceView.SophonSurfaceChange() {
                @Override
                public void onSurfaceChange(SurfaceHolder surfaceHolder, int w, int h, SophonViewStatus status) {
                    // A resize or new surface rewrites the shared config in place, then pushes it
                    // to the native side.
                    config.display_view = surfaceHolder.getSurface();
                    config.render_id = surfaceHolder.getSurface().hashCode();
                    config.width = w;
                    config.height = h;
                    if (mCallId != null && mStreamLabel != null && mTrackLabel != null) {
                        mNative.updateDisplayView(config, mCallId, mStreamLabel, mTrackLabel);
                    } else {
                        mPostUpdateTask = new Runnable() {
                            @Override
                            public void run() {
                                mNative.updateDisplayView(config, mCallId, mStreamLabel, mTrackLabel);
                            }
                        };
                    }

                }

                @Override
                public void onSurfaceDestroyed(SurfaceHolder holder, SophonViewStatus status) {
                    // Only a view marked as added is detached; clearing the flag lets a later
                    // onsurfaceCreated attach it again.
                    if (status == null || !status.isAddDisplayWindow) {
                        return;
                    }
                    // Parked tasks belong to the surface being destroyed, so they are dropped.
                    mPostAddTask = null;
                    mPostUpdateTask = null;
                    status.setAddDisplayWindow(false);
                    if (mNative != null){
                        mNative.removeDisplayView(config);
                    }
                }

                @Override
                public void onsurfaceCreated(SurfaceHolder surfaceHolder, int w, int h, SophonViewStatus status) {
                    // Already attached: skipping avoids adding the same view twice.
                    if (status != null && status.isAddDisplayWindow) {
                        return;
                    }
                    config.display_view = surfaceHolder.getSurface();
                    config.render_id = surfaceHolder.getSurface().hashCode();
                    config.width = w;
                    config.height = h;

                    // Any existing native display is removed before adding, so only this surface
                    // remains attached.
                    mNative.removeDisplayView(config);
                    if (mCallId != null && mStreamLabel != null && mTrackLabel != null) {
                        mNative.addDisplayView(config, mCallId, mStreamLabel, mTrackLabel);
                        viewStatus.setAddDisplayWindow(true);
                    } else {
                        mPostAddTask = new Runnable() {
                            @Override
                            public void run() {
                                if (surfaceView.isCreate()) {
                                    mNative.removeDisplayView(config);
                                    mNative.addDisplayView(config, mCallId, mStreamLabel, mTrackLabel);
                                    viewStatus.setAddDisplayWindow(true);
                                }
                            }
                        };
                    }
                }
            });
            ret = 0;
        }
        return 0;

    }

    @Override
    public void setPlayerEventListener(final AliRTSPlayerEventListener listener) {
        mNative.setPlayerEventListener(new AliRTSPlayerEventListenerWrapper() {
            @Override
            public void onPlayError(int reason, String message) {
                if (listener != null) {
                    listener.onPlayError(reason, message);
                }
            }

            @Override
            public void onPrepared() {
                if (listener != null) {
                    listener.onPrepared();
                }
            }

            @Override
            public void onRenderingStart(String callId, String streamLabel, String trackLabel) {
                // Stored for every later add or update call made by the canvas code.
                mCallId = callId;
                mStreamLabel = streamLabel;
                mTrackLabel = trackLabel;
                // A parked attach runs here. Without one, a canvas whose surface already exists is
                // detached and reattached with the new labels under mSync.
                if (mPostAddTask != null) {
                    mPostAddTask.run();
                    mPostAddTask = null;
                } else {
                    synchronized (mSync) {
                        if (mCanvas != null && mCanvas.view != null && mCanvas.view.isCreate()) {
                            mNative.removeDisplayView(mRenderconfig);
                            mNative.addDisplayView(mRenderconfig, mCallId, mStreamLabel, mTrackLabel);
                        }
                    }
                }
                // Runs after the attach so the update applies to the display just added.
                if (mPostUpdateTask != null) {
                    mPostUpdateTask.run();
                    mPostUpdateTask = null;
                }
                if (listener != null) {
                    // The labels are not passed on to the caller's listener.
                    listener.onRenderingStart();
                }
            }

            @Override
            public void onSEIMetaDataReceived(String uid, byte[] data, long timestampMs) {
                if (listener != null) {
                    listener.onSEIMetaDataReceived(uid, data, timestampMs);
                }
            }
        });
    }

    @Override
    public int setVolume(int volume) {
        int ret = mNative.setVolume(volume);
        return ret;
    }

    @Override
    public int start(AliRTSPlayerConfig config) {
        int ret = mNative.start(config);
        return ret;
    }

    @Override
    public int stop() {
        // Cleared so a later rendering start does not replay attaches queued before the stop.
        mPostAddTask = null;
        mPostUpdateTask = null;
        int ret = mNative.stop();
        return ret;
    }
}
