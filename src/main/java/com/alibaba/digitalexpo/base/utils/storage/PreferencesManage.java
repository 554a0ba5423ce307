/*
 * Lazily created singleton over one SharedPreferences file named after the app package, with typed
 * put/get pairs plus contains, remove and clear. Each write comes in two forms. The plain one
 * queues the change with apply() and returns nothing. The Sync one uses commit(), blocks until the
 * write finishes and returns whether it succeeded. Reads take a caller default that is returned
 * when the key is absent.
 */
package com.alibaba.digitalexpo.base.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.digitalexpo.base.BaseApp;

import java.util.Map;
import java.util.Set;

public final class PreferencesManage {

    /**
     * Set once by getInstance and never replaced afterwards.
     */
    private static PreferencesManage INSTANCE;

    public static PreferencesManage getInstance() {
        return getInstance(BaseApp.getApplication());
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both passed the outer one from building two
     * instances. Only the Context of the call that creates the instance is used; later callers get
     * the same instance whatever context they pass.
     */
    public static PreferencesManage getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (PreferencesManage.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PreferencesManage(context);
                }
            }
        }

        return INSTANCE;
    }

    private final SharedPreferences preferences;

    private PreferencesManage(Context context) {
        // The file is named after the package and opened in MODE_PRIVATE, so every instance method
        // reads and writes this one file.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /*-------- boolean --------*/

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean putBooleanSync(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    /*-------- int --------*/

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean putIntSync(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    /*-------- long --------*/

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean putLongSync(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    /*-------- float --------*/

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public boolean putFloatSync(String key, float value) {
        return preferences.edit().putFloat(key, value).commit();
    }

    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    /*-------- String --------*/

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean putStringSync(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /*-------- Set<String> --------*/

    public void putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }

    public boolean putStringSetSync(String key, Set<String> values) {
        return preferences.edit().putStringSet(key, values).commit();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        // A missing key returns early, so removing an absent key opens no editor and writes
        // nothing.
        if (!contains(key)) return;
        preferences.edit().remove(key).apply();
    }

    public boolean removeSync(String key) {
        // Returns false both for a missing key and for a failed commit, so callers cannot tell
        // these two cases apart.
        if (!contains(key)) {
            return false;
        }
        return preferences.edit().remove(key).commit();
    }

    /**
     * Removes every key in the file, including keys written by other code that uses the same file.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    public boolean clearSync() {
        return preferences.edit().clear().commit();
    }
}
