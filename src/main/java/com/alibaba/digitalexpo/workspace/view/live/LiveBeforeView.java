/*
 * Pre-live overlay that shows the cover, title and notice, forwards button taps to a
 * LiveBeforeListener and runs a three-second animated countdown before going live. startLive calls
 * onLiveStarting, hides the pre-live group and starts a CountDownHelper. Each tick shows a
 * bouncing number, and the finish callback hides it and calls onCountdownFinished. The single
 * timer field is cancelled both when a countdown restarts and when the view leaves the window.
 * Notice and push-live taps pass through checkClickAllowed first; exit and switch-camera taps do
 * not.
 */
package com.alibaba.digitalexpo.workspace.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import app.common.CountDownHelper;
import app.common.ImageLoader;
import app.util.SpanUtils;

import com.alibaba.digitalexpo.base.biz.widget.BaseBindingFrameLayout;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewLiveBeforeBinding;

/**
 * 直播开始前置界面
 */
public class LiveBeforeView extends BaseBindingFrameLayout<ViewLiveBeforeBinding> {

    /**
     * One instance is reused by every tick animation, so no interpolator is allocated per second.
     */
    private final Interpolator interpolator = new BounceInterpolator();
    private LiveBeforeListener listener;
    /**
     * Holds at most one running countdown; it is null when none is active.
     */
    private CountDownHelper countdownTimer;

    public LiveBeforeView(@NonNull Context context) {
        super(context);
    }

    public LiveBeforeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBeforeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        binding.btnExit.setOnClickListener(this::handleExitClick);
        binding.btnPushLive.setOnClickListener(this::handlePushLiveClick);
        binding.tvLiveNotice.setOnClickListener(this::handleNoticeClick);
        binding.btnSwitchCamera.setOnClickListener(this::handleSwitchCameraClick);

        // An empty URL makes the loader show the default cover until a real cover is set.
        setLiveCover("");
    }

    private void handleExitClick(View v) {
        if (listener != null) {
            listener.onExitClicked();
        }
    }

    private void handleNoticeClick(View view) {
        // A true result from checkClickAllowed drops the tap before it reaches the listener.
        if (checkClickAllowed(view)) {
            return;
        }
        if (listener != null) {
            listener.onNoticeClicked();
        }
    }

    private void handlePushLiveClick(View view) {
        if (checkClickAllowed(view)) {
            return;
        }
        if (listener != null) {
            listener.onPushLiveClicked();
        }
    }

    private void handleSwitchCameraClick(View v) {
        if (listener != null) {
            listener.onSwitchCameraClicked();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewCompat.requestApplyInsets(this);
    }

    public void showLiveBefore() {
        binding.groupLiveBefore.setVisibility(View.VISIBLE);
    }

    /**
     * 设置直播封面
     */
    public void setLiveCover(String coverUrl) {
        // The same default drawable serves as placeholder while loading and as fallback when
        // loading fails.
        ImageLoader.loadWithPlaceholders(getContext(), coverUrl, binding.ivLiveCover, R.drawable.icon_live_cover_default, R.drawable.icon_live_cover_default);
    }

    /**
     * 设置直播标题
     */
    public void setLiveTitle(String title) {
        binding.tvLiveTitle.setText(title);
    }

    /**
     * 设置直播公告
     */
    public void setNotice(String notice) {
        CharSequence noticeSpan;
        // A null or empty notice falls back to the default notice text; label and body are both
        // white in either branch.
        if (TextUtils.isEmpty(notice)) {
            noticeSpan = SpanUtils.buildLabelSpan(getStringRes(R.string.text_live_notice_title), ResourcesCompat.getColor(getResources(), R.color.white, null), getStringRes(R.string.text_default_notice), ResourcesCompat.getColor(getResources(), R.color.white, null));
        } else {
            noticeSpan = SpanUtils.buildLabelSpan(getStringRes(R.string.text_live_notice_title), ResourcesCompat.getColor(getResources(), R.color.white, null), notice, ResourcesCompat.getColor(getResources(), R.color.white, null));
        }
        binding.tvLiveNotice.setText(noticeSpan);
    }

    public void setOnLiveBeforeListener(LiveBeforeListener listener) {
        this.listener = listener;
    }

    public void startLive() {
        if (listener != null) {
            // The listener hears about the start before the controls are hidden and the timer
            // begins.
            listener.onLiveStarting();
        }
        startCountdown();
    }

    private void startCountdown() {

        binding.groupLiveBefore.setVisibility(View.GONE);

        // Cancels any earlier timer so that a second startLive does not leave two countdowns
        // updating the same view.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        // 3000 ms in 1000 ms steps, so the expected display is 3, 2, 1 and then the finish
        // callback.
        countdownTimer = CountDownHelper.create().setMillisInFuture(3000).setCountDownInterval(1000).setTickDelegate(this::updateCountdown).setFinishDelegate(this::onCountdownFinished);
        countdownTimer.start();
    }

    private void updateCountdown(long millisUntilFinished) {
        // Rounds instead of truncating, because ticks arrive a little early: 2990 ms gives 2.99,
        // shown as 3, where truncation would show 2.
        int sec = Math.round(millisUntilFinished * 1.0f / 1000);
        binding.tvCountdown.setText(String.valueOf(sec));
        binding.tvCountdown.setVisibility(View.VISIBLE);
        // The scale is reset to 0 on every tick, so each number grows to full size with a bounce
        // over 500 ms.
        binding.tvCountdown.setScaleX(0);
        binding.tvCountdown.setScaleY(0);
        ViewCompat.animate(binding.tvCountdown).scaleX(1).scaleY(1).setDuration(500).setInterpolator(interpolator).start();
    }

    private void onCountdownFinished() {
        binding.tvCountdown.setVisibility(View.GONE);
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelled before detaching so that no tick or finish callback updates views or notifies
        // the listener after the view is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public interface LiveBeforeListener {
        void onExitClicked();


        /**
         * 点击公告
         */
        void onNoticeClicked();

        /**
         * 点击开始直播
         */
        void onPushLiveClicked();

        /**
         * 点击切换摄像头
         */
        void onSwitchCameraClicked();

        /**
         * 即将开始直播
         */
        void onLiveStarting();

        /**
         * 倒计时完成
         */
        void onCountdownFinished();
    }
}
