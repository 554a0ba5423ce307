/*
 * Launch screen that closes a duplicate launcher start, then gates startup on the stored
 * "splashAgree" flag before leaving. A fresh install defaults the flag to false, so a consent
 * dialog appears. Its positive button stores the flag and continues, and any other button closes
 * the screen. Continuing always runs initSdks before navigateNext, so push and analytics start
 * only after consent. navigateNext routes to the main or login screen, loads exhibit config,
 * clears the badge and finishes. The permission paths also end in navigateNext whether or not
 * access is granted.
 */
package com.alibaba.digitalexpo.workspace.splash.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.boot.module.UmengModule;
import app.common.AppStatus;
import app.im.reception.ImBiz;
import app.common.log.Logger;
import app.nextstep.contract.NextStepContract;
import app.nextstep.presenter.NextStepPresenterImpl;
import com.alibaba.digitalexpo.base.utils.os.PermissionUtil;
import app.common.prefs.PrefsStore;
import app.router.Router;
import app.session.PushManager;
import app.session.UserSession;
import app.util.ExhibitDataCache;

import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.databinding.ActivitySplashBinding;
import com.alibaba.digitalexpo.workspace.push.BridgeActivity;
import com.alibaba.digitalexpo.workspace.view.dialog.SplashAgreeDialog;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;

import java.util.Map;

/**
 * @description: 闪频启动页
 */
public class SplashActivity extends BaseMvpActivity<NextStepPresenterImpl, ActivitySplashBinding> implements NextStepContract.NextStepView {

    @Override
    public void activityCreateBefore(Bundle savedInstanceState) {
        // Sets the app status to 0 before the base class's pre-create work runs.
        AppStatus.setAppStatus(0);
        super.activityCreateBefore(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A launcher MAIN intent on a task this activity does not root means the app's task
        // already exists; finishing returns the user to it instead of rerunning the startup flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && TextUtils.equals(Intent.ACTION_MAIN, action)) {
                finish();
                return;
            }
        }
        checkAgreement();
    }

    /**
     * 检查是否同意隐私协议
     */
    private void checkAgreement() {
        PrefsStore prefsStore = PrefsStore.getDefault();
        boolean agree = prefsStore.getBoolean("splashAgree", false);
        if (!agree) {
            SplashAgreeDialog dialog = SplashAgreeDialog.newInstance();
            // The callback gets the pressed button index; only BUTTON_POSITIVE counts as consent.
            dialog.showWithListener(getSupportFragmentManager(), "splashDialog", (dialog1, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The write is asynchronous, but the flow continues at once without waiting
                    // for it.
                    PrefsStore.getDefault().putBooleanAsync("splashAgree", true);
                    // 初始化需要隐私同意后初始化的 SDK
                    initSdks();
                    // 跳转到下一步
                    navigateNext();
                } else {
                    // Declining closes the splash without initializing any SDK or navigating.
                    finish();
                }
            });
        } else {
            // 初始化需要隐私同意后初始化的 SDK
            initSdks();
            // Consent was given on an earlier launch, so the dialog is skipped.
            navigateNext();
        }
    }

    /**
     * 初始化需要隐私同意后初始化的 SDK
     */
    private void initSdks() {
        PushManager.initPush(getApplication());
        UmengModule.initSdk(getApplication());
    }

    /**
     * 跳转到下一步
     */
    public void navigateNext() {
        // 检查用户是否登录
        if (UserSession.getInstance().isLoggedIn()) {
            // 初始化 IM
            ImBiz.initIm(UserSession.getInstance().getAppUid());

            // 跳转到首页
            Router.navigate(this, "/app/mainActivity");

            // 处理消息点击
            PopupNotifyClick popupNotifyClick = new PopupNotifyClick((title, content, map) -> onPushNoticeOpened(title,
                                                                                                                content,
                                                                                                                map));
            // The launching intent goes to the push popup handler, whose callback is
            // onPushNoticeOpened; this runs before finish() below.
            popupNotifyClick.onCreate(this, getIntent());
        } else {
            // 跳转到登录页
            Router.navigate(this, "/app/loginActivity");
        }
        // Runs on both the logged-in and logged-out paths.
        ExhibitDataCache.getInstance().loadConfig();
        // 清除角标
        PushManager.updateBadge(getApplicationContext(), 0);
        // Removes the splash from the back stack so Back does not return to it.
        finish();
    }

    /**
     * 推送消息点击回调
     *
     * @param title 标题
     * @param content 内容
     * @param extMap 扩展键值对
     */
    private void onPushNoticeOpened(String title, String content, Map extMap) {
        Logger.log("OnMiPushSysNoticeOpened", "title: " + title + ", content: " + content + ", extMap: " + extMap);
        // Forwards the notification's extra map to BridgeActivity for routing.
        BridgeActivity.dispatchPushExtras(this, extMap);
    }

    /**
     * 检查读写权限
     */
    public void requestStoragePermissions() {
        String[] permissionList = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both the grant and reject callbacks call navigateNext, so a denial never blocks startup.
        PermissionUtil.request(this, permissionList, new PermissionUtil.PermissionCallback() {
            @Override
            public void run() {
                super.run();
                navigateNext();
            }

            @Override
            public void reject() {
                super.reject();
                navigateNext();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted and denied results both lead to navigateNext; when the two arrays differ in
        // length nothing further happens here.
        if (permissions.length == grantResults.length) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                navigateNext();
                return;
            }
            navigateNext();
        }
    }

    /**
     * Required by the presenter contract; navigation is driven by navigateNext instead.
     */
    @Override
    public void next() {
    }
}
