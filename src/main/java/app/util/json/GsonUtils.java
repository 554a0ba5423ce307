/*
 * Converts between JSON text and objects with Gson, building a new Gson per call. Null or empty
 * input yields null instead of a parse.
 */
package app.util.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    public static <T> T fromJson(String json, Class<T> clz) {
        // TextUtils.isEmpty covers both null and the empty string; malformed JSON is not caught
        // here, so Gson's exception reaches the caller.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new  Gson();
        return gson.fromJson(json, clz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            Gson gson = new  Gson() ;

            List<T> result = new ArrayList<T>();
            // getAsJsonArray throws when the top-level element is not an array; that exception,
            // like any parse error, is caught below and turns into null.
            JsonElement jsonElement = new JsonParser().parse(json);
            JsonArray arr = jsonElement.getAsJsonArray();
            for (JsonElement jsonItem : arr) {
                T item = gson.fromJson(jsonItem, clz);
                result.add(item);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJsonType(String jsonStr, Type clz) {
        try {
            // Only JsonSyntaxException is caught; any other exception Gson throws reaches the
            // caller.
            return new GsonBuilder().create().fromJson(jsonStr,clz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object model) {
        Gson gson = new Gson();

        return gson.toJson(model);
    }
}
