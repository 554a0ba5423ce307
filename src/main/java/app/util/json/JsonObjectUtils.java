/*
 * Reads and writes org.json values without throwing, using fallback values. Each method first
 * rejects a null object or empty key. putInt and putLong store numbers as strings, and the numeric
 * getters read everything through getString before parsing, so they accept both. putString writes
 * the "null" marker for empty text, and getString turns it back into "". The numeric getters turn
 * it into -1.
 */
package app.util.json;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectUtils {
    /**
     * Marker text written by putString for null or empty values and recognized by every getter
     * except getBoolean.
     */
    public static String NULL_STRING = "null";                    // json中的定义空字符串

    // ---- Value: JSONArray

    public static JSONArray getJsonArray(JSONObject obj, String key) {
        if (obj == null) {
            return null;
        }
        if (key == null || key.length() == 0) {
            return null;
        }
        JSONArray value = null;
        try {
            // getJSONArray throws when the key is absent or its value is not an array; that is
            // swallowed, so the result is null.
            value = obj.getJSONArray(key);
        }  catch (JSONException je) {
        }

        return value;
    }

    // ---- Value: Boolean

    public static boolean getBoolean(JSONObject obj, String key) {
        if (obj == null) {
            return false;
        }
        if (key == null || key.length() == 0) {
            return false;
        }
        // Stays false when the key is absent or the value cannot be read as a boolean.
        Boolean value = false;
        try {
            value = obj.getBoolean(key);
        } catch (JSONException je) {
        }

        return value;
    }

    // ---- Value: Double

    public static double getDouble(JSONObject obj, String key) {
        if (obj == null) {
            return -1;
        }
        if (key == null || key.length() == 0) {
            return -1;
        }
        double value = 0;
        try {
            // Reading through getString lets both a JSON number 3.5 and the string "3.5" parse; a
            // missing key throws and returns -1.
            String str = obj.getString(key);
            if (str.equals(NULL_STRING)) {
                return -1;
            }
            try {
                // Unparseable text leaves value at 0, so "abc" gives 0 while an absent key gives
                // -1.
                value = Double.parseDouble(str);
            } catch (Exception e) {}
        }  catch (JSONException je) {
            return -1;
        }

        return value;
    }

    // ---- Value: Int

    public static int getInt(JSONObject obj, String key) {
        if (obj == null) {
            return -1;
        }
        if (key == null || key.length() == 0) {
            return -1;
        }
        int value = 0;
        try {
            String str = obj.getString(key);
            if (str.equals(NULL_STRING)) {
                return -1;
            }
            try {
                // Integer.parseInt rejects decimals, so "3.5" gives 0, not 3.
                value = Integer.parseInt(str);
            } catch (Exception e) {}

        }  catch (JSONException je) {
            return -1;
        }

        return value;
    }

    // ---- Value: Long

    public static long getLong(JSONObject obj, String key) {
        if (obj == null) {
            return -1;
        }
        if (key == null || key.length() == 0) {
            return -1;
        }
        long value = 0;
        try {
            String str = obj.getString(key);
            if (str.equals(NULL_STRING)) {
                return -1;
            }
            try {
                // Long.parseLong likewise rejects decimals, so "3.5" gives 0.
                value = Long.parseLong(str);
            } catch (Exception e) {}

        }  catch (JSONException je) {
            return -1;
        }

        return value;
    }

    // ---- Value: String

    public static String getString(JSONObject obj, String key) {
        if (obj == null) {
            return null;
        }
        if (key == null || key.length() == 0) {
            return null;
        }
        // A missing key throws before assignment, so the empty default is returned.
        String value = "";
        try {
            value = obj.getString(key);
            if (value.equals(NULL_STRING)) {
                return "";
            }
        }  catch (JSONException je) {
        }

        return value;
    }

    // ---- Put

    public static void putBoolean(JSONObject obj,
                                  String key,
                                  boolean value) {
        if (obj == null) {
            return;
        }
        if (key == null || key.length() == 0) {
            return;
        }
        try {
            obj.put(key, value);
        }  catch (JSONException je) {
            je.printStackTrace();
        }
    }

    public static void putInt(JSONObject obj, String key, int value) {
        if (obj == null) {
            return;
        }
        if (key == null || key.length() == 0) {
            return;
        }
        try {
            // The int is stored as text, e.g. 5 becomes "5"; getInt parses it back.
            String valueStr = "" + value;
            obj.put(key, valueStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putLong(JSONObject obj, String key, long value) {
        if (obj == null) {
            return;
        }
        if (key == null || key.length() == 0) {
            return;
        }
        try {
            String valueStr = "" + value;
            obj.put(key, valueStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putString(JSONObject obj,
                                 String key,
                                 String value) {
        if (obj == null) {
            return;
        }
        if (key == null || key.length() == 0) {
            return;
        }
        if (value == null || value.length() == 0) {
            // Null or empty text is stored as the "null" marker, which getString maps back to "".
            value = NULL_STRING;
        }
        try {
            obj.put(key, value);
        }  catch (JSONException je) {
            je.printStackTrace();
        }
    }

    public static void putStringWithDefault(JSONObject obj,
                                            String key,
                                            String value,
                                            String defualtValue) {
        if (obj == null) {
            return;
        }
        if (key == null || key.length() == 0) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            // The default may itself be null; org.json's put with a null value removes the key.
            value = defualtValue;
        }
        try {
            obj.put(key, value);
        }  catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
