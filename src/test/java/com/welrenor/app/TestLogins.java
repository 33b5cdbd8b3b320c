package com.welrenor.app;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.server.StubServer;

/** A fresh stub server with a user of its data logged in, as a login would leave the app. */
public final class TestLogins {
    private TestLogins() {
    }

    /** The stub server back at its seed data, the app's config fetched from it, nobody logged in. */
    public static StubServer fresh() {
        StubServer server = TestHosts.pointAtStubServer();
        server.reset();
        UserManager.getInstance(null).clearUser();
        ConfigManager.getInstance(null).setConfig(new Gson().fromJson(server.data.get("config"), KGGetConfigBody.class)).save();
        return server;
    }

    /** Logs the user of the mobile in: a session on the server, the app's login state. */
    public static JsonObject login(StubServer server, String mobile) {
        for (JsonElement element : server.list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (mobile.equals(StubServer.text(user, "mobile"))) {
                server.sessions.put("token-" + mobile, user);
                UserManager.getInstance(null).saveUserInfo(mobile, "token-" + mobile, user.get("user_id").getAsInt(), "", "");
                return user;
            }
        }
        throw new IllegalArgumentException("no user " + mobile);
    }
}
