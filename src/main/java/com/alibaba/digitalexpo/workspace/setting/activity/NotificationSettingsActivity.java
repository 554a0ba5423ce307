/*
 * Shows and changes the stored push preference. The switch starts from "pushSetting", defaulting
 * to true. Each toggle writes the new value asynchronously, then binds or unbinds the push account
 * to match.
 */
package com.alibaba.digitalexpo.workspace.setting.activity;

import android.os.Bundle;

import app.common.prefs.PrefsStore;
import app.session.PushManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.databinding.ActivityNotificationSettingsBinding;

/**
 * Push switch. The choice is kept under "pushSetting" (missing means on); turning it off unbinds
 * the push account, turning it on binds it again.
 */
@Route(path = "/app/notificationSettingsActivity")
public class NotificationSettingsActivity extends BaseActivity<ActivityNotificationSettingsBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.switchPushSetting.setChecked(PrefsStore.getDefault().getBoolean("pushSetting", true));
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // a bind or unbind.
        binding.switchPushSetting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrefsStore.getDefault().putBooleanAsync("pushSetting", isChecked);
            if (isChecked) {
                PushManager.bindPushAccount();
            } else {
                PushManager.unbindPushAccount(null);
            }
        });
    }
}
