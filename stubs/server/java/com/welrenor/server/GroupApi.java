package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Group buying of the activity generation (ApiService): the group home's tabs (group_tabs.json),
 * and by category the pintuan plans of products.json and their open groups, whose members (the
 * first one the master) fill the plan's min_people; ends reckoned from the seeding of the data.
 * A group buy of a plan on the product page adds the user to the group, or opens a new one.
 * The first screens' group products (group_products.json, on the flash-sale items of
 * products.json) and their groups (members of group_people) are joined by a flash-sale order.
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
        server.route("/v4/pintuan/my", api::my);
        server.route("/v4/group/create_list", api::createList);
        server.route("/v4/group/join_list", api::joinList);
        server.route("/v4/group/create_detail", api::createDetail);
        server.route("/v4/group/join_detail", api::joinDetail);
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
        JsonObject body = page(rows, request);
        body.addProperty("total", total);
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

    /** The groups the user is a member of, a page of them, each with its state as his list shows it. */
    private JsonElement my(StubServer.Request request) {
        JsonObject user = server.user(request);
        long now = System.currentTimeMillis();
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.list("products")) {
            JsonObject plan = element.getAsJsonObject();
            for (JsonElement element2 : groups(plan)) {
                JsonObject group = element2.getAsJsonObject();
                if (!member(group, user)) continue;
                JsonArray members = group.getAsJsonArray("members");
                boolean ordered = false;
                for (JsonElement member : members) {
                    if (member.getAsJsonObject().get("user_id").equals(user.get("user_id"))) ordered = member.getAsJsonObject().has("order_sn");
                }
                int surplus = surplus(plan, group);
                JsonObject row = new JsonObject();
                row.add("title", plan.get("title"));
                row.addProperty("group_price", "¥" + plan.get("price").getAsString());
                row.addProperty("is_master", members.get(0).getAsJsonObject().get("user_id").equals(user.get("user_id")) ? "1" : "0");
                row.add("group_id", group.get("pintuan_id"));
                row.add("group_people", plan.get("min_people"));
                row.addProperty("surplus_num", surplus);
                row.addProperty("status", surplus == 0 ? "组团成功" : end(group, "stop_after") <= now ? "组团失败" : ordered ? "进行中" : "去下单");
                row.add("image", plan.get("plan_img"));
                rows.add(row);
            }
        }
        return page(rows, request);
    }

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    private static JsonObject groupProduct(StubServer server, String id) {
        for (JsonElement element : server.list("group_products")) {
            if (element.getAsJsonObject().get("group_product_id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new StubServer.Fail("拼团商品不存在");
    }

    /** The flash-sale item of products.json that a group product sells. */
    private JsonObject item(JsonObject groupProduct) {
        for (JsonElement element : server.list("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!product.has("plan_id") && product.get("product_id").equals(groupProduct.get("product_id"))) return product;
        }
        throw new StubServer.Fail("商品不存在");
    }

    /** The group product and the group of group_products.json with this group_id. */
    private static JsonObject[] oldGroup(StubServer server, String groupId) {
        for (JsonElement element : server.list("group_products")) {
            for (JsonElement group : groups(element.getAsJsonObject())) {
                if (group.getAsJsonObject().get("group_id").getAsString().equals(groupId)) {
                    return new JsonObject[]{element.getAsJsonObject(), group.getAsJsonObject()};
                }
            }
        }
        throw new StubServer.Fail("团不存在");
    }

    private static int oldSurplus(JsonObject groupProduct, JsonObject group) {
        return Math.max(0, groupProduct.get("group_people").getAsInt() - group.getAsJsonArray("members").size());
    }

    /** A group product as the lists show it: prices, size, what is sold, the seconds left of its sale. */
    private JsonObject oldRow(JsonObject groupProduct) {
        JsonObject item = item(groupProduct);
        double price = item.get("price").getAsDouble();
        JsonObject row = new JsonObject();
        row.addProperty("group_product_id", groupProduct.get("group_product_id").getAsString());
        row.add("product_id", item.get("product_id"));
        row.add("title", item.get("title"));
        row.addProperty("group_price", money(price - groupProduct.get("group_award").getAsDouble()));
        row.addProperty("pay_price", money(price));
        row.addProperty("group_people", groupProduct.get("group_people").getAsString());
        row.addProperty("countdown", String.valueOf(Math.max(0, (end(item, "end_after") - System.currentTimeMillis()) / 1000)));
        row.addProperty("consume", String.valueOf(item.get("stock").getAsInt() - item.get("stock_residue").getAsInt()));
        row.add("image", item.getAsJsonArray("pics").get(0));
        return row;
    }

    /** The page of the rows that the request asks for (page, limit), and their total. */
    private static JsonObject page(JsonArray rows, StubServer.Request request) {
        int page = number(request, "page", 1);
        int limit = number(request, "limit", PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(rows.size(), page * limit); i++) {
            data.add(rows.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", rows.size());
        body.add("data", data);
        return body;
    }

    /** The group products whose sale goes on, to open a group of. */
    private JsonElement createList(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.list("group_products")) {
            JsonObject row = oldRow(element.getAsJsonObject());
            if (!"0".equals(row.get("countdown").getAsString())) rows.add(row);
        }
        return page(rows, request);
    }

    /** The groups still open: not full, not ended. */
    private JsonElement joinList(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.list("group_products")) {
            JsonObject groupProduct = element.getAsJsonObject();
            for (JsonElement element2 : groups(groupProduct)) {
                JsonObject group = element2.getAsJsonObject();
                long left = end(group, "stop_after") - System.currentTimeMillis();
                if (left <= 0 || oldSurplus(groupProduct, group) == 0) continue;
                JsonObject row = oldRow(groupProduct);
                row.addProperty("group_id", group.get("group_id").getAsString());
                row.addProperty("surplus_num", String.valueOf(oldSurplus(groupProduct, group)));
                row.addProperty("countdown", String.valueOf(left / 1000));
                rows.add(row);
            }
        }
        return page(rows, request);
    }

    private JsonElement createDetail(StubServer.Request request) {
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        JsonObject groupProduct = groupProduct(server, request.param("group_product_id"));
        JsonObject payload = oldRow(groupProduct);
        boolean bought = false;
        for (JsonElement group : groups(groupProduct)) bought |= member(group.getAsJsonObject(), user);
        boolean expired = "0".equals(payload.get("countdown").getAsString());
        payload.addProperty("product_id", payload.get("product_id").getAsString());
        payload.add("group_img", payload.get("image"));
        payload.addProperty("is_buy", bought ? "1" : "0");
        payload.addProperty("is_expire", expired ? "1" : "0");
        payload.addProperty("begin_group", expired ? "0" : "1");
        return payload;
    }

    /** A group: its members against the group size and its end give its state. */
    private JsonElement joinDetail(StubServer.Request request) {
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        JsonObject[] found = oldGroup(server, request.param("group_id"));
        JsonObject groupProduct = found[0];
        JsonObject group = found[1];
        JsonObject item = item(groupProduct);
        double price = item.get("price").getAsDouble();
        int surplus = oldSurplus(groupProduct, group);
        boolean ended = end(group, "stop_after") <= System.currentTimeMillis();
        JsonObject payload = new JsonObject();
        payload.add("group_product_id", groupProduct.get("group_product_id"));
        payload.add("product_id", item.get("product_id"));
        payload.add("group_id", group.get("group_id"));
        payload.add("product_title", item.get("title"));
        JsonObject img = new JsonObject();
        img.add("PHONE", item.getAsJsonArray("pics").get(0));
        payload.add("product_img", img);
        payload.addProperty("wechat_share", "https://m.welrenor.com/group/" + group.get("group_id").getAsString());
        payload.addProperty("product_price", money(price));
        payload.addProperty("rebate_amount", money(price * item.get("commission_rate").getAsDouble() * item.get("rebate_rate").getAsDouble()));
        payload.addProperty("award_amount", money(groupProduct.get("group_award").getAsDouble()));
        payload.add("group_min_num", groupProduct.get("group_people"));
        payload.addProperty("group_num", group.getAsJsonArray("members").size());
        payload.addProperty("surplus_num", String.valueOf(surplus));
        payload.addProperty("group_status", surplus == 0 ? "GROUP_SUCCESS" : ended ? "GROUP_FAIL" : "GROUP_ONGOING");
        boolean onSale = end(item, "end_after") > System.currentTimeMillis();
        payload.addProperty("buy_again_flag", onSale ? 1 : 0);
        payload.addProperty("again_reason", onSale ? "" : "活动已结束");
        JsonArray relations = new JsonArray();
        for (JsonElement element : group.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (user != null && member.get("user_id").equals(user.get("user_id"))) {
                payload.addProperty("my_order_id", relations.size() + 1);
                payload.addProperty("my_order_sn", group.get("group_id").getAsString() + member.get("user_id").getAsString());
            }
            JsonObject relation = new JsonObject();
            relation.addProperty("user_id", member.get("user_id").getAsString());
            relation.addProperty("master", relations.size() == 0 ? 1 : 0);
            JsonObject time = new JsonObject();
            time.add("date", member.get("time"));
            relation.add("group_time", time);
            relation.addProperty("order_status", "WAITPAY");
            relation.addProperty("user_img", "");
            relations.add(relation);
        }
        payload.add("group_relations", relations);
        return payload;
    }

    /** A flash-sale order of a group product: the user joins the group groupId, or opens one when it is 0. */
    static void joinGroup(StubServer server, JsonObject user, String groupProductId, String groupId) {
        JsonObject groupProduct = groupProduct(server, groupProductId);
        JsonObject group;
        if (groupId == null || "0".equals(groupId)) {
            int id = 8100;
            for (JsonElement element : server.list("group_products")) {
                for (JsonElement other : groups(element.getAsJsonObject())) {
                    id = Math.max(id, other.getAsJsonObject().get("group_id").getAsInt());
                }
            }
            group = new JsonObject();
            group.addProperty("group_id", id + 1);
            group.addProperty("stop_after", (System.currentTimeMillis() - seeded) / 1000 + 86400);
            group.add("members", new JsonArray());
            if (!groupProduct.has("groups")) groupProduct.add("groups", new JsonArray());
            groupProduct.getAsJsonArray("groups").add(group);
        } else {
            group = oldGroup(server, groupId)[1];
            if (member(group, user)) return;
            if (oldSurplus(groupProduct, group) == 0) throw new StubServer.Fail("该团已满");
        }
        JsonObject member = new JsonObject();
        member.add("user_id", user.get("user_id"));
        member.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        group.getAsJsonArray("members").add(member);
    }
}
