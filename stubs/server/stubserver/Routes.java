package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/** The data files' routes, sockets and envelopes, and the built-in operations (see StubServers). */
public class Routes {
    /** An HTTP answer. */
    public static class Reply {
        public final int status;
        public final String type;
        public final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json;charset=utf-8", Json.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String DEFAULT_ENVELOPES = "{"
            + "\"ret\":{\"ret\":1,\"msg\":\"$msg\",\"data\":\"$data\"},"
            + "\"page\":{\"ret\":1,\"msg\":\"$msg\",\"data\":{\"count\":\"$count\",\"data\":\"$data\"}},"
            + "\"fail\":{\"ret\":0,\"msg\":\"$msg\"},"
            + "\"raw\":\"$data\"}";

    final Store store = new Store();
    final Map<String, JsonElement> envelopes = new HashMap<>();
    final List<JsonObject> routes = new ArrayList<>();
    final List<JsonObject> sockets = new ArrayList<>();
    /** Fixed ports a data file asks for beyond those its routes name ("ports": [10012]). */
    final TreeSet<Integer> ports = new TreeSet<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final AtomicLong uploads = new AtomicLong();

    /** Reads every *.json of dir (by name) and the seed files under dir/files. */
    void load(File dir) throws IOException {
        for (Map.Entry<String, JsonElement> e : Json.parse(DEFAULT_ENVELOPES).getAsJsonObject().entrySet()) {
            envelopes.put(e.getKey(), e.getValue());
        }
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder: " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o = Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            if (o.has("envelopes")) {
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("envelopes").entrySet()) {
                    envelopes.put(e.getKey(), e.getValue());
                }
            }
            if (o.has("collections")) {
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("collections").entrySet()) {
                    for (JsonElement r : e.getValue().getAsJsonArray()) {
                        store.list(e.getKey()).add(r.getAsJsonObject());
                    }
                }
            }
            if (o.has("routes")) {
                for (JsonElement r : o.getAsJsonArray("routes")) {
                    r.getAsJsonObject().addProperty("_file", f.getName());
                    routes.add(r.getAsJsonObject());
                }
            }
            if (o.has("ports")) {
                for (JsonElement p : o.getAsJsonArray("ports")) {
                    ports.add(p.getAsInt());
                }
            }
            if (o.has("sockets")) {
                for (JsonElement r : o.getAsJsonArray("sockets")) {
                    sockets.add(r.getAsJsonObject());
                }
            }
        }
        File seed = new File(dir, "files");
        File[] seeds = seed.listFiles();
        if (seeds != null) {
            for (File f : seeds) {
                store.putFile(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
    }

    /** The fixed ports named by routes and sockets ("on": 10080). */
    TreeSet<Integer> fixedPorts(List<JsonObject> list) {
        TreeSet<Integer> ports = new TreeSet<>();
        for (JsonObject r : list) {
            for (JsonElement on : ons(r)) {
                if (on.getAsJsonPrimitive().isNumber()) {
                    ports.add(on.getAsInt());
                }
            }
        }
        return ports;
    }

    static JsonArray ons(JsonObject r) {
        JsonElement on = r.get("on");
        if (on == null) {
            return new JsonArray();
        }
        if (on.isJsonArray()) {
            return on.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        a.add(on);
        return a;
    }

    static boolean servedOn(JsonObject r, int port, String edition) {
        for (JsonElement on : ons(r)) {
            JsonPrimitive p = on.getAsJsonPrimitive();
            if (p.isNumber() ? p.getAsInt() == port : p.getAsString().equals(edition)) {
                return true;
            }
        }
        return false;
    }

    static String norm(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? "/" : p;
    }

    /** The first route for this server and request, its {name} segments put in pathParams. */
    JsonObject match(List<JsonObject> list, int port, String edition, String method, String path, Map<String, String> pathParams) {
        String[] want = norm(path).split("/", -1);
        for (JsonObject r : list) {
            if (!servedOn(r, port, edition)) {
                continue;
            }
            if (r.has("method") && !r.get("method").getAsString().equalsIgnoreCase(method)) {
                continue;
            }
            String[] have = norm(r.get("path").getAsString()).split("/", -1);
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; ok && i < have.length; i++) {
                if (have[i].equals("*")) {
                    found.put("*", String.join("/", Arrays.copyOfRange(want, Math.min(i, want.length), want.length)));
                    break;
                }
                if (i >= want.length) {
                    ok = false;
                } else if (have[i].startsWith("{") && have[i].endsWith("}")) {
                    found.put(have[i].substring(1, have[i].length() - 1), want[i]);
                } else {
                    ok = have[i].equals(want[i]);
                }
                if (ok && i == have.length - 1 && want.length != have.length) {
                    ok = false;
                }
            }
            if (ok) {
                pathParams.putAll(found);
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- operations

    Reply execute(Call c) {
        JsonObject r = c.route;
        String op = c.opt("op", "list");
        Map<String, JsonElement> values = new HashMap<>();
        values.put("$msg", new JsonPrimitive(c.opt("msg", "操作成功")));
        List<JsonObject> pushed = new ArrayList<>();
        Object data;
        try {
            switch (op) {
                case "list":
                case "count": {
                    List<JsonObject> all = select(c);
                    values.put("$count", new JsonPrimitive(all.size()));
                    data = op.equals("count") ? all.size() : page(c, all);
                    break;
                }
                case "get":
                    data = one(c);
                    break;
                case "add":
                    data = add(c);
                    pushed.add((JsonObject) data);
                    break;
                case "save": {
                    String id = c.param(c.opt("id", "id"));
                    JsonObject old = id == null ? null : store.find(coll(c), c.opt("key", "id"), id);
                    data = old == null ? add(c) : update(c, old);
                    pushed.add((JsonObject) data);
                    break;
                }
                case "update": {
                    List<JsonObject> done = new ArrayList<>();
                    for (JsonObject o : targets(c)) {
                        done.add(update(c, o));
                    }
                    pushed.addAll(done);
                    data = done.size() == 1 ? done.get(0) : done;
                    break;
                }
                case "delete": {
                    List<JsonObject> gone = targets(c);
                    for (JsonObject o : gone) {
                        store.remove(coll(c), o);
                    }
                    data = gone.size() == 1 ? gone.get(0) : gone;
                    break;
                }
                case "upload":
                    data = upload(c);
                    break;
                case "file":
                    return file(c);
                case "login":
                    data = login(c);
                    break;
                case "password":
                    data = password(c);
                    break;
                case "handler":
                    data = handler(c.opt("handler", null)).handle(c);
                    if (data instanceof Reply) {
                        return (Reply) data;
                    }
                    if (data instanceof List && !values.containsKey("$count")) {
                        values.put("$count", new JsonPrimitive(((List<?>) data).size()));
                    }
                    break;
                default:
                    throw new Call.Fail("unknown op " + op);
            }
        } catch (Call.Fail f) {
            values.put("$msg", new JsonPrimitive(f.getMessage()));
            return Reply.json(200, envelope(c, r.has("fail") ? r.get("fail") : new JsonPrimitive("fail"), values));
        } catch (Exception e) {
            e.printStackTrace();
            values.put("$msg", new JsonPrimitive(String.valueOf(e)));
            return Reply.json(200, envelope(c, r.has("fail") ? r.get("fail") : new JsonPrimitive("fail"), values));
        }
        JsonElement out;
        synchronized (store) {
            out = Json.of(data).deepCopy();
        }
        if (out.isJsonObject() && out.getAsJsonObject().has(c.opt("key", "id"))) {
            values.put("$id", out.getAsJsonObject().get(c.opt("key", "id")));
        }
        if (r.has("item") && out.isJsonArray()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : out.getAsJsonArray()) {
                items.add(item(c, r.get("item"), e));
            }
            out = items;
        } else if (r.has("item") && out.isJsonObject()) {
            out = item(c, r.get("item"), out);
        }
        if (r.has("pick")) {
            out = pick(out, c.opt("pick", null));
        }
        values.put("$data", out);
        for (JsonObject o : pushed) {
            StubServers.push(c, o);
        }
        synchronized (store) {
            return Reply.json(200, envelope(c, r.has("env") ? r.get("env") : new JsonPrimitive("ret"), values));
        }
    }

    private JsonElement envelope(Call c, JsonElement env, Map<String, JsonElement> values) {
        JsonElement t = env.isJsonPrimitive() ? envelopes.get(env.getAsString()) : env;
        if (t == null) {
            throw new IllegalArgumentException("no envelope " + env);
        }
        return Json.fill(t, values, c.base, c.host);
    }

    private JsonElement item(Call c, JsonElement template, JsonElement record) {
        Map<String, JsonElement> v = new HashMap<>();
        v.put("$item", record);
        if (record.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : record.getAsJsonObject().entrySet()) {
                v.put("$item." + e.getKey(), e.getValue());
            }
        }
        return Json.fill(template, v, c.base, c.host);
    }

    private static JsonElement pick(JsonElement e, String field) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(pick(x, field));
            }
            return a;
        }
        JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
        return v == null ? JsonNull.INSTANCE : v;
    }

    private static String coll(Call c) {
        String coll = c.opt("coll", null);
        if (coll == null) {
            throw new Call.Fail("route has no coll");
        }
        return coll;
    }

    /** Records of coll that pass the route's where, filter, like, min, max and me rules, sorted. */
    List<JsonObject> select(Call c) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : store.list(coll(c))) {
                if (matches(c, o)) {
                    out.add(o);
                }
            }
        }
        String sort = c.opt("sort", null);
        if (sort != null) {
            final boolean desc = sort.startsWith("-");
            final String f = desc ? sort.substring(1) : sort;
            out.sort((a, b) -> (desc ? -1 : 1) * compare(Json.text(a.get(f)), Json.text(b.get(f))));
        }
        return out;
    }

    boolean matches(Call c, JsonObject o) {
        JsonObject r = c.route;
        if (r.has("where")) {
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("where").entrySet()) {
                boolean any = false;
                JsonArray wanted = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : single(e.getValue());
                for (JsonElement w : wanted) {
                    any |= same(Json.text(o.get(e.getKey())), Json.text(w));
                }
                if (!any) {
                    return false;
                }
            }
        }
        for (String rule : new String[]{"filter", "like", "min", "max"}) {
            if (!r.has(rule)) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject(rule).entrySet()) {
                String want = c.param(e.getKey());
                if (want == null) {
                    continue;
                }
                String have = Json.text(o.get(e.getValue().getAsString()));
                boolean ok;
                switch (rule) {
                    case "filter":
                        ok = same(have, want);
                        break;
                    case "like":
                        ok = have != null && have.toLowerCase().contains(want.toLowerCase());
                        break;
                    case "min":
                        ok = have != null && compare(have, want) >= 0;
                        break;
                    default:
                        ok = have != null && compare(have, want) <= 0;
                }
                if (!ok) {
                    return false;
                }
            }
        }
        JsonObject user = r.has("me") ? c.user() : null;
        return user == null || same(Json.text(o.get(c.opt("me", null))), Json.text(user.get("id")));
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    public static boolean same(String a, String b) {
        if (a == null || b == null) {
            return a == null && b == null;
        }
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** One page ("page" and "size" name the 1-based page and page-size parameters; size 0: all), or the first "limit". */
    private static List<JsonObject> page(Call c, List<JsonObject> all) {
        int from = 0;
        int to = all.size();
        String page = c.param(c.opt("page", null));
        String size = c.param(c.opt("size", null));
        String limit = c.param(c.opt("limit", null));
        try {
            if (size != null && Integer.parseInt(size) > 0) {
                int s = Integer.parseInt(size);
                from = page == null ? 0 : (Integer.parseInt(page) - 1) * s;
                to = from + s;
            }
            if (limit != null) {
                to = Math.min(to, from + Integer.parseInt(limit));
            }
        } catch (NumberFormatException e) {
            throw new Call.Fail("bad page " + page + "/" + size + "/" + limit);
        }
        from = Math.max(0, Math.min(from, all.size()));
        return new ArrayList<>(all.subList(from, Math.max(from, Math.min(to, all.size()))));
    }

    private JsonObject one(Call c) {
        String id = c.param(c.opt("id", "id"));
        if (id != null) {
            JsonObject o = store.find(coll(c), c.opt("key", "id"), id);
            if (o != null && matches(c, o)) {
                return o;
            }
        } else {
            List<JsonObject> all = select(c);
            if (!all.isEmpty()) {
                return all.get(0);
            }
        }
        throw new Call.Fail("记录不存在");
    }

    /** The records an update or delete works on: by the id parameter (a comma list), else by the filters. */
    private List<JsonObject> targets(Call c) {
        String ids = c.param(c.opt("id", "id"));
        List<JsonObject> out = new ArrayList<>();
        if (ids == null) {
            List<JsonObject> all = select(c);
            if (!all.isEmpty()) {
                out.add(all.get(0));
            }
        } else {
            for (String id : ids.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                JsonObject o = store.find(coll(c), c.opt("key", "id"), id);
                if (o != null && matches(c, o)) {
                    out.add(o);
                }
            }
        }
        if (out.isEmpty()) {
            throw new Call.Fail("记录不存在");
        }
        return out;
    }

    private JsonObject add(Call c) {
        JsonObject rec = new JsonObject();
        fill(c, rec, true);
        return store.add(coll(c), c.opt("key", "id"), rec);
    }

    private JsonObject update(Call c, JsonObject rec) {
        synchronized (store) {
            fill(c, rec, false);
        }
        return rec;
    }

    /** Puts the request's parameters (renamed by "map", limited by "fields"), "set", "me" and files on rec. */
    private void fill(Call c, JsonObject rec, boolean adding) {
        JsonObject r = c.route;
        List<String> fields = null;
        if (r.has("fields")) {
            fields = new ArrayList<>();
            for (JsonElement f : r.getAsJsonArray("fields")) {
                fields.add(f.getAsString());
            }
        }
        for (JsonElement n : r.has("numbers") ? r.getAsJsonArray("numbers") : new JsonArray()) {
            if (!String.valueOf(c.param(n.getAsString())).matches("-?\\d+(\\.\\d+)?")) {
                throw new Call.Fail(n.getAsString() + " 须为数字");
            }
        }
        String idParam = c.opt("id", "id");
        for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("token") || (!adding && k.equals(idParam)) || (fields != null && !fields.contains(k))) {
                continue;
            }
            JsonElement v = e.getValue();
            if (r.has("json") && r.getAsJsonArray("json").contains(new JsonPrimitive(k))) {
                v = Json.parse(v.getAsString());
            }
            if (r.has("map") && r.getAsJsonObject("map").has(k)) {
                k = r.getAsJsonObject("map").get(k).getAsString();
            }
            rec.add(k, v);
        }
        JsonObject user = c.user();
        if (r.has("me") && user != null && adding) {
            rec.add(c.opt("me", null), user.get("id"));
        }
        for (String rule : adding ? new String[]{"init", "set"} : new String[]{"set"}) {
            if (!r.has(rule)) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject(rule).entrySet()) {
                String v = Json.text(e.getValue());
                if ("$now".equals(v)) {
                    rec.addProperty(e.getKey(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                } else if ("$today".equals(v)) {
                    rec.addProperty(e.getKey(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } else if ("$user".equals(v)) {
                    rec.add(e.getKey(), user == null ? JsonNull.INSTANCE : user.get("id"));
                } else {
                    rec.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        if (!c.files.isEmpty()) {
            JsonArray names = new JsonArray();
            for (Call.Upload u : c.files) {
                names.add(saveFile(u));
            }
            rec.add(c.opt("files", "files"), names);
        }
    }

    String saveFile(Call.Upload u) {
        String fn = u.filename == null ? "" : u.filename;
        String name = System.currentTimeMillis() + "_" + uploads.incrementAndGet() + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
        store.putFile(name, u.bytes);
        return name;
    }

    private List<JsonObject> upload(Call c) {
        if (c.files.isEmpty()) {
            throw new Call.Fail("没有文件");
        }
        String coll = c.opt("coll", "files");
        List<JsonObject> out = new ArrayList<>();
        for (Call.Upload u : c.files) {
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
                rec.add(e.getKey(), e.getValue());
            }
            String name = saveFile(u);
            rec.addProperty("name", name);
            rec.addProperty("filename", u.filename);
            rec.addProperty("field", u.field);
            rec.addProperty("size", u.bytes.length);
            rec.addProperty("url", "$base/files/" + name);
            out.add(store.add(coll, "id", rec));
        }
        synchronized (store) {
            JsonObject owner = c.route.has("owner") ? store.find(c.opt("owner", null), c.opt("key", "id"), c.param(c.opt("id", "id"))) : null;
            for (JsonElement f : owner == null ? new JsonArray() : c.route.getAsJsonArray("fields")) {
                if (c.param(f.getAsString()) != null) {
                    owner.add(f.getAsString(), c.params.get(f.getAsString()));
                }
            }
        }
        return out;
    }

    private Reply file(Call c) {
        String name = c.opt("file", null);
        if (name == null) {
            name = c.param(c.opt("id", "name"));
        }
        byte[] bytes = name == null ? null : store.file(name);
        if (bytes == null && name != null && name.contains("/")) {
            bytes = store.file(name.substring(name.lastIndexOf('/') + 1));
        }
        if (bytes == null) {
            return new Reply(404, "text/plain;charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, c.opt("type", contentType(name)), bytes);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".html") || n.endsWith("/") || !n.contains(".")) {
            return "text/html;charset=utf-8";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".json")) {
            return "application/json;charset=utf-8";
        }
        return "application/octet-stream";
    }

    private JsonObject login(Call c) {
        String userParam = c.opt("user", "username");
        String name = c.param(userParam);
        String pass = c.param(c.opt("pass", "password"));
        JsonObject found = null;
        synchronized (store) {
            for (JsonObject o : store.list(c.opt("coll", "users"))) {
                if (found == null && name != null && name.equals(Json.text(o.get(c.opt("field", userParam)))) && matches(c, o)) {
                    found = o;
                }
            }
        }
        if (found == null || pass == null || !passwordIs(c, found, pass)) {
            throw new Call.Fail(c.opt("failMsg", "用户名或密码错误"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.putToken(token, found);
        JsonObject out = found.deepCopy();
        out.remove("password");
        out.addProperty("token", token);
        if (!out.has("userid")) {
            out.add("userid", found.get("id"));
        }
        return out;
    }

    private static boolean passwordIs(Call c, JsonObject user, String given) {
        String stored = Json.text(user.get("password"));
        return stored != null && (stored.equals(given) || ("md5".equals(c.opt("hash", null)) && md5(stored).equalsIgnoreCase(given)));
    }

    private JsonObject password(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            String userParam = c.opt("user", "username");
            user = store.find(c.opt("coll", "users"), c.opt("field", userParam), c.param(userParam));
        }
        if (user == null) {
            throw new Call.Fail("用户不存在");
        }
        String old = c.param(c.opt("old", "old_password"));
        String neu = c.param(c.opt("new", "new_password"));
        if (old == null || !passwordIs(c, user, old)) {
            throw new Call.Fail("原密码错误");
        }
        if (neu == null) {
            throw new Call.Fail("新密码不能为空");
        }
        synchronized (store) {
            user.addProperty("password", neu);
        }
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized Handler handler(String name) throws ReflectiveOperationException {
        if (name == null) {
            throw new Call.Fail("route has no handler");
        }
        Handler h = handlers.get(name);
        if (h == null) {
            h = (Handler) Class.forName(name).getDeclaredConstructor().newInstance();
            handlers.put(name, h);
        }
        return h;
    }
}
