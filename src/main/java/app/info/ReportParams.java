/*
 * Fills a map supplied by the caller with ten report entries: four come from the arguments and six
 * from DeviceInfo values captured at class load.
 */
package app.info;

import java.util.HashMap;
import java.util.Map;

public class ReportParams
{
    /**
     * Changes and returns the same map. put replaces any earlier values under these keys, HashMap
     * stores null arguments as null values, and a null params throws NullPointerException.
     */
    public static Map<String, String> fillParams(final HashMap<String, String> params, final String access, final String cpuUsage, final String memUsage, String SDKVersion)
    {
        // Always "Android", whatever device runs this.
        String platform = DeviceInfo.OS_NAME;
        params.put(ReportKeys.KEY_PLATFORM, platform);
        params.put(ReportKeys.KEY_SDK_VERSION, SDKVersion);
        params.put(ReportKeys.KEY_ACCESS, access);
        params.put(ReportKeys.KEY_OS, DeviceInfo.OS_VERSION);
        params.put(ReportKeys.KEY_UUID, DeviceInfo.SESSION_UUID);
        params.put(ReportKeys.KEY_CPU_VERSION, DeviceInfo.HARDWARE);
        params.put(ReportKeys.KEY_CPU_USAGE, cpuUsage);
        params.put(ReportKeys.KEY_BOARD_PLATFORM, DeviceInfo.BRAND);
        params.put(ReportKeys.KEY_BOARD_TYPE, DeviceInfo.MODEL);
        params.put(ReportKeys.KEY_MEM_USAGE, memUsage);
        return params;
    }
}
