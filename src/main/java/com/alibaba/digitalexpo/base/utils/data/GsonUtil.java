/*
 * Thin wrappers around Gson that turn JSON text into objects or lists, and objects back into JSON,
 * each call building a new Gson instance. They differ in how they fail: some return null, others
 * let Gson exceptions reach the caller.
 */
package com.alibaba.digitalexpo.base.utils.data;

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

public class GsonUtil {

    public static <T> T parseGson(String json, Type typeOfT) {
        T t = null;
        try {
            t = new GsonBuilder().create().fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            t = null;
        }
        return t;
    }

    public static <T> List<T> fromJsonToList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        List<T> list = null;
        try {
            Gson gson = new Gson();
            list = new ArrayList<T>();
            JsonParser parser = new JsonParser();
            // Parses the whole text as a tree first, then converts each element with the element
            // class. A top level that is not an array throws, which the catch below turns into
            // null.
            JsonArray array = parser.parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                list.add(gson.fromJson(elem, clazz));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return list;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }


    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
