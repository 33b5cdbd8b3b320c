package com.welrenor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** The user's own center: his money and order counts, the sale plans, the notification switch. */
class MyApi {
    /** The numbers of the center, as the user record holds them (0 when it has none). */
    private static final String[] CENTER = {"balance", "money_wait", "money_confirm", "money_frozen", "history_income",
            "wait_pay_count", "wait_order_count", "wait_confirm_count", "confirm_order_count"};

    private final StubServer server;

    private MyApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        MyApi api = new MyApi(server);
        server.route("/v4/my", api::my);
        server.route("/v4/changeNotify", api::changeNotify);
    }

    /** The logged-in user's center; a guest's (user 0, all zero) without a login. */
    private JsonElement my(StubServer.Request request) {
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        JsonObject center = new JsonObject();
        center.addProperty("user_id", user == null ? 0 : user.get("user_id").getAsInt());
        for (String name : CENTER) {
            center.add(name, user != null && user.has(name) ? user.get(name) : new JsonPrimitive(0));
        }
        center.add("sale_plans", server.list("sale_plans"));
        return center;
    }

    /** Turns the user's notifications on (status 1) or off (0); the config tells it afterwards. */
    private JsonElement changeNotify(StubServer.Request request) {
        JsonObject user = server.user(request);
        user.addProperty("notification_enabled", "1".equals(request.param("status")) ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.add("notification_enabled", user.get("notification_enabled"));
        return answer;
    }
}
