package stubserver.fzmain;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The works a fuzhou user collected (home page of fz.home): the records of collection "coll"
 * whose user_id is the parameter named by "userParam", newest first, at most "limit" of them
 * (parameter limit). Each record names the collected work by the field "ref" (repair_id,
 * patrol_id); the answer gives it as "idOut" (ID, id), with "collect" = the collection record's
 * id, and takes the fields of "fields" that the record lacks from the work in collection "cards"
 * (by its "cardKey").
 */
public class Collected implements Handler {
    @Override
    public Object handle(Call call) {
        String user = call.param(call.opt("userParam", "user_id"));
        String limit = call.param("limit");
        String ref = call.opt("ref", "ref_id");
        List<JsonObject> out = new ArrayList<>();
        synchronized (call.store) {
            List<JsonObject> all = call.store.list(call.opt("coll", null));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i);
                if (user != null && !Routes.same(Json.text(r.get("user_id")), user)) {
                    continue;
                }
                JsonObject o = r.deepCopy();
                o.add("collect", r.get("id"));
                o.add(call.opt("idOut", "id"), r.get(ref));
                String cards = call.opt("cards", null);
                JsonObject card = cards == null ? null : call.store.find(cards, call.opt("cardKey", "id"), Json.text(r.get(ref)));
                for (String f : call.opt("fields", "").split(",")) {
                    if (card != null && !f.isEmpty() && !o.has(f) && card.has(f)) {
                        o.add(f, card.get(f));
                    }
                }
                out.add(o);
                if (limit != null && out.size() >= Integer.parseInt(limit)) {
                    break;
                }
            }
        }
        return out;
    }
}
