package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The flash-sale item page (KGAPI): an item of products.json by product_id, its sale window
 * (start_after and end_after: seconds from the seeding of the data), the rebate its rates give, and
 * its stock, which freezing an order holds (a task) and releasing gives back.
 */
class FlashApi {
    private final StubServer server;
    private final long seeded = System.currentTimeMillis();
    /** The open tasks by id: the user, the item and the quantity each holds. */
    private final Map<Integer, JsonObject> tasks = new HashMap<>();
    private int nextTaskId = 1;

    private FlashApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        FlashApi api = new FlashApi(server);
        server.route("/v4/product_detail", api::detail);
        server.route("/v4/freeze_stock", api::freeze);
        server.route("/v4/release_stock", api::release);
    }

    private JsonObject product(String productId) {
        for (JsonElement product : server.list("products")) {
            if (String.valueOf(product.getAsJsonObject().get("product_id")).equals(productId)) {
                return product.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("商品不存在");
    }

    /** The group product of group_products.json, null for 0. */
    private JsonObject groupProduct(String groupProductId) {
        if (groupProductId == null || "0".equals(groupProductId)) return null;
        for (JsonElement group : server.list("group_products")) {
            if (String.valueOf(group.getAsJsonObject().get("group_product_id")).equals(groupProductId)) {
                return group.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("拼团商品不存在");
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static float number(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsFloat() : 0;
    }

    private JsonElement detail(StubServer.Request request) {
        JsonObject product = product(request.param("product_id"));
        JsonObject groupProduct = groupProduct(request.param("group_product_id"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date start = new Date(seeded + product.get("start_after").getAsLong() * 1000);
        float price = product.get("price").getAsFloat();

        JsonObject fanxian = new JsonObject();
        fanxian.add("id", product.get("product_id"));
        fanxian.add("title", product.get("title"));
        fanxian.add("tb_title", product.get("title"));
        fanxian.addProperty("price", price);
        fanxian.addProperty("rebate_amount",
                Math.round(price * number(product, "commission_rate") * number(product, "rebate_rate") * 100) / 100f);
        for (String name : new String[]{"commission_rate", "rebate_rate", "stock", "stock_residue", "can_buy", "is_tbk"}) {
            if (product.has(name)) fanxian.add(name, product.get(name));
        }
        fanxian.addProperty("start_time", format.format(start));
        fanxian.addProperty("end_time", format.format(new Date(seeded + product.get("end_after").getAsLong() * 1000)));
        fanxian.addProperty("start_time_desc", new SimpleDateFormat("HH:mm开抢", Locale.getDefault()).format(start));
        JsonArray pics = product.getAsJsonArray("pics");
        fanxian.add("pics", wrap("PHONE", pics.size() > 0 ? pics.get(0) : null));

        JsonObject payload = new JsonObject();
        payload.add("fanxian_info", fanxian);
        if (groupProduct != null) payload.add("group_product_info", wrap("group_award", groupProduct.get("group_award")));
        payload.add("open_iid", product.get("open_iid"));
        payload.add("location", product.get("location"));
        payload.add("auction_point", product.get("auction_point"));
        boolean coupon = product.has("coupons") && product.getAsJsonArray("coupons").size() > 0;
        payload.add("coupon_info", wrap("shop_coupon", new JsonPrimitive(String.valueOf(coupon))));
        JsonObject shop = product.getAsJsonObject("shop");
        JsonObject seller = new JsonObject();
        seller.add("shop_name", shop.get("shop_name"));
        seller.add("seller_type", product.get("mall_code"));
        payload.add("seller_info", seller);
        JsonObject shopInfo = wrap("pic_path", shop.get("pic_path"));
        shopInfo.add("shop_score", shop.get("shop_score"));
        payload.add("shop", shopInfo);
        if (product.has("sku_props")) skus(product, payload);
        JsonObject item = wrap("pics", wrap("string", pics));
        item.add("item_props", wrap("item_property", product.get("props")));
        payload.add("item_info", item);
        payload.add("mobile_desc_info", wrap("desc_list", wrap("desc_fragment", product.get("desc"))));
        JsonArray rates = product.getAsJsonArray("rates");
        if (rates != null && rates.size() > 0) payload.add("rate_info", wrap("rate_list", wrap("rate_item", rates)));
        return payload;
    }

    /** sku_props (each with its values) and skus (pv, price, promotion_price) as Taobao nests them. */
    private static void skus(JsonObject product, JsonObject payload) {
        JsonArray properties = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("sku_props")) {
            JsonObject property = element.getAsJsonObject().deepCopy();
            property.add("values", wrap("sku_property_value", property.remove("values")));
            properties.add(property);
        }
        JsonArray pvs = new JsonArray();
        JsonArray prices = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject pv = wrap("pv", sku.get("pv"));
            pv.add("sku_id", sku.get("sku_id"));
            pvs.add(pv);
            JsonObject price = wrap("sku_id", sku.get("sku_id"));
            price.add("price", wrap("price", sku.get("price")));
            if (sku.has("promotion_price")) price.add("promotion_price", wrap("price", sku.get("promotion_price")));
            prices.add(price);
        }
        JsonObject skuInfo = wrap("sku_props", wrap("sku_property", properties));
        skuInfo.add("pv_map_sku_list", wrap("pv_map_sku", pvs));
        payload.add("sku_info", skuInfo);
        payload.add("price_info", wrap("sku_price_list", wrap("sku_price_item", prices)));
    }

    /**
     * Holds qty of the item for the logged-in user: task_code 202 while he has an open task on it
     * (an unpaid order), 201 when less is left than he asks for or the sale isn't on, else the
     * new task.
     */
    private JsonElement freeze(StubServer.Request request) {
        JsonObject user = request.header("token") == null ? null : server.sessions.get(request.header("token"));
        if (user == null) throw new StubServer.Fail("请先登录");
        JsonObject product = product(request.param("fanxian_id"));
        int qty = Integer.parseInt(request.param("qty"));
        if (qty < 1) throw new StubServer.Fail("数量错误: " + qty);
        JsonObject answer = new JsonObject();
        for (JsonObject task : tasks.values()) {
            if (task.get("user_id").equals(user.get("user_id")) && task.get("product_id").equals(product.get("product_id"))) {
                answer.addProperty("task_code", 202);
                answer.addProperty("message", "您有该商品的订单尚未付款");
                return answer;
            }
        }
        long now = System.currentTimeMillis();
        int residue = product.get("stock_residue").getAsInt();
        if (now < seeded + product.get("start_after").getAsLong() * 1000
                || now >= seeded + product.get("end_after").getAsLong() * 1000 || residue < qty) {
            answer.addProperty("task_code", 201);
            answer.addProperty("message", residue < qty ? "库存不足, 仅剩" + residue + "件" : "不在抢购时间内");
            return answer;
        }
        String groupProductId = request.param("group_product_id");
        if (groupProductId != null && !"0".equals(groupProductId)) {
            GroupApi.joinGroup(server, user, groupProductId, request.param("group_id"));
        }
        product.addProperty("stock_residue", residue - qty);
        JsonObject task = new JsonObject();
        task.add("user_id", user.get("user_id"));
        task.add("product_id", product.get("product_id"));
        task.addProperty("qty", qty);
        int id = nextTaskId++;
        tasks.put(id, task);
        answer.addProperty("task_code", 200);
        answer.addProperty("task_id", id);
        return answer;
    }

    /** Gives the task's quantity back to the item's stock; result "false" for no open task. */
    private JsonElement release(StubServer.Request request) {
        JsonObject task = tasks.remove(Integer.parseInt(request.param("task_id")));
        if (task != null) {
            JsonObject product = product(task.get("product_id").getAsString());
            product.addProperty("stock_residue", product.get("stock_residue").getAsInt() + task.get("qty").getAsInt());
        }
        return wrap("result", new JsonPrimitive(String.valueOf(task != null)));
    }
}
