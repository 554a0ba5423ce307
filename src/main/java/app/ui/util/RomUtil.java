/*
 * Detects which vendor ROM the device runs by reading system properties through reflection or by
 * inspecting Build.DISPLAY, and parses their version strings. Each version getter returns an empty
 * string when its ROM check fails.
 */
package app.ui.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtil {
    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    private static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";

    public static String getEmuiVersion() {
        return isEmui() ? RomUtil.getSystemProperty(EMUI_VERSION_PROP, "") : "";
    }

    //获取 FlyMe 版本号
    public static String getFlymeVersion() {
        return isFlyme() ? Build.DISPLAY : "";
    }

    public static int getFlymeVersionCode(){
        String version = getFlymeVersion();
        // A single character is parsed: the tenth character when the display string contains "os",
        // otherwise the seventh. A non-digit throws NumberFormatException, and a shorter string
        // throws StringIndexOutOfBoundsException.
        int result = !TextUtils.isEmpty(version) ? (version.toLowerCase().contains("os")
                ? Integer.valueOf(version.substring(9, 10))
                : Integer.valueOf(version.substring(6, 7))) : 0;
        return result;
    }


    public static String getMiuiVersion() {
        return isMiui()? RomUtil.getSystemProperty(MIUI_VERSION_PROP, ""): "";
    }

    public static int getMiuiVersionCode(){
        String versionName = getMiuiVersion();
        int versionCode = -1;
        try {
            // Example: " v12 " is trimmed, upper-cased to "V12", and stripped of V to give 12. An
            // empty or non-numeric name is logged and yields -1.
            versionCode = Integer.parseInt(versionName.trim().toUpperCase().replace("V", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 读取系统属性
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        // SystemProperties is not public API, so it is reached by reflection; any failure is
        // logged and returns the given default.
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clz, propName, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static boolean isEmui(){
        // An empty property value is taken to mean the device is not this ROM.
        return !TextUtils.isEmpty(RomUtil.getSystemProperty(EMUI_VERSION_PROP, ""));
    }

    public static boolean isFlyme(){
        return Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isMiui(){
        return !TextUtils.isEmpty(RomUtil.getSystemProperty(MIUI_VERSION_PROP, ""));
    }
}
