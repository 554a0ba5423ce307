/*
 * Plays a video from the "url" extra full screen under a transparent status bar. A loading dialog
 * stays up until the player reports a state past PREPARED, and a tap anywhere on the root view
 * closes the screen. The player view follows the activity's lifecycle: it pauses on pause, resumes
 * on resume and is released on destroy.
 */
package com.alibaba.digitalexpo.workspace.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.util.ImmersiveStatusBarUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.live.view.player.SimplePlayerView;
import com.alibaba.digitalexpo.workspace.databinding.ActivityPlayerBinding;

@Route(path = "/app/playerActivity")
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    /**
     * Created lazily on the first showLoading and reused after that; it stays null until then,
     * which is why dismissLoading checks for null.
     */
    private LoadingDialog mLoadingDialog;

    private void dismissLoading() {
        if (mLoadingDialog == null) {
            return;
        }
        mLoadingDialog.dismiss();
    }

    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersiveStatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        String url = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        binding.viewPlayer.setOnPlayerStatusChangedListener(status -> {
            // Enum compareTo orders by declaration, so only states declared after PREPARED dismiss
            // the dialog; PREPARED itself keeps it showing.
            if (status.compareTo(SimplePlayerView.PlayerState.PREPARED) > 0) {
                dismissLoading();
            }
        });
        binding.viewPlayer.play(url);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown after play has been started; only a later status callback dismisses it.
        showLoading();
    }

    @Override
    public void onDestroy() {
        binding.viewPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.viewPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.viewPlayer.resume();
    }
}
