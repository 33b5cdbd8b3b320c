package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The activity generation's orders (orders.json): the logged-in user's, of a status, a page at a
 * time.
 */
class OrderApi {
    static final int PAGE_SIZE = 10;

    private final StubServer server;

    private OrderApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        server.route("/v4/user_orders", new OrderApi(server)::userOrders);
    }

    /** type 0 lists all of the user's orders, type n+1 those of status n. */
    private JsonElement userOrders(StubServer.Request request) {
        JsonObject user = server.user(request);
        int type = request.param("type") == null ? 0 : Integer.parseInt(request.param("type"));
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        if (page < 1) throw new StubServer.Fail("页码错误: " + page);
        JsonArray mine = new JsonArray();
        for (JsonElement element : server.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("user_id").equals(user.get("user_id"))
                    && (type == 0 || order.get("status").getAsInt() == type - 1)) {
                JsonObject item = new JsonObject();
                item.add("order", order);
                mine.add(item);
            }
        }
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            slice.add(mine.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("count", mine.size());
        payload.add("data", slice);
        return payload;
    }
}
