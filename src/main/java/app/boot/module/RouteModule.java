/*
 * Hands the application to ARouter.init when AppBootstrap initializes this module, so routes
 * resolve only after that; the module's name is route.
 */
package app.boot.module;

import android.app.Application;

import androidx.annotation.NonNull;

import app.boot.AppModule;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由模块：初始化 ARouter 路由表。
 */
public class RouteModule extends AppModule {

    @Override
    public void onInit(Application application) {
        ARouter.init(application);
    }

    @NonNull
    @Override
    public String getName() {
        return "route";
    }
}
