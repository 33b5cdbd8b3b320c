package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The activity generation's WanGou page (ApiService.getWanGou): the banner of wangou_list.json and its
 * products of products.json, in its order, each with the link of its page.
 */
class WanGouApi {
    private final StubServer server;

    private WanGouApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        server.route("/v4/wangou/list", new WanGouApi(server)::wanGou);
    }

    private JsonElement wanGou(StubServer.Request request) {
        JsonObject wanGou = server.data.get("wangou_list").getAsJsonObject();
        JsonArray banner = wanGou.getAsJsonArray("banner").deepCopy();
        for (JsonElement item : banner) {
            server.absolute(item.getAsJsonObject(), "img");
        }
        JsonArray sales = new JsonArray();
        for (JsonElement planId : wanGou.getAsJsonArray("plan_ids")) {
            for (JsonElement element : server.list("products")) {
                JsonObject product = element.getAsJsonObject();
                if (!planId.equals(product.get("plan_id")) || !product.has("slot")) continue;
                JsonObject sale = product.deepCopy();
                server.absolute(sale, "img");
                sale.addProperty("schemeURL", "me.welrenor://KGProductVC?plan_id=" + planId
                        + "&plan_type=" + StubServer.text(product, "plan_type"));
                sales.add(sale);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("banner", banner);
        payload.add("sales", sales);
        return payload;
    }
}
