/*
 * Module named "Im" whose onInit passes the application to ImSdk.init; it keeps no state of its
 * own.
 */
package app.init.module;

import android.app.Application;

import androidx.annotation.NonNull;

import app.boot.AppModule;
import im.core.ImSdk;

/**
 * IM 模块：初始化 {@link ImSdk}。
 */
public class ImModule extends AppModule {

    @Override
    public void onInit(Application application) {
        ImSdk.init(application);
    }

    @NonNull
    @Override
    public String getName() {
        return "Im";
    }
}
