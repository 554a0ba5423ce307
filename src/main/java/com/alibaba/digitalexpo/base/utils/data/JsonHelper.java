/*
 * Null-tolerant helpers that write values into org.json JSONObjects and read them back. Writers do
 * nothing when the object or key is null or empty. They store ints and longs as decimal strings
 * and store missing strings as the literal "null", so the readers parse strings back and treat
 * "null" as absent. Readers never throw: they fall back to -1, 0, false, empty or null depending
 * on which check failed.
 */
package com.alibaba.digitalexpo.base.utils.data;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    //用于存放null的数据
    static String NULL_STR = "null";

    /**
     * 普通数据转成JSONObject
     *
     * @param jsobject json对象
     * @param key      String
     * @param data     String
     */
    public static void putJsonStr(JSONObject jsobject, String key,
                                  String data) {
        if (jsobject == null)
            return;

        if (key == null) {
            return;
        }
        if (key.length() == 0) {
            return;
        }

        // Null and empty data both become the sentinel, so getJsonStr later returns an empty
        // string for either.
        if (data == null) {
            data = NULL_STR;
        } else if (data.length() == 0) {
            data = NULL_STR;
        }

        try {
            jsobject.put(key, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonStr(JSONObject jsobject, String key,
                                  String data, String dataDefult) {
        if (jsobject == null)
            return;

        if (key == null) {
            return;
        }
        if (key.length() == 0) {
            return;
        }


        // Unlike the three-argument form, null or empty data takes the caller's default, which may
        // itself be null; under org.json rules, putting null removes the key.
        if (TextUtils.isEmpty(data)) {
            data = dataDefult;
        }

        try {
            jsobject.put(key, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void putJsonStr(JSONObject jsobject, String key, int data) {
        if (jsobject == null)
            return;

        if (key == null) {
            return;
        }
        if (key.length() == 0) {
            return;
        }

        try {
            // Stored as a decimal string, so 42 becomes "42"; getJsonInt reads it back with
            // getString and parseInt.
            jsobject.put(key, "" + data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonStr(JSONObject jsobject, String key, long data) {
        if (jsobject == null)
            return;

        if (key == null) {
            return;
        }
        if (key.length() == 0) {
            return;
        }

        try {
            jsobject.put(key, "" + data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通数据转成JSONObject
     *
     * @param jsobject json对象
     * @param key      String
     * @param data     boolean
     */
    public static void putJsonBoolean(JSONObject jsobject, String key,
                                      boolean data) {
        if (jsobject == null)
            return;
        if (key == null) {
            return;
        }
        if (key.length() == 0) {
            return;
        }

        try {
            jsobject.put(key, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取value类型为int的返回值
     */
    public static int getJsonInt(JSONObject jsobject, String key) {
        // -1 marks a null object, an empty key, a missing key or the sentinel value, while 0 marks
        // text that is not an integer. For example "7" gives 7, "7.5" gives 0 and "null" gives -1,
        // so a stored -1 reads the same as absence.
        int r = -1;
        if (jsobject == null) {
            return r;
        }
        if (key == null) {
            return r;
        }
        if (key.length() == 0) {
            return r;
        }
        try {
            // getString turns any non-null value into text, so a numeric 5 parses to 5, but a
            // numeric 5.0 becomes "5.0" and yields 0.
            String str = jsobject.getString(key);
            if (str.equals(NULL_STR)) {
                return r;
            }
            try {
                r = Integer.parseInt(str);
            } catch (Exception e) {
                r = 0;
            }
        } catch (JSONException e) {
        }
        return r;
    }

    /**
     * 获取value类型为double的返回值
     */
    public static double getJsonDouble(JSONObject jsobject, String key) {
        // Same fallbacks as getJsonInt: -1 for an absent or sentinel value, 0 for unparseable text
        // such as "abc".
        double r = -1;
        if (jsobject == null) {
            return r;
        }
        if (key == null) {
            return r;
        }
        if (key.length() == 0) {
            return r;
        }
        try {
            String str = jsobject.getString(key);
            if (str.equals(NULL_STR)) {
                return r;
            }
            try {
                r = Double.parseDouble(str);
            } catch (Exception e) {
                r = 0;
            }
        } catch (JSONException e) {
            r = -1;
        }
        return r;
    }

    /**
     * 获取value类型为long的返回值
     */
    public static long getJsonLong(JSONObject jsobject, String key) {
        // Same fallbacks as getJsonInt but parsed with Long.parseLong, so values beyond int range,
        // such as 3000000000, come back intact.
        long r = -1;
        if (jsobject == null) {
            return r;
        }
        if (key == null) {
            return r;
        }
        if (key.length() == 0) {
            return r;
        }
        try {
            String str = jsobject.getString(key);
            if (str.equals(NULL_STR)) {
                return r;
            }
            try {
                r = Long.parseLong(str);
            } catch (Exception e) {
                r = 0;
            }
        } catch (JSONException e) {
            r = -1;
        }
        return r;
    }

    /**
     * 获取value类型为boolean的返回值
     */
    public static boolean getJsonBoolean(JSONObject jsobject, String key) {
        boolean r = false;
        if (jsobject == null) {
            return r;
        }
        if (key == null) {
            return r;
        }
        if (key.length() == 0) {
            return r;
        }
        try {
            // A missing key, or a value org.json cannot read as a boolean, gives false.
            r = jsobject.getBoolean(key);
        } catch (JSONException e) {
            r = false;
        }
        return r;
    }

    /**
     * 获取json对象中键值为key的值
     */
    public static String getJsonStr(JSONObject jsobject, String key) {
        // Starts as empty so that a missing key yields "" rather than null; null is returned only
        // for a null object or a null or empty key.
        String r = "";
        if (jsobject == null) {
            return null;
        }
        if (key == null) {
            return null;
        }
        if (key.length() == 0) {
            return null;
        }
        try {
            r = jsobject.getString(key);

            // Maps the sentinel back to empty, undoing the substitution made by the first
            // putJsonStr.
            if (r.equals(NULL_STR)) {
                r = "";
            }
        } catch (JSONException e) {
        }
        return r;
    }

    public static JSONArray getJsonArray(JSONObject jsobject, String key) {
        if (jsobject == null) {
            return null;
        }
        if (key == null) {
            return null;
        }
        if (key.length() == 0) {
            return null;
        }
        try {
            // Returns null both when the key is missing and when its value is not an array.
            return jsobject.getJSONArray(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
