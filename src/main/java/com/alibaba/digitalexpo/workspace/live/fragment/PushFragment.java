/*
 * Runs the host's side of a live push screen. Once the camera, microphone, phone-state and storage
 * permissions are granted, it starts the preview engine, loads the cover image, and shows one of
 * three full-size overlays in flContainer: before, pushing or end. Engine callbacks are reposted
 * through MainThreadHandler before they touch views or the presenter's state. Presenter callbacks
 * refresh the overlays, or send the user to the failure route and finish the activity. The
 * presenter's LifecycleState, read through getVideoMode, decides when stopLive may be sent, and
 * pushFinished and resumePending make the ended flow run once and wait for the fragment to be
 * resumed.
 */
package com.alibaba.digitalexpo.workspace.live.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.digitalexpo.base.utils.os.PermissionUtil;
import app.router.Router;
import app.common.thread.MainThreadHandler;
import app.ui.util.ToastUtil;
import app.im.model.CommentNotice;
import app.im.model.RoomDetail;
import app.live.engine.LiveEngineListener;
import app.live.contract.LiveContract;
import app.live.presenter.PushPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentPushBinding;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;
import com.alibaba.digitalexpo.workspace.view.dialog.NoticeEditDialog;
import com.alibaba.digitalexpo.workspace.view.dialog.ShareDialog;
import com.alibaba.digitalexpo.workspace.view.live.LiveBeforeView;
import com.alibaba.digitalexpo.workspace.view.live.LiveEndView;
import com.alibaba.digitalexpo.workspace.view.live.LivePushingView;
import com.alivc.live.AliLiveEngine;

/**
 * Implements the engine, presenter-view and overlay listener interfaces, so the engine, the
 * presenter and all three overlay views call back into this one object. Each overlay is built
 * lazily, and the before and pushing views are taken out of the container when another overlay
 * replaces them.
 */
public class PushFragment extends ExpoMvpFragment<PushPresenter, FragmentPushBinding> implements
        LiveContract.LiveDetailView, LiveEngineListener, LiveBeforeView.LiveBeforeListener, LivePushingView.OnLivePushingListener, LiveEndView.LiveEndListener {

    /**
     * Built on first use and kept. Each later show only refreshes its content from the presenter's
     * stream URL.
     */
    private NoticeEditDialog noticeEditDialog;
    /**
     * Built once. Its positive button asks the presenter to refreshStatus instead of stopping the
     * push here.
     */
    private CommonDialog finishDialog;
    private ShareDialog shareDialog;
    /**
     * A null value in any of these overlay fields means that view is not attached to flContainer.
     * The end view is never removed once it has been added.
     */
    private LiveBeforeView liveBeforeView;
    private LivePushingView livePushingView;
    private LiveEndView liveEndView;
    /**
     * Made non-cancelable, so the user has to confirm or cancel before anything else happens.
     */
    private CommonDialog switchTerminalDialog;

    /**
     * Makes showEnded run once; any later call returns at once.
     */
    private boolean pushFinished = false;
    /**
     * Set when showEnded fires while the fragment is not resumed, so resume() navigates instead of
     * resuming the push.
     */
    private boolean resumePending = false;

    @Override
    public void showTitle(String title) {
        startPreview();
    }

    @Override
    public void onEngineError(int errorCode, String errorMsg) {
        // Reposted because handleLiveError reads presenter state and shows a toast, which must
        // happen on the main thread.
        MainThreadHandler.post(() -> handleLiveError(errorMsg));
    }

    @Override
    public void onCountdownFinished() {
        // If there is no stream name, startPreview calls showStreamUrl(""), which finishes the
        // activity with no toast, since onError ignores empty text.
        startPreview();
    }

    @Override
    public void onExitClicked() {
        requireActivity().finish();
    }

    @Override
    public void onPlayerState(RoomDetail detail) {
        // Refreshes whichever overlays exist. Likes are passed with false here, while the
        // updateLikes callback passes true.
        if (null != liveBeforeView) {
            liveBeforeView.setNotice(detail.getNotice());
        }
        if (null != livePushingView) {
            livePushingView.setNotice(detail.getNotice());
            livePushingView.setOnline(detail.getOnlineCount());
            livePushingView.updateLikes(detail.getLikesCount(), false);
        }
    }

    @Override
    public void hideLoading() {
        // Stops the push, shows the off-shelves toast, and opens the failure route with the same
        // text under "keyDate" before finishing.
        ToastUtil.showResToast(requireContext(), R.string.text_live_off_shelves);
        binding.viewPreview.stopPush();
        Bundle bundle = new Bundle();
        bundle.putString("keyDate", getString(R.string.text_live_off_shelves));
        Router.navigateWithBundle(requireActivity(), "/expo_base/failureActivity", bundle);
        requireActivity().finish();
    }

    @Override
    public void showNoDetail() {
        // Same route as the other failure paths, but with an empty bundle, so no message key is
        // passed.
        Bundle bundle = new Bundle();
        Router.navigateWithBundle(requireActivity(), "/expo_base/failureActivity", bundle);
        requireActivity().finish();
    }

    @Override
    public void onLiveStarting() {
        PushPresenter presenter = this.presenter;
        if (null != presenter) {
            presenter.setReviewable(false);
        }
    }

    @Override
    public void onConnectionLost() {
        PushPresenter presenter = this.presenter;
        // Stops only when the state equals PUSHING exactly; in any other state a lost connection
        // is ignored.
        if (null != presenter && presenter.getVideoMode().compareTo(PushPresenter.LifecycleState.PUSHING) == 0) {
            presenter.stopLive();
        }
    }

    @Override
    public void onPushLiveClicked() {
        // BACK_END_MANAGER routes through the switch-terminal dialog, whose positive button then
        // calls startLive on the before view.
        boolean isRemote = TextUtils.equals(this.presenter.getPushStreamTerminalType(), "BACK_END_MANAGER");
        if (null != liveBeforeView) {
            if (isRemote) {
                showSwitchTerminalDialog();
            } else {
                liveBeforeView.startLive();
            }
        }
    }

    @Override
    public void onEndLive() {
        // Only asks for confirmation; the confirmed path goes through presenter.refreshStatus.
        showFinishLiveDialog();
    }

    @Override
    public void onEngineReleased() {
        // Release goes through finishPushing on the main thread, which sends stopLive only if
        // ending has not begun.
        MainThreadHandler.post(this::finishPushing);
    }

    @Override
    public void updateLikes(long total) {
        if (null != livePushingView) {
            livePushingView.updateLikes(total, true);
        }
    }

    @Override
    public void onPlaybackVisibleChanged(boolean isShow) {
        PushPresenter presenter = this.presenter;
        if (null != presenter) {
            // The push is muted while the playback is shown and unmuted when it is hidden.
            presenter.setMuted(isShow);
        }
    }

    @Override
    public void setStatus(int status) {
        if (null != livePushingView) {
            livePushingView.setOnline(status);
        }

    }

    @Override
    public void detachView() {
        // Tears down the preview engine together with the presenter's view detach.
        binding.viewPreview.destroy();
    }

    @Override
    public void showStreamUrl(String errorMsg) {
        // Shows the message if there is one, then always closes the screen.
        onError(errorMsg);
        requireActivity().finish();
    }

    @Override
    public void onMessage(CommentNotice ntf) {
        if (null != livePushingView) livePushingView.addComment(ntf);
    }

    @Override
    public void showStatistics(LiveStatistics liveStatistics) {
        if (null != liveStatistics) {
            // The statistics may arrive before the end request's answer has shown the end view.
            showLiveEndView();
            liveEndView.setStatistics(liveStatistics);
        }
    }

    @Override
    public void showEnded() {
        // Both the engine stop and the room reload must happen only once, even if several paths
        // report the end.
        if (pushFinished) return;
        pushFinished = true;
        // stop push preview
        binding.viewPreview.stopPush();

        PushPresenter presenter = this.presenter;
        if (null != presenter) {
            // reload room detail
            presenter.loadRoomDetail();
        }

        // defer navigation until the fragment is resumed
        if (isResumed()) {
            navigateToFailure();
        } else {
            resumePending = true;
            // navigateToFailure will be called in resume()
        }
    }

    /**
     * Uses the switch-terminal-success text, so the failure page tells the user the stream moved
     * elsewhere.
     */
    private void navigateToFailure() {
        Bundle bundle = new Bundle();
        bundle.putString("keyDate", getString(R.string.text_switch_terminal_success));
        Router.navigateWithBundle(requireActivity(), "/expo_base/failureActivity", bundle);
        requireActivity().finish();
    }

    @Override
    public void showDetail(LiveDetail detail) {
        if (null == detail) return;
        // ONGOING turns reviewing off; ENDED or FORCED_OFFLINE asks for a status refresh; any
        // other status is ignored.
        if (TextUtils.equals(detail.getLiveStatus(), "ONGOING")) {
            presenter.setReviewable(false);
        } else if (TextUtils.equals(detail.getLiveStatus(), "ENDED") || TextUtils.equals(detail.getPublishStatus(), "FORCED_OFFLINE")) {
            presenter.refreshStatus();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }
        // Empty or null messages were filtered out above, so no blank toast appears.
        ToastUtil.showToast(context, errorMsg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Arrays of different lengths count as a failed request and close the screen.
        if (permissions.length != grantResults.length) {
            finishActivity();
            return;
        }
        boolean isAccepted = true;
        // A single denial is enough to refuse. Two empty arrays have equal lengths and skip the
        // loop, so isAccepted stays true and pushing starts.
        for (int i : grantResults) {
            //权限请求失败
            if (i == PackageManager.PERMISSION_DENIED) {
                isAccepted = false;
                break;
            }
        }

        if (isAccepted) {
            startPushing();
        } else {
            finishActivity();
        }
    }

    @Override
    public void pause() {
        // Pauses only if the preview is live, per the method name.
        binding.viewPreview.pausePushIfLive();
    }

    public void finishActivity() {
        requireActivity().finish();
    }

    @Override
    public void resume() {
        if (!resumePending) {
            // With resumePending set, the push is not resumed, because the screen is about to be
            // replaced.
            binding.viewPreview.resumePushIfLive();
        } else {
            // the fragment is resumed now, so it is safe to navigate
            navigateToFailure();
        }
    }

    @Override
    public void updateProgress(long total, long now) {
        // Shows or refreshes the end view, whichever of this and showStatistics arrives first.
        showLiveEndView();
        if (null != liveEndView) {
            liveEndView.setLiveTime(total, now);
        }
        // The confirmation may still be open if the end came from elsewhere, so it is closed here.
        if (finishDialog != null && finishDialog.getDialog() != null && finishDialog.getDialog().isShowing()) {
            finishDialog.dismiss();
        }
        // The preview is stopped 200 ms later, on the main handler, instead of at once.
        MainThreadHandler.postDelayed(this::stopPreview, 200L);
    }

    private void finishPushing() {
        PushPresenter presenter = this.presenter;
        // Compares by enum declaration order, so stopLive is sent only in states declared before
        // ENDING; repeated release or error callbacks then cause no second stop.
        if (null != presenter && presenter.getVideoMode().compareTo(PushPresenter.LifecycleState.ENDING) < 0) {
            presenter.stopLive();
        }
    }

    @Override
    public void onSendMessage(Editable edit) {
        PushPresenter presenter = this.presenter;
        if (null != presenter) {
            presenter.setTitle(edit.toString());
        }
    }

    @Override
    public void initView() {
        // Nothing is built until permissions are settled; granting leads to startPushing and
        // refusing finishes the activity.
        requestPermissions();
    }

    private void requestPermissions() {
        PermissionUtil.PermissionCallback callback = new PermissionUtil.PermissionCallback() {
            @Override
            public void reject() {
                super.reject();
                finishActivity();
            }

            @Override
            public void run() {
                startPushing();
            }
        };
        // All five permissions are asked for in one request; reject finishes the activity and run
        // starts pushing.
        PermissionUtil.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    public void startPushing() {
        // The engine must exist before the cover image, the push callback and the before view are
        // attached to it.
        binding.viewPreview.initEngine();
        // The cover loads asynchronously and becomes the push image only when ready; clearing the
        // load does nothing.
        Glide.with(this).asBitmap().load(presenter.getLiveCover()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.viewPreview.setPushImage(resource);
            }
        });

        bindPushCallback();

        // The before view starts its countdown at once only when the room reads as ONGOING and the
        // terminal is not BACK_END_MANAGER.
        boolean isLiving = TextUtils.equals(presenter.getRoomTitle(), "ONGOING");
        boolean isRemote = TextUtils.equals(presenter.getPushStreamTerminalType(), "BACK_END_MANAGER");

        showLiveBeforeView(isLiving && !isRemote);
        if (isRemote) {
            showSwitchTerminalDialog();
        }
    }

    private void bindPushCallback() {
        binding.viewPreview.setOnPushLiveCallback(this);
    }

    private void ensureLiveBeforeView() {
        if (null == liveBeforeView) {
            liveBeforeView = new LiveBeforeView(requireContext());
            liveBeforeView.setOnLiveBeforeListener(this);
        }
    }

    private void removeLiveBeforeView() {
        if (null != liveBeforeView) {
            binding.flContainer.removeView(liveBeforeView);
            liveBeforeView = null;
        }
    }

    private void ensureLiveEndView() {
        if (null == liveEndView) {
            liveEndView = new LiveEndView(requireContext());
            liveEndView.setOnLiveEndListener(this);
        }
    }

    private void ensureLivePushingView() {
        if (null == livePushingView) {
            livePushingView = new LivePushingView(requireContext());
            livePushingView.setOnLivePushingListener(this);
        }
    }

    private void removeLivePushingView() {
        if (null != livePushingView) {
            binding.flContainer.removeView(livePushingView);
            livePushingView = null;
        }
    }

    private void showFinishLiveDialog() {
        if (null == finishDialog) {
            // Null button texts are passed, so the labels come from CommonDialog's own handling.
            finishDialog = CommonDialog.createDialog(getString(R.string.confirm_finish_live), null, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button acts; any other button does nothing here.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finishDialog.dismiss();
                        PushPresenter presenter = PushFragment.this.presenter;
                        if (null != presenter) {
                            presenter.refreshStatus();
                        }
                    }
                }
            });
        }
        finishDialog.show(getChildFragmentManager(), "finishChat");
    }

    private void showNoticeEditDialog() {
        NoticeEditDialog dialog = this.noticeEditDialog;
        if (null == dialog) {
            // Seeded with the stream URL; its positive button hands the edited content to
            // presenter.showToast.
            this.noticeEditDialog = NoticeEditDialog.newInstance(presenter.getStreamUrl(), (dialog1, which) -> onNoticeEditClick(dialog1, which));
        } else {
            dialog.setContent(presenter.getStreamUrl());
        }
        this.noticeEditDialog.showNow(getChildFragmentManager(), "NoticeEditDialog");
    }

    private void showLiveBeforeView(boolean needStart) {
        // Before and pushing views never coexist, so the pushing view is removed first.
        removeLivePushingView();
        if (null == liveBeforeView) {
            ensureLiveBeforeView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            binding.flContainer.addView(liveBeforeView, layoutParams);
        } else {
            // A reused view is switched back to its before state instead of being re-added.
            liveBeforeView.showLiveBefore();
        }
        liveBeforeView.setNotice(presenter.getStreamUrl());
        liveBeforeView.setLiveCover(presenter.getLiveCover());
        liveBeforeView.setLiveTitle(presenter.getLiveName());
        if (needStart) {
            liveBeforeView.startLive();
        }
    }

    private void showLiveEndView() {
        // Called from both updateProgress and showStatistics; the end view is added only once and
        // refreshed on every call.
        removeLivePushingView();
        if (null == liveEndView) {
            ensureLiveEndView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            binding.flContainer.addView(liveEndView, layoutParams);
        }
        liveEndView.setLiveCover(presenter.getLiveCover());
        // Playback is offered only when getPraiseCount returns exactly 1.
        boolean needPlayback = presenter.getPraiseCount() == 1;
        liveEndView.setPlaybackVisible(needPlayback);
    }

    private void showLivePushingView() {
        PushPresenter presenter = this.presenter;
        if (null != presenter) {
            // The presenter is told to start before the before view is replaced.
            presenter.startLive();
        }
        removeLiveBeforeView();
        if (null == livePushingView) {
            ensureLivePushingView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            binding.flContainer.addView(livePushingView, layoutParams);
            // Starts at zero, then is overwritten below with the presenter's status.
            livePushingView.setOnline((int) 0);
        }
        livePushingView.setNotice(presenter.getStreamUrl());
        livePushingView.updateLikes(presenter.getDuration(), false);
        livePushingView.setOnline(presenter.getStatus());
        // The comment and like switches are set only once the live detail has loaded.
        if (null != presenter.getLiveDetail()) {
            livePushingView.setCommentSwitch(presenter.isLiving());
            livePushingView.setLikeSwitch(presenter.isReviewable());
        }
    }

    private void showShareDialog() {
        PushPresenter presenter = this.presenter;
        // Without share info nothing is shown; the dialog is built from the first info seen and
        // reused after that.
        if (null != presenter && null != presenter.getShareInfo()) {
            if (null == shareDialog) {
                shareDialog = new ShareDialog(presenter.getShareInfo());
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            shareDialog.show(fragmentManager, "shareDialog");
        }
    }

    private void onNoticeEditClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PushPresenter presenter = this.presenter;
            if (null != presenter) {
                presenter.showToast(noticeEditDialog.getContent());
            }
            // The dialog closes on the positive button even when the presenter is null.
            noticeEditDialog.dismiss();
        }
    }

    private void onSwitchTerminalClick(DialogInterface dialog, int which) {
        // Confirming starts the live countdown; cancelling closes the whole screen. The dialog is
        // dismissed either way.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (null != liveBeforeView) {
                liveBeforeView.startLive();
            }
        } else {
            requireActivity().finish();
        }
        switchTerminalDialog.dismiss();
    }

    private void showSwitchTerminalDialog() {
        if (null == switchTerminalDialog) {
            switchTerminalDialog = CommonDialog.createDialog(getString(R.string.text_switch_terminal_tips), getString(R.string.text_sure), getString(R.string.text_cancel), (dialog, which) -> onSwitchTerminalClick(dialog, which));
            switchTerminalDialog.setCancelable(false);
        }
        switchTerminalDialog.showNow(getChildFragmentManager(), "SwitchTerminalDialog");
    }

    /**
     * With no presenter or an empty stream name, the screen closes instead of pushing.
     */
    private void startPreview() {
        PushPresenter presenter = this.presenter;
        if (null == presenter || TextUtils.isEmpty(presenter.getStreamName())) {
            showStreamUrl("");
        } else {
            binding.viewPreview.startPush(presenter.getStreamName());
        }
    }

    private void stopPreview() {
        binding.viewPreview.stopPush();
    }

    /**
     * The detail is stored under "keyDate", the same key the failure route reads its message from.
     */
    public static PushFragment newInstance(LiveDetail detail) {
        PushFragment fragment = new PushFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyDate", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void handleLiveError(String message) {
        PushPresenter presenter = this.presenter;
        // The message is shown only when a stop was actually sent; errors after ending has begun
        // are silent.
        if (null != presenter && (presenter.getVideoMode().compareTo(PushPresenter.LifecycleState.ENDING) < 0)) {
            presenter.stopLive();
            onError(message);
        }
    }

    @Override
    public void onLivePushStarted(AliLiveEngine engine) {
        PushPresenter presenter = this.presenter;
        if (null != presenter) {
            // PUSHING is set before the view switch, so onConnectionLost can stop the push from
            // now on.
            presenter.setVideoMode(PushPresenter.LifecycleState.PUSHING);
        }
        MainThreadHandler.post(this::showLivePushingView);
    }

    @Override
    public void onLivePushStopped(AliLiveEngine engine) {
    }

    @Override
    public void onShare() {
        showShareDialog();
    }

    @Override
    public void onNoticeClicked() {
        showNoticeEditDialog();
    }

    @Override
    public void onSwitchCameraClicked() {
        binding.viewPreview.switchCamera();
    }

    @Override
    public void showError(String errorMsg) {
        // Errors are shown through the notice text of whichever overlays exist, not as a toast.
        if (null != liveBeforeView) liveBeforeView.setNotice(errorMsg);
        if (null != livePushingView) livePushingView.setNotice(errorMsg);
    }
}
