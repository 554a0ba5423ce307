/*
 * Lets the user pick Chinese or English. initView reads the saved code from "languageConfig",
 * falling back to LanguageHelper's default, and marks the matching label selected. onClick ignores
 * a tap on the current language; otherwise it stores the code, applies it with
 * LanguageHelper.setLanguage and restarts at the main screen.
 */
package com.alibaba.digitalexpo.workspace.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.LanguageHelper;
import app.common.prefs.PrefsStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.SwitchLanguageActivityBinding;

/**
 * Chinese or English. A new choice is stored under "languageConfig" and the main screen is
 * reopened in a fresh task so every screen uses it.
 */
@Route(path = "/app/switchLanguageActivity")
public class SwitchLanguageActivity extends BaseActivity<SwitchLanguageActivityBinding> implements View.OnClickListener {

    /**
     * Language in effect when the screen opened; each tap is compared against it.
     */
    private String language;

    @Override
    public void initView(Bundle savedInstanceState) {
        language = PrefsStore.getDefault().getString("languageConfig", LanguageHelper.getDefaultLanguage());
        binding.tvChinese.setSelected(TextUtils.equals(language, "zh"));
        binding.tvEnglish.setSelected(TextUtils.equals(language, "en"));
        binding.tvChinese.setOnClickListener(this);
        binding.tvEnglish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the English label counts as Chinese; only these two labels
        // have this listener.
        String selected = v.getId() == R.id.tv_english ? "en" : "zh";
        if (TextUtils.equals(selected, language)) {
            return;
        }
        PrefsStore.getDefault().putStringAsync("languageConfig", selected);
        LanguageHelper.setLanguage(selected);
        // NEW_TASK with CLEAR_TASK drops the whole back stack so the main screen starts fresh, and
        // transition 0, 0 turns off the animation.
        ARouter.getInstance().build("/app/mainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withTransition(0, 0).navigation();
        finish();
    }
}
