// Stand-in for the content server and the web shell's backend that the app talks to, which cannot
// be had here: a small working HTTP server over the JDK's com.sun.net.httpserver, with its state
// seeded from stubs/server/seed.json and changed by the requests (users, cookies, collections,
// shared articles, todos, coins). Every answer is computed from that state.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StandInServer {
    public static final int PAGE_SIZE = 10;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> shared = new ArrayList<>();
    private final Map<String, List<JsonObject>> collects = new HashMap<>();
    private final Map<String, List<JsonObject>> todos = new HashMap<>();
    private final Map<Integer, String> chapterNames = new HashMap<>();
    private int nextId = 90000;
    /** Counts the requests per path, so tests can tell that the app asked. */
    public final Map<String, Integer> hits = new HashMap<>();

    public StandInServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            user.addProperty("id", nextId++);
            users.put(user.get("username").getAsString(), user);
        }
        for (JsonElement t : seed.getAsJsonArray("tree")) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("children")) {
                chapterNames.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject().get("name").getAsString());
            }
        }
        for (String list : new String[]{"projectTree", "wxChapters"}) {
            for (JsonElement c : seed.getAsJsonArray(list)) {
                chapterNames.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject().get("name").getAsString());
            }
        }
        for (String list : new String[]{"articles", "projects", "wxArticles"}) {
            for (JsonElement a : seed.getAsJsonArray(list)) articles.add(a.getAsJsonObject());
        }
        for (JsonElement a : seed.getAsJsonArray("shared")) {
            a.getAsJsonObject().addProperty("chapterId", -1);
            shared.add(a.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("stand-in server at " + s.url());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) q.putAll(params(readBody(ex.getRequestBody())));
        synchronized (this) {
            hits.merge(path, 1, Integer::sum);
        }
        if (path.equals("/Bronze/chaunmeiYin")) {
            // The web shell's backend: the page that the seed gives the posted id, as an Item.
            JsonElement page = seed.getAsJsonObject("shellPages").get(q.getOrDefault("id", ""));
            JsonObject item = new JsonObject();
            if (page != null) item.add("url", page);
            send(ex, page == null ? 404 : 200, item.toString());
            return;
        }
        Object[] answer;
        try {
            synchronized (this) {
                answer = route(ex, path, q);
            }
        } catch (RuntimeException e) {
            answer = fail(-1, String.valueOf(e.getMessage()));
        }
        if (answer == null) {
            send(ex, 404, "{}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", gson.toJsonTree(answer[0]));
        body.addProperty("errorCode", (Integer) answer[1]);
        body.addProperty("errorMsg", (String) answer[2]);
        send(ex, 200, body.toString());
    }

    private Object[] route(HttpExchange ex, String path, Map<String, String> q) {
        Matcher m;
        String user = user(ex);
        if (path.startsWith("/lg/") || path.startsWith("/user/lg/")) {
            if (user == null) return fail(-1001, "请先登录！");
        }
        if ((m = match("/article/list/(\\d+)/json", path)) != null) {
            Predicate<JsonObject> f = q.containsKey("cid") ? a -> a.get("chapterId").getAsInt() == Integer.parseInt(q.get("cid"))
                    : a -> chapterOfTree(a);
            // The real service also accepts a page_size parameter on this list; this stub ignores
            // it and always cuts pages of PAGE_SIZE items.
            return ok(page(articles(user, f), num(m, 1), 0));
        }
        if (path.equals("/article/top/json")) {
            List<JsonObject> top = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonArray("top")) top.add(article(user, find(articles, id.getAsInt())));
            return ok(top);
        }
        if (path.equals("/banner/json")) return ok(seed.getAsJsonArray("banners"));
        if (path.equals("/tree/json")) return ok(seed.getAsJsonArray("tree"));
        if (path.equals("/navi/json")) return ok(seed.getAsJsonArray("navi"));
        if (path.equals("/project/tree/json")) return ok(seed.getAsJsonArray("projectTree"));
        if (path.equals("/wxarticle/chapters/json")) return ok(seed.getAsJsonArray("wxChapters"));
        if ((m = match("/project/list/(\\d+)/json", path)) != null) {
            int cid = Integer.parseInt(q.getOrDefault("cid", "0"));
            return ok(page(articles(user, a -> a.get("chapterId").getAsInt() == cid), num(m, 1), 1));
        }
        if ((m = match("/wxarticle/list/(\\d+)/(\\d+)/json", path)) != null) {
            int cid = num(m, 1);
            return ok(page(articles(user, a -> a.get("chapterId").getAsInt() == cid), num(m, 2), 1));
        }
        if (path.equals("/hotkey/json")) {
            JsonArray keys = new JsonArray();
            int i = 1;
            for (JsonElement k : seed.getAsJsonArray("hotkeys")) {
                // The real service's hot keys also carry link, order and visible fields; this stub
                // gives each key only a running id from 1 and its name.
                JsonObject key = new JsonObject();
                key.addProperty("id", i++);
                key.addProperty("name", k.getAsString());
                keys.add(key);
            }
            return ok(keys);
        }
        if ((m = match("/article/query/(\\d+)/json", path)) != null) {
            String k = q.getOrDefault("k", "").toLowerCase();
            if (k.isEmpty()) return fail(-1, "关键词不能为空");
            List<JsonObject> all = articles(user, a -> a.get("title").getAsString().toLowerCase().contains(k));
            return ok(page(all, num(m, 1), 0));
        }
        if (path.equals("/user/login")) return login(ex, q);
        if (path.equals("/user/register")) return register(q);
        if ((m = match("/user_article/list/(\\d+)/json", path)) != null) {
            return ok(page(shared.stream().map(a -> article(user, a)).collect(Collectors.toList()), num(m, 1), 0));
        }
        if ((m = match("/coin/rank/(\\d+)/json", path)) != null) return ok(page(ranking(), num(m, 1), 1));
        if (user == null) return null;
        // ------------------------------------------------------------ login-only paths
        List<JsonObject> myCollects = collects.computeIfAbsent(user, k -> new ArrayList<>());
        if ((m = match("/lg/collect/list/(\\d+)/json", path)) != null) return ok(page(myCollects, num(m, 1), 0));
        if ((m = match("/lg/collect/(\\d+)/json", path)) != null) {
            JsonObject a = find(articles, num(m, 1));
            if (a == null) a = find(shared, num(m, 1));
            if (a == null) return fail(-1, "文章不存在");
            if (collectOf(user, a.get("id").getAsInt()) == null) {
                myCollects.add(0, collectEntry(a.get("title").getAsString(), author(a), a.get("link").getAsString(), a.get("id").getAsInt()));
            }
            return ok(null);
        }
        if (path.equals("/lg/collect/add/json")) {
            String title = q.getOrDefault("title", ""), link = q.getOrDefault("link", "");
            if (title.isEmpty() || link.isEmpty()) return fail(-1, "标题和链接不能为空");
            JsonObject c = collectEntry(title, q.getOrDefault("author", ""), link, -1);
            myCollects.add(0, c);
            return ok(c);
        }
        if ((m = match("/lg/uncollect_originId/(\\d+)/json", path)) != null) {
            myCollects.remove(collectOf(user, num(m, 1)));
            return ok(null);
        }
        if ((m = match("/lg/uncollect/(\\d+)/json", path)) != null) {
            myCollects.remove(find(myCollects, num(m, 1)));
            return ok(null);
        }
        if (path.equals("/lg/coin/userinfo/json")) return ok(coinInfo(user));
        if ((m = match("/user/lg/private_articles/(\\d+)/json", path)) != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coinInfo", coinInfo(user));
            data.put("shareArticles", page(shared.stream().filter(a -> user.equals(a.get("shareUser").getAsString()))
                    .map(a -> article(user, a)).collect(Collectors.toList()), num(m, 1), 1));
            return ok(data);
        }
        if (path.equals("/lg/user_article/add/json")) {
            String title = q.getOrDefault("title", ""), link = q.getOrDefault("link", "");
            if (title.isEmpty() || link.isEmpty()) return fail(-1, "标题和链接不能为空");
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            a.addProperty("title", title);
            a.addProperty("link", link);
            a.addProperty("shareUser", user);
            a.addProperty("chapterId", -1);
            a.addProperty("niceDate", "刚刚");
            a.addProperty("desc", "");
            shared.add(0, a);
            return ok(null);
        }
        if ((m = match("/lg/user_article/delete/(\\d+)/json", path)) != null) {
            JsonObject a = find(shared, num(m, 1));
            if (a == null || !user.equals(a.get("shareUser").getAsString())) return fail(-1, "文章不存在");
            shared.remove(a);
            return ok(null);
        }
        List<JsonObject> myTodos = todos.computeIfAbsent(user, k -> new ArrayList<>());
        if ((m = match("/lg/todo/v2/list/(\\d+)/json", path)) != null) return ok(page(myTodos, num(m, 1), 1));
        if (path.equals("/lg/todo/add/json")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId++);
            t.addProperty("status", 0);
            if (!fillTodo(t, q)) return fail(-1, "标题不能为空");
            myTodos.add(0, t);
            return ok(t);
        }
        if ((m = match("/lg/todo/update/(\\d+)/json", path)) != null) {
            JsonObject t = find(myTodos, num(m, 1));
            if (t == null) return fail(-1, "待办不存在");
            if (!fillTodo(t, q)) return fail(-1, "标题不能为空");
            return ok(t);
        }
        if ((m = match("/lg/todo/done/(\\d+)/json", path)) != null) {
            JsonObject t = find(myTodos, num(m, 1));
            if (t == null) return fail(-1, "待办不存在");
            t.addProperty("status", Integer.parseInt(q.getOrDefault("status", "1")));
            return ok(t);
        }
        if ((m = match("/lg/todo/delete/(\\d+)/json", path)) != null) {
            JsonObject t = find(myTodos, num(m, 1));
            if (t == null) return fail(-1, "待办不存在");
            myTodos.remove(t);
            return ok(null);
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    private Object[] login(HttpExchange ex, Map<String, String> q) {
        JsonObject u = users.get(q.getOrDefault("username", ""));
        if (u == null || !u.get("password").getAsString().equals(q.get("password"))) {
            return fail(-1, "账号密码不匹配！");
        }
        String token = UUID.randomUUID().toString();
        String name = u.get("username").getAsString();
        sessions.put(token, name);
        ex.getResponseHeaders().add("Set-Cookie", "loginUserName=" + name + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "token_pass=" + token + "; Path=/");
        return ok(account(u));
    }

    private Object[] register(Map<String, String> q) {
        String name = q.getOrDefault("username", ""), pass = q.getOrDefault("password", "");
        if (name.isEmpty() || pass.isEmpty()) return fail(-1, "账号和密码不能为空");
        if (!pass.equals(q.get("repassword"))) return fail(-1, "两次输入的密码不一致！");
        if (users.containsKey(name)) return fail(-1, "用户名已经被注册！");
        JsonObject u = new JsonObject();
        u.addProperty("username", name);
        u.addProperty("password", pass);
        u.addProperty("coinCount", 0);
        u.addProperty("id", nextId++);
        users.put(name, u);
        return ok(account(u));
    }

    /**
     * The real login and register answers carry further user fields, such as nickname and the ids
     * of collected articles; this stub returns only id, username and coin count.
     */
    private Map<String, Object> account(JsonObject u) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", u.get("id").getAsInt());
        a.put("username", u.get("username").getAsString());
        a.put("coinCount", u.get("coinCount").getAsInt());
        return a;
    }

    private String user(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("token_pass") && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        return null;
    }

    private List<JsonObject> ranking() {
        List<JsonObject> sorted = new ArrayList<>(users.values());
        sorted.sort((a, b) -> b.get("coinCount").getAsInt() - a.get("coinCount").getAsInt());
        List<JsonObject> rank = new ArrayList<>();
        for (JsonObject u : sorted) rank.add(coinInfo(u.get("username").getAsString()));
        return rank;
    }

    /**
     * The real coin info also carries the user's level and nickname; this stub gives only user id,
     * name, coin count and a rank counted as one plus the number of users with more coins.
     */
    private JsonObject coinInfo(String name) {
        JsonObject u = users.get(name);
        int coins = u.get("coinCount").getAsInt(), rank = 1;
        for (JsonObject other : users.values()) if (other.get("coinCount").getAsInt() > coins) rank++;
        JsonObject c = new JsonObject();
        c.addProperty("userId", u.get("id").getAsInt());
        c.addProperty("username", name);
        c.addProperty("coinCount", coins);
        c.addProperty("rank", rank);
        return c;
    }

    // ---------------------------------------------------------------- content

    private boolean chapterOfTree(JsonObject a) {
        int cid = a.get("chapterId").getAsInt();
        for (JsonElement t : seed.getAsJsonArray("tree")) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == cid) return true;
            }
        }
        return false;
    }

    private List<JsonObject> articles(String user, Predicate<JsonObject> filter) {
        List<JsonObject> all = new ArrayList<>(articles);
        all.addAll(shared);
        return all.stream().filter(filter).map(a -> article(user, a)).collect(Collectors.toList());
    }

    private JsonObject article(String user, JsonObject a) {
        JsonObject c = a.deepCopy();
        if (!c.has("author")) c.addProperty("author", "");
        if (!c.has("shareUser")) c.addProperty("shareUser", "");
        c.addProperty("chapterName", chapterNames.getOrDefault(c.get("chapterId").getAsInt(), "广场"));
        c.addProperty("collect", user != null && collectOf(user, c.get("id").getAsInt()) != null);
        c.remove("chapterId");
        return c;
    }

    private String author(JsonObject a) {
        return a.has("author") ? a.get("author").getAsString() : a.get("shareUser").getAsString();
    }

    private JsonObject collectEntry(String title, String author, String link, int originId) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("originId", originId);
        c.addProperty("title", title);
        c.addProperty("author", author);
        c.addProperty("link", link);
        c.addProperty("niceDate", "刚刚");
        return c;
    }

    private JsonObject collectOf(String user, int articleId) {
        for (JsonObject c : collects.getOrDefault(user, new ArrayList<>())) {
            if (c.get("originId").getAsInt() == articleId) return c;
        }
        return null;
    }

    private boolean fillTodo(JsonObject t, Map<String, String> q) {
        String title = q.getOrDefault("title", "");
        if (title.isEmpty()) return false;
        t.addProperty("title", title);
        t.addProperty("content", q.getOrDefault("content", ""));
        t.addProperty("dateStr", q.getOrDefault("date", ""));
        t.addProperty("type", Integer.parseInt(q.getOrDefault("type", "0")));
        t.addProperty("priority", Integer.parseInt(q.getOrDefault("priority", "0")));
        return true;
    }

    // ---------------------------------------------------------------- helpers

    /** One page of the list; {@code base} is the number the app sends for the first page. */
    private Map<String, Object> page(List<JsonObject> all, int pageNum, int base) {
        int index = pageNum - base, from = Math.max(0, index) * PAGE_SIZE;
        List<JsonObject> datas = index < 0 || from >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        int pageCount = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("curPage", pageNum);
        p.put("datas", datas);
        p.put("over", index + 1 >= pageCount);
        p.put("pageCount", pageCount);
        return p;
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static int num(Matcher m, int group) {
        return Integer.parseInt(m.group(group));
    }

    private static Object[] ok(Object data) {
        return new Object[]{data, 0, ""};
    }

    private static Object[] fail(int code, String message) {
        return new Object[]{null, code, message};
    }

    private static Map<String, String> params(String raw) throws UnsupportedEncodingException {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return p;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
