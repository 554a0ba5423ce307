/*
 * Holds the IM module's process-wide state in static fields. init stores the Application and
 * creates the ProxyImpl that getService delegates to. Later init calls return at once, so the
 * first Application is kept. A UserProvider can be set and read whether or not init has run.
 */
package com.alibaba.digitalexpo.im.common;

import android.app.Application;

import com.alibaba.digitalexpo.im.common.provider.UserProvider;
import com.alibaba.digitalexpo.im.common.proxy.ProxyImpl;
import com.alibaba.digitalexpo.im.common.service.IMUserService;

public final class IMClient {
    private static ProxyImpl proxyImpl;
    private static boolean initialized;
    private static UserProvider userProvider;

    private IMClient() {
    }

    private boolean configured;
    private IMUserService mIMUserService;

    private static Application application;

    public static void init(Application app) {
        if (initialized) {
            return;
        }
        application = app;
        proxyImpl = new ProxyImpl();
        initialized = true;
    }


    public static Application getApplication() {
        return application;
    }

    public static <T> T getService(Class<T> tClass) {
        // Checks proxyImpl rather than initialized; init sets both together, so calling getService
        // before init throws.
        if(proxyImpl == null){
            throw new IllegalStateException("SDK not initialized");
        }

        return proxyImpl.getService(tClass);
    }

    public static UserProvider getUserProvider() {
        return userProvider;
    }

    public static void setUserProvider(UserProvider provider) {
        userProvider = provider;
    }
}
