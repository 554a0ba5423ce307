/*
 * Groups string helpers that accept null without throwing. nullToEmpty, orEmpty and toDisplayText
 * map null to an empty string, and the checks build on isEmpty. The validators, masking and
 * preview checks use precompiled patterns and a fixed suffix list.
 */
package app.event;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Exactly 11 digits starting with 1: 13800001111 matches, +8613800001111 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final String[] PREVIEW_SUFFIXES = {".pdf", ".jpg", ".jpeg", ".png"};

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String orEmpty(String str) {
        return nullToEmpty(str);
    }

    /**
     * null 为 ""，其它对象取 toString()
     */
    public static String toSafeString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static String toDisplayText(String str) {
        return nullToEmpty(str);
    }

    public static String concat(String first, String second) {
        return nullToEmpty(first) + nullToEmpty(second);
    }

    /**
     * host 与 path 之间只留一个 “/”
     */
    public static String buildUrl(String host, String path) {
        String h = nullToEmpty(host);
        String p = nullToEmpty(path);
        // ("a/", "/b") gives a/b and ("a", "b") gives a/b; any other mix, such as ("a/", "b") or
        // an empty side, is joined unchanged.
        if (h.endsWith("/") && p.startsWith("/")) {
            return h + p.substring(1);
        }
        if (!h.isEmpty() && !p.isEmpty() && !h.endsWith("/") && !p.startsWith("/")) {
            return h + "/" + p;
        }
        return h + p;
    }

    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str).matches();
    }

    /**
     * 11 位手机号
     */
    public static boolean isPhoneNumber(String str) {
        return !isEmpty(str) && PHONE.matcher(str).matches();
    }

    public static boolean isPhone(String str) {
        return isPhoneNumber(str);
    }

    /**
     * 隐去账号中间部分：手机号 138****5678，邮箱 ab***@example.com
     */
    public static String maskAccount(String account) {
        if (isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            String name = account.substring(0, at);
            String keep = name.length() > 2 ? name.substring(0, 2) : name.substring(0, 1);
            return keep + "***" + account.substring(at);
        }
        // 13812345678 gives 138****5678; a string shorter than 7 with no usable @, such as 12345,
        // comes back unchanged.
        if (account.length() >= 7) {
            return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        }
        return account;
    }

    /**
     * 空的错误信息不提示
     */
    public static boolean isIgnorableError(String errorMsg) {
        return isEmpty(errorMsg);
    }

    /**
     * pdf 与图片附件可以预览
     */
    public static boolean isPreviewable(String fileName) {
        if (isEmpty(fileName)) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale, so REPORT.PDF
        // counts.
        String name = fileName.toLowerCase(Locale.ROOT);
        for (String suffix : PREVIEW_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFileExists(String path) {
        // True for directories as well as files.
        return !isEmpty(path) && new File(path).exists();
    }
}
