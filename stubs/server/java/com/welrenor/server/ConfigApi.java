package com.welrenor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The app config (tabs, language pack, newest version), with this server's own file URLs. */
class ConfigApi {
    private final StubServer server;

    private ConfigApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        ConfigApi api = new ConfigApi(server);
        server.route("/v4/config", api::config);
    }

    /** The config (the logged-in user's notification switch), its files (language pack, APK) given as absolute URLs on this server. */
    private JsonElement config(StubServer.Request request) {
        JsonObject config = server.data.get("config").getAsJsonObject().deepCopy();
        for (String file : new String[]{"app_language_cdn", "app_apk_url"}) {
            String path = StubServer.text(config, file);
            if (path != null && path.startsWith("/")) {
                config.addProperty(file, server.url() + path);
            }
        }
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        if (user != null && user.has("notification_enabled")) config.add("notification_enabled", user.get("notification_enabled"));
        return config;
    }
}
