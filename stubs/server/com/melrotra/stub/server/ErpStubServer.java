/*
 * Stand-in for the ERP back end, which can't be had. The app's HttpUtils (and the performance
 * sub-app) talk to it on loopback: 127.0.0.1, port 18080, as the API_HOST_* string resources say.
 *
 * One generic server, driven by data under stubs/server (or the folder that -Derp.stub.dir names):
 *  - seed/<collection>.json holds the records each collection starts with (an array of objects in
 *    the field names the app's beans read; ids unique across all collections);
 *  - routes.json maps each API path ("<collection>/<action>", as in res/values/strings_api.xml) to
 *    {"kind": ..., options}. Kinds: login, logout, password, order (the running field task), token
 *    (upload token), list, detail, doc (a collection's first record), save, operate, delete, points
 *    (GPS), upload (multipart file), qiniu (Qiniu form upload), page (H5 report table).
 *    Options: "coll" (name or list), "open" (no access_token needed), "key"/"field" (param naming
 *    the record / record field it matches, default "id"), "filter" (list: [params] or {field: param}
 *    that must equal when posted; default order_status, check_status), "where" (fixed conditions),
 *    "like" ({param: [fields]}), "shape":"rows" ({total, rows} instead of an array), "with"
 *    ({field: {coll, by, where, one}} child lists, or with "one" the newest child), "one" (list: the
 *    newest row alone), "urls"/"files" (save: {field: list} download urls / the file items of a
 *    list's uploaded files), "url" (save: {field: keyField} one file's url from its key), "each"
 *    (save: a posted list's items as child records), "set" and "on" ({"param=v&param2=w": {field: value}}: field
 *    values for save/operate, or list conditions replacing the posted ones; "*" drops one), "user"
 *    (values for the signed-in user), "new" (save always adds), "only" (delete guard), "points"
 *    (store the posted gps_info under that business type), "skip", "msg", "envelope" (list: each
 *    row as {name: {data: row JSON text}}), "in" (upload, delete: {"coll", "<imgType>" or "*": path}: the image
 *    also in that list of the posted id's record, see images()), "as" ({answerField: recordField}:
 *    detail and upload answers also show a record field under another name), "base" (detail, one-row list, save:
 *    missing fields from another collection's record, see base()), "filter" on a page too. Values: "$now", "$inc",
 *    "$dec", "$rec.f", "$user.f", "$param", "$add.param" (the target's list plus the posted one),
 *    "$since.f" (milliseconds since the record's time f), "$no.XX" (a new record number), "$of.param.f" (field f
 *    of the object, nested ones too, whose id is posted as param). A "set"/"on" field may be a path, see at();
 *    an "on" condition "param=*" holds when param is posted.
 * A detail route's "value" names a record field whose value alone is the answer's data.
 * Files under files/ are the uploaded ones, else the seeds' placeholder images (stubs/server/files).
 * Every answer is the app's envelope {response_status, result_info, data} with data as JSON text:
 * 200 success, 500 error (result_info says why), 2000 missing or stale access_token (signs out).
 */
package com.melrotra.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

public class ErpStubServer {
    public static final int PORT = 18080;
    private static final Set<String> SESSION_KEYS = Set.of("access_token", "login_user_id", "company_code");

    private final File dir = new File(System.getProperty("erp.stub.dir", "stubs/server"));
    private final File filesDir = new File(System.getProperty("erp.stub.files", "target/stub-files"));
    private final Map<String, List<JSONObject>> store = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private JSONObject routes;
    /** The parameters of the last request, as the server read them (for tests of what the app sends). */
    public volatile JSONObject lastParams;
    private long nextId;
    private int port;

    /** A handler's refusal: the envelope status and message. */
    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    /** One request: its parameters (query, form, JSON body, multipart text) and uploaded files. */
    static class Req {
        final JSONObject p = new JSONObject(true);
        final List<Object[]> files = new ArrayList<>(); // {field name, file name, bytes}
    }

    public ErpStubServer() throws IOException { reset(); }

    public static void main(String[] args) throws Exception {
        ErpStubServer s = new ErpStubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("ERP stand-in listening on http://127.0.0.1:" + s.port + "/ (data: " + s.dir.getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    public ErpStubServer start(int port) throws IOException {
        this.port = port;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "erp-stub"); t.setDaemon(true); return t; }));
        http.start();
        return this;
    }

    /** Reloads routes and seeds and forgets every session: the state of a fresh start. */
    public synchronized void reset() throws IOException {
        routes = JSON.parseObject(read(new File(dir, "routes.json")), Feature.OrderedField);
        store.clear(); sessions.clear(); uploadTokens.clear(); nextId = 1;
        File[] seeds = new File(dir, "seed").listFiles((d, n) -> n.endsWith(".json"));
        for (File f : seeds == null ? new File[0] : seeds) {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : (JSONArray) JSON.parse(read(f), Feature.OrderedField)) rows.add((JSONObject) o);
            for (JSONObject r : rows) nextId = Math.max(nextId, r.getLongValue("id") + 1);
            store.put(f.getName().replace(".json", ""), rows);
        }
    }

    /** The records a collection holds now (live objects: read, don't change). */
    public synchronized List<JSONObject> records(String coll) { return new ArrayList<>(coll(coll)); }

    private List<JSONObject> coll(String name) { return store.computeIfAbsent(name, k -> new ArrayList<>()); }

    private static String read(File f) throws IOException { return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8); }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("files/")) {
                File f = new File(filesDir, safe(path.substring(6)));
                if (!f.isFile()) f = new File(dir, "files/" + safe(path.substring(6))); // the seeds' placeholder images
                if (f.isFile()) send(ex, HttpURLConnection.HTTP_OK, "application/octet-stream", Files.readAllBytes(f.toPath()));
                else send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", new byte[0]);
                return;
            }
            Req req = request(ex);
            lastParams = req.p;
            // Hosts may carry a prefix (e.g. ".../merchantSystem/H5"): drop leading segments until a route matches.
            String name = path;
            while (!routes.containsKey(name) && name.contains("/")) name = name.substring(name.indexOf('/') + 1);
            JSONObject route = routes.getJSONObject(name);
            if (route == null) { send(ex, HttpURLConnection.HTTP_NOT_FOUND, envelope(500, "接口不存在: " + path, "")); return; }
            Object out;
            synchronized (this) { out = dispatch(route, req, ex); }
            if (out instanceof byte[]) return; // raw answer already sent
            String reply = envelope(200, route.getString("msg") == null ? "操作成功" : route.getString("msg"), out);
            // The performance sub-app's reply bean reads the same envelope in camelCase.
            if (path.startsWith("SJ/")) reply = reply.replace("\"response_status\"", "\"responseStatus\"").replace("\"result_info\"", "\"resultInfo\"");
            send(ex, HttpURLConnection.HTTP_OK, reply);
        } catch (Fail f) {
            send(ex, HttpURLConnection.HTTP_OK, envelope(f.status, f.getMessage(), ""));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, envelope(500, "服务器错误: " + e, ""));
        }
    }

    private static String envelope(int status, String info, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("response_status", status);
        o.put("result_info", info);
        o.put("data", data instanceof String ? data : JSON.toJSONString(data));
        return o.toJSONString();
    }

    private void send(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", "stub-" + System.nanoTime()); // Qiniu's client requires one
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) r.p.putAll(JSON.parseObject(s, Feature.OrderedField));
            else form(s, r.p);
        }
        // The performance sub-app posts its JSON as the form field "params".
        String params = r.p.getString("params");
        if (params != null && params.trim().startsWith("{")) r.p.putAll(JSON.parseObject(params));
        return r;
    }

    private static void form(String s, JSONObject p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.files.add(new Object[]{name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content.getBytes(StandardCharsets.ISO_8859_1)});
            } else {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- handlers

    private Object dispatch(JSONObject route, Req req, HttpExchange ex) throws Exception {
        JSONObject p = req.p, user = null;
        if (!route.getBooleanValue("open")) {
            String token = p.getString("access_token");
            if (token == null) token = ex.getRequestHeaders().getFirst("Authorization");
            user = sessions.get(token);
            if (user == null) throw new Fail(2000, "登录已失效,请重新登录");
        }
        if (route.containsKey("points") || "points".equals(route.getString("kind"))) points(p, route.getString("points"));
        switch (route.getString("kind")) {
            case "login": return login(p);
            case "logout": endSession(user); return "";
            case "password":
                if (!Objects.equals(p.getString("old_password"), user.getString("password"))) throw new Fail(500, "原密码错误");
                user.put("password", p.getString("new_password"));
                return "";
            case "order": // the field task the user runs now (ServiceReceiver restarts its GPS)
                JSONObject o = new JSONObject(true);
                o.put("id", user.getIntValue("legwork_id"));
                o.put("type", user.getIntValue("legwork_type"));
                return o;
            case "token":
                String t = "stub:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(("{\"scope\":\"stub\",\"deadline\":" // Qiniu's client checks ak:sign:policy
                        + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
                uploadTokens.add(t);
                JSONObject tk = new JSONObject(true);
                tk.put("token", t); tk.put("uptoken", t);
                return tk;
            case "list": return list(route, p);
            case "detail": return route.containsKey("value") ? String.valueOf(find(route, p, true).get(route.getString("value"))) : base(route, p, with(route, find(route, p, true)));
            case "doc": return coll(colls(route).get(0)).isEmpty() ? new JSONObject() : with(route, coll(colls(route).get(0)).get(0));
            case "save": return save(route, p, user, true);
            case "operate": return save(route, p, user, false);
            case "delete": return delete(route, p);
            case "points": return "";
            case "upload": return upload(route, req);
            case "qiniu": return qiniu(req, ex);
            case "page": return page(route, p, ex);
            default: throw new Fail(500, "未知的处理方式: " + route.getString("kind"));
        }
    }

    private Object login(JSONObject p) {
        JSONObject u = null;
        for (JSONObject x : coll("users"))
            if (Objects.equals(x.getString(x.containsKey("code") ? "code" : "company_code"), p.getString("code")) // the code typed at login
                    && Objects.equals(x.getString("username"), p.getString("username"))) u = x;
        if (u == null) return "[]"; // the app answers "亲，请确认你的账户是否存在!"
        if (!Objects.equals(u.getString("password"), p.getString("password"))) throw new Fail(500, "用户名或密码错误");
        endSession(u); // one session per user: an older token goes stale
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        JSONObject info = new JSONObject(true);
        info.putAll(u);
        info.remove("password");
        info.remove("purview");
        info.remove("code");
        info.put("access_token", token);
        JSONObject entity = new JSONObject(true);
        entity.put("user_info", info);
        entity.put("purview", u.containsKey("purview") ? u.get("purview") : new JSONObject());
        return entity;
    }

    private void endSession(JSONObject u) { sessions.values().removeIf(x -> x == u); }

    /** Paged, filtered rows (newest first); "shape":"rows" wraps them as {total, rows}. */
    private Object list(JSONObject route, JSONObject p) {
        Map<String, Object> conds = new LinkedHashMap<>();
        if (route.containsKey("where")) conds.putAll(route.getJSONObject("where"));
        Object filter = route.containsKey("filter") ? route.get("filter") : JSONArray.parseArray("[\"order_status\",\"check_status\"]");
        if (filter instanceof JSONObject) ((JSONObject) filter).forEach((field, param) -> putIf(conds, field, p.getString((String) param)));
        else for (Object f : (JSONArray) filter) putIf(conds, (String) f, p.getString((String) f));
        for (JSONObject on : matchingOn(route, p))
            on.forEach((k, v) -> { if ("*".equals(v)) conds.remove(k); else conds.put(k, v); });
        JSONObject like = route.getJSONObject("like");
        List<JSONObject> rows = new ArrayList<>();
        for (String c : colls(route))
            for (JSONObject r : coll(c)) if (matches(r, conds) && likes(r, like, p)) rows.add(r);
        rows.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        int total = rows.size();
        int page = Math.max(1, intOf(p, 1, "page", "pageNo"));
        int size = intOf(p, 0, "rows", "pageSize", "page_size");
        if (size > 0) rows = rows.subList(Math.min((page - 1) * size, total), Math.min(page * size, total));
        JSONArray out = new JSONArray();
        boolean wrap = "rows".equals(route.getString("shape"));
        for (JSONObject r : rows) {
            JSONObject c = with(route, r);
            if (!wrap) c.putIfAbsent("total", total); // BaseListActivity reads the total from the first row
            if (route.containsKey("envelope")) { // each row as {name: {data: the row's JSON text}}
                JSONObject e = new JSONObject(true);
                e.put("data", c.toJSONString());
                c = new JSONObject(true);
                c.put(route.getString("envelope"), e);
            }
            out.add(c);
        }
        if (route.getBooleanValue("one")) return base(route, p, out.isEmpty() ? new JSONObject() : out.getJSONObject(0)); // the newest row alone
        if (out.isEmpty() && route.containsKey("none")) return route.getString("none"); // "none": the answer for no rows (e.g. "" where a list expects empty data)
        if (!wrap) return out;
        JSONObject o = new JSONObject(true);
        o.put("total", total);
        o.put("rows", out);
        return o;
    }

    private static void putIf(Map<String, Object> m, String k, String v) { if (v != null && !v.isEmpty()) m.put(k, v); }

    /** The first of the named params that holds a number, else dflt. */
    private static int intOf(JSONObject p, int dflt, String... names) {
        for (String n : names)
            try { return Integer.parseInt(p.getString(n).trim()); } catch (RuntimeException e) { /* absent or not a number */ }
        return dflt;
    }

    private static boolean matches(JSONObject r, Map<String, ?> conds) {
        for (Map.Entry<String, ?> c : conds.entrySet()) {
            String have = r.getString(c.getKey());
            Object want = c.getValue();
            if (want instanceof Collection) {
                if (((Collection<?>) want).stream().noneMatch(w -> String.valueOf(w).equals(have))) return false;
            } else if (!String.valueOf(want).equals(have)) return false;
        }
        return true;
    }

    /** "like": {"param": ["field", ...]}: a non-empty param must occur in one of the fields. */
    private static boolean likes(JSONObject r, JSONObject like, JSONObject p) {
        if (like == null) return true;
        for (String param : like.keySet()) {
            String v = p.getString(param);
            if (v == null || v.isEmpty()) continue;
            if (like.getJSONArray(param).stream().noneMatch(f -> String.valueOf(r.get(f)).contains(v))) return false;
        }
        return true;
    }

    /** The "on" entries whose conditions ("param=value&param2=value2") the request meets. */
    private static List<JSONObject> matchingOn(JSONObject route, JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject on = route.getJSONObject("on");
        if (on != null)
            outer:
            for (String cond : on.keySet()) {
                for (String kv : cond.split("&")) {
                    String[] a = kv.split("=", 2);
                    String v = a.length > 1 ? a[1] : "";
                    if (v.equals("*") ? p.getString(a[0]) == null : !Objects.equals(v, p.getString(a[0]))) continue outer;
                }
                out.add(on.getJSONObject(cond));
            }
        return out;
    }

    private List<String> colls(JSONObject route) {
        Object c = route.get("coll");
        return c instanceof JSONArray ? ((JSONArray) c).toJavaList(String.class) : List.of(String.valueOf(c));
    }

    private JSONObject find(JSONObject route, JSONObject p, boolean must) {
        String id = p.getString(route.getString("key") == null ? "id" : route.getString("key"));
        String field = route.getString("field") == null ? "id" : route.getString("field");
        for (String c : colls(route))
            for (JSONObject r : coll(c)) if (id != null && id.equals(r.getString(field))) return r;
        if (must) throw new Fail(500, "记录不存在");
        return null;
    }

    /** A copy of the record with its child lists: "with": {"field": {"coll": c, "by": parentIdField}}. */
    private JSONObject with(JSONObject route, JSONObject r) {
        JSONObject c = new JSONObject(true);
        c.putAll(r);
        JSONObject as = route.getJSONObject("as");
        if (as != null) as.forEach((name, field) -> c.put(name, JSON.parse(JSON.toJSONString(r.get(field))))); // a copy: no "$ref"
        JSONObject w = route.getJSONObject("with");
        if (w != null)
            for (String field : w.keySet()) {
                JSONObject spec = w.getJSONObject(field);
                JSONArray kids = new JSONArray();
                for (JSONObject k : coll(spec.getString("coll")))
                    if (Objects.equals(k.getString(spec.getString("by")), r.getString("id")) && matches(k, spec.getJSONObject("where") == null ? new JSONObject() : spec.getJSONObject("where"))) kids.add(k);
                // "one": the newest matching child itself ({} when none) instead of the list
                c.put(field, !spec.getBooleanValue("one") ? kids : kids.isEmpty() ? new JSONObject() : kids.get(kids.size() - 1));
            }
        return c;
    }

    /**
     * "base": {"coll", "key", "field", "fields"}: the answer's (or saved record's) missing fields, but its
     * id, from the record of coll whose field equals the posted param key, e.g. a photo group's title when
     * it has no photo yet; "fields" names the only ones taken.
     */
    private JSONObject base(JSONObject route, JSONObject p, JSONObject answer) {
        JSONObject b = route.getJSONObject("base");
        if (b != null)
            for (JSONObject r : coll(b.getString("coll")))
                if (Objects.equals(r.getString(b.getString("field")), p.getString(b.getString("key"))))
                    r.forEach((k, v) -> {
                        if (!k.equals("id") && (!b.containsKey("fields") || b.getJSONArray("fields").contains(k))) answer.putIfAbsent(k, v);
                    });
        return answer;
    }

    /**
     * Stores what the request posts into the record whose "field" (default "id") equals the param
     * "key" (default "id"): new when absent or "new":true (save), refused when absent (operate);
     * then applies "set" and the matching "on" entries to the record, and "user" to the signed-in
     * user (e.g. the running field task).
     */
    private Object save(JSONObject route, JSONObject p, JSONObject user, boolean create) {
        JSONObject r = create && route.getBooleanValue("new") ? null : find(route, p, !create);
        if (r == null) {
            r = new JSONObject(true);
            r.put("id", nextId++);
            coll(colls(route).get(0)).add(r);
        }
        Set<String> skip = new HashSet<>(SESSION_KEYS);
        skip.add("id"); skip.add("gps_info");
        if (route.containsKey("skip")) skip.addAll(route.getJSONArray("skip").toJavaList(String.class));
        if (!create) { // an operation's own params are commands, and the approver is not the owner
            skip.add("user_id");
            if (route.containsKey("on")) for (String cond : route.getJSONObject("on").keySet()) for (String kv : cond.split("&")) skip.add(kv.split("=")[0]);
        }
        for (Map.Entry<String, Object> e : p.entrySet()) if (!skip.contains(e.getKey())) r.put(e.getKey(), e.getValue());
        base(route, p, r);
        apply(r, r, route.getJSONObject("set"), p, user);
        for (String o : new String[]{"urls", "files"})
            if (route.containsKey(o)) for (String f : route.getJSONObject(o).keySet()) urls(r, f, route.getJSONObject(o).getString(f), o.equals("files"));
        if (route.containsKey("url")) // {"field": "keyField"}: one uploaded file's url from its key
            for (String f : route.getJSONObject("url").keySet()) {
                String key = r.getString(route.getJSONObject("url").getString(f));
                if (key != null && !key.isEmpty()) r.put(f, "http://127.0.0.1:" + port + "/files/" + safe(key));
            }
        if (route.containsKey("each")) children(route.getJSONObject("each"), r, p.getJSONArray(route.getJSONObject("each").getString("list")));
        for (JSONObject on : matchingOn(route, p)) apply(r, r, on, p, user);
        if (user != null) apply(user, r, route.getJSONObject("user"), p, user);
        return r;
    }

    /**
     * "urls": {"field": "list"}: each uploaded file in the record's list (Qiniu key) gets its download
     * url, as the real server's CDN would serve it, and "field" lists those urls.
     */
    private void urls(JSONObject r, String field, String list, boolean files) {
        JSONArray out = new JSONArray();
        JSONArray items = r.getJSONArray(list);
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            if (it.getString("key") != null && !String.valueOf(it.getString("url")).startsWith("http"))
                it.put("url", "http://127.0.0.1:" + port + "/files/" + safe(it.getString("key")));
            if (it.getString("url") != null) out.add(files ? it : it.getString("url"));
        }
        r.put(field, out);
    }

    /**
     * "each": {"list", "coll", "by", "join": {"coll", "key"}, "keep"}: every item of the posted list
     * becomes a child record in coll (by = the record's id), filled from the join collection's record
     * with the same key; the record's former children go unless "keep".
     */
    private void children(JSONObject each, JSONObject parent, JSONArray items) {
        if (items == null) return;
        String by = each.getString("by");
        List<JSONObject> kids = coll(each.getString("coll"));
        if (!each.getBooleanValue("keep")) kids.removeIf(k -> Objects.equals(k.getString(by), parent.getString("id")));
        JSONObject join = each.getJSONObject("join");
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i), kid = new JSONObject(true);
            if (join != null)
                for (JSONObject j : coll(join.getString("coll")))
                    if (Objects.equals(j.getString(join.getString("key")), item.getString(join.getString("key")))) kid.putAll(j);
            kid.putAll(item);
            kid.put("id", nextId++);
            kid.put(by, parent.get("id"));
            kids.add(kid);
        }
    }

    /**
     * Values: "$now", "$inc"/"$dec" (the target's number ±1), "$rec.f" (the record's), "$user.f", "$param" (posted), "$add.param",
     * "$since.f" (milliseconds from the record's time f to now), "$no.XX" (the target's number, else a new one: XX, date, id).
     */
    private void apply(JSONObject target, JSONObject rec, JSONObject set, JSONObject p, JSONObject user) {
        if (set == null) return;
        for (Map.Entry<String, Object> e : set.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String && ((String) v).startsWith("$")) {
                String s = ((String) v).substring(1);
                if (s.equals("now")) v = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                else if (s.startsWith("rec.")) v = rec.get(s.substring(4));
                else if (s.startsWith("since.")) v = since(rec.getString(s.substring(6)));
                else if (s.startsWith("no.")) v = target.getString(e.getKey()) != null && !target.getString(e.getKey()).isEmpty() ? target.get(e.getKey())
                        : s.substring(3) + new SimpleDateFormat("yyyyMMdd").format(new Date()) + rec.getString("id");
                else if (s.equals("inc") || s.equals("dec")) v = target.getIntValue(e.getKey()) + (s.equals("inc") ? 1 : -1);
                else if (s.startsWith("user.")) v = user == null ? null : user.get(s.substring(5));
                else if (s.startsWith("of.")) {
                    String[] a = s.split("\\.", 3);
                    JSONObject o = byId(store, p.getString(a[1]));
                    v = o == null || a.length < 3 ? o : o.get(a[2]);
                }
                else if (s.startsWith("add.")) {
                    JSONArray list = new JSONArray();
                    if (target.get(e.getKey()) instanceof Collection) list.addAll((Collection<?>) target.get(e.getKey()));
                    if (p.get(s.substring(4)) instanceof Collection) list.addAll((Collection<?>) p.get(s.substring(4)));
                    v = list;
                }
                else v = p.get(s);
            }
            String[] path = e.getKey().split("\\.");
            at(target, path, path.length - 1, p).put(path[path.length - 1], v);
        }
    }

    /**
     * The object at the first n steps of a path ("carInfo.parkAddress"), made when absent; a step
     * "list[k]" is the item of that list whose field k equals the posted param k.
     */
    private static JSONObject at(JSONObject o, String[] path, int n, JSONObject p) {
        for (int i = 0; i < n; i++) {
            String step = path[i];
            if (step.endsWith("]")) {
                String list = step.substring(0, step.indexOf('[')), k = step.substring(step.indexOf('[') + 1, step.length() - 1);
                if (o.getJSONArray(list) == null) o.put(list, new JSONArray());
                JSONObject item = null;
                for (Object x : o.getJSONArray(list)) if (Objects.equals(((JSONObject) x).getString(k), p.getString(k))) item = (JSONObject) x;
                if (item == null) {
                    item = new JSONObject(true);
                    item.put(k, p.get(k));
                    o.getJSONArray(list).add(item);
                }
                o = item;
            } else {
                if (o.getJSONObject(step) == null) o.put(step, new JSONObject(true));
                o = o.getJSONObject(step);
            }
        }
        return o;
    }

    /** The object whose id is given, anywhere under node, nested ones too (ids are unique). */
    private static JSONObject byId(Object node, String id) {
        if (node instanceof JSONObject && id != null && id.equals(((JSONObject) node).getString("id"))) return (JSONObject) node;
        for (Object kid : node instanceof Map ? ((Map<?, ?>) node).values() : node instanceof Collection ? (Collection<?>) node : List.of()) {
            JSONObject o = byId(kid, id);
            if (o != null) return o;
        }
        return null;
    }

    /** Milliseconds from a "yyyy-MM-dd HH:mm[:ss]" time to now (0 when absent or unreadable). */
    private static long since(String time) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"})
            try { return Math.max(0, System.currentTimeMillis() - new SimpleDateFormat(f).parse(time).getTime()); } catch (Exception e) { /* next form */ }
        return 0;
    }

    /** Removes the record by "key" from the route's collections; "only" conditions guard (e.g. drafts). */
    private Object delete(JSONObject route, JSONObject p) {
        JSONObject r = find(route, p, true);
        JSONObject only = route.getJSONObject("only");
        if (only != null && !matches(r, only)) throw new Fail(500, route.getString("deny") == null ? "只能删除草稿" : route.getString("deny"));
        for (String c : colls(route)) coll(c).removeIf(x -> x == r);
        JSONArray images = images(route, p);
        if (images != null) images.removeIf(x -> Objects.equals(((JSONObject) x).getString("id"), r.getString("id")));
        return "";
    }

    /** GPS points ("gps_info") of a field task, kept in "gps" under sell_id and business_id. */
    private void points(JSONObject p, String business) {
        JSONArray pts = p.getJSONArray("gps_info");
        if (pts == null) return;
        String sell = p.getString("sell_id") != null ? p.getString("sell_id") : p.getString("id");
        String biz = p.getString("business_id") != null ? p.getString("business_id") : business;
        for (Object o : pts) {
            JSONObject g = new JSONObject(true);
            g.putAll((JSONObject) o);
            g.put("id", nextId++);
            g.put("sell_id", sell);
            g.put("business_id", biz);
            coll("gps").add(g);
        }
    }

    /** A file name for a key or path: "a/b c.jpg" becomes "a_b_c.jpg" (never leaves filesDir). */
    private static String safe(String key) { return key.replaceAll("[^\\w.-]|^\\.+", "_"); }

    /** Writes an uploaded file under the given name (default: a new one) and returns the name. */
    private String keep(Object[] f, String name) throws IOException {
        if (name == null || name.isEmpty()) name = (nextId++) + "_" + f[1];
        name = safe(name);
        filesDir.mkdirs();
        Files.write(new File(filesDir, name).toPath(), (byte[]) f[2]);
        return name;
    }

    /** An app upload (multipart): the file is kept and a record of it (posted fields + url) stored. */
    private Object upload(JSONObject route, Req req) throws IOException {
        if (req.files.isEmpty()) throw new Fail(500, "没有上传文件");
        JSONObject r = new JSONObject(true);
        for (Map.Entry<String, Object> e : req.p.entrySet()) if (!SESSION_KEYS.contains(e.getKey())) r.put(e.getKey(), e.getValue());
        String name = keep(req.files.get(0), null);
        r.put("id", nextId++);
        r.put("url", "http://127.0.0.1:" + port + "/files/" + name);
        coll(colls(route).get(0)).add(r);
        JSONObject image = with(route, r); // "as": the url also under the name the app's image bean reads
        JSONArray images = images(route, req.p);
        if (images != null) images.add(image);
        return image;
    }

    /**
     * "in": {"coll": c, "<imgType>": path, "*": path}: the image list, at the path that the posted
     * imgType picks (see at()), of the record of c whose id is posted; null when there is none.
     */
    private JSONArray images(JSONObject route, JSONObject p) {
        JSONObject in = route.getJSONObject("in");
        JSONObject r = in == null ? null : find(in, p, false);
        String path = r == null ? null : in.getString(in.containsKey(p.getString("imgType")) ? p.getString("imgType") : "*");
        if (path == null) return null;
        String[] steps = path.split("\\.");
        JSONObject o = at(r, steps, steps.length - 1, p);
        String list = steps[steps.length - 1];
        if (o.getJSONArray(list) == null) o.put(list, new JSONArray());
        return o.getJSONArray(list);
    }

    /** Qiniu's form upload (token, key, file): answers {key, hash} like Qiniu, not the envelope. */
    private Object qiniu(Req req, HttpExchange ex) throws Exception {
        if (!uploadTokens.contains(req.p.getString("token")) || req.files.isEmpty()) {
            send(ex, HttpURLConnection.HTTP_UNAUTHORIZED, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8));
            return new byte[0];
        }
        Object[] f = req.files.get(0);
        JSONObject o = new JSONObject(true);
        o.put("key", keep(f, req.p.getString("key")));
        o.put("hash", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest((byte[]) f[2])));
        send(ex, HttpURLConnection.HTTP_OK, "application/json", o.toJSONString().getBytes(StandardCharsets.UTF_8));
        return new byte[0];
    }

    /** An H5 report page: a plain table of the route's collection. */
    private Object page(JSONObject route, JSONObject p, HttpExchange ex) throws IOException {
        Map<String, Object> conds = new LinkedHashMap<>();
        if (route.containsKey("filter")) route.getJSONObject("filter").forEach((field, param) -> putIf(conds, field, p.getString((String) param)));
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(route.getString("title"))
                .append("</title></head><body><h3>").append(route.getString("title")).append("</h3><table border=\"1\">");
        for (String c : colls(route)) for (JSONObject r : coll(c)) {
            if (!matches(r, conds)) continue;
            b.append("<tr>");
            r.values().forEach(v -> b.append("<td>").append(v).append("</td>"));
            b.append("</tr>");
        }
        send(ex, HttpURLConnection.HTTP_OK, "text/html;charset=UTF-8", b.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        return new byte[0];
    }
}
