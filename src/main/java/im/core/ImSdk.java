package im.core;

import android.app.Application;

import com.alibaba.digitalexpo.im.common.proxy.ProxyImpl;

/**
 * Loading this class runs the static block, which loads the native libraries in the listed order;
 * a library that cannot be found throws UnsatisfiedLinkError.
 */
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

    /**
     * Throws IllegalStateException until init has run; every lookup goes through the proxy created
     * there.
     */
    public static <T> T getService(Class<T> cls) {
        if (proxy == null) {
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
        // Later calls are ignored, so the first Application passed is kept for the life of the
        // process.
        if (initialized) {
            return;
        }
        ImSdk.application = application;
        proxy = new ProxyImpl();
        initialized = true;
    }

    static {
        //init第三方库（Android）
        System.loadLibrary("sqlite3");
        System.loadLibrary("openssl");
        System.loadLibrary("gaea");
        System.loadLibrary("fml");
        System.loadLibrary("dps");
        System.loadLibrary("dmojo_support");
        System.loadLibrary("aim");
        System.loadLibrary("interaction");
    }
}
