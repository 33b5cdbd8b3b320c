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
import java.util.LinkedHashMap;
import java.util.Map;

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
        /** The body of a POST that is not a form (an uploaded file). */
        public byte[] body;
        /** The version of the answer's data, when the handler gives one. */
        public String version;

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

    public interface Handler {
        JsonElement handle(Request request);
    }

    private static StubServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Gson gson = new Gson();
    private final File dataDir;
    /** The logged-in users by their token. */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** The last SMS code each mobile was sent, as its phone shows it. */
    public final Map<String, String> inbox = new HashMap<>();
    /** The seed data by file name (pushes, notices, ...), changed by the requests. */
    public Map<String, JsonElement> data;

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
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[stub-server] listening on " + url());
    }

    /** Serves path (whatever the method) with the handler. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Files uploaded to this server by their /static/ path, served beside those of data/static. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    /** Back to the seed data, with the endpoints of each area afresh. */
    public synchronized void reset() {
        routes.clear();
        CommonApi.register(this);
        ProductApi.register(this);
        QiangGouApi.register(this);
        PinGouApi.register(this);
        AppApi.register(this);
        ConfigApi.register(this);
        LoginApi.register(this);
        SearchApi.register(this);
        OrderApi.register(this);
        MyApi.register(this);
        ProDetailApi.register(this);
        HomeApi.register(this);
        MoneyApi.register(this);
        FlashApi.register(this);
        GroupApi.register(this);
        ShopApi.register(this);
        WanGouApi.register(this);
        sessions.clear();
        inbox.clear();
        uploads.clear();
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
    }

    /** The user whose token the request carries (the apps send it as a header). */
    public JsonObject user(Request request) {
        JsonObject user = sessions.get(String.valueOf(request.header("token")));
        if (user == null) throw new Fail("请先登录");
        return user;
    }

    public JsonArray list(String name) {
        return data.get(name).getAsJsonArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/static/")) {
            serveFile(exchange);
            return;
        }
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        if ("POST".equals(request.method)) {
            request.body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(request.body, StandardCharsets.UTF_8), request.params);
            }
        }
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));

        JsonObject envelope = new JsonObject();
        int code = 200;
        synchronized (this) {
            Handler handler = routes.get(request.path);
            if (handler == null) {
                code = 404;
                envelope.addProperty("status", "fail");
                envelope.addProperty("message", "no such endpoint: " + request.path);
            } else {
                try {
                    JsonElement payload = handler.handle(request);
                    envelope.addProperty("status", "ok");
                    envelope.addProperty("message", "");
                    envelope.add("payload", payload == null ? JsonNull.INSTANCE : payload);
                    if (request.version != null) envelope.addProperty("version", request.version);
                } catch (Fail fail) {
                    envelope.addProperty("status", "fail");
                    envelope.addProperty("message", fail.getMessage());
                }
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

    /** A file of data/static as it is (pages and other downloads); a JSON one (the language pack) names this server's paths by their whole URLs. */
    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(dataDir, exchange.getRequestURI().getPath().substring(1));
        byte[] upload = uploads.get(exchange.getRequestURI().getPath());
        boolean found = upload != null || file.isFile();
        byte[] body = upload != null ? upload : found ? Files.readAllBytes(file.toPath()) : new byte[0];
        if (upload == null && found && file.getName().endsWith(".json")) {
            body = absoluteLinks(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[stub-server] GET " + exchange.getRequestURI().getPath() + " -> " + (found ? "file" : "404"));
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void parse(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** JSON of this server's data with its own paths made whole URLs: each value that is a path ("/..."), each link's url=/... */
    String absoluteLinks(String json) {
        return json.replace("\"/", "\"" + url() + "/").replace("url=/", "url=" + url() + "/");
    }

    /** A path of this server's in the field made a whole URL. */
    void absolute(JsonObject object, String name) {
        String path = text(object, name);
        if (path != null && path.startsWith("/")) {
            object.addProperty(name, url() + path);
        }
    }

    public static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
