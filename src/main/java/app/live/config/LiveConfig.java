/*
 * Build constants for the live module: package name, environment label and debug flag.
 */
package app.live.config;

public final class LiveConfig {

    public static final String PACKAGE_NAME = "com.example.digitalexpo.live";

    public static final String ENV = "release";
    public static final boolean DEBUG = false;
}
