/*
 * Post-live summary that shows a blurred cover, the start and end clock times with the duration,
 * like and viewer counts, a playback-visibility switch and a finish button. The finish tap, which
 * is guarded by checkClickAllowed, and changes to the switch are forwarded to a LiveEndListener.
 * Callers fill the rest through setLiveTime, setStatistics and setLiveCover. setPlaybackVisible
 * sets the switch from code, which goes through the same change listener.
 */
package com.alibaba.digitalexpo.workspace.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.StringUtils;
import app.common.ImageLoader;
import app.util.time.DateUtils;

import com.alibaba.digitalexpo.base.biz.widget.BaseBindingFrameLayout;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewLiveEndBinding;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播结束后置界面
 */
public class LiveEndView extends BaseBindingFrameLayout<ViewLiveEndBinding> {
    private LiveEndListener listener;

    public LiveEndView(@NonNull Context context) {
        super(context);
    }

    public LiveEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    @Override
    public int[] getStyleableRes() {
        // Returns no styleable array, so this view reads no custom XML attributes.
        return null;
    }

    @Override
    public void initViews() {
        binding.btnLiveEndFinish.setOnClickListener(this::handleFinishClick);
        binding.switchEndPlaybackVisible.setOnCheckedChangeListener(this::handlePlaybackSwitchChanged);

        // Placeholder before setLiveTime runs: both times "00:00" and a duration of 0, in the
        // minutes format.
        binding.tvLiveEndDuration.setText(String.format(getStringRes(R.string.text_end_duration), "00:00", "00:00", 0));
    }


    private void handleFinishClick(View view) {
        if (checkClickAllowed(view)) {
            return;
        }
        if (listener != null) {
            listener.onExitClicked();
        }
    }

    private void handlePlaybackSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onPlaybackVisibleChanged(isChecked);
        }
    }

    /**
     * 填充时间区域
     */
    public void setLiveTime(long startTimeMills, long endTimeMills) {
        Date startTimeDate = new Date(startTimeMills);
        Date endTimeDate = new Date(endTimeMills);
        // Only hour and minute are shown, so a broadcast that crosses midnight appears to end
        // before it started.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String startTime = DateUtils.formatDate(startTimeDate, sdf);
        String endTime = DateUtils.formatDate(endTimeDate, sdf);

        long duration = endTimeMills - startTimeMills;
        // Under one minute the duration is shown in seconds, e.g. 45,000 ms gives 45. Otherwise it
        // is whole minutes truncated, e.g. 150,000 ms gives 2. A negative span also takes the
        // seconds branch.
        if (duration < (60 * 1000)) {
            int durationSeconds = (int) (duration / 1000);
            binding.tvLiveEndDuration.setText(String.format(getStringRes(R.string.text_end_duration_second), startTime, endTime, durationSeconds));
        } else {
            int durationMinutes = (int) (duration / 60000);
            binding.tvLiveEndDuration.setText(String.format(getStringRes(R.string.text_end_duration), startTime, endTime, durationMinutes));
        }

    }

    /**
     * 设置直播数据
     */
    public void setStatistics(LiveStatistics liveStatistics) {
        // liveStatistics must not be null; it is dereferenced without a check.
        String likeCount = liveStatistics.getPraise();
        // A null or empty value, or the exact string "0", is shown as "--"; a string such as "00"
        // is shown as it is.
        likeCount = (!StringUtils.isNotEmpty(likeCount) || TextUtils.equals(likeCount, String.valueOf(0))) ? "--" : likeCount;
        binding.liveEndDataLike.tvEndDateContent.setText(likeCount);
        binding.liveEndDataLike.tvEndDateDesc.setText(R.string.text_live_like_normal);

        String viewersCount = liveStatistics.getPv();
        // The same rule as for likes, written in positive form: a non-empty value other than "0"
        // is kept, and anything else becomes "--".
        viewersCount = (StringUtils.isNotEmpty(viewersCount) && !TextUtils.equals(viewersCount, String.valueOf(0))) ? viewersCount : "--";
        binding.liveEndDataViewer.tvEndDateContent.setText(viewersCount);
        binding.liveEndDataViewer.tvEndDateDesc.setText(R.string.text_live_viewers_normal);
    }

    /**
     * 设置直播封面
     */
    public void setLiveCover(String coverUrl) {
        ImageLoader.loadBlurredUrl(getContext(), coverUrl, binding.ivLiveCover);
    }

    public void setOnLiveEndListener(LiveEndListener listener) {
        this.listener = listener;
    }


    public void setPlaybackVisible(boolean visible) {
        // setChecked fires the change listener when the state actually changes, so calling this
        // can send onPlaybackVisibleChanged back to the listener.
        binding.switchEndPlaybackVisible.setChecked(visible);
    }

    public interface LiveEndListener {
        void onExitClicked();

        void onPlaybackVisibleChanged(boolean visible);
    }
}
