/*
 * Base Application that keeps itself in a static field for global Context access and holds a
 * process-wide debug flag. It also registers AppStatus to receive every activity's lifecycle
 * callbacks.
 */
package com.alibaba.digitalexpo.base;

import android.app.Application;
import android.content.Context;

import app.common.AppStatus;

/**
 * 应用基类：持有全局 Application，并登记应用前后台状态。
 */
public class BaseApp extends Application {

    /**
     * Null until onCreate runs, so getApplication and getContext return null before that.
     */
    private static Application application;
    /**
     * False until setDebug is called; Logs reads this flag.
     */
    private static boolean debug;

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(AppStatus.getInstance());
    }
}
