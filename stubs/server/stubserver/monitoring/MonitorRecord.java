package stubserver.monitoring;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * /monitor/data/record (monitor_id, start_time, end_time): a station's readings in the range, as
 * the history screen reads them: "indicators" (collection mon_indicators: indicator_name, alias)
 * and "data" with the station's id and name, the reading times ("time") and, under each
 * indicator's alias, its values in the same order. Readings: collection mon_station_records
 * (monitor_id, time, and a value under each alias); stations: mon_stations (id, name).
 */
public class MonitorRecord implements Handler {
    @Override
    public Object handle(Call call) {
        String id = call.param("monitor_id");
        String start = call.param("start_time");
        String end = call.param("end_time");
        JsonObject station = call.store.find("mon_stations", "id", id);
        if (station == null) {
            throw new Call.Fail("监测站不存在");
        }
        JsonArray indicators = new JsonArray();
        for (JsonObject i : call.store.list("mon_indicators")) {
            indicators.add(i.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("monitor_id", Json.text(station.get("id")));
        data.addProperty("monitor_name", Json.text(station.get("name")));
        JsonArray times = new JsonArray();
        for (JsonObject i : call.store.list("mon_indicators")) {
            data.add(Json.text(i.get("alias")), new JsonArray());
        }
        for (JsonObject r : call.store.list("mon_station_records")) {
            String t = Json.text(r.get("time"));
            if (!Routes.same(Json.text(r.get("monitor_id")), id) || (start != null && t.compareTo(start) < 0)
                    || (end != null && t.compareTo(end) > 0)) {
                continue;
            }
            times.add(t);
            for (JsonObject i : call.store.list("mon_indicators")) {
                String alias = Json.text(i.get("alias"));
                data.getAsJsonArray(alias).add(r.has(alias) ? r.get(alias) : Json.of(0));
            }
        }
        data.add("time", times);
        JsonObject out = new JsonObject();
        out.add("indicators", indicators);
        out.add("data", data);
        return out;
    }
}
