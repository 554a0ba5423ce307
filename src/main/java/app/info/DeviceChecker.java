/*
 * Answers yes-or-no questions about the running Android device by comparing Build fields (brand,
 * device, SDK level) with fixed strings. Each check reads Build when called and compares with
 * case-sensitive equals, so the exact casing in the constants decides the match.
 */
package app.info;

import android.os.Build;

public class DeviceChecker
{
    private static final String OPPO = "OPPO";
    private static final String HUAWEI = "HUAWEI";
    private static final String MEIZU = "Meizu";
    private static final String XIAOMI = "xiaomi";
    private static final String SAMSUNG = "samsung";
    private static final String LENOVO = "lenovo";
    private static final String LEECO = "LeEco";
    private static final String LE_PREFIX = "Le";
    private static final String ZUK = "zuk";
    private static final String VIVO = "vivo";
    private static final String MODEL_V1809A = "V1809A";
    private static final String MODEL_V1813BA = "V1813BA";
    private static final String MODEL_V1730EA = "V1730EA";
    private static final String MODEL_PBDM00 = "PBDM00";
    private static final String MODEL_V1821A = "V1821A";
    private static final String MODEL_VIVO_X9 = "vivo X9";
    private static final String MODEL_V1836A = "V1836A";
    private static final String MODEL_SM_N9760 = "SM-N9760";
    private static final String MODEL_HWLIO="HWLIO";

    /**
     * True on API levels below 21 (Lollipop).
     */
    public static boolean isBelowLollipop()
    {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isHuaweiOrOppo() {

        String buildBrand = Build.BRAND;
        return HUAWEI.equals(buildBrand) || OPPO.equals(buildBrand);
    }

    public static boolean isHuaweiHwlio() {

        String buildDevice = Build.DEVICE;
        String buildBrand = Build.BRAND;
        // Logger.info writes nothing unless Logger has an RTC interface set, so this trace line
        // can be silently dropped.
        Logger.info("[audio]:AlivcAudioDevice","Build.Device:"+buildDevice+"Build.Brand:"+buildBrand);

        // Both the brand and the device code must match exactly; a matching brand with any other
        // device returns false.
        return  HUAWEI.equals(buildBrand) && MODEL_HWLIO.equals(buildDevice) ;
    }

    /**
     * 判断是否为vivo手机
     */
    public static boolean isVivo() {
        // Compares with lowercase "vivo", so a brand reported as "VIVO" would not match.
        return VIVO.equals(Build.BRAND);
    }
}
