package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Pin-gou (PGAPI): the plans of pg_plans.json, their members, the user's status in each, joining
 * (which adds the user to the plan) and the plans the user joined.
 */
class PinGouApi {
    private final StubServer server;

    private PinGouApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        PinGouApi api = new PinGouApi(server);
        server.route("/v5/pingou/detail", api::detail);
        server.route("/v5/pingou/fighting", api::join);
        server.route("/v4/get_user_pingou_status", api::status);
        server.route("/v4/pingou/attend", api::members);
        server.route("/v4/my/pingou", api::myPingou);
    }

    private JsonObject plan(String planId) {
        for (JsonElement plan : server.list("pg_plans")) {
            if (plan.getAsJsonObject().get("plan_id").getAsString().equals(planId)) return plan.getAsJsonObject();
        }
        throw new StubServer.Fail("拼团不存在: " + planId);
    }

    private static int page(StubServer.Request request) {
        try {
            return Integer.parseInt(request.param("page"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("页码错误: " + request.param("page"));
        }
    }

    private static boolean joined(JsonObject plan, JsonObject user) {
        for (JsonElement member : plan.getAsJsonArray("members")) {
            if (user != null && member.getAsJsonObject().get("user_id").equals(user.get("user_id"))) return true;
        }
        return false;
    }

    private static boolean full(JsonObject plan) {
        return plan.getAsJsonArray("members").size() >= plan.get("size").getAsInt();
    }

    /** The members as the app shows them: a full plan's members have their award. */
    private static JsonArray members(JsonObject plan) {
        JsonArray members = new JsonArray();
        for (JsonElement element : plan.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject().deepCopy();
            member.remove("user_id");
            member.addProperty("status", full(plan) ? "已成团" : "已参团");
            member.addProperty("award", full(plan) ? plan.get("award").getAsString() + "元" : "");
            members.add(member);
        }
        return members;
    }

    private static JsonObject entity(String title, int status, String button, String scheme) {
        JsonObject entity = new JsonObject();
        entity.addProperty("title", title);
        entity.addProperty("status", status);
        JsonObject buttonEntity = new JsonObject();
        buttonEntity.addProperty("title", button);
        entity.add("button", buttonEntity);
        entity.addProperty("scheme", scheme);
        return entity;
    }

    /** The status of a user (null: logged out) in a plan: 0 not joined, 1 waiting for others, 2 done. */
    private static JsonObject status(JsonObject plan, JsonObject user) {
        String planId = plan.get("plan_id").getAsString();
        int missing = plan.get("size").getAsInt() - plan.getAsJsonArray("members").size();
        JsonObject entity;
        if (!joined(plan, user)) {
            entity = full(plan) ? entity("该团已满", 0, "看看其他团", "")
                    : user == null ? entity("还差" + missing + "人成团", 0, "登录后参团", "welrenor://KGLoginVC")
                    : entity("还差" + missing + "人成团", 0, "立即参团", "welrenor://KGJoinPGService?exparams={\"plan_id\":\"" + planId + "\"}");
        } else if (full(plan)) {
            entity = entity("拼团成功", 2, "查看订单", "welrenor://ALBBOrder");
            entity.addProperty("award", "奖励 " + plan.get("award").getAsString() + " 元");
        } else {
            entity = entity("拼团中，还差" + missing + "人", 1, "邀请好友", "");
        }
        JsonArray links = new JsonArray();
        JsonObject link = new JsonObject();
        link.addProperty("title", "全部成员");
        link.addProperty("scheme", "welrenor://KGPGDetailUsersVC?plan_id=" + planId);
        links.add(link);
        entity.add("link", links);
        return entity;
    }

    private JsonObject userOrNull(StubServer.Request request) {
        return server.sessions.get(String.valueOf(request.header("token")));
    }

    private JsonElement detail(StubServer.Request request) {
        JsonObject plan = plan(request.param("plan_id"));
        JsonObject payload = new JsonObject();
        payload.add("plan_info", plan.get("plan_info"));
        payload.add("user_pingou", status(plan, userOrNull(request)));
        payload.add("plan_order", members(plan));
        payload.addProperty("rule_link", server.url() + "/static/pingou/rule.html");
        payload.add("share", plan.get("share"));
        return payload;
    }

    /** Joins the plan of exparams; the answer is worked out for a few seconds, then asked for again. */
    private JsonElement join(StubServer.Request request) {
        JsonObject user = server.user(request);
        String planId;
        try {
            planId = JsonParser.parseString(String.valueOf(request.param("exparams"))).getAsJsonObject().get("plan_id").getAsString();
        } catch (RuntimeException e) {
            throw new StubServer.Fail("exparams 格式错误");
        }
        JsonObject plan = plan(planId);
        if (joined(plan, user)) throw new StubServer.Fail("已参加该团");
        if (full(plan)) throw new StubServer.Fail("该团已满");
        JsonObject member = new JsonObject();
        member.add("user_id", user.get("user_id"));
        String mobile = user.get("mobile").getAsString();
        member.addProperty("user_name", mobile.substring(0, 3) + "****" + mobile.substring(7));
        member.addProperty("avatar", "");
        member.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        plan.getAsJsonArray("members").add(member);
        JsonObject entity = entity("正在计算中", 1, "正在计算中...", "");
        entity.addProperty("second", 3);
        return entity;
    }

    private JsonElement status(StubServer.Request request) {
        return status(plan(request.param("plan_id")), userOrNull(request));
    }

    private JsonElement members(StubServer.Request request) {
        JsonObject plan = plan(request.param("plan_id"));
        return ProductApi.page(members(plan), page(request));
    }

    /** A page of the plans the user joined, of a status (1 waiting, 2 done; else all). */
    private JsonElement myPingou(StubServer.Request request) {
        JsonObject user = server.user(request);
        String status = String.valueOf(request.param("status"));
        JsonArray mine = new JsonArray();
        for (JsonElement element : server.list("pg_plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (!joined(plan, user) || status.equals("1") && full(plan) || status.equals("2") && !full(plan)) continue;
            JsonObject info = plan.getAsJsonObject("plan_info");
            JsonObject item = new JsonObject();
            item.addProperty("scheme", "welrenor://KGPGDetailVC?plan_id=" + plan.get("plan_id").getAsString());
            item.add("image", info.get("image"));
            item.add("title", info.get("title"));
            item.add("tag", info.get("tag"));
            item.addProperty("creared_at", plan.get("created_at").getAsString());
            item.add("award", plan.get("award"));
            item.add("sub_title", status(plan, user).get("title"));
            JsonObject button = info.get("button").getAsJsonObject().deepCopy();
            button.addProperty("title", "查看详情");
            item.add("button", button);
            mine.add(item);
        }
        int page = page(request);
        request.version = status + "-" + page;
        return ProductApi.page(mine, page);
    }
}
