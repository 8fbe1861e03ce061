/*
 * Thin wrappers over one shared Gson instance. fromJsonType takes a reflected Type, which can
 * describe generic targets such as lists that a Class cannot.
 */
package com.lemon.handzb.util2;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJsonClass(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
