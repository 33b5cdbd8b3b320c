package com.welrenor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The money module's API (/zq_api/): the user of a device, its avatar, the app-trial tasks and
 * their submission (each task once per user, its reward added to the user's balance).
 */
class MoneyApi {
    private final StubServer server;

    private MoneyApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        MoneyApi api = new MoneyApi(server);
        server.route("/zq_api/user/info", api::userInfo);
        server.route("/zq_api/user/avatar", api::uploadAvatar);
        server.route("/zq_api/task/detail", api::taskDetail);
        server.route("/zq_api/task/submit", api::submitTask);
    }

    private JsonObject user(StubServer.Request request) {
        String device = request.param("device_id");
        for (JsonElement user : server.list("money_users")) {
            if (user.getAsJsonObject().get("device_id").getAsString().equals(device)) return user.getAsJsonObject();
        }
        throw new StubServer.Fail("用户不存在");
    }

    private JsonElement userInfo(StubServer.Request request) {
        return user(request);
    }

    /** The image in the body becomes the user's avatar, served from this server. */
    private JsonElement uploadAvatar(StubServer.Request request) {
        JsonObject user = user(request);
        if (request.body == null || request.body.length == 0) throw new StubServer.Fail("图片为空");
        String path = "/static/avatar/" + user.get("id").getAsString() + "_" + System.nanoTime() + ".jpg";
        server.uploads.put(path, request.body);
        user.addProperty("absolute", server.url() + path);
        return user;
    }

    private JsonObject task(StubServer.Request request) {
        for (JsonElement task : server.list("money_tasks")) {
            JsonObject object = task.getAsJsonObject();
            if (object.get("task_id").getAsString().equals(request.param("task_id"))
                    && object.get("task_type").getAsString().equals(request.param("task_type"))) {
                return object;
            }
        }
        throw new StubServer.Fail("任务不存在");
    }

    /** The task, its APK on this server. */
    private JsonElement taskDetail(StubServer.Request request) {
        user(request);
        JsonObject task = task(request).deepCopy();
        task.addProperty("apk_url", server.url() + StubServer.text(task, "apk_url"));
        return task;
    }

    private JsonElement submitTask(StubServer.Request request) {
        JsonObject user = user(request);
        JsonObject task = task(request);
        String key = task.get("task_id").getAsString() + "_" + task.get("task_type").getAsString();
        JsonArray done = user.getAsJsonArray("done");
        for (JsonElement each : done) {
            if (each.getAsString().equals(key)) throw new StubServer.Fail("任务已提交过");
        }
        done.add(key);
        user.addProperty("balance", user.get("balance").getAsDouble() + task.get("reward").getAsDouble());
        return user;
    }
}
