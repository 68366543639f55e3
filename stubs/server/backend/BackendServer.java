package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for TheLorry's backend (and its FAQ admin host), which can't be had here: a small HTTP server on loopback
 * that keeps its state in memory, starts from stubs/data/*.json and computes every answer from that state
 * and the request. Tests and the start command run it in-process through {@link #get()}, which points the app's
 * server settings (ConstantsV) at it.
 */
public class BackendServer {

    private static BackendServer instance;

    public final JsonObject data;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private int nextId = 10000;

    /** The one server of this JVM, started on first use; the app's four server settings point at it. */
    public static synchronized BackendServer get() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String url = instance.url();
            System.setProperty("thelorry.baseurl.live", url + "/");
            System.setProperty("thelorry.baseurl.test", "http://localhost:" + instance.port() + "/");
            System.setProperty("thelorry.baseurl.admin.live", url);
            System.setProperty("thelorry.baseurl.admin.test", "http://localhost:" + instance.port());
            System.setProperty("thelorry.directions.url", url + "/maps/api/directions/json");
        }
        return instance;
    }

    private BackendServer() throws IOException {
        data = new JsonObject();
        for (String file : new String[]{"/backend-data.json", "/backend-account-data.json"}) {
            try (InputStream in = BackendServer.class.getResourceAsStream(file)) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        AuthApi.register(this);
        MainApi.register(this);
        JobsApi.register(this);
        AccountApi.register(this);
        BraintreeGatewayApi.register(this);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized int newId() {
        return nextId++;
    }

    // ---- routing -------------------------------------------------------------------------------------------------

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean needsToken;
        final Handler handler;

        Route(String method, Pattern path, boolean needsToken, Handler handler) {
            this.method = method;
            this.path = path;
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    /** A route that needs no token. {@code path} is a regex of the whole path; its groups reach {@link Request#group}. */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), false, handler));
    }

    /** A route that needs a logged-in user's token (401 otherwise); {@link Request#user} is that user. */
    public void secured(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), true, handler));
    }

    /** An error answer: HTTP {@code code} with the body {"status":false,"msg":msg}. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Every query value, also for repeated keys such as jobType[]. */
        public final Map<String, List<String>> queryAll = new LinkedHashMap<>();
        public final JsonElement body;
        public final String token;
        public JsonObject user;
        Matcher matcher;

        Request(String method, String path, String rawQuery, JsonElement body, String token) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.token = token;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.put(key, value);
                    queryAll.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
        }

        public String group(int i) {
            return matcher.group(i);
        }

        /** The body as an object ({} when there is none). */
        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The "data" object of an {apiKey, data} envelope, or the body itself. */
        public JsonObject data() {
            JsonObject json = json();
            return json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : json;
        }
    }

    // ---- sessions --------------------------------------------------------------------------------------------------

    public synchronized String startSession(JsonObject user) {
        String token = "token-" + newId();
        sessions.put(token, user);
        return token;
    }

    public synchronized JsonObject sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    // ---- answers ---------------------------------------------------------------------------------------------------

    /** {"status":true,"msg":msg,"return":value}. */
    public static JsonObject ok(String msg, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", msg);
        if (value != null) o.add("return", value);
        return o;
    }

    /** {"status":false,"msg":msg} with HTTP 200: the answer the app reads as a refusal. */
    public static JsonObject refused(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonArray array(JsonObject root, String name) {
        return root.getAsJsonArray(name);
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The element of {@code array} whose {@code field} equals {@code value} (as text), or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        byte[] raw = null;
        String contentType = "application/json";
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            JsonElement body = null;
            byte[] in = exchange.getRequestBody().readAllBytes();
            if (in.length > 0) {
                try {
                    body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                } catch (RuntimeException notJson) {
                    body = JsonNull.INSTANCE;
                }
            }
            Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(), body,
                    exchange.getRequestHeaders().getFirst("token"));
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (r.method.equals(method) && m.matches()) {
                    route = r;
                    request.matcher = m;
                    break;
                }
            }
            if (route == null) throw new Failure(404, "Not found: " + method + " " + path);
            if (route.needsToken) {
                request.user = sessionUser(request.token);
                if (request.user == null) throw new Failure(401, "Session expired, please log in again");
            }
            synchronized (this) {
                if (request.user != null) request.user.addProperty("host", exchange.getRequestHeaders().getFirst("Host"));
                answer = route.handler.handle(request);
            }
            if (answer instanceof byte[]) {
                raw = (byte[]) answer;
                contentType = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".mov") ? "video/quicktime" : "application/pdf";
            }
        } catch (Failure f) {
            code = f.code;
            answer = refused(f.getMessage());
        } catch (Exception e) {
            code = 500;
            answer = refused("Server error: " + e);
        }
        if (raw == null) {
            raw = (answer instanceof JsonElement ? answer.toString() : new Gson().toJson(answer))
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, raw.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw);
        }
    }

    /** Runs the stand-in alone: prints its address and serves until stopped. */
    public static void main(String[] args) {
        System.out.println("backend stand-in on " + get().url());
    }
}
