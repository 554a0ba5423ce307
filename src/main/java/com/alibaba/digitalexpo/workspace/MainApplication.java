/*
 * Application start-up: turns debug mode off before the base setup runs, initialises the SDKs,
 * registers the splash screen as the launch activity and applies the saved language.
 */
package com.alibaba.digitalexpo.workspace;

import app.common.AppStatus;
import app.common.LanguageHelper;
import app.common.prefs.PrefsStore;
import app.init.SdkInitializer;

import com.alibaba.digitalexpo.base.BaseApp;
import com.alibaba.digitalexpo.workspace.splash.activity.SplashActivity;

/**
 * 界面虚拟展会项目启动类
 */
public class MainApplication extends BaseApp {

    @Override
    public void onCreate() {
        BaseApp.setDebug(false);

        super.onCreate();

        new SdkInitializer(this).initAll();
        // The language stored under languageConfig, or the helper's default when nothing has been
        // stored.
        String language = PrefsStore.getDefault().getString("languageConfig", LanguageHelper.getDefaultLanguage());
        AppStatus.setLaunchActivity(SplashActivity.class);
        LanguageHelper.setLanguage(language);
    }
}
