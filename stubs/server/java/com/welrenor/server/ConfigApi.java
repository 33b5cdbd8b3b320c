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

    /** The config, its files (language pack, APK) given as absolute URLs on this server. */
    private JsonElement config(StubServer.Request request) {
        JsonObject config = server.data.get("config").getAsJsonObject().deepCopy();
        for (String file : new String[]{"app_language_cdn", "app_apk_url"}) {
            String path = StubServer.text(config, file);
            if (path != null && path.startsWith("/")) {
                config.addProperty(file, server.url() + path);
            }
        }
        return config;
    }
}
