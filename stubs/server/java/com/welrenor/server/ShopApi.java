package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;

/**
 * The activity generation's shop (ApiService.fetchShop): a shop of shops.json with its coupons and
 * its products of products.json, those of a time slot still to come today as its herald.
 */
class ShopApi {
    private final StubServer server;

    private ShopApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        server.route("/v4/shop", new ShopApi(server)::shop);
    }

    private JsonElement shop(StubServer.Request request) {
        String shopId = String.valueOf(request.param("shop_id"));
        for (JsonElement element : server.list("shops")) {
            JsonObject shop = element.getAsJsonObject().deepCopy();
            if (!shop.remove("shop_id").getAsString().equals(shopId)) continue;
            server.absolute(shop.getAsJsonObject("shop_info"), "shop_img");
            for (JsonElement coupon : shop.getAsJsonArray("coupons")) {
                server.absolute(coupon.getAsJsonObject(), "url");
            }
            JsonArray plan = new JsonArray();
            JsonArray herald = new JsonArray();
            LocalTime now = LocalTime.now();
            for (JsonElement item : server.list("products")) {
                JsonObject product = item.getAsJsonObject();
                if (!product.has("shop_id") || !product.get("shop_id").getAsString().equals(shopId)) continue;
                JsonObject sale = product.deepCopy();
                server.absolute(sale, "img");
                boolean coming = LocalTime.parse(product.get("slot").getAsString()).isAfter(now);
                sale.addProperty("type", coming ? "next" : "this");
                (coming ? herald : plan).add(sale);
            }
            shop.add("plan_product", plan);
            shop.add("herald_product", herald);
            return shop;
        }
        throw new StubServer.Fail("店铺不存在: " + shopId);
    }
}
