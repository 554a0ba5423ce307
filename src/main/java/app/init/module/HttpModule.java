/*
 * Module named "http" whose onInit initialises HttpManager with the application and a client
 * config built by the no-argument constructor.
 */
package app.init.module;

import android.app.Application;

import androidx.annotation.NonNull;

import app.boot.AppModule;
import app.http.HttpManager;
import app.network.HttpClientConfig;

/**
 * HTTP 模块：初始化 {@link HttpManager}。
 */
public class HttpModule extends AppModule {

    @Override
    public void onInit(Application application) {
        HttpClientConfig config = new HttpClientConfig();
        HttpManager.init(application, config);
    }

    @NonNull
    @Override
    public String getName() {
        return "http";
    }
}
