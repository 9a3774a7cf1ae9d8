package com.zenlero.digital.kodakphotoframe.android.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String gsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Null for empty or malformed json, so callers can use it to test a stored value.
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> Map<String, T> gsonToMaps(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, cls).getType());
    }
}
