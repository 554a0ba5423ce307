package app.boot;

import android.app.Application;

/**
 * 启动模块：由 AppBootstrap 在应用启动时按注册顺序初始化。
 */
public abstract class AppModule {

    /**
     * 初始化模块
     */
    public abstract void onInit(Application application);

    /**
     * 模块名称，用于日志
     */
    public abstract String getName();
}
