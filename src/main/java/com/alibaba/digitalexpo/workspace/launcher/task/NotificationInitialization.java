/*
 * Startup task named "Notification" that initialises the NotificationHelper singleton with the
 * Application; the Launcher schedules it for the main process only.
 */
package com.alibaba.digitalexpo.workspace.launcher.task;

import android.app.Application;

import com.alibaba.digitalexpo.base.laucher.Initialization;
import app.notification.NotificationHelper;

public class NotificationInitialization extends Initialization {
    @Override
    protected String getName() {
        return "Notification";
    }

    @Override
    protected void doInitialization(Application application) {
        NotificationHelper.getInstance().init(application);
    }
}
