// Stand-in for the app's backend (not here): own code. A loopback HTTP server answering the app's
// POST /app/<method> requests from the in-memory Store, and serving uploads under GET /files/<name>.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        CoreApi.register(routes);
        TenantApi.register(routes);
        AccountApi.register(routes);
        ListingApi.register(routes);
        FacilityApi.register(routes);
        OrderApi.register(routes);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/app/", this::app);
        http.createContext("/files/", this::file);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one) with the data of Store.dataDir(). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer s = new StubServer(http, new Store(Store.dataDir()));
            s.store.setBaseUrl(s.baseUrl());
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void app(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestURI().getPath().substring("/app/".length());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> fields = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                Multipart.parse(type, body, fields, files);
            } else {
                readForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            send(ex, 200, "application/json; charset=utf-8", answer(method, fields, files).body().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply answer(String method, Map<String, String> fields, Map<String, byte[]> files) {
        Handler h = routes.get(method);
        if (h == null) return Reply.fail("未知接口");
        JsonObject data = decodeData(fields.get("data"));
        if (data == null) return Reply.fail("参数错误");
        try {
            return h.handle(new Req(method, data, fields.get("userCode"), files), store);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.fail("服务器错误");
        }
    }

    /** The request map of the "data" field; {} when it is absent or empty, null when it is undecodable. */
    private static JsonObject decodeData(String data) {
        if (data == null || data.isEmpty()) return new JsonObject();
        String json = Aes.decode(data);
        if (json == null) return null;
        try {
            JsonElement e = new JsonParser().parse(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void file(HttpExchange ex) throws IOException {
        try {
            byte[] bytes = store.upload(ex.getRequestURI().getPath().substring("/files/".length()));
            if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "image/png", bytes);
        } finally {
            ex.close();
        }
    }

    private static void readForm(String body, Map<String, String> fields) throws UnsupportedEncodingException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server by hand: java stubserver.StubServer [port], default 8686. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("stub server at " + s.baseUrl() + " (data " + Store.dataDir().getAbsolutePath() + ")");
    }
}
