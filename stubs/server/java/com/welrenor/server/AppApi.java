package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The main module's endpoints (AppHttpService): page error reports and Taobao pay results, kept
 * in the server's state as "error_reports" and "pay_reports".
 */
class AppApi {
    private final StubServer server;

    private AppApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AppApi api = new AppApi(server);
        server.route("/v4/errorCorrecting", api::uploadError);
        server.route("/v4/pay_order_status", api::payOrderStatus);
    }

    private JsonArray state(String name) {
        return server.data.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    /** A problem reported on a page: msg says what, url which page; both are needed. */
    private JsonElement uploadError(StubServer.Request request) {
        String msg = request.param("msg");
        String url = request.param("url");
        if (msg == null || msg.isEmpty() || url == null || url.isEmpty()) throw new StubServer.Fail("反馈内容不完整");
        JsonObject report = new JsonObject();
        report.addProperty("msg", msg);
        report.addProperty("url", url);
        report.addProperty("uuid", request.header("uuid"));
        state("error_reports").add(report);
        return null;
    }

    /**
     * A trade's outcome: pay_status 0 with the orders paid and failed (comma-joined), or the
     * failure code alone.
     */
    private JsonElement payOrderStatus(StubServer.Request request) {
        if (!"POST".equals(request.method)) throw new StubServer.Fail("请使用 POST");
        JsonObject report = new JsonObject();
        report.addProperty("isv_code", request.param("isv_code"));
        try {
            report.addProperty("pay_status", Integer.parseInt(request.param("pay_status")));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("pay_status 错误");
        }
        report.add("pay_success", orders(request.param("pay_success")));
        report.add("pay_fail", orders(request.param("pay_fail")));
        state("pay_reports").add(report);
        return null;
    }

    private static JsonArray orders(String joined) {
        JsonArray orders = new JsonArray();
        if (joined != null) {
            for (String order : joined.split(",")) {
                if (!order.isEmpty()) orders.add(order);
            }
        }
        return orders;
    }
}
