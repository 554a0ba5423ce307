/*
 * Process-wide entry point that stores the Application and a ProxyImpl at init and then returns
 * services through that proxy.
 */
package im.core;

import android.app.Application;

import com.alibaba.digitalexpo.im.common.proxy.ProxyImpl;

public final class ImSdk {
    private static Application application;
    private static ProxyImpl proxy;
    private boolean ready;


    private static boolean initialized = false;

    private ImSdk() {

    }

    public static Application getApplication() {
        return application;
    }

    public static <T> T getService(Class<T> cls) {
        if (proxy == null) {
            // Any getService call made before init fails with IllegalStateException.
            throw new IllegalStateException("SDK not initialized");
        }

        return proxy.getService(cls);
    }

    /**
     * Initialize the SDK.
     *
     * Call this function before using any other API.
     *
     * @param application Application instance.
     */
    public static void init(Application application) {
        // Later init calls are ignored, so the first Application passed in is kept.
        if (initialized) {
            return;
        }
        ImSdk.application = application;
        proxy = new ProxyImpl();
        initialized = true;
    }

}
