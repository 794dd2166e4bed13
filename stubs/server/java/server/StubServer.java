package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The backend replacement: HTTP on 127.0.0.1, paths under /newxpyx (or bare), replies in the app's envelope. */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final String base;

    private StubServer(int port) throws IOException {
        store = new Store(readSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server with fresh state from data.json; port 0 = any free port. */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }
    public String baseUrl() { return base; }
    public String apiUrl() { return base + "/newxpyx"; }
    public int port() { return http.getAddress().getPort(); }
    public Store store() { return store; }
    public String lastSmsCode(String mobile) { return store.lastSmsCode(mobile); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server on " + s.baseUrl() + " (API " + s.apiUrl() + ")");
        Thread.currentThread().join();
    }

    private static String readSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        if (in == null) in = StubServer.class.getResourceAsStream("/server/data.json");
        if (in == null) in = new FileInputStream(new File(System.getProperty("stub.data", "stubs/server/data.json")));
        try (InputStream i = in) { return new String(readAll(i), StandardCharsets.UTF_8); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/newxpyx/")) path = path.substring("/newxpyx".length());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", png(path)); return; }
            if (path.startsWith("/files/") || path.startsWith("/web/")) {
                byte[] f = path.startsWith("/files/") ? store.upload(path.substring(7)) : bytes(store.page(path));
                if (f == null) send(ex, 404, "text/plain", bytes("not found"));
                else send(ex, 200, path.startsWith("/web/") ? "text/html; charset=utf-8" : "application/octet-stream", f);
                return;
            }
            Store.Req r = new Store.Req();
            form(ex.getRequestURI().getRawQuery(), r);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) multipart(body, type, r);
            else form(new String(body, StandardCharsets.UTF_8), r);
            JsonObject status = new JsonObject(), env = new JsonObject();
            Object value;
            try {
                value = store.call(path, r);
                status.addProperty("code", 0);
                status.addProperty("message", "");
            } catch (Store.Fail f) {
                value = null;
                status.addProperty("code", f.code);
                status.addProperty("message", f.getMessage());
            }
            env.add("resultStatus", status);
            if (value != null) env.add("resultValue", fix(GSON.toJsonTree(value)));
            send(ex, 200, "application/json; charset=utf-8", bytes(GSON.toJson(env)));
        } catch (UnsupportedOperationException e) {
            send(ex, 404, "text/plain", bytes(String.valueOf(e.getMessage())));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        }
    }

    /** Image, file and page paths in the data are relative to the server: prefix them with its base URL. */
    private JsonElement fix(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(fix(x.getValue()));
        else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, fix(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString())
            return new JsonPrimitive(e.getAsString().replaceAll("(^|\")/(img|files|web|video)/", "$1" + base + "/$2/"));
        return e;
    }

    private static void form(String s, Store.Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            r.add(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Store.Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        String b = "--" + bm.group(1), s = new String(body, StandardCharsets.ISO_8859_1);
        int pos = s.indexOf(b);
        while (pos >= 0 && !s.startsWith("--", pos + b.length())) {
            int start = s.indexOf("\r\n", pos) + 2, next = s.indexOf("\r\n" + b, start), he = s.indexOf("\r\n\r\n", start);
            if (next < 0 || he < 0 || he > next) break;
            String head = s.substring(start, he), name = attr(head, "name"), file = attr(head, "filename");
            byte[] data = s.substring(he + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) { r.fileNames.add(file); r.files.add(data); }
            else if (name != null) r.add(name, new String(data, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[ ;]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A 32x32 plain PNG whose colour comes from the name. */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode(), w = 32, row = 1 + w * 3;
        byte[] raw = new byte[w * row];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int o = y * row + 1 + x * 3;
                raw[o] = (byte) (64 + (h & 0x7f));
                raw[o + 1] = (byte) (64 + (h >> 8 & 0x7f));
                raw[o + 2] = (byte) (64 + (h >> 16 & 0x7f));
            }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        o.writeInt(data.length);
        o.writeBytes(type);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    private static byte[] bytes(String s) { return s == null ? null : s.getBytes(StandardCharsets.UTF_8); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
