package stubserver.fzmain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The fuzhou citizen reports (fz.citizen), by the route's "mode":
 * list   - /message/getall/message: collection citizen_messages, newest first, filtered by Title
 *          and by the sender's nick_name and mobile (contains); each with "user", the sender
 *          (collection citizens, by UserID) less password;
 * detail - /message/citizen/first: the message of parameter ID, with "user" and "comment", its
 *          replies (collection citizen_comments by MessageID: Reply, commenter) as nick_name and
 *          reply; unknown ID fails;
 * upload - /message/picture/upload: keeps the uploaded picture and answers its URL.
 * Lists answer inside the route's envelope as $data.
 */
public class Citizens implements Handler {
    @Override
    public Object handle(Call call) {
        String mode = call.opt("mode", "list");
        synchronized (call.store) {
            if (mode.equals("upload")) {
                return upload(call);
            }
            if (mode.equals("detail")) {
                JsonObject m = call.store.find("citizen_messages", "id", call.param("ID"));
                if (m == null) {
                    throw new Call.Fail("举报不存在");
                }
                JsonObject out = withUser(call, m);
                JsonArray comments = new JsonArray();
                for (JsonObject c : call.store.list("citizen_comments")) {
                    if (Routes.same(Json.text(c.get("MessageID")), Json.text(m.get("id")))) {
                        JsonObject who = call.store.find("citizens", "id", Json.text(c.get("commenter")));
                        JsonObject o = new JsonObject();
                        o.addProperty("nick_name", who == null ? "" : Json.text(who.get("nick_name")));
                        o.addProperty("reply", Json.text(c.get("Reply")));
                        comments.add(o);
                    }
                }
                out.add("comment", comments);
                List<JsonObject> one = new ArrayList<>();
                one.add(out);
                return one;
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : call.store.list("citizen_messages")) {
                JsonObject o = withUser(call, m);
                JsonObject user = o.getAsJsonObject("user");
                if (contains(o.get("Title"), call.param("Title")) && contains(user.get("nick_name"), call.param("nick_name"))
                        && contains(user.get("mobile"), call.param("mobile"))) {
                    out.add(o);
                }
            }
            Collections.reverse(out);
            return out;
        }
    }

    private static boolean contains(JsonElement have, String want) {
        String h = Json.text(have);
        return want == null || (h != null && h.contains(want));
    }

    private static JsonObject withUser(Call call, JsonObject message) {
        JsonObject o = message.deepCopy();
        JsonObject user = call.store.find("citizens", "id", Json.text(message.get("UserID")));
        JsonObject u = user == null ? new JsonObject() : user.deepCopy();
        u.remove("password");
        o.add("user", u);
        return o;
    }

    private static String upload(Call call) {
        if (call.files.isEmpty()) {
            throw new Call.Fail("没有文件");
        }
        Call.Upload u = call.files.get(0);
        String fn = u.filename == null ? "" : u.filename;
        String name = "citizen_" + System.nanoTime() + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg");
        call.store.putFile(name, u.bytes);
        return "$base/files/" + name;
    }
}
