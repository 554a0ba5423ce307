/*
 * Gives app code one shared object whose reads and writes all pass straight to PreferencesManage's
 * singleton under the caller's key.
 */
package app.common.prefs;

import com.alibaba.digitalexpo.base.utils.storage.PreferencesManage;

/**
 * 应用默认的键值存储，基于 {@link PreferencesManage}。*Async 写入在后台完成。
 */
public final class PrefsStore {

    /**
     * Created eagerly when the class loads. The class declares no private constructor, so other
     * instances can exist, but they reach the same store.
     */
    private static final PrefsStore DEFAULT = new PrefsStore();

    public static PrefsStore getDefault() {
        return DEFAULT;
    }

    private PreferencesManage prefs() {
        // Fetched on every call rather than cached, so each operation uses whatever instance
        // getInstance returns at that moment.
        return PreferencesManage.getInstance();
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putStringAsync(String key, String value) {
        prefs().putString(key, value);
    }

    public void putIntAsync(String key, int value) {
        prefs().putInt(key, value);
    }

    public void putBooleanAsync(String key, boolean value) {
        prefs().putBoolean(key, value);
    }
}
