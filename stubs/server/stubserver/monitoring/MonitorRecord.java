package stubserver.monitoring;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * /monitor/data/record, a station's readings in a time range, in two forms. Readings: collection
 * mon_station_records (monitor_id, time, and a value under each alias); indicators:
 * mon_indicators (indicator_id, indicator_name, alias, lower_limit, upper_limit); stations:
 * mon_stations (id, name, code). A bound that is a date alone takes in that whole day.
 * <pre>
 * monitor_id, start_time, end_time   as the history screen reads them: "indicators" and "data"
 *     with the station's id and name, the reading times ("time") and, under each indicator's
 *     alias, its values in the same order
 * code, starttime, endtime [, indicator_id]   "data": one record per reading and indicator (only
 *     indicator_id's when given): index_value, create_time, index_name {name, lower_limit,
 *     upper_limit}
 * </pre>
 */
public class MonitorRecord implements Handler {
    @Override
    public Object handle(Call call) {
        String code = call.param("code");
        JsonObject station = code != null ? call.store.find("mon_stations", "code", code)
                : call.store.find("mon_stations", "id", call.param("monitor_id"));
        if (station == null) {
            throw new Call.Fail("监测站不存在");
        }
        String id = Json.text(station.get("id"));
        if (code != null) {
            return byCode(call, id, call.param("starttime"), call.param("endtime"));
        }
        String start = call.param("start_time");
        String end = call.param("end_time");
        JsonArray indicators = new JsonArray();
        for (JsonObject i : call.store.list("mon_indicators")) {
            indicators.add(i.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("monitor_id", id);
        data.addProperty("monitor_name", Json.text(station.get("name")));
        JsonArray times = new JsonArray();
        for (JsonObject i : call.store.list("mon_indicators")) {
            data.add(Json.text(i.get("alias")), new JsonArray());
        }
        for (JsonObject r : call.store.list("mon_station_records")) {
            if (!in(r, id, start, end)) {
                continue;
            }
            times.add(Json.text(r.get("time")));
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

    private static Object byCode(Call call, String id, String start, String end) {
        String indicator = call.param("indicator_id");
        JsonArray records = new JsonArray();
        for (JsonObject r : call.store.list("mon_station_records")) {
            if (!in(r, id, start, end)) {
                continue;
            }
            for (JsonObject i : call.store.list("mon_indicators")) {
                String alias = Json.text(i.get("alias"));
                if (!r.has(alias) || (indicator != null && !Routes.same(Json.text(i.get("indicator_id")), indicator))) {
                    continue;
                }
                JsonObject name = new JsonObject();
                name.add("name", i.get("indicator_name"));
                name.add("lower_limit", i.has("lower_limit") ? i.get("lower_limit") : Json.of(0));
                name.add("upper_limit", i.has("upper_limit") ? i.get("upper_limit") : Json.of(0));
                JsonObject record = new JsonObject();
                record.add("index_value", r.get(alias));
                record.add("create_time", r.get("time"));
                record.add("index_name", name);
                records.add(record);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", records);
        return out;
    }

    /** Whether reading r is the station's and lies in [start, end]. */
    private static boolean in(JsonObject r, String station, String start, String end) {
        String t = Json.text(r.get("time"));
        return Routes.same(Json.text(r.get("monitor_id")), station) && (start == null || t.compareTo(start) >= 0)
                && (end == null || t.compareTo(end) <= 0 || t.startsWith(end));
    }
}
