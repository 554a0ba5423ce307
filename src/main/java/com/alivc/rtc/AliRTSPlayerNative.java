/*
 * Holds one native player handle and passes each call to its JNI method, returning -1 or doing
 * nothing once the handle is 0. Java methods are synchronized on the instance, so calls from the
 * player and from surface callbacks run one at a time. Native code reports events back through the
 * jniOn methods, which forward to the single wrapper listener stored here. After destroy the
 * handle is 0 and every later call is a no-op.
 */
package com.alivc.rtc;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

public class AliRTSPlayerNative {
    /**
     * Zero means no native player: never created successfully or already destroyed.
     */
    private long mNativeHandle;
    public static final String TAG = "AliRTSPlayerNative";
    private AliRTSPlayerImpl.AliRTSPlayerEventListenerWrapper mAliRTSPlayerEventListener;

    public AliRTSPlayerNative(String clientSendExtra) {
        mNativeHandle = nativeCreate(clientSendExtra);
        // A negative or zero result from native creation is treated as failure and stored as 0.
        if (mNativeHandle <= 0) {
            mNativeHandle = 0;
        }
    }

    public native long nativeCreate(String extras);

    /**
     * Each wrapper checks the handle inside the lock, so a concurrent destroy cannot zero it
     * between the check and the native call.
     */
    public synchronized int muteRemoteAudio(boolean mute) {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeMuteRemoteAudio(mNativeHandle, mute);
    }

    public native int nativeMuteRemoteAudio(long handle, boolean mute);

    public synchronized int muteRemoteVideo(boolean mute) {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeMuteRemoteVideo(mNativeHandle, mute);
    }

    public native int nativeMuteRemoteVideo(long handle, boolean mute);

    public synchronized int pause() {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativePause(mNativeHandle);
    }

    public native int nativePause(long handle);

    public void jniOnPlayError(int reason, String message) {
        // Read once into a local, so a concurrent destroy clearing the field cannot turn the null
        // check into a null call.
        AliRTSPlayerImpl.AliRTSPlayerEventListenerWrapper listener = this.mAliRTSPlayerEventListener;
        if (listener != null) {
            listener.onPlayError(reason, message);
        }
    }

    public void jniOnPrepared() {
        AliRTSPlayerImpl.AliRTSPlayerEventListenerWrapper listener = this.mAliRTSPlayerEventListener;
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public void jniOnRenderingStart(String callId, String streamId, String trackId) {
        AliRTSPlayerImpl.AliRTSPlayerEventListenerWrapper listener = this.mAliRTSPlayerEventListener;
        if (listener != null) {
            listener.onRenderingStart(callId, streamId, trackId);
        }
    }

    /**
     * Completion events from native code are received but not forwarded.
     */
    public void jniOnCompletion() {

    }

    /**
     * payLoadType is dropped; only uid, data and timestamp reach the listener.
     */
    public void jniOnSEIMetaDataReceived(String uid, int payLoadType, byte[] data, long timestampMs) {
        AliRTSPlayerImpl.AliRTSPlayerEventListenerWrapper listener = this.mAliRTSPlayerEventListener;
        if (listener != null) {
            listener.onSEIMetaDataReceived(uid, data, timestampMs);
        }
    }

    public synchronized int resume() {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeResume(mNativeHandle);
    }

    public native int nativeResume(long handle);

    public synchronized void setPlayerEventListener(AliRTSPlayerImpl.AliRTSPlayerEventListenerWrapper listener) {
        // With no native player the listener is not stored either, so no events will ever be
        // forwarded.
        if (0 == mNativeHandle) {
            return;
        }
        // Stored before native registration so callbacks fired during registration can already
        // reach it.
        this.mAliRTSPlayerEventListener = listener;
        nativeSetPlayerEventListener(mNativeHandle, listener);
    }

    public native void nativeSetPlayerEventListener(long handle, Object listener);

    public synchronized int addDisplayView(ALI_RTC_INTERFACE.AliRendererConfig config, String callId, String streamId, String trackId) {
        if (0 == mNativeHandle) {
            return -1;
        }
        // The config is unpacked into plain arguments; callId, streamId and trackId select the
        // stream to render.
        return nativeAddDisplayView(mNativeHandle,
                config.display_view,
                config.render_id,
                config.width,
                config.height,
                config.display_mode,
                config.mirror_mode,
                callId,
                streamId,
                trackId);

    }

    public native int nativeAddDisplayView(long handle, Object renderView, long renderId, int width, int height, int displayMode, int mirrorMode,
                                    String callId, String streamId, String trackId);

    public synchronized int updateDisplayView(ALI_RTC_INTERFACE.AliRendererConfig config, String callId, String streamId, String trackId) {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeUpdateDisplayView(mNativeHandle,
                config.display_view,
                config.render_id,
                config.width,
                config.height,
                config.display_mode,
                config.mirror_mode,
                callId,
                streamId,
                trackId);
    }

    public native int nativeUpdateDisplayView(long handle, Object renderView, long renderId, int width, int height, int displayMode, int mirrorMode,
                                       String callId, String streamId, String trackId);

    /**
     * The config is not used; native removal takes only the handle, so it detaches whatever
     * display is attached.
     */
    public synchronized int removeDisplayView(ALI_RTC_INTERFACE.AliRendererConfig config) {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeRemoveDisplayView(mNativeHandle);
    }

    public native int nativeRemoveDisplayView(long handle);

    public synchronized int setVolume(int volume) {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeSetVolume(mNativeHandle, volume);
    }

    public native int nativeSetVolume(long handle, int volume);

    /**
     * The config is passed to native code as an untyped Object.
     */
    public synchronized int start(AliRTSPlayer.AliRTSPlayerConfig playerConfig) {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeStart(mNativeHandle, playerConfig);
    }

    public native int nativeStart(long handle, Object playerConfig);

    public synchronized int stop() {
        if (0 == mNativeHandle) {
            return -1;
        }
        return nativeStop(mNativeHandle);
    }

    public native int nativeStop(long handle);

    /**
     * Safe to call twice: the second call sees handle 0 and returns.
     */
    public synchronized void destroy() {
        if (0 == mNativeHandle) {
            return;
        }
        // Native teardown comes first, then the listener and handle are cleared so later events
        // and calls find nothing.
        nativeDestroy(mNativeHandle);
        mAliRTSPlayerEventListener = null;
        mNativeHandle = 0;
    }

    public native void nativeDestroy(long handle);
}
