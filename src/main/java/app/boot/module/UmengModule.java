/*
 * Splits SDK setup in two steps. onInit only pre-initializes with the app key and channel. The
 * static initSdk performs the full init with the same key and channel for the phone device type.
 * AppBootstrap never calls initSdk, so it has to be called separately.
 */
package app.boot.module;

import android.app.Application;

import androidx.annotation.NonNull;

import app.boot.AppModule;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟模块：启动时预初始化，用户同意隐私协议后（SplashActivity）正式初始化。
 */
public class UmengModule extends AppModule {

    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String CHANNEL = "official";

    /**
     * Pre-initialization collects nothing; statistics start only with initSdk.
     */
    @Override
    public void onInit(Application application) {
        UMConfigure.preInit(application, APP_KEY, CHANNEL);
    }

    public static void initSdk(Application application) {
        UMConfigure.init(application, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    @NonNull
    @Override
    public String getName() {
        return "umeng";
    }
}
