package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's API server (the endpoints of welvanor.utils.APIsAzrBaikal that the app calls, under /api/),
 * plus the files it names (/files/...) and test pages for the link checker (/pages/...). Data comes
 * from the folder stubs/server/data (system property apiserver.data); users and favourites live in
 * memory. Answers carry absolute URLs built from the request's Host header.
 */
public final class ApiServer {
    /** The dashboard's home feed: lists the templates of every category. */
    public static final int ALL_ID = 558176;
    public static final int PAGE = 10;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Merged over data/appstart.json on every appstart answer. */
    public final Map<String, Object> appstartOverrides = new ConcurrentHashMap<>();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final AtomicInteger nextId = new AtomicInteger(1000);
    final Path data;
    final HttpServer http;
    final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "apiserver");
        t.setDaemon(true);
        return t;
    });

    static final class User {
        String userID, token, name, email, mobile = "";
        int is_user_premium, is_ad_enabled = 1;
        transient Set<Integer> favs = ConcurrentHashMap.newKeySet();
    }

    ApiServer(int port) throws IOException {
        data = Paths.get(System.getProperty("apiserver.data", "stubs/server/data")).toAbsolutePath().normalize();
        for (Object o : list("users.json")) {
            User u = GSON.fromJson(GSON.toJson(o), User.class);
            u.favs = ConcurrentHashMap.newKeySet();
            users.put(u.userID, u);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", ex -> serve(ex, this::api));
        http.createContext("/files/", ex -> serve(ex, this::file));
        http.createContext("/pages/", ex -> serve(ex, this::page));
        http.setExecutor(pool);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl());
    }

    interface Handler {
        void handle(HttpExchange ex, String host) throws IOException;
    }

    void serve(HttpExchange ex, Handler h) {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            h.handle(ex, host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    // ---- API ----

    void api(HttpExchange ex, String host) throws IOException {
        Map<String, String> f = form(ex);
        String ep = ex.getRequestURI().getPath().substring("/api/".length()).replaceAll("/+$", "");
        Map<String, Object> r = answer(ep, f, "http://" + host + "/");
        send(ex, r == null ? 404 : 200, "application/json; charset=utf-8",
                GSON.toJson(r == null ? msg(0, "Unknown endpoint " + ep) : r).getBytes(StandardCharsets.UTF_8));
    }

    Map<String, Object> answer(String ep, Map<String, String> f, String base) throws IOException {
        switch (ep) {
            case "video/appstart":
                return settings(base);
            case "video/initapplication": {
                Map<String, Object> r = msg(1, "ok");
                r.put("tab_category", categories(base, true));
                return r;
            }
            case "video/getsubcategorylist": {
                Map<String, Object> r = msg(1, "ok");
                r.put("sub_cat_list", categories(base, false));
                return r;
            }
            case "video/registeruserbyemail":
                return register(f.getOrDefault("name", "").trim(), f.getOrDefault("email", "").trim());
            case "video/gettemplatedata":
                return templates(f, base);
            case "video/templateaction": {
                Map<String, Object> err = check(f, true);
                if (err != null) return err;
                User u = users.get(f.get("userId"));
                int id = num(f.get("template_id"));
                if (list("templates.json").stream().noneMatch(t -> num(cast(t).get("video_id")) == id)) {
                    return msg(0, "Unknown template " + id);
                }
                if (!"favourite".equalsIgnoreCase(f.get("action"))) return msg(1, "ok");
                if (u.favs.remove(id)) return msg(1, "Removed from favourites");
                u.favs.add(id);
                return msg(1, "Added to favourites");
            }
            case "video/getquotedata": {
                List<Object> q = list("quotes.json");
                int from = Math.max(0, num(f.get("pagecode"))) * PAGE;
                if (from >= q.size()) return msg(0, "No more quotes");
                Map<String, Object> r = msg(1, "ok");
                r.put("news_list", q.subList(from, Math.min(q.size(), from + PAGE)));
                return r;
            }
            default:
                return null;
        }
    }

    Map<String, Object> settings(String base) throws IOException {
        Map<String, Object> s = map("appstart.json");
        s.putAll(appstartOverrides);
        s.replaceAll((k, v) -> abs(base, v));
        return s;
    }

    List<Map<String, Object>> categories(String base, boolean withAll) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list("categories.json")) {
            Map<String, Object> c = cast(o);
            if (!withAll && num(c.get("sub_cat_id")) == ALL_ID) continue;
            c.replaceAll((k, v) -> abs(base, v));
            out.add(c);
        }
        return out;
    }

    Map<String, Object> register(String name, String email) {
        if (name.isEmpty() || email.isEmpty()) return msg(0, "Please enter your name and e-mail.");
        if (!email.matches("[^@\\s]+@[^@\\s]+")) return msg(0, "Please enter a valid e-mail.");
        User u = users.values().stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElse(null);
        boolean known = u != null;
        if (!known) {
            u = new User();
            u.userID = String.valueOf(nextId.getAndIncrement());
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.name = name;
            u.email = email;
            users.put(u.userID, u);
        }
        Map<String, Object> r = msg(1, known ? "Welcome back" : "Account created");
        r.put("type", known ? "login" : "register");
        r.put("user_profile", List.of(u));
        return r;
    }

    /** Null when the caller may go on; else the 100 (unknown user, or none where one is needed) or 99 (bad token) answer. */
    Map<String, Object> check(Map<String, String> f, boolean needUser) {
        String id = f.getOrDefault("userId", "x");
        if (id.isEmpty() || id.equals("x")) return needUser ? msg(100, "Please sign in first.") : null;
        User u = users.get(id);
        if (u == null) return msg(100, "Your session has expired, please sign in again.");
        return u.token.equals(f.get("accessToken")) ? null : msg(99, "You have been signed out.");
    }

    Map<String, Object> templates(Map<String, String> f, String base) throws IOException {
        int cat = num(f.get("sub_cat_id"));
        Map<String, Object> err = check(f, cat == 0);
        if (err != null) return err;
        User u = users.get(f.getOrDefault("userId", "x"));
        Set<Integer> favs = u == null ? Set.of() : u.favs;
        String kw = f.getOrDefault("keyword", "").trim().toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Object o : list("templates.json")) {
            Map<String, Object> t = cast(o);
            int id = num(t.get("video_id")), tc = num(t.get("video_category_id"));
            if (cat == 0 ? !favs.contains(id) : cat != ALL_ID && cat != tc) continue;
            if (!String.valueOf(t.get("name")).toLowerCase().contains(kw)) continue;
            t.replaceAll((k, v) -> abs(base, v));
            t.putIfAbsent("video_link", base + "files/video/preview.mp4");
            for (String k : new String[]{"is_new", "is_paid", "is_lock", "used_count", "visited_count"}) t.putIfAbsent(k, 0);
            t.put("is_favourite", favs.contains(id) ? 1 : 0);
            hits.add(t);
        }
        int from = Math.max(0, num(f.get("pagecode"))) * PAGE;
        if (from >= hits.size()) return msg(0, !hits.isEmpty() ? "No more templates" : cat == 0 ? "No favourites yet" : "No templates found");
        Map<String, Object> r = msg(1, "ok");
        r.put("template_list", hits.subList(from, Math.min(hits.size(), from + PAGE)));
        return r;
    }

    // ---- files and pages ----

    void file(HttpExchange ex, String host) throws IOException {
        Path root = data.resolve("files"), p = root.resolve(ex.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!p.startsWith(root) || !Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long size = Files.size(p), from = 0, to = size - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", type(p.toString()));
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] b = range.substring(6).split("-", -1);
            from = Long.parseLong(b[0]);
            if (!b[1].isEmpty()) to = Math.min(to, Long.parseLong(b[1]));
            if (from >= size || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        long len = to - from + 1;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
        ex.sendResponseHeaders(code, head || len == 0 ? -1 : len);
        if (head || len == 0) return;
        // "?rate=N" sends about N bytes a second, like a slow network.
        String q = ex.getRequestURI().getRawQuery();
        int rate = q != null && q.matches("rate=\\d+") ? Integer.parseInt(q.substring(5)) : 0;
        try (InputStream in = Files.newInputStream(p); OutputStream out = ex.getResponseBody()) {
            in.skipNBytes(from);
            byte[] buf = new byte[rate > 0 ? Math.max(1, rate / 10) : 8192];
            for (long left = len; left > 0; ) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
                if (rate > 0) {
                    out.flush();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /** Serves data/pages/NAME with {{host}} replaced by the request's host. */
    void page(HttpExchange ex, String host) throws IOException {
        Path root = data.resolve("pages"), p = root.resolve(ex.getRequestURI().getPath().substring("/pages/".length())).normalize();
        if (!p.startsWith(root) || !Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type(p.toString()), Files.readString(p).replace("{{host}}", host).getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "zip": return "application/zip";
            case "html": return "text/html; charset=utf-8";
            case "json": return "application/json; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery(), body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            if (s.isEmpty()) continue;
            int i = s.indexOf('=');
            f.put(dec(i < 0 ? s : s.substring(0, i)), i < 0 ? "" : dec(s.substring(i + 1)));
        }
        return f;
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, Object> msg(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("msgcode", code);
        r.put("message", message);
        return r;
    }

    /** Data paths "files/..." become absolute URLs on this server. */
    static Object abs(String base, Object v) {
        return v instanceof String && ((String) v).startsWith("files/") ? base + v : v;
    }

    static int num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String name) throws IOException {
        return GSON.fromJson(Files.readString(data.resolve(name)), List.class);
    }

    Map<String, Object> map(String name) throws IOException {
        return cast(GSON.fromJson(Files.readString(data.resolve(name)), Map.class));
    }
}
