package stubserver.monitoring;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;

/**
 * /cityserver/report_msg/count (water_id, start_time, end_time): the statistics of the reports
 * (collection mon_report_msgs) of that water body created in the range: how many, how many
 * handled (status 2 or more) and replied (isreplied 1), the completed rate (status 5), and the
 * share of each report way (report_way) and type (message_type).
 */
public class ReportMsgCount implements Handler {
    @Override
    public Object handle(Call call) {
        List<JsonObject> msgs = new ArrayList<>();
        for (JsonObject m : call.store.list("mon_report_msgs")) {
            if (MonitorStats.inRange(call, m, "water_id", "createtime")) {
                msgs.add(m);
            }
        }
        int handled = 0;
        int replied = 0;
        int completed = 0;
        Map<String, Integer> ways = new LinkedHashMap<>();
        Map<String, Integer> types = new LinkedHashMap<>();
        for (JsonObject m : msgs) {
            double status = MonitorStats.num(m, "status");
            handled += status >= 2 ? 1 : 0;
            completed += status == 5 ? 1 : 0;
            replied += MonitorStats.num(m, "isreplied") == 1 ? 1 : 0;
            ways.merge(String.valueOf(Json.text(m.get("report_way"))), 1, Integer::sum);
            types.merge(String.valueOf(Json.text(m.get("message_type"))), 1, Integer::sum);
        }
        JsonObject out = new JsonObject();
        out.addProperty("message_count", msgs.size());
        out.addProperty("handled_count", handled);
        out.addProperty("replied_count", replied);
        out.addProperty("completed_rate", MonitorStats.rate(completed, msgs.size()));
        out.add("report_way_count_list", shares(ways, msgs.size(), "report_way", "way_scale"));
        out.add("report_type_count_list", shares(types, msgs.size(), "type_name", "type_scale"));
        return out;
    }

    private static JsonArray shares(Map<String, Integer> counts, int total, String name, String scale) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(name, e.getKey());
            o.addProperty(scale, MonitorStats.rate(e.getValue(), total));
            a.add(o);
        }
        return a;
    }
}
