package com.welrenor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The app config (tabs, language pack, newest version, pages), with this server's own URLs. */
class ConfigApi {
    private final StubServer server;

    private ConfigApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        ConfigApi api = new ConfigApi(server);
        server.route("/v4/config", api::config);
    }

    /** The config (the logged-in user's notification switch), its files (language pack, APK) and pages given as absolute URLs on this server. */
    private JsonElement config(StubServer.Request request) {
        JsonObject config = JsonParser.parseString(server.absoluteLinks(server.data.get("config").toString())).getAsJsonObject();
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        if (user != null && user.has("notification_enabled")) config.add("notification_enabled", user.get("notification_enabled"));
        return config;
    }
}
