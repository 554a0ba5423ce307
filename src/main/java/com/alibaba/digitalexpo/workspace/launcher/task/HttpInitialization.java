/*
 * Startup task named "http" that initialises the shared HttpClient with the Application and a
 * DefaultHttpsProvider; the Launcher adds it in order after routing and before IM setup.
 */
package com.alibaba.digitalexpo.workspace.launcher.task;

import android.app.Application;

import com.alibaba.digitalexpo.base.http.HttpClient;
import com.alibaba.digitalexpo.base.laucher.Initialization;
import com.alibaba.digitalexpo.workspace.http.DefaultHttpsProvider;

public class HttpInitialization extends Initialization {
    @Override
    protected String getName() {
        return "http";
    }

    @Override
    protected void doInitialization(Application application) {
        HttpClient.init(application, new DefaultHttpsProvider());
    }
}
