package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Qiang-gou (QGAPI): shops a page at a time, one-second sessions, and the cart link. */
class QiangGouApi {
    private final StubServer server;

    private QiangGouApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        QiangGouApi api = new QiangGouApi(server);
        server.route("/v4/shop_detail", api::shop);
        server.route("/v4/one", api::one);
        server.route("/v4/buy-product", api::buyProduct);
    }

    private static int page(StubServer.Request request) {
        try {
            return Integer.parseInt(request.param("page"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("页码错误: " + request.param("page"));
        }
    }

    /** A page of a shop's products (qg_shops.json names their feed); the shop itself with page 1. */
    private JsonElement shop(StubServer.Request request) {
        for (JsonElement element : server.list("qg_shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (shop.get("shop_id").getAsString().equals(request.param("shop_id"))) {
                int page = page(request);
                JsonObject payload = new JsonObject();
                if (page == 1) payload.add("shop", shop.get("shop"));
                JsonArray products = server.data.get("feeds").getAsJsonObject().getAsJsonArray(shop.get("theme").getAsString());
                payload.add("index_data", ProductApi.page(products, page));
                return payload;
            }
        }
        throw new StubServer.Fail("店铺不存在: " + request.param("shop_id"));
    }

    /** A page of the one-second sessions, with the rule on page 1. */
    private JsonElement one(StubServer.Request request) {
        JsonObject one = server.data.get("one").getAsJsonObject();
        int page = page(request);
        JsonObject payload = new JsonObject();
        if (page == 1) payload.add("rule", one.get("rule"));
        payload.add("index_data", ProductApi.page(one.getAsJsonArray("sessions"), page));
        return payload;
    }

    /** The Taobao page of a location (CART, ORDER), asking for the login and auth that the request asks for. */
    private JsonElement buyProduct(StubServer.Request request) {
        String location = String.valueOf(request.param("location"));
        String route;
        if (location.equals("CART")) {
            route = "welrenor://ALBBCart";
        } else if (location.equals("ORDER")) {
            route = "welrenor://ALBBOrder";
        } else {
            throw new StubServer.Fail("未知位置: " + location);
        }
        String query = "";
        for (String flag : new String[]{"isneedlogin", "isneedauth"}) {
            if ("1".equals(request.param(flag))) query += (query.isEmpty() ? "?" : "&") + flag + "=1";
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("scheme", route + query);
        return payload;
    }
}
