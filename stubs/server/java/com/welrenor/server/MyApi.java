package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The user's own pages: his center (of both generations), the notification switch, bills, red packets, and withdrawals to
 * Alipay or WeChat within his balance and the limits of my.json.
 */
class MyApi {
    private static final int PAGE_SIZE = 10;
    /** The numbers of the activity generation's center, as the user record holds them (0 when it has none). */
    private static final String[] CENTER = {"balance", "money_wait", "money_confirm", "money_frozen", "history_income",
            "wait_pay_count", "wait_order_count", "wait_confirm_count", "confirm_order_count"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final StubServer server;

    private MyApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        MyApi api = new MyApi(server);
        server.route("/v4/my", api::my);
        server.route("/v4/changeNotify", api::changeNotify);
        server.route("/v4/my/user-bill", api::bills);
        server.route("/v4/my/red-packets", api::redPackets);
        server.route("/v4/withdrawList", api::withdrawList);
        server.route("/v4/bindAlipay", api::bindAlipay);
        server.route("/v4/withdrawAlipay", api::withdrawAlipay);
        server.route("/v4/withdrawWechat", api::withdrawWechat);
        server.route("/v4/user_exchange_log", api::exchangeLog);
    }

    private JsonObject settings() {
        return server.data.get("my").getAsJsonObject();
    }

    private static int page(StubServer.Request request) {
        String page = request.param("page");
        return page == null ? 1 : Integer.parseInt(page);
    }

    /** The page's part of the list. */
    private static JsonArray page(JsonArray all, int page) {
        return page(all, page, PAGE_SIZE);
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) part.add(all.get(i));
        return part;
    }

    private static JsonObject data(JsonArray list) {
        JsonObject payload = new JsonObject();
        payload.add("data", list);
        return payload;
    }

    /** The entries of a data file that belong to the user. */
    private JsonArray own(String file, JsonObject user) {
        JsonArray own = new JsonArray();
        for (JsonElement entry : server.list(file)) {
            if (entry.getAsJsonObject().get("user_id").equals(user.get("user_id"))) own.add(entry);
        }
        return own;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The money of the user's withdrawals still under review. */
    private BigDecimal pending(JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement record : own("withdrawals", user)) {
            if (record.getAsJsonObject().get("status").getAsInt() == 0) {
                sum = sum.add(record.getAsJsonObject().get("money").getAsBigDecimal());
            }
        }
        return sum;
    }

    /** The user's id, avatar, balance and money being withdrawn (none for a guest), and the grids. */
    private JsonElement my(StubServer.Request request) {
        JsonObject user = server.sessions.get(String.valueOf(request.header("token")));
        JsonObject payload = new JsonObject();
        if (user != null) {
            JsonObject data = new JsonObject();
            data.addProperty("user_id", user.get("user_id").getAsString());
            data.add("avatar", user.get("avatar"));
            data.add("balance", user.get("balance"));
            data.addProperty("exchange", pending(user));
            data.add("mobile", user.get("mobile"));
            payload.add("user_data", data);
        }
        // the activity generation's my tab: the user (0 for a guest), his money and orders, the sale plans
        payload.addProperty("user_id", user == null ? 0 : user.get("user_id").getAsInt());
        for (String name : CENTER) payload.add(name, user != null && user.has(name) ? user.get(name) : new JsonPrimitive(0));
        payload.add("sale_plans", server.list("sale_plans"));
        payload.add("my_order", settings().get("my_order"));
        payload.add("my_tabs", settings().get("my_tabs"));
        return payload;
    }

    /** Turns the user's notifications on (status 1) or off (0). */
    private JsonElement changeNotify(StubServer.Request request) {
        JsonObject user = server.user(request);
        user.addProperty("notification_enabled", "1".equals(request.param("status")) ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.add("notification_enabled", user.get("notification_enabled"));
        return answer;
    }

    /**
     * The user's bills, newest first, of the types type_id lists ("2,5") and of the last type_time
     * days; each dated days_ago days before today. The filter's choices come with them.
     */
    private JsonElement bills(StubServer.Request request) {
        JsonObject user = server.user(request);
        Set<String> types = new HashSet<>();
        String typeIds = request.param("type_id");
        if (typeIds != null && !typeIds.isEmpty()) for (String type : typeIds.split(",")) types.add(type.trim());
        String days = request.param("type_time");
        JsonArray bills = new JsonArray();
        for (JsonElement element : own("bills", user)) {
            JsonObject bill = element.getAsJsonObject();
            int daysAgo = bill.get("days_ago").getAsInt();
            if (!types.isEmpty() && !types.contains(bill.get("type_id").getAsString())) continue;
            if (days != null && !days.isEmpty() && daysAgo > Integer.parseInt(days)) continue;
            Date date = new Date(System.currentTimeMillis() - daysAgo * DAY);
            JsonObject entry = new JsonObject();
            entry.addProperty("month", new SimpleDateFormat("yyyyMM").format(date));
            entry.addProperty("day", new SimpleDateFormat("MM-dd").format(date));
            entry.add("time", bill.get("time"));
            entry.add("money", bill.get("money"));
            entry.add("describe", bill.get("describe"));
            entry.add("type_id", bill.get("type_id"));
            bills.add(entry);
        }
        JsonObject payload = data(page(bills, page(request)));
        JsonObject search = new JsonObject();
        search.add("type", settings().get("bill_types"));
        search.add("stretch", settings().get("bill_stretch"));
        payload.add("search", search);
        return payload;
    }

    /** The user's red packets, all or those of the status filter_type names, size (10 unless given) a page. */
    private JsonElement redPackets(StubServer.Request request) {
        String status = request.param("filter_type");
        JsonArray packets = new JsonArray();
        for (JsonElement packet : own("red_packets", server.user(request))) {
            if (status == null || status.equals(packet.getAsJsonObject().get("status").getAsString())) packets.add(packet);
        }
        String size = request.param("size");
        return data(page(packets, page(request), size == null ? PAGE_SIZE : Integer.parseInt(size)));
    }

    /** The balance, the money being withdrawn, and each channel's account and limits. */
    private JsonElement withdrawList(StubServer.Request request) {
        JsonObject user = server.user(request);
        JsonObject alipay = settings().getAsJsonObject("alipay").deepCopy();
        JsonObject account = user.getAsJsonObject("alipay");
        alipay.addProperty("is_bind", account.get("account").getAsString().isEmpty() ? 0 : 1);
        alipay.add("account", account.get("account"));
        alipay.add("realname", account.get("real_name"));
        JsonObject wechat = settings().getAsJsonObject("wechat").deepCopy();
        JsonObject bound = user.getAsJsonObject("wechat");
        wechat.add("is_bind", bound.get("is_bind"));
        wechat.add("realname", bound.get("realname"));
        JsonObject payload = new JsonObject();
        payload.addProperty("money", money(user.get("balance").getAsBigDecimal()));
        payload.addProperty("ing_total", pending(user).stripTrailingZeros().toPlainString());
        payload.add("alipay", alipay);
        payload.add("wechat", wechat);
        return payload;
    }

    /** A new Alipay account, once the user has confirmed his mobile by code. */
    private JsonElement bindAlipay(StubServer.Request request) {
        JsonObject user = server.user(request);
        if (!user.has("mobile_validated")) throw new StubServer.Fail("请先验证手机号");
        String account = request.param("account");
        String realName = request.param("realname");
        if (account == null || account.isEmpty() || realName == null || realName.isEmpty()) {
            throw new StubServer.Fail("请填写支付宝账号和真实姓名");
        }
        user.remove("mobile_validated");
        user.getAsJsonObject("alipay").addProperty("account", account);
        user.getAsJsonObject("alipay").addProperty("real_name", realName);
        return null;
    }

    private JsonElement withdrawAlipay(StubServer.Request request) {
        JsonObject user = server.user(request);
        String account = user.getAsJsonObject("alipay").get("account").getAsString();
        if (account.isEmpty()) throw new StubServer.Fail("请先绑定支付宝");
        withdraw(user, request.param("money"), "alipay", 1, account);
        return null;
    }

    /** A withdrawal to WeChat; the first one binds it, with the safety code the user got for it. */
    private JsonElement withdrawWechat(StubServer.Request request) {
        JsonObject user = server.user(request);
        JsonObject wechat = user.getAsJsonObject("wechat");
        String realName = request.param("realname");
        if (realName == null || realName.isEmpty()) throw new StubServer.Fail("请输入真实姓名");
        if (wechat.get("is_bind").getAsInt() == 0
                && !wechat.get("safety_code").getAsString().equals(request.param("safety_code"))) {
            throw new StubServer.Fail("安全码错误");
        }
        withdraw(user, request.param("money"), "wechat", 2, realName);
        wechat.addProperty("is_bind", 1);
        wechat.addProperty("realname", realName);
        return null;
    }

    /** Whole yuan within the channel's limits and the balance: taken from it, under review. */
    private void withdraw(JsonObject user, String money, String channel, int type, String account) {
        if (money == null || !money.matches("\\d+")) throw new StubServer.Fail("提现金额须为整数元");
        JsonObject limits = settings().getAsJsonObject(channel);
        BigDecimal amount = new BigDecimal(money);
        int min = limits.get("can_min_withdraw").getAsInt();
        int max = limits.get("can_max_withdraw").getAsInt();
        if (amount.intValue() < min || amount.intValue() > max) {
            throw new StubServer.Fail("提现金额为" + min + " - " + max + "元之间");
        }
        BigDecimal balance = user.get("balance").getAsBigDecimal();
        if (amount.compareTo(balance) > 0) throw new StubServer.Fail("可提现余额不足");
        user.addProperty("balance", balance.subtract(amount));
        JsonObject record = new JsonObject();
        record.add("user_id", user.get("user_id"));
        record.addProperty("type", type);
        record.addProperty("account", account);
        record.addProperty("exchange_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.addProperty("status", 0);
        record.addProperty("status_str", "处理中");
        record.addProperty("money", money(amount));
        server.list("withdrawals").add(record);
    }

    /** The user's withdrawals, newest first. */
    private JsonElement exchangeLog(StubServer.Request request) {
        JsonArray own = own("withdrawals", server.user(request));
        JsonArray newestFirst = new JsonArray();
        for (int i = own.size() - 1; i >= 0; i--) newestFirst.add(own.get(i));
        return data(page(newestFirst, page(request)));
    }
}
