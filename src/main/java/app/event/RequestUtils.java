package app.event;

import android.text.TextUtils;

/**
 * 接口返回值的校验
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    /**
     * 返回的 id 等字符串非空才有效
     */
    public static boolean isValid(String value) {
        // The first check guards trim against null; for example "   " is invalid and " a " is
        // valid.
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }
}
