package stubserver.monitoring;

import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Json;
import stubserver.Routes;

/** What the monitoring stand-ins' counting handlers share. */
final class MonitorStats {
    private MonitorStats() {
    }

    /** The record belongs to the water body asked for (if any) and its time lies in the asked range. */
    static boolean inRange(Call call, JsonObject o, String waterField, String timeField) {
        String water = call.param("water_id");
        String start = call.param("start_time");
        String end = call.param("end_time");
        String t = Json.text(o.get(timeField));
        return (water == null || Routes.same(Json.text(o.get(waterField)), water))
                && (start == null || (t != null && t.compareTo(start) >= 0))
                && (end == null || (t != null && t.compareTo(end) <= 0));
    }

    static double num(JsonObject o, String field) {
        String v = Json.text(o.get(field));
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** part / whole, 0 when whole is 0, to 4 places. */
    static double rate(double part, double whole) {
        return whole == 0 ? 0 : Math.round(part / whole * 10000) / 10000.0;
    }
}
