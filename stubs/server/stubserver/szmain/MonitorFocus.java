package stubserver.szmain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The monitor indicators a user follows (/patorl/get_monitor_index_focus, parameter user_id): each
 * record of "sz_monitor_index_focus" of that user (monitor_id: the followed facility, stored from
 * the facility_id sent; facility_type_id; index_ids: one indicator id), with what the app reads
 * filled in where the record lacks it: index_id; the facility of "mon_facilities" by monitor_id,
 * as facility_id, outfall_code and outfall_name when facility_type_id is 1, else as monitor_code
 * and monitor_name; the indicator of "mon_indicators" by index_id as monitor_index_name.
 */
public class MonitorFocus implements Handler {
    @Override
    public Object handle(Call call) {
        String user = call.param("user_id");
        JsonArray out = new JsonArray();
        synchronized (call.store) {
            for (JsonObject focus : call.store.list("sz_monitor_index_focus")) {
                if (user != null && !Routes.same(Json.text(focus.get("user_id")), user)) {
                    continue;
                }
                JsonObject item = focus.deepCopy();
                String facilityId = Json.text(focus.get("monitor_id"));
                JsonObject facility = call.store.find("mon_facilities", "id", facilityId);
                if (facility != null) {
                    boolean outfall = "1".equals(Json.text(focus.get("facility_type_id")));
                    fill(item, outfall ? "facility_id" : "monitor_id", focus.get("monitor_id"));
                    fill(item, outfall ? "outfall_code" : "monitor_code", facility.get("code"));
                    fill(item, outfall ? "outfall_name" : "monitor_name", facility.get("name"));
                }
                fill(item, "index_id", focus.get("index_ids"));
                JsonObject index = call.store.find("mon_indicators", "indicator_id", Json.text(item.get("index_id")));
                if (index != null) {
                    fill(item, "monitor_index_name", index.get("indicator_name"));
                }
                out.add(item);
            }
        }
        return out;
    }

    private static void fill(JsonObject item, String field, JsonElement value) {
        if (!item.has(field) && value != null) {
            item.add(field, value.deepCopy());
        }
    }
}
