/*
 * Compile-time constants that describe this build: a debug flag, the application id and the build
 * type.
 */
package im.config;

public final class SdkConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.alibaba.digitalexpo.im";
    public static final String BUILD_TYPE = "release";
}
