package me.garbevo.money.util;

import com.google.gson.Gson;

/**
 * Objects to JSON text and back.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    /** The object the text holds; null for an empty text. */
    public static <T> T parseObject(String text, Class<T> type) {
        return GSON.fromJson(text, type);
    }
}
