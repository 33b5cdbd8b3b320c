package com.welrenor.app.common.extension.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.welrenor.base.util.LogUtils;

/**
 * Gson 转换: text that is not the JSON asked for gives null.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /** The JSON object a text holds; null for null, non-JSON or another JSON type. */
    public static JsonObject str2Obj(String json) {
        if (json == null) return null;
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String obj2Str(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T convertJson2Bean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            LogUtils.e(e.toString());
            return null;
        }
    }

    /** Another object (such as a parsed map) read again as the bean; null if it doesn't fit. */
    public static <T> T convertBean(Object obj, Class<T> clazz) {
        return obj == null ? null : convertJson2Bean(GSON.toJson(obj), clazz);
    }

    /** A property's value as text; null when the object or the property is missing. */
    public static String getPropertyFromObj(JsonObject obj, String name) {
        JsonElement value = obj == null ? null : obj.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
