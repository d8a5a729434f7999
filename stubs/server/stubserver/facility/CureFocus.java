package stubserver.facility;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The work orders a user follows (/patorl/get_patrol_cure_focus, parameter user_id): each record of
 * "fac_cure_focus" of that user, with the followed order of "patrol_cure" as patrol_cure_info.
 */
public class CureFocus implements Handler {
    @Override
    public Object handle(Call call) {
        String user = call.param("user_id");
        JsonArray out = new JsonArray();
        synchronized (call.store) {
            for (JsonObject focus : call.store.list("fac_cure_focus")) {
                if (user != null && !Routes.same(Json.text(focus.get("user_id")), user)) {
                    continue;
                }
                JsonObject cure = call.store.find("patrol_cure", "id", Json.text(focus.get("patrol_cure_id")));
                if (cure == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("id", focus.get("id"));
                item.add("cure_id", focus.get("patrol_cure_id"));
                item.add("createtime", focus.get("createtime"));
                item.add("patrol_cure_info", cure.deepCopy());
                out.add(item);
            }
        }
        return out;
    }
}
