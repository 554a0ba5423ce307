/*
 * Settings menu that routes to the about, language and notification screens and runs logout. Every
 * click passes through a RateLimiter first. The logout row opens a confirmation dialog whose
 * positive button calls presenter.logout(), and the presenter reports back through onLogoutSuccess
 * or onLogoutFailure of LogoutContract.LogoutView.
 */
package com.alibaba.digitalexpo.workspace.setting.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.common.RateLimiter;
import app.event.StringUtils;
import app.logout.contract.LogoutContract;
import app.logout.presenter.LogoutPresenterImpl;
import app.router.Router;
import app.session.UserSession;
import app.ui.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivitySettingBinding;

/**
 * Settings: about, language, notifications, and logout after a confirmation.
 */
@Route(path = "/app/settingActivity")
public class SettingActivity extends BaseMvpActivity<LogoutPresenterImpl, ActivitySettingBinding>
        implements LogoutContract.LogoutView, View.OnClickListener {

    /**
     * Consulted on every click; a true result from checkObject drops the click before any routing.
     */
    private RateLimiter clickGuard = new RateLimiter();
    /**
     * Created on first use and reused on later logout taps.
     */
    private CommonDialog logoutDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.vAbout.setOnClickListener(this);
        binding.vSwitchLanguage.setOnClickListener(this);
        binding.vSwitchNotification.setOnClickListener(this);
        binding.vLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The guard runs before the id branches, so it applies to all four rows alike.
        if (clickGuard.checkObject(v)) {
            return;
        }
        if (id == R.id.v_about) {
            Router.navigate(this, "/app/aboutActivity");
        } else if (id == R.id.v_switch_language) {
            Router.navigate(this, "/app/switchLanguageActivity");
        } else if (id == R.id.v_switch_notification) {
            Router.navigate(this, "/app/notificationSettingsActivity");
        } else if (id == R.id.v_logout) {
            showLogoutDialog();
        }
    }

    private void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = CommonDialog.createDialog(getString(R.string.exit_dialog_tips), null, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button logs out; other buttons do nothing here.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Dismissed before the call, so the dialog is gone while the request runs.
                        logoutDialog.dismiss();
                        presenter.logout();
                    }
                }
            });
        }
        logoutDialog.show(getSupportFragmentManager(), "logoutDialog");
    }

    @Override
    public void onLogoutSuccess() {
        // The session clears itself and opens login in a new task.
        UserSession.getInstance().logout();
        // Closes settings once the session logout has been started.
        finish();
    }

    @Override
    public void onLogoutFailure(String errMsg) {
        // A null or empty message shows no toast, so such a failure gives the user no feedback.
        if (StringUtils.isNotEmpty(errMsg)) {
            ToastUtil.showToast(errMsg);
        }
    }

    @Override
    public void detachView() {
        // Resets the click guard when the view detaches.
        clickGuard.reset();
    }
}
