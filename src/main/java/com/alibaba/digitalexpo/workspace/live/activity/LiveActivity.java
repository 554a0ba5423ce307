/*
 * Opens one live session by building its cover placeholder, asking the presenter for the session
 * detail and then choosing a screen from the result. The presenter reports back through the
 * LiveViewBase callbacks showDetail, showNoDetail and onError. A published session that has not
 * started or is ongoing gets a PushFragment. An ended session that allows review gets a
 * PlaybackFragment. Every other outcome routes to a failure or tip page and finishes this
 * activity. Each fragment swap first clears the container and then hides the circular loading
 * cover.
 */
package com.alibaba.digitalexpo.workspace.live.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.ImageLoader;
import app.live.contract.LiveContract;
import app.live.presenter.LiveDetailPresenter;
import app.router.Router;
import app.ui.util.ImmersiveStatusBarUtil;
import app.ui.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityLiveBinding;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.LiveStatistics;
import com.alibaba.digitalexpo.workspace.live.fragment.PlaybackFragment;
import com.alibaba.digitalexpo.workspace.live.fragment.PushFragment;

import java.util.List;

@Route(path = "/app/liveActivity")
public class LiveActivity extends ExpoMvpActivity<LiveDetailPresenter, ActivityLiveBinding> implements LiveContract.LiveViewBase {

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersiveStatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // The screen is kept awake for as long as this window is shown, which covers both pushing
        // and playback.
        getWindow().getDecorView().setKeepScreenOn(true);
        // Without a presenter no detail is requested, so the loading cover stays on screen and no
        // fragment is added.
        if (null != presenter) {
            // The cover image is loaded only when present; ivLoading shows it until a fragment is
            // committed and the view is set to GONE.
            if (!TextUtils.isEmpty(presenter.getLiveCover())) {
                ImageLoader.loadCircleUrl(LiveActivity.this, presenter.getLiveCover(), binding.ivLoading);
            }

            presenter.loadDetail();
        }
    }

    @Override
    public void showDetail(LiveDetail detail) {
        // Example: published with status ONGOING goes to push; published, ENDED and reviewable 1
        // goes to playback; not published goes to the tip page whatever the status.
        if (detail.isPublished()) {
            if (TextUtils.equals(detail.getLiveStatus(), "NOT_STARTED") || TextUtils.equals(detail.getLiveStatus(), "ONGOING")) {
                showPushFragment(detail);
            } else {
                // Playback needs both reviewable equal to 1 and status ENDED. For example,
                // published, ENDED and reviewable 0 falls to the failure page with only the title,
                // and so does any status outside the three named ones.
                if (1 == detail.getReviewable() && TextUtils.equals(detail.getLiveStatus(), "ENDED")) {
                    showPlaybackFragment(detail.getTranscodeStatus());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", detail.getLiveName());
                    Router.navigateWithBundle(LiveActivity.this, "/expo_base/failureActivity", bundle);
                    // finish() runs right after navigating, so this activity does not stay beneath
                    // the failure page.
                    LiveActivity.this.finish();
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", detail.getLiveName());
            // Only the unpublished branch adds a description, the offline text; the failure
            // branches pass the title alone.
            bundle.putString("desc", getString(R.string.text_task_live_offline));
            Router.navigateWithBundle(LiveActivity.this, "/app/tipActivity", bundle);
            LiveActivity.this.finish();
        }
    }

    @Override
    public void showNoDetail() {
        Bundle bundle = new Bundle();
        // The bundle is empty here, so the failure page receives no title for this case.
        Router.navigateWithBundle(LiveActivity.this, "/expo_base/failureActivity", bundle);
        LiveActivity.this.finish();
    }

    public void showPushFragment(LiveDetail detail) {
        PushFragment fragment = PushFragment.newInstance(detail);
        // 切换Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every fragment already attached is removed in this same transaction, so the container
        // ends up holding only the new fragment. commitNow applies the change synchronously before
        // the loading cover is hidden.
        hideAllFragments(fragmentManager, fragmentTransaction);
        fragmentTransaction.add(binding.fragmentContainer.getId(), fragment)
                .show(fragment)
                .commitNow();
        binding.ivLoading.setVisibility(View.GONE);
    }

    private void showPlaybackFragment(String transcodeStatus) {
        // Unlike the push path, playback is built from the id and cover the presenter holds; only
        // the transcode status comes from the detail.
        PlaybackFragment fragment = PlaybackFragment.create(presenter.getLiveId(), presenter.getLiveCover(), transcodeStatus);
        //切换Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentManager, fragmentTransaction);
        fragmentTransaction.add(binding.fragmentContainer.getId(), fragment)
                .show(fragment)
                .commitNow();
        binding.ivLoading.setVisibility(View.GONE);
    }

    private void hideAllFragments(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (null != fragments && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragmentTransaction.remove(fragment).hide(fragment);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to every attached fragment, so a fragment shown here
        // gets the result of a request routed through this activity.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
        // Any presenter error shows the message and then leaves through the failure page, which
        // finishes this activity.
        showNoDetail();
    }

    @Override
    public void showStatistics(LiveStatistics liveStatistics) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * super is not called, so pressing back does nothing while this activity is shown.
     */
    @Override
    public void onBackPressed() {

    }
}
