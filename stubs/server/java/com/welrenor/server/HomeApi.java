package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

/**
 * The activity generation's home feed (ApiService.getHome): the day's time slots of home.json,
 * the products of products.json on sale in the chosen slot a page at a time, and the headers
 * (banners, inlets, one-yuan items, the sales round and its countdown).
 */
class HomeApi {
    static final int PAGE_SIZE = 5;

    private final StubServer server;

    private HomeApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        server.route("/v4/home", new HomeApi(server)::home);
    }

    /**
     * select_time is the timestamp of a slot of today, 0 (or none) for the slot on sale now (the
     * first of the day before it starts); page counts from 1, and a page past the last is empty.
     */
    private JsonElement home(StubServer.Request request) {
        JsonObject home = server.data.get("home").getAsJsonObject().deepCopy();
        JsonArray slots = home.remove("slots").getAsJsonArray();
        int selectTime = number(request.param("select_time"), 0);
        int page = number(request.param("page"), 1);
        if (page < 1) throw new StubServer.Fail("页码错误: " + page);

        ZoneId zone = ZoneId.systemDefault();
        long now = System.currentTimeMillis() / 1000;
        LocalDate today = LocalDate.now(zone);
        long[] starts = new long[slots.size()];
        int current = 0;
        int chosen = -1;
        for (int i = 0; i < starts.length; i++) {
            starts[i] = today.atTime(LocalTime.parse(slots.get(i).getAsString())).atZone(zone).toEpochSecond();
            if (starts[i] <= now) current = i;
            if (starts[i] == selectTime) chosen = i;
        }
        if (selectTime == 0) chosen = current;
        if (chosen < 0) throw new StubServer.Fail("没有这个场次: " + selectTime);

        JsonArray times = new JsonArray();
        for (int i = 0; i < starts.length; i++) {
            JsonObject time = new JsonObject();
            time.addProperty("time_str", slots.get(i).getAsString());
            time.addProperty("time_desc", starts[i] > now ? "即将开始" : i == current ? "抢购中" : "已开抢");
            time.addProperty("plan_flag", starts[i] > now ? "next" : "this");
            time.addProperty("date", today.toString());
            time.addProperty("timestamp", starts[i]);
            time.addProperty("select", i == chosen ? 1 : 0);
            times.add(time);
        }
        String slot = slots.get(chosen).getAsString();
        boolean next = starts[chosen] > now;
        long end = chosen + 1 < starts.length ? starts[chosen + 1]
                : today.plusDays(1).atStartOfDay(zone).toEpochSecond();

        JsonArray sales = new JsonArray();
        int index = 0;
        for (JsonElement element : server.list("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!slot.equals(StubServer.text(product, "slot"))) continue;
            if (index++ / PAGE_SIZE != page - 1) continue;
            JsonObject sale = product.deepCopy();
            server.absolute(sale, "img");
            sale.addProperty("type", next ? "next" : "this");
            sale.addProperty("next_time_desc", "今天 " + slot);
            sale.addProperty("schemeURL", "me.welrenor://KGProductVC?plan_id=" + product.get("plan_id").getAsInt()
                    + "&plan_type=" + StubServer.text(product, "plan_type"));
            sales.add(sale);
        }
        home.add("times", times);
        home.add("sales", sales);
        home.addProperty("this_time_flag", next ? "next" : "this");
        home.addProperty("countdown", next ? starts[chosen] - now : 0);
        home.addProperty("end_season_time", end - now);
        home.addProperty("sys_timestamp", now);
        server.absolute(home, "hot_pic");
        for (String list : new String[]{"banner", "flow_inlet_img", "yiyuan"}) {
            for (JsonElement item : home.getAsJsonArray(list)) {
                server.absolute(item.getAsJsonObject(), "img");
            }
        }
        return home;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("参数错误: " + text);
        }
    }
}
