package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The activity generation's orders of the logged-in user, a page at a time: those of orders.json
 * by status, and those of wait_orders.json waiting for their cash back or settled; an expired one
 * may be deleted.
 */
class OrderApi {
    static final int PAGE_SIZE = 10;

    private final StubServer server;

    private OrderApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        OrderApi api = new OrderApi(server);
        server.route("/v4/user_orders", api::userOrders);
        server.route("/v4/wait_orders", request -> api.waitOrders(request, false));
        server.route("/v4/history_orders", request -> api.waitOrders(request, true));
        server.route("/v4/delete_order", request -> api.remove(request, "wait_orders", "order_id", "order_status"));
        server.route("/v4/cancel_order", request -> api.remove(request, "orders", "index_id", "status"));
    }

    private JsonElement waitOrders(StubServer.Request request, boolean settled) {
        JsonObject user = server.user(request);
        JsonArray mine = new JsonArray();
        for (JsonElement element : server.list("wait_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("user_id").equals(user.get("user_id")) && order.get("settled").getAsBoolean() == settled) {
                mine.add(order);
            }
        }
        int limit = request.param("limit") == null ? PAGE_SIZE : Integer.parseInt(request.param("limit"));
        JsonObject payload = new JsonObject();
        payload.add("data", page(mine, request.param("page"), limit));
        return payload;
    }

    /**
     * Removes the user's order of the list whose idKey is the request's; only an expired or invalid
     * one (statusKey 2).
     */
    private JsonElement remove(StubServer.Request request, String list, String idKey, String statusKey) {
        JsonObject user = server.user(request);
        JsonArray orders = server.list(list);
        for (int i = 0; i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (order.get("user_id").equals(user.get("user_id"))
                    && order.get(idKey).getAsString().equals(request.param(idKey))) {
                if (order.get(statusKey).getAsInt() != 2) throw new StubServer.Fail("只能删除失效的订单");
                orders.remove(i);
                JsonObject payload = new JsonObject();
                payload.addProperty("result", "ok");
                return payload;
            }
        }
        throw new StubServer.Fail("没有这个订单");
    }

    /** The page (from 1) of the rows, limit a page. */
    static JsonArray page(JsonArray rows, String page, int limit) {
        int p = page == null ? 1 : Integer.parseInt(page);
        if (p < 1) throw new StubServer.Fail("页码错误: " + p);
        JsonArray slice = new JsonArray();
        for (int i = (p - 1) * limit; i < Math.min(rows.size(), p * limit); i++) {
            slice.add(rows.get(i));
        }
        return slice;
    }

    /** type 0 lists all of the user's orders, type n+1 those of status n. */
    private JsonElement userOrders(StubServer.Request request) {
        JsonObject user = server.user(request);
        int type = request.param("type") == null ? 0 : Integer.parseInt(request.param("type"));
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
        JsonObject payload = new JsonObject();
        payload.addProperty("count", mine.size());
        payload.add("data", page(mine, request.param("page"), PAGE_SIZE));
        return payload;
    }
}
