// The backend stand-in (the app's servers can't be had): a JDK HttpServer on 127.0.0.1, port
// chosen at start, serving the endpoints the app calls in the envelope it reads
// ({"status":"ok"|"fail","message":..,"payload":..}). State lives in memory, seeded from
// stubs/server/data/*.json; every answer is computed from the request and that state.
package com.welrenor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StubServer {

    /** A failed request: answered with status "fail" and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** One request: query and form parameters together, and the headers. */
    public static class Request {
        public final String method;
        public final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.get(name);
        }
    }

    interface Handler {
        JsonElement handle(Request request);
    }

    private static StubServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Gson gson = new Gson();
    private final File dataDir;
    /** The seed data by file name (pushes, notices, ...), changed by the requests. */
    Map<String, JsonElement> data;
    /** Notices each device (uuid header) has already been given. */
    private final Map<String, Set<String>> noticesSeen = new HashMap<>();

    /** The one server of this JVM, started on first use. */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer(new File(System.getProperty("basedir", "."), "stubs/server/data"));
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        return instance;
    }

    StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        routes.put("/v4/push", this::push);
        routes.put("/v4/notice", this::notice);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[stub-server] listening on " + url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        data = new HashMap<>();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no data in " + dataDir);
        for (File file : files) {
            try {
                data.put(file.getName().replace(".json", ""),
                        JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        noticesSeen.clear();
    }

    JsonArray list(String name) {
        return data.get(name).getAsJsonArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        if ("POST".equals(request.method)) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request.params);
        }
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));

        JsonObject envelope = new JsonObject();
        int code = 200;
        Handler handler = routes.get(request.path);
        if (handler == null) {
            code = 404;
            envelope.addProperty("status", "fail");
            envelope.addProperty("message", "no such endpoint: " + request.path);
        } else {
            try {
                JsonElement payload;
                synchronized (this) {
                    payload = handler.handle(request);
                }
                envelope.addProperty("status", "ok");
                envelope.addProperty("message", "");
                envelope.add("payload", payload == null ? JsonNull.INSTANCE : payload);
            } catch (Fail fail) {
                envelope.addProperty("status", "fail");
                envelope.addProperty("message", fail.getMessage());
            }
        }
        System.out.println("[stub-server] " + request.method + " " + request.path + " " + request.params
                + " -> " + envelope.get("status").getAsString());
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- endpoints ----

    /** The link of a push, by its push_key. */
    private JsonElement push(Request request) {
        String key = request.param("push_key");
        for (JsonElement push : list("pushes")) {
            if (push.getAsJsonObject().get("push_key").getAsString().equals(key)) {
                JsonObject payload = new JsonObject();
                payload.add("params", push.getAsJsonObject().get("params"));
                return payload;
            }
        }
        throw new Fail("推送不存在: " + key);
    }

    /**
     * The notice for a device coming to the foreground: a product notice when the clipboard text
     * (ext) names a product of a product notice, else the first notice it has not been given yet
     * (each once per device), else none.
     */
    private JsonElement notice(Request request) {
        String ext = request.param("ext") == null ? "" : request.param("ext");
        Set<String> seen = noticesSeen.computeIfAbsent(String.valueOf(request.header("uuid")), k -> new HashSet<>());
        JsonObject found = null;
        for (JsonElement element : list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            String keyword = text(notice, "keyword");
            if (keyword != null && !ext.isEmpty() && ext.contains(keyword)) {
                found = notice;
                break;
            }
            if (keyword == null && found == null && !seen.contains(text(notice, "id"))) {
                found = notice;
            }
        }
        if (found != null) {
            seen.add(text(found, "id"));
            JsonObject answer = found.deepCopy();
            answer.remove("id");
            answer.remove("keyword");
            return answer;
        }
        return null;
    }
}
