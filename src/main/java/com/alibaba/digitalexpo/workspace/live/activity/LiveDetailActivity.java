/*
 * Shows the detail page of one live session: its title, cover thumbnail, an optional cover video,
 * audience statistics and a share action. The presenter fills the state through showLiveDetail,
 * showShare and showStatistics. Clicks on the share icon and the play icon read that stored state,
 * and a shared RateLimiter filters those clicks first. The player is released when the view
 * detaches.
 */
package com.alibaba.digitalexpo.workspace.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.common.RateLimiter;
import app.event.StringUtils;
import app.live.contract.LiveContract;
import app.live.presenter.LiveRoomPresenter;
import app.ui.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.ShareInfo;
import com.alibaba.digitalexpo.workspace.databinding.LiveDetailActivityBinding;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;
import com.alibaba.digitalexpo.workspace.view.dialog.ShareDialog;

import java.util.List;

@Route(path = "/app/liveDetailActivity")
public class LiveDetailActivity extends BaseMvpActivity<LiveRoomPresenter, LiveDetailActivityBinding> implements LiveContract.LiveListView, View.OnClickListener {
    public RateLimiter clickFilter;
    public ShareInfo shareInfo;
    /**
     * This field is null until showLiveDetail runs; showStatistics and the play click both read
     * it.
     */
    public LiveDetail liveDetail;
    /**
     * The dialog is created on the first share click and reused for every later click.
     */
    public ShareDialog shareDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        clickFilter = new RateLimiter();
        initListener();
    }

    private void initListener() {
        binding.vTitle.setOnSubIconClickListener(this);
        binding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void detachView() {
        if (null != clickFilter) {
            // The click filter is reset and the player released, so no playback continues after
            // the view is detached.
            clickFilter.reset();
        }
        binding.vPlayer.release();
    }

    @Override
    public void onError(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void showShare(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public void showLiveDetail(LiveDetail liveDetail) {
        this.liveDetail = liveDetail;
        binding.vTitle.setTitle(liveDetail.getLiveName());
        binding.vPlayer.loadThumbnail(liveDetail.getCoverPic(), R.drawable.icon_live_cover_default);
        // The play icon appears only when a cover video URL exists; without one, only the
        // thumbnail is shown.
        binding.ivPlay.setVisibility(StringUtils.isNotEmpty(liveDetail.getCoverVideo()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLiveList(List<LiveDetail> liveList, boolean hasMore) {

    }

    @Override
    public void appendLiveList(List<LiveDetail> liveList, boolean hasMore) {

    }

    @Override
    public void showStatistics(LiveStatistics liveStatistics) {
        String praise;
        String pv;
        String messages;
        // 点赞数量
        praise = liveStatistics.getPraise();
        // Both empty and "0" become "--". For example, null gives "--", "0" gives "--" and "12"
        // stays "12"; the same rule applies to pv and messages.
        praise = StringUtils.isNotEmpty(praise) ? (TextUtils.equals(praise, String.valueOf(0)) ? "--" : praise) : "--";
        binding.tvLiveLike.setText(praise);

        // 观看人数
        pv = liveStatistics.getPv();
        pv = StringUtils.isNotEmpty(pv) ? (TextUtils.equals(pv, String.valueOf(0)) ? "--" : pv) : "--";
        binding.tvLiveViewers.setText(pv);

        // 互动数量
        boolean chat = null != liveDetail && liveDetail.getChatSwitch() == 1;
        if (chat) {
            messages = liveStatistics.getMessages();
            messages = StringUtils.isNotEmpty(messages) ? (TextUtils.equals(messages, String.valueOf(0)) ? "--" : messages) : "--";
            binding.tvLiveInteractive.setText(messages);
        }
        binding.vInteractiveGroup.setVisibility(chat ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int idView = v.getId();
        // When the filter reports this view, the click is dropped before either action runs.
        if (clickFilter.checkObject(v)) return;
        if (idView == R.id.iv_sub_icon) {
            showShareDialog();
        } else if (idView == R.id.iv_play) {
            // The URL is checked again here before playing; the play icon is then hidden so it
            // cannot start playback twice.
            if (StringUtils.isNotEmpty(liveDetail.getCoverVideo())) {
                binding.vPlayer.play(liveDetail.getCoverVideo());
                binding.ivPlay.setVisibility(View.GONE);
            }
        }
    }

    private void showShareDialog() {
        // Sharing does nothing until showShare has supplied share info.
        if (null == shareInfo) {
            return;
        }
        if (null == shareDialog) {
            // The dialog keeps the ShareInfo it was built with; a later showShare updates the
            // field but does not rebuild an existing dialog.
            shareDialog = new ShareDialog(shareInfo);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        shareDialog.show(fragmentManager, "shareDialog");
    }
}
