/*
 * Gives feedback when a code is read. The constructor prepares a MediaPlayer with the raw beep
 * once, and playBeepSoundAndVibrate replays it and then vibrates. If preparation fails the player
 * is null and only the vibration happens. close releases the player, and both public methods lock
 * the instance, so a beep cannot start while the player is being released.
 */
package com.alibaba.digitalexpo.zxing.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.alibaba.digitalexpo.workspace.R;

import java.io.IOException;

/**
 * Plays a short beep and vibrates when a code is read. The beep is skipped while the phone is
 * silent or on vibrate.
 */
public final class BeepManager {
    /**
     * Player volume on a 0 to 1 scale, applied to both channels.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // Ties the hardware volume keys to the music stream the beep plays on, so they change its
        // loudness while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = buildMediaPlayer(activity);
    }

    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (mediaPlayer != null && audioManager != null
                && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            mediaPlayer.start();
        }
        // Vibration happens in every ringer mode, including silent and vibrate.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private static MediaPlayer buildMediaPlayer(Context context) {
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep)) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            player.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // prepare is synchronous, so the player comes back ready and a later start plays
            // without delay.
            player.prepare();
            return player;
        } catch (IOException | RuntimeException e) {
            player.release();
            return null;
        }
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
