package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the device cloud's websocket (websocket.DeviceSocketService, port 21800): every
 * message is kept in collection "device_box_messages"; a subscription (Optid "004", Optvalue
 * {"boxsn"}) is answered with one RunControlInfo message per stored tag of that box (collection
 * "device_box_tags": boxsn, boxname, tag, val, vt, ctrl, uflg).
 */
public class DeviceBox implements Handler {
    @Override
    public Object handle(Call call) {
        JsonObject msg = Json.parse(call.text).getAsJsonObject();
        call.store.add("device_box_messages", "id", msg.deepCopy());
        JsonElement value = msg.get("Optvalue");
        if (!"004".equals(Json.text(msg.get("Optid"))) || value == null || !value.isJsonObject()) {
            return null;
        }
        String box = Json.text(value.getAsJsonObject().get("boxsn"));
        synchronized (call.store) {
            for (JsonObject tag : call.store.list("device_box_tags")) {
                if (Routes.same(Json.text(tag.get("boxsn")), box)) {
                    JsonObject cmds = tag.deepCopy();
                    cmds.remove("id");
                    JsonObject optvalue = new JsonObject();
                    optvalue.add("cmds", cmds);
                    optvalue.addProperty("uuid", Json.text(tag.get("id")));
                    JsonObject info = new JsonObject();
                    info.addProperty("OptResult", 0);
                    info.addProperty("Optid", "004");
                    info.add("Optvalue", optvalue);
                    call.reply(Json.GSON.toJson(info));
                }
            }
        }
        return null;
    }
}
