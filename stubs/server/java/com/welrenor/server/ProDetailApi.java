package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

/**
 * The activity generation's product page (ApiService): a plan's detail, its status and countdown
 * reckoned from its start and end (start_after and end_after: seconds from the seeding of the
 * data) against the server clock and from its stock left; the user's
 * start reminders ("favorites" of the user) and Taobao cart ("cart", a count) in the users' state.
 */
class ProDetailApi {
    private final StubServer server;
    private final long seeded = System.currentTimeMillis();

    private ProDetailApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        ProDetailApi api = new ProDetailApi(server);
        server.route("/v4/product/detail", api::detail);
        server.route("/v4/favorite", api::favorite);
        server.route("/v4/cart", api::cart);
    }

    /** The plan of products.json with this plan_id. */
    private JsonObject product(StubServer.Request request) {
        for (JsonElement product : server.list("products")) {
            if (String.valueOf(product.getAsJsonObject().get("plan_id")).equals(request.param("plan_id"))) {
                return product.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("商品不存在");
    }

    /** The user of the request's token, null when not logged in. */
    private JsonObject user(StubServer.Request request) {
        return request.header("token") == null ? null : server.sessions.get(request.header("token"));
    }

    private JsonObject loggedIn(StubServer.Request request) {
        JsonObject user = user(request);
        if (user == null) throw new StubServer.Fail("请先登录");
        return user;
    }

    /** The start or end of a plan: its seconds from the seeding, else its home slot of today (to the next slot). */
    private long time(JsonObject product, String name) {
        if (product.has(name)) return seeded + product.get(name).getAsLong() * 1000;
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        long start = today.atTime(LocalTime.parse(StubServer.text(product, "slot"))).atZone(zone).toEpochSecond() * 1000;
        if ("start_after".equals(name)) return start;
        long end = today.plusDays(1).atStartOfDay(zone).toEpochSecond() * 1000;
        for (JsonElement slot : server.data.get("home").getAsJsonObject().getAsJsonArray("slots")) {
            long next = today.atTime(LocalTime.parse(slot.getAsString())).atZone(zone).toEpochSecond() * 1000;
            if (next > start && next < end) end = next;
        }
        return end;
    }

    /** 1 not started, 2 on sale, 3 sold out, 4 ended. */
    private int status(JsonObject product, long now) {
        if (time(product, "end_after") <= now) return 4;
        if (time(product, "start_after") > now) return 1;
        return product.get("stock_residue").getAsInt() <= 0 ? 3 : 2;
    }

    private JsonElement detail(StubServer.Request request) {
        JsonObject product = product(request);
        JsonObject user = user(request);
        long now = System.currentTimeMillis();
        int status = status(product, now);
        SimpleDateFormat desc = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

        JsonObject welrenor = new JsonObject();
        for (String name : new String[]{"plan_id", "plan_type", "product_id", "num_iid", "open_iid", "title", "plan_img",
                "price", "sub_price", "market_price", "mall_code", "stock", "stock_residue",
                "min_people", "tags", "pintuan_rule_text"}) {
            if (product.has(name)) welrenor.add(name, product.get(name));
        }
        if (!product.has("sub_price")) {
            // a home plan: its rebate is the price less the price in hand, else the line shows the market price
            welrenor.addProperty("sub_price", "fanxian".equals(StubServer.text(product, "plan_type"))
                    ? Math.round((product.get("price").getAsDouble() - product.get("hand_price").getAsDouble()) * 100) / 100.0
                    : product.get("market_price").getAsDouble());
        }
        String img = product.has("img") ? server.url() + StubServer.text(product, "img") : null;
        if (img != null) welrenor.addProperty("plan_img", img);
        welrenor.addProperty("status", status);
        welrenor.addProperty("sys_timestamp", now / 1000);
        long until = status == 1 ? time(product, "start_after") : time(product, "end_after");
        welrenor.addProperty("countdown", status <= 2 ? (until - now) / 1000 : 0);
        welrenor.addProperty("start_time", time(product, "start_after") / 1000);
        welrenor.addProperty("end_time", time(product, "end_after") / 1000);
        welrenor.addProperty("start_time_desc", desc.format(new Date(time(product, "start_after"))));
        welrenor.addProperty("end_time_desc", status == 4 ? "已结束" : desc.format(new Date(time(product, "end_after"))) + " 结束");
        welrenor.addProperty("favorite", user != null && user.has("favorites")
                && user.getAsJsonArray("favorites").contains(product.get("plan_id")) ? 2 : 1);
        welrenor.addProperty("cart", user != null && user.has("cart") ? user.get("cart").getAsInt() : 0);

        JsonArray assists = new JsonArray();
        if (product.has("groups")) {
            for (JsonElement element : product.getAsJsonArray("groups")) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                long left = (time(group, "stop_after") - now) / 1000;
                int surplus = GroupApi.surplus(product, group);
                if (left <= 0 || surplus <= 0) continue;
                group.addProperty("stop_second", left);
                group.addProperty("surplus_num", surplus);
                assists.add(group);
                if (request.param("pintuan_id") != null && group.get("pintuan_id").getAsString().equals(request.param("pintuan_id"))) {
                    welrenor.addProperty("surplus_num", surplus);
                }
            }
        }
        welrenor.add("pintuan_assist", assists);

        JsonObject pics = new JsonObject();
        JsonArray imgs = new JsonArray();
        imgs.add(img);
        pics.add("string", product.has("pics") ? product.get("pics") : imgs);
        JsonObject itemProps = new JsonObject();
        itemProps.add("item_property", product.get("props"));
        JsonObject itemInfo = new JsonObject();
        itemInfo.add("title", product.get("title"));
        itemInfo.add("pics", pics);
        itemInfo.add("item_props", itemProps);
        JsonObject descList = new JsonObject();
        descList.add("desc_fragment", product.get("desc"));
        JsonObject mobileDesc = new JsonObject();
        mobileDesc.add("desc_list", descList);
        JsonObject rateList = new JsonObject();
        rateList.add("rate_item", product.get("rates"));
        JsonObject rateInfo = new JsonObject();
        rateInfo.add("rate_list", rateList);

        JsonObject payload = new JsonObject();
        payload.add("welrenor", welrenor);
        payload.add("item_info", itemInfo);
        payload.add("mobile_desc_info", mobileDesc);
        payload.add("rate_info", rateInfo);
        payload.add("coupons", product.has("coupons") ? product.get("coupons") : new JsonArray());
        return payload;
    }

    /** Sets the start reminder of a plan, or clears it when set; result is the new favorite. */
    private JsonElement favorite(StubServer.Request request) {
        JsonObject user = loggedIn(request);
        JsonObject product = product(request);
        if (!user.has("favorites")) user.add("favorites", new JsonArray());
        JsonArray favorites = user.getAsJsonArray("favorites");
        boolean set = !favorites.remove(product.get("plan_id"));
        if (set) favorites.add(product.get("plan_id"));
        JsonObject result = new JsonObject();
        result.addProperty("result", set ? 2 : 1);
        return result;
    }

    /** Puts a plan on sale into the user's cart: the isv_code that tags its Taobao trade. */
    private JsonElement cart(StubServer.Request request) {
        JsonObject user = loggedIn(request);
        JsonObject product = product(request);
        int status = status(product, System.currentTimeMillis());
        if (status != 2) throw new StubServer.Fail(status == 1 ? "还未开抢" : status == 3 ? "已抢光" : "已结束");
        if ("pintuan".equals(request.param("buy_type"))) GroupApi.join(server, product, user, request.param("pintuan_id"));
        int cart = (user.has("cart") ? user.get("cart").getAsInt() : 0) + 1;
        user.addProperty("cart", cart);
        JsonObject result = new JsonObject();
        result.addProperty("isv_code", user.get("user_id").getAsString() + "_" + product.get("plan_id").getAsString()
                + "_" + request.param("buy_type") + "_" + cart);
        return result;
    }
}
