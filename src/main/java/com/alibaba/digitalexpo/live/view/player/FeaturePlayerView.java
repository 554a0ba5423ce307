/*
 * Player widget that inflates view_feature_player into itself, stacking a background image, a
 * cover thumbnail, an error text and a SimplePlayerView, and forwards playback, seeking and
 * listener calls to that player. The thumbnail and error text are hidden when the player reports
 * that rendering has started, and the thumbnail loaders or showError make them visible again. Each
 * public method checks its child view for null first, returning early, false or 0 instead.
 * Resizing to the video's aspect ratio happens only after listenSizeChanges has been called.
 */
package com.alibaba.digitalexpo.live.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.common.ImageLoader;
import app.live.player.listener.PlayerViewListener;

import com.alibaba.digitalexpo.live.R;
import com.aliyun.player.IPlayer;

/**
 * 功能型视图
 *
 */
public class FeaturePlayerView extends FrameLayout {
    /**
     * All four children are found once in initViews and are never reassigned; each is null if the
     * layout lacks its id.
     */
    private ImageView backgroundView;
    private ImageView thumbnailView;
    private TextView errorView;
    private SimplePlayerView playerView;


    public FeaturePlayerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FeaturePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeaturePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public FeaturePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /*
     * 初始化必要实例
     */
    private void initViews() {
        // Passing this as the root attaches the inflated children to this view, which must happen
        // before the findViewById calls below.
        LayoutInflater.from(getContext()).inflate(R.layout.view_feature_player, this);

        playerView = findViewById(R.id.view_simple_player);
        backgroundView = findViewById(R.id.iv_background);
        thumbnailView = findViewById(R.id.iv_thumbnail);
        errorView = findViewById(R.id.tv_error);

        playerView.setOnRenderStartListener(this::hideOverlays);
    }

    // 开始渲染后隐藏封面与错误浮层
    private void hideOverlays() {
        // Either overlay may be missing, so each is null-checked on its own.
        if (thumbnailView != null) thumbnailView.setVisibility(GONE);
        if (errorView != null) errorView.setVisibility(GONE);
    }

    // 调整高度
    private void updateHeight(int width, int height) {
        // Scales the video height by the ratio of this view's width to the video width, then caps
        // it at this view's height and centers the player. Example: a 1080x1920 view and a
        // 1920x1080 video give ratioW 1080/1920 = 0.5625 and newHeight (int) 607.5 = 607, under
        // the 1920 cap.
        int playerViewWidth = getWidth();
        int playerViewHeight = getHeight();

        float ratioW = 1;
        // When the video width or this view's width is 0 the ratio stays 1, so the raw video
        // height is used before the cap.
        if (width != 0 && playerViewWidth != 0) {
            ratioW = playerViewWidth * 1.0f / width;
        }

        int newHeight = (int) (height * ratioW);

        FrameLayout.LayoutParams params = (LayoutParams) playerView.getLayoutParams();
        // Capping keeps a tall video from growing the player beyond the space this view already
        // has.
        params.height = Math.min(newHeight, playerViewHeight);
        params.gravity = Gravity.CENTER;
        playerView.setLayoutParams(params);
    }
    /**
	 * 是否正在播放
	 */
	public boolean isPlaying() {
		if (playerView == null)
			return false;
		return playerView.isPlaying();
	}
    /**
     * 监听视频尺寸变化
     */
	public void listenSizeChanges() {
		if (playerView == null)
			return;
		// Until this runs, size changes of the video do not resize the player.
		playerView.setOnSizeChangedListener((width, height)-> updateHeight(width, height));
	}

    /**
	 * 获取当前播放的媒资时长
	 */
	public long getDuration() {
		if (playerView == null)
			return 0;
		return playerView.getDuration();
	}
    /**
     * 释放
     */
    public void release() {
        if (playerView == null)
            return;
		playerView.release();
    }

    /**
     * 暂停
     */
	public void pause() {
		if (playerView == null)
			return;
		playerView.pause();
	}
    /**
     * 继续播放
     */
	public void resume() {
		if (playerView == null)
			return;
		playerView.start();
	}
	/**
	 * 根据进度seekTo
	 */
	public void seekToProgress(float position) {
		if (playerView == null)
			return;
		playerView.seekToProgress(position);
	}
    /**
     * 根据指定时间进行播放
     */
	public void seekToTime(long time) {
		if (playerView == null)
			return;
		playerView.seekToTime(time);
	}
    /**
     * 展示缩略图
     */
    public void loadThumbnail(String url, @DrawableRes int defaultImgRes) {
        if (thumbnailView == null)
            return;

        thumbnailView.setVisibility(VISIBLE);
		// The same drawable is passed for both fallback image arguments of the loader.
		ImageLoader.loadWithPlaceholders(getContext(), url, thumbnailView, defaultImgRes, defaultImgRes);
    }

    /**
     * 展示错误提示浮层
     */
    public void showError(@StringRes int message, @ColorRes int colorRes) {
        // Sets text and color and makes the error view visible again, even after a render start
        // has hidden it.
        if (errorView != null) {
            errorView.setVisibility(VISIBLE);
            errorView.setText(message);
            // colorRes is resolved to an actual color through ContextCompat against this view's
            // context.
            errorView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * 播放自定义源
     *
     * @param source 自定义媒资源
     */
    public void play(String source) {
		if (playerView == null)
			return;
		playerView.play(source);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 基于 videoId 拉流播放
     *
     * @param videoId 阿里云媒资Id
     */
    public void playVideo(String videoId, String url, boolean autoPlay) {
        if (playerView == null)
            return;
        playerView.playVideo(videoId,url,autoPlay);
    }

    /**
     * 基于 url 拉流播放
     *
     * @param source 播放媒资
     */
    public void playUrl(String source, boolean autoPlay) {
        if (playerView == null)
            return;
        playerView.playUrl(source,autoPlay);
    }

    public void playWithAuth(String videoId, String authKey, boolean autoPlay) {
        if (playerView == null)
            return;
        playerView.playWithAuth(videoId,authKey,autoPlay);
    }

    /**
     * 重置播放
     */
    public void reset() {
        if (playerView == null)
            return;
		// Reset only stops the player and leaves the thumbnail, error and background views as they
		// are.
		playerView.stop();
    }

    // 背景图
    public void setBackground(String urlString) {
        if (backgroundView == null) return;
        ImageLoader.loadUrlWithCurrentDrawable(getContext(), urlString, backgroundView);
    }

    public void setBackground(@DrawableRes int drawableRes) {
        if (backgroundView == null) return;
        ImageLoader.loadResourceWithCurrentDrawable(getContext(), drawableRes, backgroundView);
    }

    public void setLoop(boolean loop) {
        if (playerView == null)
            return;

        playerView.setLoop(loop);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        // Without a player the listener is dropped silently, so callers get no callback and no
        // error.
        if (playerView == null)
            return;

        playerView.setOnCompletionListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener onInfoListener) {
        if (playerView == null)
            return;

        playerView.setOnInfoListener(onInfoListener);
    }

    public void setOnPlayerStatusChangedListener(PlayerViewListener listener) {
        if (playerView == null)
            return;

        playerView.setOnPlayerStatusChangedListener(listener);
    }

    // 原视频封面
    public void setOriginalThumbnailView(@DrawableRes int drawableRes) {
        if (thumbnailView == null) return;

        thumbnailView.setVisibility(VISIBLE);
        ImageLoader.loadBlurredResource(getContext(), drawableRes, thumbnailView);
    }

    public void setThumbnailView(String urlString) {
        if (thumbnailView == null) return;

        thumbnailView.setVisibility(VISIBLE);
        ImageLoader.loadBlurredUrl(getContext(), urlString, thumbnailView);
    }

    /**
     * Same call as setThumbnailView(String); the two differ only in name.
     */
    public void setOriginalThumbnailView(String urlString) {
        if (thumbnailView == null) return;

        thumbnailView.setVisibility(VISIBLE);
        ImageLoader.loadBlurredUrl(getContext(), urlString, thumbnailView);
    }

}
