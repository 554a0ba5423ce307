// Stand-in for the maker's video player: it decodes and draws nothing. It reads the length of the
// media from its MP4 header, keeps the source, the play state and a play clock, logs what it was
// asked, and sends the callbacks the real player would: prepared, started (state 3), rendering
// start and the current position once a second. A source it cannot read, and vid sources (they
// need the maker's media service), answer with an error.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Plays nothing: it reads only the media length from the MP4 header and runs a clock, unlike the
 * public AliPlayer, which decodes and draws the video; it never calls the completion listener, and
 * vid sources always end in an error.
 */
public class AliPlayer {
    private static final String TAG = "AliPlayer";
    private static final int idle = 0;
    private static final int prepared = 2;
    private static final int started = 3;
    private static final int paused = 4;
    private static final int stopped = 5;
    private static final int error = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private boolean autoPlay;
    private String url;
    private String sourceError;
    private int state = idle;
    private long position;
    private long resumedAt;
    private long duration;

    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnStateChangedListener stateChangedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnInfoListener infoListener;

    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (state != started) return;
            if (infoListener != null) {
                infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, currentPosition()));
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public void enableHardwareDecoder(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    /**
     * Ignores the flag, unlike the public player, which starts again from the beginning when
     * looping is on.
     */
    public void setLoop(boolean loop) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDataSource(UrlSource source) {
        Log.i(TAG, "setDataSource " + source.getUri());
        url = source.getUri();
        sourceError = TextUtils.isEmpty(url) ? "empty url" : null;
    }

    /**
     * Always ends in an error at prepare here, where the public player resolves the vid through
     * the media service.
     */
    public void setDataSource(VidSts source) {
        Log.i(TAG, "setDataSource vid " + source.getVid());
        url = null;
        sourceError = "vid sources need the media service";
    }

    public void setDataSource(VidAuth source) {
        Log.i(TAG, "setDataSource vid " + source.getVid());
        url = null;
        sourceError = "vid sources need the media service";
    }

    /**
     * Draws nothing onto the surface, unlike the public player, which renders the decoded frames
     * into it.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void redraw() {
    }

    public void prepare() {
        Log.i(TAG, "prepare " + url);
        stopTicker();
        position = 0;
        duration = 0;
        String source = url;
        new Thread(() -> {
            String failure = sourceError;
            long length = 0;
            if (failure == null) {
                try {
                    length = readDuration(source);
                } catch (IOException e) {
                    failure = "cannot read " + source + ": " + e.getMessage();
                }
            }
            String error = failure;
            long media = length;
            handler.post(() -> {
                if (error != null) {
                    setState(AliPlayer.error);
                    if (errorListener != null) {
                        ErrorInfo info = new ErrorInfo();
                        info.setMsg(error);
                        errorListener.onError(info);
                    }
                    return;
                }
                duration = media;
                setState(prepared);
                if (preparedListener != null) preparedListener.onPrepared();
                if (autoPlay) start();
            });
        }, "player-prepare").start();
    }

    /** The length in ms that the MP4 header (its mvhd box) of the media gives. */
    private static long readDuration(String source) throws IOException {
        byte[] head;
        try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
            head = in.readNBytes(1 << 20);
        }
        for (int i = 4; i + 32 <= head.length; i++) {
            if (head[i] == 'm' && head[i + 1] == 'v' && head[i + 2] == 'h' && head[i + 3] == 'd') {
                ByteBuffer box = ByteBuffer.wrap(head, i + 4, head.length - i - 4);
                boolean wide = box.get() == 1;
                box.position(box.position() + 3 + (wide ? 16 : 8));
                long timescale = box.getInt() & 0xffffffffL;
                long length = wide ? box.getLong() : box.getInt() & 0xffffffffL;
                return timescale == 0 ? 0 : length * 1000 / timescale;
            }
        }
        throw new IOException("not an MP4 video");
    }

    public void start() {
        if (state != prepared && state != paused) return;
        Log.i(TAG, "start " + url);
        resumedAt = SystemClock.uptimeMillis();
        boolean first = state == prepared;
        setState(started);
        if (first && renderingStartListener != null) renderingStartListener.onRenderingStart();
        handler.post(positionTicker);
    }

    public void pause() {
        if (state != started) return;
        position = currentPosition();
        stopTicker();
        setState(paused);
    }

    public void stop() {
        stopTicker();
        position = 0;
        if (state != idle) setState(stopped);
    }

    public void release() {
        stopTicker();
        state = idle;
    }

    public void seekTo(long position) {
        this.position = Math.max(0, position);
        resumedAt = SystemClock.uptimeMillis();
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Always 0 here, as nothing is decoded; the public player gives the width of the video once it
     * is prepared.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
    }

    private long currentPosition() {
        return state == started ? position + SystemClock.uptimeMillis() - resumedAt : position;
    }

    private void stopTicker() {
        handler.removeCallbacks(positionTicker);
    }

    private void setState(int newState) {
        state = newState;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
    }
}
