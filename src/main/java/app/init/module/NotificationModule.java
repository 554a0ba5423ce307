/*
 * Module named "Notification" whose onInit fetches the NotificationHelper singleton through
 * getInstance and initialises it with the application; it keeps no state.
 */
package app.init.module;

import android.app.Application;

import androidx.annotation.NonNull;

import app.boot.AppModule;
import app.notification.NotificationHelper;

/**
 * 通知模块：初始化 {@link NotificationHelper}。
 */
public class NotificationModule extends AppModule {

    @Override
    public void onInit(Application application) {
        NotificationHelper.getInstance().init(application);
    }

    @NonNull
    @Override
    public String getName() {
        return "Notification";
    }
}
