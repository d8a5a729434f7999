package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.netty.channel.Channel;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers the app calls (its editions' HTTP servers, the fixed service ports,
 * websockets, socket.io and the MQTT broker), on 127.0.0.1. It keeps what the app sends and
 * answers from what it holds. main() starts every port; tests: start("suzhou") gives a free
 * port for that edition, start("8089") a fixed one, stop() ends all and forgets what was stored.
 *
 * <p>Data: every stubs/server/data/*.json, read in name order (of two routes that match, the
 * first read wins), and files in stubs/server/data/files/ (served by name). A data file holds:
 * <pre>
 * "collections": {"name": [{...}]}  seed records; a name in several files gets all their records
 * "envelopes": {"name": template}    more envelopes; "ports": [10012] more fixed ports to serve
 * "routes": [{...}]   "sockets": [{"on":21800,"path":"/websocket","coll":"c","handler":"cls"}]
 * Route keys (all but on and path optional):
 *  on     edition ("galdano" "suzhou" "fuzhou" "anqing"), fixed port (10080), or a list of them
 *  path   "/a/{x}/b": {x} becomes parameter x; a trailing "/" is ignored; a last "*" takes the rest
 *  method GET, POST ... (default any);  op (default list):
 *         list count get add update save delete upload file login password handler
 *  coll   collection;  key  record id field ("id");  id  parameter holding the id ("id"), for
 *         get/update/delete/save; update and delete take "1,2"; without it, the first record
 *         passing the filters. save: update when the id names a stored record, else add
 *  filter {"param":"field"} equal; like: contains; min/max: range (numbers, else text);
 *         a parameter absent or empty does not filter.  where {"field": v | [v...]} fixed.
 *  me     "field": list/get only the logged-in user's records (Bearer token or token param);
 *         add sets it to the user's id
 *  page, size, limit: names of the 1-based page, page size (0: no paging) and top-N parameters;
 *         sort "f"|"-f"
 *  add/update: every parameter but token (and, on update, the id) is stored as sent (text);
 *         fields [names kept]; map {"param":"field"}; set {"field": v} on add and update, init
 *         on add only (v "$now" "$today" "$user" or any JSON); files "field" (default "files")
 *         gets the names of uploaded files; json [names]: those parameters' JSON text is stored as JSON;
 *         numbers [names]: a request whose such parameter is not a number fails, nothing stored
 *  env    envelope name or inline template (default "ret"); fail the same for errors ("fail");
 *         msg success text; item template per record ("$item", "$item.field"); pick "field"
 *  login  user / pass parameter names (username / password), field login field (= user),
 *         hash "md5" (client sends md5); $data = the user less password, plus token and userid
 *  password  old / new parameter names (old_password / new_password); user by token, else user
 *  upload stores each file part; $data = records {name, filename, size, url "$base/files/name"}
 *         owner coll: its record named by the id parameter takes the request's fields sent
 *  file   serves a stored file: "file" fixed name, else parameter id ("name"); type content type
 *  handler  class implementing stubserver.Handler, for computed answers (see there)
 *  emit {"event":"e","nsp":"/websocket/{field}"}: socket.io event {"data":"<record json>"};
 *  mqtt "topic"; ws "21800/websocket" or "suzhou/websocket": after add/update/save, the record
 * Templates: a string equal to "$data" "$count" (before paging) "$msg" "$id" becomes that value;
 * "$base" (http://host:port as called) and "$host" are replaced inside any answered string.
 * Default envelopes: ret {"ret":1,"msg":"$msg","data":"$data"}, fail {"ret":0,"msg":"$msg"},
 * page {"ret":1,"msg":"$msg","data":{"count":"$count","data":"$data"}}, raw "$data".
 * Parameters: query, form and multipart fields, fields of a JSON object body, path {x}.
 * Answers are HTTP 200 (file: 404 when missing); requests no route serves get 404, logged.
 * Sockets: each text message (binary: as hex) goes to the handler (a non-null result is sent
 * back), else is stored in coll (JSON objects) and, with "relay": true, sent to the others.
 * socket.io (Engine.IO 3 polling under /socket.io/) runs on every port.
 * </pre>
 */
public final class StubServers {
    public static final Map<String, Integer> EDITION_PORTS = new LinkedHashMap<>();
    public static final int MQTT_PORT = 1883;

    static {
        EDITION_PORTS.put("galdano", 18080);
        EDITION_PORTS.put("suzhou", 18081);
        EDITION_PORTS.put("fuzhou", 18082);
        EDITION_PORTS.put("anqing", 18083);
    }

    private static Routes routes;
    private static EventLoopGroup boss;
    private static EventLoopGroup workers;
    private static final List<HttpPort> PORTS = new ArrayList<>();
    private static boolean verbose;

    private StubServers() {
    }

    /** Starts every edition, every fixed port of the data files and the MQTT broker, and waits. */
    public static void main(String[] args) throws Exception {
        verbose = true;
        if (args.length > 0) {
            System.setProperty("stubs.data", args[0]);
        }
        startAll();
        for (HttpPort p : PORTS) {
            System.out.println("stub server " + (p.edition == null ? "" : p.edition + " ") + "on 127.0.0.1:" + p.port);
        }
        System.out.println("MQTT broker on 127.0.0.1:" + MQTT_PORT);
        Thread.currentThread().join();
    }

    static synchronized Routes routes() {
        if (routes == null) {
            Routes r = new Routes();
            try {
                r.load(new File(System.getProperty("stubs.data", "stubs/server/data")));
            } catch (Exception e) {
                throw new IllegalStateException("stub server data: " + e, e);
            }
            routes = r;
        }
        return routes;
    }

    /** The store behind every port (loaded from the data files on first use). */
    public static Store store() {
        return routes().store;
    }

    /**
     * Starts an edition's server on a free loopback port ("suzhou"), or a fixed port ("10080");
     * returns the port. An edition or port already started returns the port it has.
     */
    public static int start(String editionOrPort) {
        return editionOrPort.matches("\\d+") ? start(null, Integer.parseInt(editionOrPort)) : start(editionOrPort, 0);
    }

    /** Starts edition's routes (or, edition null, the routes of that fixed port) on port (0 = free). */
    public static synchronized int start(String edition, int port) {
        for (HttpPort p : PORTS) {
            if (edition != null ? edition.equals(p.edition) : (p.port == port)) {
                return p.port;
            }
        }
        if (edition != null && !EDITION_PORTS.containsKey(edition)) {
            throw new IllegalArgumentException("no edition " + edition);
        }
        if (boss == null) {
            boss = new NioEventLoopGroup(1);
            workers = new NioEventLoopGroup(4);
        }
        HttpPort p = new HttpPort(routes(), edition, port);
        try {
            p.start(boss, workers);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        PORTS.add(p);
        return p.port;
    }

    /** Starts the edition ports, the fixed ports named in the data files and the MQTT broker. */
    public static synchronized void startAll() throws Exception {
        for (Map.Entry<String, Integer> e : EDITION_PORTS.entrySet()) {
            start(e.getKey(), e.getValue());
        }
        Set<Integer> fixed = new TreeSet<>(routes().fixedPorts(routes().routes));
        fixed.addAll(routes().fixedPorts(routes().sockets));
        fixed.addAll(routes().ports);
        fixed.removeAll(EDITION_PORTS.values());
        for (int port : fixed) {
            start(null, port);
        }
        startMqtt(MQTT_PORT);
    }

    /** Starts the MQTT broker (once) on port. */
    public static void startMqtt(int port) throws Exception {
        Mqtt.start(port);
    }

    /** The port an edition's server listens on, or -1. */
    public static synchronized int port(String edition) {
        for (HttpPort p : PORTS) {
            if (edition.equals(p.edition)) {
                return p.port;
            }
        }
        return -1;
    }

    /** Stops every port and the broker, and forgets what was stored (the next start reloads the data). */
    public static synchronized void stop() {
        for (HttpPort p : PORTS) {
            p.stop();
        }
        PORTS.clear();
        Mqtt.stop();
        SocketIo.clear();
        HttpPort.CLIENTS.clear();
        if (boss != null) {
            boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
            workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
            boss = null;
            workers = null;
        }
        routes = null;
    }

    // ---------------------------------------------------------------- pushes

    /** socket.io: sends event with payload to the clients joined to nsp; returns how many. */
    public static int emit(String nsp, String event, JsonElement payload) {
        return SocketIo.emit(nsp, event, payload);
    }

    /** MQTT: publishes text on topic. */
    public static void publish(String topic, String text) {
        Mqtt.publish(topic, text);
    }

    /** Websocket: sends text to the clients of "port/path" or "edition/path"; returns how many. */
    public static synchronized int sendToSocket(String where, String text) {
        int slash = where.indexOf('/');
        String on = where.substring(0, slash);
        int port = on.matches("\\d+") ? Integer.parseInt(on) : port(on);
        String edition = on.matches("\\d+") ? null : on;
        int n = 0;
        for (Map.Entry<JsonObject, Set<Channel>> e : HttpPort.CLIENTS.entrySet()) {
            if (routes().match(Collections.singletonList(e.getKey()), port, edition, "GET", where.substring(slash), new java.util.HashMap<>()) != null) {
                for (Channel ch : e.getValue()) {
                    HttpPort.send(ch, text);
                    n++;
                }
            }
        }
        return n;
    }

    /** The pushes a route asks for after it added or changed record. */
    static void push(Call c, JsonObject record) {
        JsonObject r = c.route;
        String json = Json.GSON.toJson(Json.fill(record, null, c.base, c.host));
        if (r.has("emit")) {
            JsonObject e = r.getAsJsonObject("emit");
            JsonObject payload = new JsonObject();
            payload.addProperty("data", json);
            emit(fields(e.get("nsp").getAsString(), record), e.get("event").getAsString(), payload);
        }
        if (r.has("mqtt")) {
            publish(fields(r.get("mqtt").getAsString(), record), json);
        }
        if (r.has("ws")) {
            sendToSocket(fields(r.get("ws").getAsString(), record), json);
        }
    }

    private static String fields(String template, JsonObject record) {
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = Json.text(record.get(m.group(1)));
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "" : v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void onSocketText(JsonObject endpoint, Channel ch, String text) {
        Routes r = routes();
        Call c = new Call(endpoint, r.store);
        c.text = text;
        c.peer = new Call.Peer() {
            @Override
            public void send(String t) {
                HttpPort.send(ch, t);
            }

            @Override
            public void sendBinary(byte[] bytes) {
                HttpPort.sendBinary(ch, bytes);
            }

            @Override
            public void broadcast(String t, boolean others) {
                for (Channel other : HttpPort.CLIENTS.getOrDefault(endpoint, Collections.emptySet())) {
                    if (!others || other != ch) {
                        HttpPort.send(other, t);
                    }
                }
            }
        };
        trace("socket " + endpoint.get("path") + " <- " + text);
        try {
            String handler = c.opt("handler", null);
            if (handler != null) {
                Object out = r.handler(handler).handle(c);
                if (out != null) {
                    c.reply(out instanceof String ? (String) out : Json.GSON.toJson(Json.of(out)));
                }
                return;
            }
            String coll = c.opt("coll", null);
            if (coll != null && text.trim().startsWith("{")) {
                r.store.add(coll, "id", Json.parse(text).getAsJsonObject());
            }
            if (endpoint.has("relay") && endpoint.get("relay").getAsBoolean()) {
                c.broadcast(text, true);
            }
        } catch (Exception e) {
            log("socket " + endpoint.get("path") + ": " + e);
        }
    }

    static void log(String s) {
        System.err.println("[stub server] " + s);
    }

    static void trace(String s) {
        if (verbose) {
            System.out.println("[stub server] " + s);
        }
    }
}
