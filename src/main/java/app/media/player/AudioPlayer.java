/*
 * Wraps one MediaPlayer as a small state machine that plays a local audio file. load resets the
 * player, sets the source and prepares it asynchronously. The prepared callback starts playback at
 * once, so loading also plays. pause, play and stop act only from the states they accept and
 * otherwise do nothing, and each state change is reported once to the listener given to the last
 * load.
 */
package app.media.player;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

/**
 * 对于音频解码器的封装
 */
public class AudioPlayer {

    public interface OnStateChangeListener {
        void onStateChanged(PlayerState state);
    }

    public enum PlayerState {
        INITIALIZED, // MediaPlayer初始化完成，未装载媒体
        PREPARING,   // MediaPlayer装载媒体中
        PREPARED,    // MediaPlayer完成媒体装载，准备播放媒体
        PLAYING,     // MediaPlayer准备播放或正在播放
        PAUSE,       // MediaPlayer暂停播放
        COMPLETED,   // MediaPlayer播放完成
        STOP,        // MediaPlayer停止播放
        ERROR,       // MediaPlayer出错
        RELEASED,    // MediaPlayer资源已被释放
    }

    private PlayerState state;

    private OnStateChangeListener listener;

    private MediaPlayer player;

    private void onPrepared(MediaPlayer mediaPlayer) {
        setState(PlayerState.PREPARED);
        mediaPlayer.start();
        setState(PlayerState.PLAYING);
    }

    private void onCompletion(MediaPlayer mediaPlayer) {
        setState(PlayerState.COMPLETED);
    }

    /**
     * Returning false marks the error as unhandled, so MediaPlayer also calls the completion
     * listener and the state moves on from ERROR to COMPLETED.
     */
    private boolean onPlayerError(MediaPlayer mediaPlayer, int what, int extra) {
        setState(PlayerState.ERROR);
        return false;
    }

    public AudioPlayer() {
        player = new MediaPlayer();
        player.setOnPreparedListener(mediaPlayer -> onPrepared(mediaPlayer));
        player.setOnCompletionListener(mediaPlayer -> onCompletion(mediaPlayer));
        player.setOnErrorListener((mediaPlayer, what, extra) -> onPlayerError(mediaPlayer, what, extra));
        setState(PlayerState.INITIALIZED);
    }

    private void setState(PlayerState state) {
        // Repeated states are dropped, so the listener hears each change once. A fresh player is
        // already INITIALIZED, so its first load reports PREPARING but not INITIALIZED.
        if (state == this.state) {
            return;
        }
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(this.state);
        }
    }

    public void pause() {
        if (state == PlayerState.PLAYING) {
            player.pause();
            setState(PlayerState.PAUSE);
        }
    }

    public void load(String url, OnStateChangeListener listener) {
        if (state == PlayerState.RELEASED) {
            return;
        }
        // The listener is swapped before the reset, so the move back to INITIALIZED from an
        // earlier state goes to the new listener.
        this.listener = listener;
        File file = new File(url);
        try {
            if (player.isPlaying()) {
                stop();
            }
            player.reset();
            setState(PlayerState.INITIALIZED);
            player.setDataSource(file.getPath());
            // PREPARING is set before prepareAsync so that the PREPARED callback always comes
            // after it. An IOException from setDataSource leaves the state at INITIALIZED.
            setState(PlayerState.PREPARING);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        player.release();
        player = null;
        // With the state RELEASED, load, pause, play and stop all return without touching the
        // nulled player.
        setState(PlayerState.RELEASED);
    }

    public void play() {
        if (state == PlayerState.PAUSE) {
            player.start();
            setState(PlayerState.PLAYING);
        }
    }

    public void stop() {
        // The range excludes both ends: PREPARING is ordinal 1 and STOP is 6, so only ordinals 2
        // to 5 pass.
        if (state.ordinal() > PlayerState.PREPARING.ordinal()
            && state.ordinal() < PlayerState.STOP.ordinal()) {
            // 共有四种状态可以进入 STOP
            // 1. PREPARED   audio 装载完成后 取消播放
            // 2. PLAYING    audio 停止后 取消播放
            // 3. PAUSE      audio 停止播放后 取消播放
            // 4. COMPLETED  audio 完成播放后 再次取消播放
            player.stop();
            setState(PlayerState.STOP);
        }
    }
}
