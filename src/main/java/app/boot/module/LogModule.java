/*
 * On init, logs the app's package name at info level, and names itself log.
 */
package app.boot.module;

import android.app.Application;

import app.boot.AppModule;
import app.common.log.Logger;

/**
 * 日志模块：日志级别随 BaseApp 的 debug 开关，最先初始化，记录应用启动。
 */
public class LogModule extends AppModule {

    @Override
    public void onInit(Application application) {
        Logger.info("start " + application.getPackageName());
    }

    @Override
    public String getName() {
        return "log";
    }
}
