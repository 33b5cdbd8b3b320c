package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Group buying of the activity generation (ApiService): the group home's tabs (group_tabs.json),
 * and by category the pintuan plans of products.json and their open groups, whose members (the
 * first one the master) fill the plan's min_people; ends reckoned from the seeding of the data.
 */
class GroupApi {
    private static final int PAGE_SIZE = 10;
    private final StubServer server;
    private final long seeded = System.currentTimeMillis();

    private GroupApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        GroupApi api = new GroupApi(server);
        server.route("/v4/pintuan/tabs", api::tabs);
        server.route("/v4/pintuan/list", api::list);
    }

    private static int number(StubServer.Request request, String name, int otherwise) {
        try {
            return request.param(name) == null ? otherwise : Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("参数错误: " + name);
        }
    }

    private long end(JsonObject object, String name) {
        return seeded + object.get(name).getAsLong() * 1000;
    }

    private static JsonArray groups(JsonObject plan) {
        return plan.has("groups") ? plan.getAsJsonArray("groups") : new JsonArray();
    }

    /** Seats still open in a group: the plan's group size less its members. */
    static int surplus(JsonObject plan, JsonObject group) {
        return Math.max(0, plan.get("min_people").getAsInt() - group.getAsJsonArray("members").size());
    }

    static boolean member(JsonObject group, JsonObject user) {
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (user != null && member.getAsJsonObject().get("user_id").equals(user.get("user_id"))) return true;
        }
        return false;
    }

    private JsonElement tabs(StubServer.Request request) {
        JsonObject body = new JsonObject();
        body.add("tabs", server.data.get("group_tabs"));
        return body;
    }

    /** A row of the list: the plan to open a group of (pintuan_id 0), or an open group to join. */
    private static JsonObject row(JsonObject plan, int pintuanId, long millisLeft) {
        JsonObject row = new JsonObject();
        row.add("plan_id", plan.get("plan_id"));
        row.add("product_id", plan.get("product_id"));
        row.add("plan_title", plan.get("title"));
        row.add("img", plan.get("plan_img"));
        row.add("price", plan.get("sub_price"));
        row.add("pintuan_price", plan.get("price"));
        row.add("min_people", plan.get("min_people"));
        row.addProperty("consume", plan.get("stock").getAsInt() - plan.get("stock_residue").getAsInt());
        row.addProperty("pintuan_id", pintuanId);
        row.addProperty("countdown", millisLeft / 1000);
        return row;
    }

    /** The plans of a category (0: all) and their open groups, a page of them; total: the user's groups. */
    private JsonElement list(StubServer.Request request) {
        int classify = number(request, "classify", 0);
        int page = number(request, "page", 1);
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        long now = System.currentTimeMillis();
        JsonArray rows = new JsonArray();
        int total = 0;
        for (JsonElement element : server.list("products")) {
            JsonObject plan = element.getAsJsonObject();
            if (!"pintuan".equals(StubServer.text(plan, "plan_type"))) continue;
            for (JsonElement group : groups(plan)) {
                if (member(group.getAsJsonObject(), user)) total++;
            }
            boolean shown = classify == 0 || plan.has("classify") && plan.get("classify").getAsInt() == classify;
            if (!shown || end(plan, "end_after") <= now) continue;
            rows.add(row(plan, 0, end(plan, "end_after") - now));
            for (JsonElement element2 : groups(plan)) {
                JsonObject group = element2.getAsJsonObject();
                if (end(group, "stop_after") > now && surplus(plan, group) > 0) {
                    rows.add(row(plan, group.get("pintuan_id").getAsInt(), end(group, "stop_after") - now));
                }
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", total);
        body.add("data", data);
        return body;
    }
}
