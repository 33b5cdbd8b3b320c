package me.garbevo.money.entity;

import com.google.gson.JsonObject;

/**
 * The answer handed to a page's JS callback: a code (0 ok), a message and data (JSON text).
 */
public class JsCallbackBean {
    private final int code;
    private final String msg;
    private final String data;

    public JsCallbackBean(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.addProperty("data", data);
        return json.toString();
    }
}
