package com.welrenor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The endpoints every module shares (BaseHttpService): push links and notices. */
class CommonApi {
    private final StubServer server;
    /** Notices each device (uuid header) has already been given. */
    private final Map<String, Set<String>> noticesSeen = new HashMap<>();

    private CommonApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        CommonApi api = new CommonApi(server);
        server.route("/v4/push", api::push);
        server.route("/v4/notice", api::notice);
    }

    /** The link of a push, by its push_key. */
    private JsonElement push(StubServer.Request request) {
        String key = request.param("push_key");
        for (JsonElement push : server.list("pushes")) {
            if (push.getAsJsonObject().get("push_key").getAsString().equals(key)) {
                JsonObject payload = new JsonObject();
                payload.add("params", push.getAsJsonObject().get("params"));
                return payload;
            }
        }
        throw new StubServer.Fail("推送不存在: " + key);
    }

    /**
     * The notice for a device coming to the foreground: a product notice when the clipboard text
     * (ext) names a product of a product notice, else the first notice it has not been given yet
     * (each once per device), else none.
     */
    private JsonElement notice(StubServer.Request request) {
        String ext = request.param("ext") == null ? "" : request.param("ext");
        Set<String> seen = noticesSeen.computeIfAbsent(String.valueOf(request.header("uuid")), k -> new HashSet<>());
        JsonObject found = null;
        for (JsonElement element : server.list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            String keyword = StubServer.text(notice, "keyword");
            if (keyword != null && !ext.isEmpty() && ext.contains(keyword)) {
                found = notice;
                break;
            }
            if (keyword == null && found == null && !seen.contains(StubServer.text(notice, "id"))) {
                found = notice;
            }
        }
        if (found != null) {
            seen.add(StubServer.text(found, "id"));
            JsonObject answer = found.deepCopy();
            answer.remove("id");
            answer.remove("keyword");
            return answer;
        }
        return null;
    }
}
