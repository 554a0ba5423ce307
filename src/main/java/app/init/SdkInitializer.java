/*
 * Builds an AppBootstrap, chains the app's SDK modules onto it in a fixed order, and starts it
 * with the stored Application. Log, route, HTTP and IM go through addModule, while Umeng, push and
 * notification go through addSecondaryModule. Each module is tagged with one or more AppVariant
 * values, and only the push module also carries OTHER. initAll returns true whatever happens
 * during start.
 */
package app.init;

import android.app.Application;

import app.boot.AppBootstrap;
import app.boot.AppVariant;
import app.boot.module.LogModule;
import app.boot.module.RouteModule;
import app.boot.module.UmengModule;
import app.init.module.HttpModule;
import app.init.module.ImModule;
import app.init.module.NotificationModule;
import app.init.module.PushModule;

/**
 * SDK 统一初始化器：注册各模块并启动。
 */
public class SdkInitializer {

    /**
     * Set once by the constructor and passed to bootstrap.start in initAll.
     */
    private final Application application;

    public SdkInitializer(Application application) {
        this.application = application;
    }

    /**
     * 触发所有 SDK 的初始化。
     *
     * @return 始终返回 true
     */
    public boolean initAll() {
        // A new bootstrap is built on every call, so calling initAll twice registers the whole
        // chain a second time.
        AppBootstrap bootstrap = new AppBootstrap();
        bootstrap.addModule(new LogModule(), AppVariant.MAIN)
                .addModule(new RouteModule(), AppVariant.MAIN)
                .addModule(new HttpModule(), AppVariant.MAIN)
                .addModule(new ImModule(), AppVariant.MAIN)
                .addSecondaryModule(new UmengModule(), AppVariant.MAIN)
                // 推送模块同时在 MAIN 与 OTHER 下注册
                .addSecondaryModule(new PushModule(), AppVariant.MAIN, AppVariant.OTHER)
                .addSecondaryModule(new NotificationModule(), AppVariant.MAIN)
                .start(application);
        return true;
    }
}
