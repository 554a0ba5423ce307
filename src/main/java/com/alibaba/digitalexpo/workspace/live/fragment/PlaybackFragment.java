/*
 * Plays a recorded live session in an embedded player and keeps a percent seek bar, elapsed and
 * total time labels, and play/pause controls in step with it. initView wires all listeners. Only
 * when the presenter reports a successful transcode does it show the controls and ask the
 * presenter to load the videos; showPlaybackUrl then starts the player. Each tap handler checks
 * the same transcode flag first, so no tap has an effect before a playable video exists. Player
 * state changes and taps both funnel into updatePlayControls, and detachView tears the player
 * down.
 */
package com.alibaba.digitalexpo.workspace.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.live.view.player.SimplePlayerView;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentPlaybackBinding;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;

import app.router.Router;
import app.common.thread.MainThreadHandler;
import app.ui.util.ImmersiveStatusBarUtil;
import app.ui.util.ToastUtil;
import app.live.player.listener.PlayerViewListener;
import app.live.contract.LiveContract;
import app.live.presenter.PlaybackPresenter;

/**
 * 直播回放页
 *
 */
public class PlaybackFragment extends ExpoMvpFragment<PlaybackPresenter, FragmentPlaybackBinding> implements LiveContract.PlaybackView {

    /**
     * Hides the overlay pause button. detachView removes any queued run of it from the main thread
     * before the player is released.
     */
    private final Runnable hidePauseTask = () -> hidePauseButton();

    /**
     * Converts milliseconds to "mm:ss", or to "hh:mm:ss" once an hour is reached; leftover
     * milliseconds are dropped. For example, 3725000 gives 3725 s, so h=1, m=2, s=5 and the result
     * is "01:02:05"; 125000 gives "02:05".
     */
    private String formatDuration(long timestamps) {
        int total = (int) (timestamps / 1000L);
        int s = total % 60;
        int m = total / 60 % 60;
        int h = total / 3600;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        } else {
            return String.format("%02d:%02d", m, s);
        }
    }

    /**
     * Click handler for the status icon: it flips between pause and resume, then refreshes the
     * icons. It is ignored until transcoding has succeeded.
     */
    private void togglePlayback(View view) {
        if (!presenter.isTranscodeSucceeded()) {
            return;
        }
        if (binding.viewFeaturePlayer.isPlaying()) {
            binding.viewFeaturePlayer.pause();
        } else {
            binding.viewFeaturePlayer.resume();
        }
        updatePlayControls();
    }

    private void hidePauseButton() {
        binding.btnPause.setVisibility(View.GONE);
    }

    /**
     * Packs the live id, cover image and transcode status into the fragment arguments under the
     * keys "keyLiveId", "keyLiveCover" and "keTranscodeStatus". Any code reading these arguments
     * must use the same keys.
     */
    public static PlaybackFragment create(String liveId, String coverImg, String keTranscodeStatus) {
        PlaybackFragment fragment = new PlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyLiveId", liveId);
        bundle.putString("keyLiveCover", coverImg);
        bundle.putString("keTranscodeStatus", keTranscodeStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 根据播放状态显示播放控件
     */
    private void updatePlayControls() {
        if (!presenter.isTranscodeSucceeded()) {
            return;
        }
        // Playing hides the overlay pause button; any other state shows it so playback can be
        // restarted from the centre of the screen.
        if (binding.viewFeaturePlayer.isPlaying()) {
            binding.btnPause.setVisibility(View.GONE);
            binding.ivPlayStatus.setImageResource(R.drawable.ic_playback_status_playing);
        } else {
            binding.btnPause.setVisibility(View.VISIBLE);
            binding.ivPlayStatus.setImageResource(R.drawable.ic_player_status);
        }
    }

    @Override
    public void showStatistics(LiveStatistics statistics) {

    }

    @Override
    public void showDetail(LiveDetail detail) {

    }

    /**
     * With no detail available, opens the failure route with an empty bundle and finishes the host
     * activity.
     */
    @Override
    public void showNoDetail() {
        Bundle bundle = new Bundle();
        Router.navigateWithBundle(requireActivity(), "/expo_base/failureActivity", bundle);
        requireActivity().finish();
    }

    /**
     * The queued hide task is dropped first, so it cannot run against the view after teardown.
     */
    @Override
    public void detachView() {
        MainThreadHandler.removeFromMain(hidePauseTask);
        binding.viewFeaturePlayer.release();
    }

    @Override
    public void initView() {
        // 增加状态栏高度
        binding.ctbTitle.setPadding(binding.ctbTitle.getPaddingLeft(),
                binding.ctbTitle.getPaddingTop() + ImmersiveStatusBarUtil.getStatusBarHeight(requireContext()),
                binding.ctbTitle.getPaddingRight(),
                binding.ctbTitle.getPaddingBottom());
        // The presenter supplies the cover image used as the player's thumbnail.
        binding.viewFeaturePlayer.setThumbnailView(presenter.getLiveCover());
        binding.viewFeaturePlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Only position reports are handled; the extra value is treated as milliseconds,
                // the same unit that formatDuration expects.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    long duration = binding.viewFeaturePlayer.getDuration();
                    // A zero duration is skipped so the percentage below never divides by it.
                    if (duration == 0) {
                        return;
                    }
                    // The position becomes a rounded percentage: 30000 ms of 120000 gives 0.25 *
                    // 100 = 25.
                    int progress = Math.round(infoBean.getExtraValue() * 1.0f / duration * 100);
                    // While the user holds the bar it is left alone. Otherwise the bar only moves
                    // forward or resets to 0, so a report lower than the current value (other than
                    // 0) is ignored.
                    if (!binding.seekPlay.isPressed() && (progress == 0 || progress > binding.seekPlay.getProgress())) {
                        binding.seekPlay.setProgress(progress);
                    }
                    binding.tvPlayedDuration.setText(formatDuration(infoBean.getExtraValue()));
                    binding.tvTotalDuration.setText(formatDuration(duration));
                }
            }
        });
        binding.ctbTitle.setOnSubIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        binding.seekPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, because setProgress from onInfo also fires this listener
                // with fromUser false. A progress of 25 becomes seekToProgress(0.25).
                if (fromUser && presenter.isTranscodeSucceeded()) {
                    binding.viewFeaturePlayer.seekToProgress(progress * 1.0f / 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.ivPlayStatus.setOnClickListener(this::togglePlayback);
        // Same toggle as togglePlayback, for the overlay pause button.
        binding.btnPause.setOnClickListener(view -> {
            if (!presenter.isTranscodeSucceeded()) {
                return;
            }
            if (binding.viewFeaturePlayer.isPlaying()) {
                binding.viewFeaturePlayer.pause();
            } else {
                binding.viewFeaturePlayer.resume();
            }
            updatePlayControls();
        });
        // Any player state change re-syncs the icons, including changes not triggered by a tap.
        binding.viewFeaturePlayer.setOnPlayerStatusChangedListener(new PlayerViewListener() {
            @Override
            public void addStateListener(SimplePlayerView.PlayerState mPlayerState) {
                updatePlayControls();
            }
        });
        // Tapping the video surface also toggles between play and pause.
        binding.viewFeaturePlayer.setOnClickListener(view -> {
            if (!presenter.isTranscodeSucceeded()) {
                return;
            }
            if (binding.viewFeaturePlayer.isPlaying()) {
                binding.viewFeaturePlayer.pause();
            } else {
                binding.viewFeaturePlayer.resume();
            }
            updatePlayControls();
        });
        // If transcoding did not succeed, the controls are hidden and a toast explains why.
        // Otherwise they are shown and the presenter is asked to load the playback videos.
        if (presenter != null) {
            if (!presenter.isTranscodeSucceeded()) {
                binding.groupContainer.setVisibility(View.GONE);
                ToastUtil.showToast(getString(R.string.playback_transcode_nnsuccessful));
            } else {
                binding.groupContainer.setVisibility(View.VISIBLE);
                presenter.loadPlaybackVideos();
            }
        }
    }

    @Override
    public void onError(String e) {
        ToastUtil.showToast(e);
    }

    @Override
    public void pause() {
        // These view-contract hooks pass straight to the player, without the transcode check that
        // the tap handlers apply.
        binding.viewFeaturePlayer.pause();
    }

    @Override
    public void resume() {
        binding.viewFeaturePlayer.resume();
    }

    @Override
    public void showPlaybackUrl(String url) {
        // Starts playing the given address in the player view.
        binding.viewFeaturePlayer.play(url);
    }

}
