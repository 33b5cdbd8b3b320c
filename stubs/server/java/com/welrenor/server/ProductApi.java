package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * /v4/search, by exparams: the product feeds (BaseHttpService.getProducts) a page at a time, and
 * the tabs of the module homes and the search.
 */
class ProductApi {
    static final int PAGE_SIZE = 8;

    private final StubServer server;

    private ProductApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        server.route("/v4/search", new ProductApi(server)::search);
        server.route("/v4/wangou", request -> server.data.get("wangou")); // the wan-gou banners and rows
    }

    /**
     * exparams names the page by its theme (the entries of feeds.json). A theme holding tabs (the
     * qiang-gou time slots, the search or pin-gou categories) answers them, the time slots stated
     * for now; a theme holding cards answers a page of them (page 1 when not given), those whose
     * title holds the keyword str when one is given, empty past the last page.
     */
    private JsonElement search(StubServer.Request request) {
        JsonObject exparams;
        try {
            exparams = JsonParser.parseString(String.valueOf(request.param("exparams"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.Fail("exparams 格式错误");
        }
        String theme = StubServer.text(exparams, "theme");
        JsonObject feeds = server.data.get("feeds").getAsJsonObject();
        if (theme == null || !feeds.has(theme)) throw new StubServer.Fail("没有这个列表: " + theme);
        if (feeds.get(theme).isJsonObject()) {
            JsonObject tabs = feeds.getAsJsonObject(theme).deepCopy();
            if (tabs.has("times")) timeSlots(tabs.getAsJsonArray("times"), LocalDateTime.now());
            // a tab's page of this server (url=/static/...) is named by its full URL
            return JsonParser.parseString(server.absoluteLinks(tabs.toString()));
        }
        String keyword = StubServer.text(exparams, "str");
        JsonArray cards = new JsonArray();
        for (JsonElement card : feeds.getAsJsonArray(theme)) {
            JsonElement title = card.getAsJsonObject().getAsJsonObject("data").get("title");
            if (keyword == null || title != null && title.getAsString().contains(keyword)) cards.add(card);
        }
        JsonObject payload = new JsonObject();
        payload.add("index_data", page(cards, exparams.has("page") ? exparams.get("page").getAsInt() : 1));
        return payload;
    }

    /** The page parameter of a request. */
    static int page(StubServer.Request request) {
        try {
            return Integer.parseInt(request.param("page"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("页码错误: " + request.param("page"));
        }
    }

    /** One page of a list (pages count from 1); empty past the last page. */
    static JsonArray page(JsonArray all, int page) {
        if (page < 1) throw new StubServer.Fail("页码错误: " + page);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            slice.add(all.get(i));
        }
        return slice;
    }

    /**
     * Each slot runs from its hour to the next slot's: its time, today's timestamp and state are
     * stated for now, and the running slot (else the next one) is selected.
     */
    static void timeSlots(JsonArray times, LocalDateTime now) {
        int selected = -1;
        for (int i = 0; i < times.size(); i++) {
            JsonObject slot = times.get(i).getAsJsonObject();
            int hour = slot.remove("hour").getAsInt();
            int end = i + 1 < times.size() ? times.get(i + 1).getAsJsonObject().get("hour").getAsInt() : 24;
            LocalDateTime start = now.toLocalDate().atTime(hour, 0);
            slot.addProperty("time_str", String.format("%02d:00", hour));
            slot.addProperty("timestamp", String.valueOf(start.atZone(ZoneId.systemDefault()).toEpochSecond()));
            boolean started = !now.isBefore(start);
            boolean over = now.getHour() >= end;
            slot.addProperty("plan_flag", over ? "yqg" : started ? "qgz" : "jjks");
            slot.addProperty("time_desc", over ? "已开抢" : started ? "抢购中" : "即将开始");
            if (selected < 0 && !over) selected = i;
        }
        if (selected < 0) selected = times.size() - 1;
        if (selected >= 0) times.get(selected).getAsJsonObject().addProperty("select", 1);
    }
}
