package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The product feeds (BaseHttpService.getProducts): the cards of a list, a page at a time. */
class ProductApi {
    static final int PAGE_SIZE = 8;

    private final StubServer server;

    private ProductApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        server.route("/v4/search", new ProductApi(server)::search);
    }

    /**
     * exparams names the list by its theme (the lists of feeds.json) and the page (1 when not
     * given); the answer is that page of cards, empty past the last page.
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
        JsonArray cards = feeds.getAsJsonArray(theme);
        int page = exparams.has("page") ? exparams.get("page").getAsInt() : 1;
        if (page < 1) throw new StubServer.Fail("页码错误: " + page);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(cards.size(), page * PAGE_SIZE); i++) {
            slice.add(cards.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.add("index_data", slice);
        return payload;
    }
}
