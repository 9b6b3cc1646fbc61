// Stand-in for the app's server (its API host cannot be had here): a small HTTP server on 127.0.0.1 that answers the
// ApiService paths from in-memory state, so runs and tests have a server to talk to.
package com.garrilix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server. Each request is parsed (path, form body and query, HEADER), handed to the route
 * registered for its path with the state of the user the HEADER names, and answered with JSON
 * {"code":..,"msg":..,"result":..}. Route files (RouteModule classes of this package) are
 * registered when the server is made.
 */
public final class ApiServer {

    /** The system property the app reads its base URL from (ApiClient.BASE_URL_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "lqcd.api.base";

    private final Routes routes = new Routes();
    private final StateStore store = new StateStore();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;

    public ApiServer() {
        routes.addModules();
    }

    /**
     * Starts listening on 127.0.0.1 at port, or at a free port when port is 0.
     */
    public synchronized ApiServer start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("Already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /**
     * Stops the server; if the base URL property still points here, it is cleared.
     */
    public synchronized void stop() {
        if (server == null) return;
        if (baseUrl().equals(System.getProperty(BASE_URL_PROPERTY))) {
            System.clearProperty(BASE_URL_PROPERTY);
        }
        server.stop(0);
        server = null;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("Not started");
        return server.getAddress().getPort();
    }

    /** The base URL the app should use, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Routes routes() {
        return routes;
    }

    public StateStore store() {
        return store;
    }

    /**
     * Starts a server on a free port and points the app at it (sets the lqcd.api.base property).
     * For tests and the start command.
     */
    public static ApiServer startLocal() throws IOException {
        ApiServer s = new ApiServer().start(0);
        System.setProperty(BASE_URL_PROPERTY, s.baseUrl());
        return s;
    }

    /**
     * Runs the server on the port given as the first argument (0 or none: a free port) and prints
     * its base URL.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer s = new ApiServer().start(port);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/" + VIDEO_PATH)) {
            serveVideo(exchange);
            return;
        }
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (Exception e) {
            reply = Reply.error(Reply.SERVER_ERROR, "服务器错误: " + e);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", reply.code);
        body.put("msg", reply.msg);
        body.put("result", reply.result);
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply.raw ? reply.result : body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Where the charging videos that the routes name are served: one placeholder clip for every name. */
    static final String VIDEO_PATH = "charge_video/";

    /** The placeholder clip kept in stubs/resources: two seconds of one solid colour. */
    private static void serveVideo(HttpExchange exchange) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/charge_video.mp4")) {
            send(exchange, "video/mp4", readAll(in));
        }
    }

    private Reply answer(HttpExchange exchange) throws Exception {
        String path = Routes.normalize(exchange.getRequestURI().getPath());
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
        Map<String, String> header = parseHeader(exchange.getRequestHeaders().getFirst("HEADER"));
        ServerRequest request = new ServerRequest(path, fields, header, store, baseUrl());

        Route route = routes.find(path);
        if (route == null) {
            return Reply.error(Reply.UNKNOWN_PATH, "未知接口: /" + path);
        }
        Object result = route.reply(request, store.user(request.userKey()));
        return result instanceof Reply ? (Reply) result : Reply.ok(result);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * The HEADER's JSON fields as strings; a missing or unreadable HEADER gives no fields.
     */
    private static Map<String, String> parseHeader(String value) {
        Map<String, String> fields = new HashMap<>();
        if (value == null || value.isEmpty()) return fields;
        try {
            JsonElement json = JsonParser.parseString(value);
            if (!json.isJsonObject()) return fields;
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    fields.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } catch (RuntimeException e) {
            fields.clear();
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
