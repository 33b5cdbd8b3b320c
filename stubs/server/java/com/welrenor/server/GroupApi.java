package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Group buying of the activity generation (ApiService): the group home's tabs (group_tabs.json),
 * and by category the pintuan plans of products.json and their open groups, whose members (the
 * first one the master) fill the plan's min_people; ends reckoned from the seeding of the data.
 * A group buy of a plan on the product page adds the user to the group, or opens a new one.
 */
class GroupApi {
    private static final int PAGE_SIZE = 10;
    private final StubServer server;
    /** When the data were seeded, the time the ends count from. */
    private static long seeded;

    private GroupApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        seeded = System.currentTimeMillis();
        GroupApi api = new GroupApi(server);
        server.route("/v4/pintuan/tabs", api::tabs);
        server.route("/v4/pintuan/list", api::list);
        server.route("/v4/pintuan/detail", api::detail);
    }

    private static int number(StubServer.Request request, String name, int otherwise) {
        try {
            return request.param(name) == null ? otherwise : Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("参数错误: " + name);
        }
    }

    private static long end(JsonObject object, String name) {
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

    /** The plan and the group of products.json with this pintuan_id. */
    private static JsonObject[] group(StubServer server, String pintuanId) {
        for (JsonElement element : server.list("products")) {
            for (JsonElement group : groups(element.getAsJsonObject())) {
                if (group.getAsJsonObject().get("pintuan_id").getAsString().equals(pintuanId)) {
                    return new JsonObject[]{element.getAsJsonObject(), group.getAsJsonObject()};
                }
            }
        }
        throw new StubServer.Fail("拼团不存在");
    }

    /** Adds the user to the plan's group pintuanId, or to a new group of his when it is 0. */
    static void join(StubServer server, JsonObject plan, JsonObject user, String pintuanId) {
        JsonObject group;
        if (pintuanId == null || "0".equals(pintuanId)) {
            int id = 9000;
            for (JsonElement element : server.list("products")) {
                for (JsonElement other : groups(element.getAsJsonObject())) {
                    id = Math.max(id, other.getAsJsonObject().get("pintuan_id").getAsInt());
                }
            }
            group = new JsonObject();
            group.addProperty("pintuan_id", id + 1);
            group.add("master_id", user.get("mobile"));
            group.addProperty("avatar", "");
            group.addProperty("stop_after", (System.currentTimeMillis() - seeded) / 1000 + 86400);
            group.add("members", new JsonArray());
            if (!plan.has("groups")) plan.add("groups", new JsonArray());
            plan.getAsJsonArray("groups").add(group);
        } else {
            group = group(server, pintuanId)[1];
            if (member(group, user)) return;
            if (surplus(plan, group) == 0) throw new StubServer.Fail("该团已满");
        }
        JsonObject member = new JsonObject();
        member.add("user_id", user.get("user_id"));
        member.addProperty("user_img", "");
        member.addProperty("time", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date()));
        group.getAsJsonArray("members").add(member);
        group.addProperty("surplus_num", surplus(plan, group));
    }

    /** A group (the user's, or one he may join): its state from its members against the group size and its end. */
    private JsonElement detail(StubServer.Request request) {
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        JsonObject[] found = group(server, request.param("pintuan_id"));
        JsonObject plan = found[0];
        JsonObject group = found[1];
        long now = System.currentTimeMillis();
        long left = end(group, "stop_after") - now;
        int min = plan.get("min_people").getAsInt();
        int surplus = surplus(plan, group);
        int status = surplus == 0 ? 2 : left <= 0 ? 3 : 1;
        JsonObject body = new JsonObject();
        body.addProperty("pintuan_status", status);
        body.addProperty("status_text", new String[]{"拼团中", "拼团成功", "拼团失败"}[status - 1]);
        body.addProperty("status_desc", status == 1 ? min + "人团 / 还差 " + surplus + "人"
                : status == 2 ? min + "人已成团" : "未在时限内成团");
        body.add("title", plan.get("title"));
        body.addProperty("countdown", status == 1 ? left / 1000 : 0);
        body.add("plan_id", plan.get("plan_id"));
        JsonObject mine = null;
        JsonArray relations = new JsonArray();
        for (JsonElement element : group.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (user != null && member.get("user_id").equals(user.get("user_id"))) mine = member;
            JsonObject relation = new JsonObject();
            relation.addProperty("user_id", member.get("user_id").getAsString());
            relation.add("user_img", member.get("user_img"));
            relation.addProperty("master", relations.size() == 0 ? 1 : 0);
            relation.add("time", member.get("time"));
            relation.addProperty("order_status", member.has("order_sn") ? "已付款" : "未付款");
            relations.add(relation);
        }
        body.add("relations", relations);
        boolean ordered = mine != null && mine.has("order_sn");
        body.addProperty("my_order_status", mine == null ? 0 : ordered ? 3 : 1);
        body.addProperty("order_button", mine == null ? "去参团" : ordered ? "订单详情" : "去下单");
        if (ordered) {
            body.addProperty("taobao_url", "https://h5.m.taobao.com/mlapp/odetail.html?bizOrderId=" + mine.get("order_sn").getAsString());
        }
        boolean onSale = end(plan, "end_after") > now && plan.get("stock_residue").getAsInt() > 0;
        body.addProperty("buy_again_flag", onSale ? 1 : 0);
        body.addProperty("again_reason", onSale ? "" : "活动已结束");
        JsonObject share = new JsonObject();
        share.addProperty("title", "一起拼：" + plan.get("title").getAsString());
        share.add("content", body.get("status_desc"));
        share.addProperty("url", "https://m.welrenor.com/pintuan/" + group.get("pintuan_id").getAsString());
        share.addProperty("imageURL", "");
        JsonArray types = new JsonArray();
        types.add("session");
        types.add("timeline");
        types.add("qq");
        share.add("types", types);
        body.add("share", share);
        return body;
    }
}
