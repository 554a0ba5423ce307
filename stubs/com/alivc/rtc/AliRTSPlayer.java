// Stand-in for the maker's real-time streaming player API that AliRTSPlayerImpl implements.
package com.alivc.rtc;

public abstract class AliRTSPlayer {
    public abstract void destroy();

    public abstract int muteRemoteAudio(boolean mute);

    public abstract int muteRemoteVideo(boolean mute);

    public abstract int pause();

    public abstract int resume();

    public abstract int setPlayerCanvas(VideoCanvas.AliVideoCanvas canvas);

    public abstract void setPlayerEventListener(AliRTSPlayerEventListener listener);

    public abstract int setVolume(int volume);

    public abstract int start(AliRTSPlayerConfig config);

    public abstract int stop();

    public static class AliRTSPlayerConfig {
        public String url;
    }

    public interface AliRTSPlayerEventListener {
        void onPlayError(int reason, String message);

        void onPrepared();

        void onRenderingStart();

        void onSEIMetaDataReceived(String uid, byte[] data, long timestampMs);
    }
}
