package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The activity generation's product lists: the classify menu (sale plans and categories of
 * classify.json) and the products of products.json found by keyword, category or sale plan, a page
 * at a time.
 */
class SearchApi {
    static final int PAGE_SIZE = 10;

    private final StubServer server;

    private SearchApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        SearchApi api = new SearchApi(server);
        server.route("/v4/classify_menu", request -> server.data.get("classify"));
        server.route("/v4/product_list", api::productList);
    }

    private JsonElement productList(StubServer.Request request) {
        JsonObject payload = new JsonObject();
        JsonArray ids = null;
        String keyword = request.param("keyword");
        if (request.param("sale_id") != null) {
            JsonObject plan = find("sale_plans", "sale_id", request.param("sale_id"), "没有这个活动");
            payload.addProperty("title", StubServer.text(plan, "title"));
            payload.addProperty("desc", StubServer.text(plan, "desc"));
            payload.addProperty("type", StubServer.text(plan, "type"));
            ids = plan.getAsJsonArray("product_ids");
        } else if (request.param("classify_id") != null) {
            JsonObject classify = find("classifies", "classify_id", request.param("classify_id"), "没有这个分类");
            payload.addProperty("title", StubServer.text(classify, "title"));
            ids = classify.getAsJsonArray("product_ids");
        } else if (keyword == null || keyword.trim().isEmpty()) {
            throw new StubServer.Fail("请输入搜索内容");
        }
        if (!payload.has("type")) payload.addProperty("type", "now");

        JsonArray found = new JsonArray();
        for (JsonElement element : server.list("products")) {
            JsonObject product = element.getAsJsonObject();
            boolean listed = ids == null ? StubServer.text(product, "title").toLowerCase(Locale.ROOT)
                    .contains(keyword.trim().toLowerCase(Locale.ROOT)) : ids.contains(id(product));
            if (listed) found.add(item(product, server.url()));
        }
        payload.addProperty("count", found.size());
        payload.add("data", OrderApi.page(found, request.param("page"), PAGE_SIZE));
        return payload;
    }

    private JsonObject find(String list, String key, String value, String missing) {
        for (JsonElement element : server.data.get("classify").getAsJsonObject().getAsJsonArray(list)) {
            if (value.equals(StubServer.text(element.getAsJsonObject(), key))) return element.getAsJsonObject();
        }
        throw new StubServer.Fail(missing);
    }

    /** The id of a home product, or of a product page's. */
    private static JsonElement id(JsonObject product) {
        return product.has("id") ? product.get("id") : product.get("product_id");
    }

    /** A product as a row of the lists: the cash back is the price less the price in hand. */
    private static JsonObject item(JsonObject product, String host) {
        JsonObject item = new JsonObject();
        item.add("product_id", id(product));
        item.add("plan_id", product.get("plan_id"));
        item.add("plan_type", product.get("plan_type"));
        item.add("product_title", product.get("title"));
        item.addProperty("price", product.get("price").getAsString());
        item.addProperty("rebate_amount", product.has("hand_price") ? product.get("price").getAsBigDecimal()
                .subtract(product.get("hand_price").getAsBigDecimal()).toPlainString() : "0");
        item.add("start_time", product.get("slot"));
        item.add("stock_residue", product.get("stock_residue"));
        item.addProperty("area_name", "NORMAL");
        JsonObject image = new JsonObject();
        String img = StubServer.text(product, product.has("img") ? "img" : "plan_img");
        image.addProperty("PHONE", img == null || img.isEmpty() ? null : host + img);
        item.add("product_image", image);
        return item;
    }
}
