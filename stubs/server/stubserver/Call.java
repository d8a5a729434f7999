package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the stand-in server (HTTP, or a text message on a websocket) as handlers see it. */
public class Call {
    /** Thrown to answer with the route's "fail" envelope and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public String field;
        public String filename;
        public String contentType;
        public byte[] bytes;
    }

    /** Where a websocket handler's answers go. */
    public interface Peer {
        void send(String text);

        void sendBinary(byte[] bytes);

        void broadcast(String text, boolean others);
    }

    public final JsonObject route;
    public final Store store;
    public String method = "GET";
    public String path = "/";
    public String rawQuery = "";
    /** "http://127.0.0.1:port" as the client addressed this server; host is the part before ":". */
    public String base = "";
    public String host = "127.0.0.1";
    public int port;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Query, form and multipart fields, the fields of a JSON object body, and {name} path segments. */
    public final Map<String, JsonElement> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    /** The parsed JSON body, when the request had one. */
    public JsonElement body;
    /** Websocket only: the message received, and where answers go. */
    public String text;
    Peer peer;

    public Call(JsonObject route, Store store) {
        this.route = route;
        this.store = store;
    }

    /** A parameter as text, or null when it is absent or empty. */
    public String param(String name) {
        String v = name == null ? null : Json.text(params.get(name));
        return v == null || v.isEmpty() ? null : v;
    }

    /** A string option of the route, or def. */
    public String opt(String name, String def) {
        JsonElement e = route == null ? null : route.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** The logged-in user (by "Authorization: Bearer" or a "token" parameter), or null. */
    public JsonObject user() {
        String auth = headers.get("authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : param("token");
        return store.user(token);
    }

    public void reply(String message) {
        peer.send(message);
    }

    public void replyBinary(byte[] bytes) {
        peer.sendBinary(bytes);
    }

    /** Sends to every client of this websocket endpoint (others: all but the sender). */
    public void broadcast(String message, boolean others) {
        peer.broadcast(message, others);
    }
}
