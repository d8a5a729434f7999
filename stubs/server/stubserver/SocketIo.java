package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * A minimal socket.io server (protocol 2 over Engine.IO 3, long-polling transport only, as the
 * io.socket 1.0.0 client speaks when no upgrade is offered), served under /socket.io/ on every
 * port of the stand-in. Namespaces are joined as clients ask ("/websocket/5"); the server only
 * pushes events (see StubServers.emit), from what the app stored.
 */
final class SocketIo {
    private static final long PING_INTERVAL = 25000;
    private static final long PING_TIMEOUT = 60000;

    private static class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final List<String> queue = new ArrayList<>();
        final Set<String> namespaces = ConcurrentHashMap.newKeySet();
        ChannelHandlerContext waiting;
        boolean waitingKeepAlive;
        long seen = System.currentTimeMillis();
    }

    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();

    private SocketIo() {
    }

    static void clear() {
        SESSIONS.clear();
    }

    static void handle(ChannelHandlerContext ctx, FullHttpRequest req, QueryStringDecoder uri, boolean keepAlive) {
        expire();
        List<String> sids = uri.parameters().get("sid");
        if (sids == null) {
            Session s = new Session();
            SESSIONS.put(s.sid, s);
            String open = "0{\"sid\":\"" + s.sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL + ",\"pingTimeout\":" + PING_TIMEOUT + "}";
            List<String> first = new ArrayList<>();
            first.add(open);
            first.add("40");
            text(ctx, keepAlive, 200, encode(first));
            return;
        }
        Session s = SESSIONS.get(sids.get(0));
        if (s == null) {
            text(ctx, keepAlive, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        s.seen = System.currentTimeMillis();
        if ("POST".equals(req.method().name())) {
            for (String packet : decode(req.content().toString(StandardCharsets.UTF_8))) {
                received(s, packet);
            }
            text(ctx, keepAlive, 200, "ok");
            return;
        }
        synchronized (s) {
            if (s.waiting != null) {
                text(s.waiting, s.waitingKeepAlive, 200, encode(list("6")));
            }
            s.waiting = ctx;
            s.waitingKeepAlive = keepAlive;
            ctx.executor().schedule(() -> flush(s, true), PING_INTERVAL - 5000, TimeUnit.MILLISECONDS);
        }
        flush(s, false);
    }

    private static void received(Session s, String packet) {
        if (packet.startsWith("2")) {
            send(s, "3" + packet.substring(1));
        } else if (packet.startsWith("1")) {
            SESSIONS.remove(s.sid);
        } else if (packet.startsWith("40")) {
            String nsp = packet.substring(2).replaceAll("[?,].*$", "");
            if (!nsp.isEmpty()) {
                s.namespaces.add(nsp);
                send(s, "40" + nsp);
            }
        } else if (packet.startsWith("41")) {
            s.namespaces.remove(packet.substring(2).replaceAll("[?,].*$", ""));
        } else {
            StubServers.trace("socket.io from client: " + packet);
        }
    }

    /** Sends event(payload) to every client joined to namespace nsp. */
    static int emit(String nsp, String event, JsonElement payload) {
        JsonArray args = new JsonArray();
        args.add(new JsonPrimitive(event));
        args.add(payload);
        int n = 0;
        for (Session s : SESSIONS.values()) {
            if (s.namespaces.contains(nsp)) {
                send(s, "42" + nsp + "," + Json.GSON.toJson(args));
                n++;
            }
        }
        return n;
    }

    private static void send(Session s, String packet) {
        synchronized (s) {
            s.queue.add(packet);
        }
        flush(s, false);
    }

    private static void flush(Session s, boolean timeout) {
        ChannelHandlerContext ctx;
        String body;
        boolean keepAlive;
        synchronized (s) {
            if (s.waiting == null || (s.queue.isEmpty() && !timeout)) {
                return;
            }
            if (s.queue.isEmpty()) {
                s.queue.add("6");
            }
            body = encode(s.queue);
            s.queue.clear();
            ctx = s.waiting;
            keepAlive = s.waitingKeepAlive;
            s.waiting = null;
        }
        text(ctx, keepAlive, 200, body);
    }

    private static void expire() {
        long now = System.currentTimeMillis();
        SESSIONS.values().removeIf(s -> s.waiting == null && now - s.seen > PING_TIMEOUT);
    }

    private static List<String> list(String p) {
        List<String> l = new ArrayList<>();
        l.add(p);
        return l;
    }

    /** Engine.IO 3 text payload: "length:packet" for each packet, length in chars. */
    private static String encode(List<String> packets) {
        StringBuilder sb = new StringBuilder();
        for (String p : packets) {
            sb.append(p.length()).append(':').append(p);
        }
        return sb.toString();
    }

    private static List<String> decode(String payload) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            if (colon < 0) {
                break;
            }
            int n = Integer.parseInt(payload.substring(i, colon));
            out.add(payload.substring(colon + 1, colon + 1 + n));
            i = colon + 1 + n;
        }
        return out;
    }

    private static void text(ChannelHandlerContext ctx, boolean keepAlive, int status, String body) {
        HttpPort.write(ctx, keepAlive, status, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
