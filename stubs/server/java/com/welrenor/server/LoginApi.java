package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** SMS codes and logins: by mobile and code, by a third-party id, binding a mobile to it; changing and checking the mobile; logout. */
class LoginApi {
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    /** The last code sent to each mobile, good for one login within CODE_LIFE ms, and when it was sent. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();
    static final long CODE_LIFE = 10 * 60 * 1000;

    private LoginApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        LoginApi api = new LoginApi(server);
        server.route("/v4/sendTextSMS", api::sendTextSMS);
        server.route("/v4/login", api::login);
        server.route("/v4/third/auth", api::thirdAuth);
        server.route("/v4/third/bind", api::thirdBind);
        server.route("/v4/changeMobile", api::changeMobile);
        server.route("/v4/register", api::register);
        server.route("/v4/sendMyTextSMS", api::sendMyTextSMS);
        server.route("/v4/validateCode", api::validateCode);
        server.route("/v4/logout", api::logout);
    }

    private static String mobile(StubServer.Request request) {
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        return mobile;
    }

    /** Sends (prints) a new code, answered as sent (captcha_status 1); test accounts (sms_auto_fill: the mobile's or the one logged in) get it in the answer too. */
    private JsonElement sendTextSMS(StubServer.Request request) {
        return send(request, mobile(request));
    }

    private JsonElement send(StubServer.Request request, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        sentAt.put(mobile, System.currentTimeMillis());
        server.inbox.put(mobile, code);
        System.out.println("[stub-server] SMS " + request.param("type") + " to " + mobile + ": " + code);
        JsonObject user = userByMobile(mobile);
        if (user == null) user = server.sessions.get(String.valueOf(request.header("token")));
        JsonObject payload = new JsonObject();
        boolean autoFill = user != null && user.has("sms_auto_fill") && user.get("sms_auto_fill").getAsBoolean();
        payload.addProperty("captcha_status", 1);
        if (autoFill) payload.addProperty("code", code);
        return payload;
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) throw new StubServer.Fail("验证码错误");
        if (System.currentTimeMillis() - sentAt.get(mobile) > CODE_LIFE) throw new StubServer.Fail("验证码已过期");
        codes.remove(mobile);
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement user : server.list("users")) {
            if (mobile.equals(StubServer.text(user.getAsJsonObject(), "mobile"))) return user.getAsJsonObject();
        }
        return null;
    }

    /** The user of a mobile; a new one (no balance, no Alipay or WeChat account) on its first login. */
    private JsonObject userOrNew(String mobile) {
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            int id = 10001;
            for (JsonElement u : server.list("users")) id = Math.max(id, u.getAsJsonObject().get("user_id").getAsInt() + 1);
            user = new JsonObject();
            user.addProperty("user_id", id);
            user.addProperty("mobile", mobile);
            JsonObject alipay = new JsonObject();
            alipay.addProperty("account", "");
            alipay.addProperty("real_name", "");
            user.add("alipay", alipay);
            user.add("third", new JsonArray());
            user.addProperty("balance", 0);
            JsonObject wechat = new JsonObject();
            wechat.addProperty("is_bind", 0);
            wechat.addProperty("realname", "");
            wechat.addProperty("safety_code", String.format("%06d", random.nextInt(1_000_000)));
            user.add("wechat", wechat);
            server.list("users").add(user);
        }
        return user;
    }

    /** A new session of the user: its token, id, mobile and Alipay account. */
    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, user);
        JsonObject login = new JsonObject();
        login.add("user_id", user.get("user_id"));
        login.addProperty("token", token);
        login.add("mobile", user.get("mobile"));
        login.add("alipay", user.get("alipay"));
        return login;
    }

    private JsonElement login(StubServer.Request request) {
        String mobile = mobile(request);
        checkCode(mobile, request.param("verify_code"));
        return session(userOrNew(mobile));
    }

    private JsonObject userByThird(String platform, String thirdId) {
        for (JsonElement user : server.list("users")) {
            for (JsonElement third : user.getAsJsonObject().getAsJsonArray("third")) {
                if (platform.equals(StubServer.text(third.getAsJsonObject(), "third_platform"))
                        && thirdId.equals(StubServer.text(third.getAsJsonObject(), "third_id"))) {
                    return user.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Logs in a third-party id already bound to a mobile; otherwise asks for the mobile. */
    private JsonElement thirdAuth(StubServer.Request request) {
        String thirdId = request.param("third_id");
        String platform = request.param("third_platform");
        if (thirdId == null || platform == null) throw new StubServer.Fail("授权信息不完整");
        JsonObject user = userByThird(platform, thirdId);
        JsonObject answer = new JsonObject();
        answer.addProperty("need_mobile_auth", user == null ? 1 : 0);
        if (user != null) answer.add("user", session(user));
        return answer;
    }

    private JsonElement thirdBind(StubServer.Request request) {
        String mobile = mobile(request);
        checkCode(mobile, request.param("verify_code"));
        JsonObject user = userOrNew(mobile);
        JsonObject third = new JsonObject();
        third.addProperty("third_platform", request.param("third_platform"));
        third.addProperty("third_id", request.param("third_id"));
        user.getAsJsonArray("third").add(third);
        return session(user);
    }

    /** The logged-in user's new mobile, with the code sent to it; a mobile of another user is refused. */
    private JsonElement changeMobile(StubServer.Request request) {
        JsonObject user = server.user(request);
        String mobile = mobile(request);
        checkCode(mobile, request.param("verify_code"));
        JsonObject holder = userByMobile(mobile);
        if (holder != null && holder != user) throw new StubServer.Fail("该手机号已被其他账号绑定");
        user.addProperty("mobile", mobile);
        return null;
    }

    /** A new user of a mobile, logged in; a mobile already registered is refused. */
    private JsonElement register(StubServer.Request request) {
        String mobile = mobile(request);
        checkCode(mobile, request.param("verify_code"));
        if (userByMobile(mobile) != null) throw new StubServer.Fail("该手机号已注册");
        return session(userOrNew(mobile));
    }

    /** A code to the logged-in user's own mobile. */
    private JsonElement sendMyTextSMS(StubServer.Request request) {
        return send(request, StubServer.text(server.user(request), "mobile"));
    }

    /** Checks the code sent to the logged-in user's mobile; binding an Alipay account needs it. */
    private JsonElement validateCode(StubServer.Request request) {
        JsonObject user = server.user(request);
        checkCode(StubServer.text(user, "mobile"), request.param("verify_code"));
        user.addProperty("mobile_validated", true);
        return null;
    }

    /** Ends the session of the request's token. */
    private JsonElement logout(StubServer.Request request) {
        server.user(request);
        server.sessions.remove(request.header("token"));
        return new JsonPrimitive(1);
    }
}
