/*
 * Reads the device's ANDROID_ID from secure settings and turns a missing value into an empty
 * string, so callers never receive null.
 */
package app.util.system;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public final class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    /**
     * 设备的 ANDROID_ID，取不到时为 ""
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
