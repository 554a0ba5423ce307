/*
 * Keeps one process-wide language, always either en or zh, and derives the Locale and a localized
 * Context from it.
 */
package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用语言：“zh” 或 “en”，保存在 “languageConfig” 中，由 MainApplication 启动时设置。
 */
public final class LanguageHelper {

    /**
     * Set when the class loads, from the system locale, before any setLanguage call.
     */
    private static String language = getDefaultLanguage();

    private LanguageHelper() {
    }

    /**
     * 系统语言为英文时为 “en”，否则为 “zh”
     */
    public static String getDefaultLanguage() {
        return TextUtils.equals("en", Locale.getDefault().getLanguage()) ? "en" : "zh";
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String lang) {
        // Anything other than exactly en, including null or EN, becomes zh. Setting the JVM
        // default locale also makes later getDefaultLanguage calls return this choice.
        language = TextUtils.equals("en", lang) ? "en" : "zh";
        Locale.setDefault(getLocale());
    }

    public static boolean isEnglish() {
        return TextUtils.equals("en", language);
    }

    public static Locale getLocale() {
        return isEnglish() ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
    }

    /**
     * 返回使用当前语言的 Context
     */
    public static Context updateContext(Context context) {
        // Copying leaves the resources' own configuration unchanged; only the returned Context
        // carries the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        return context.createConfigurationContext(configuration);
    }
}
