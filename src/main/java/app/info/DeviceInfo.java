/*
 * Reads device identity values once, when the class is initialized. SESSION_UUID is a random UUID
 * made at that moment, so it stays the same for as long as the loaded class lives.
 */
package app.info;

import android.os.Build;

import java.util.UUID;

public class DeviceInfo
{
    public static final String BRAND = Build.BRAND;
    public static final String HARDWARE = Build.HARDWARE;
    public static final String MODEL = Build.MODEL;
    public static final String OS_NAME = "Android";
    public static final String OS_VERSION = Build.VERSION.RELEASE;
    public static final String SESSION_UUID = UUID.randomUUID().toString();
}
