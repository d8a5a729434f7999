package stubserver.monitoring;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;

/**
 * POST /api/history/datas (JSON: bnms, type, starttime, endtime, interval such as "1H"): for each
 * station of bnms, one list with an entry per point of the station (collection mon_points: bnm,
 * point, desc, unit, address, in stored order), each holding count, desc, unit, address and, under
 * the point's name, its samples (collection mon_history: bnm, point, ts, val) in the range,
 * averaged per interval of hours: [{"ts": start of the interval, "val": mean}].
 */
public class HistoryDatas implements Handler {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public Object handle(Call call) throws ParseException {
        JsonElement bnms = call.params.get("bnms");
        if (bnms == null || !bnms.isJsonArray()) {
            throw new Call.Fail("bnms 不能为空");
        }
        String start = call.param("starttime");
        String end = call.param("endtime");
        String interval = call.param("interval");
        long step = 3600_000L * (interval == null ? 1 : Math.max(1, Integer.parseInt(interval.replaceAll("\\D", ""))));
        SimpleDateFormat f = new SimpleDateFormat(FORMAT, Locale.CHINA);
        List<Object> out = new ArrayList<>();
        for (JsonElement b : bnms.getAsJsonArray()) {
            String bnm = b.getAsString();
            JsonArray points = new JsonArray();
            for (JsonObject p : call.store.list("mon_points")) {
                if (!bnm.equals(Json.text(p.get("bnm")))) {
                    continue;
                }
                String name = Json.text(p.get("point"));
                Map<Long, double[]> buckets = new TreeMap<>();
                for (JsonObject h : call.store.list("mon_history")) {
                    String ts = Json.text(h.get("ts"));
                    if (!bnm.equals(Json.text(h.get("bnm"))) || !name.equals(Json.text(h.get("point")))
                            || (start != null && ts.compareTo(start) < 0) || (end != null && ts.compareTo(end) > 0)) {
                        continue;
                    }
                    long key = f.parse(ts).getTime() / step * step;
                    double[] sum = buckets.computeIfAbsent(key, k -> new double[2]);
                    sum[0] += MonitorStats.num(h, "val");
                    sum[1]++;
                }
                JsonArray samples = new JsonArray();
                for (Map.Entry<Long, double[]> e : buckets.entrySet()) {
                    JsonObject s = new JsonObject();
                    s.addProperty("ts", f.format(new Date(e.getKey())));
                    s.addProperty("val", Math.round(e.getValue()[0] / e.getValue()[1] * 100) / 100.0);
                    samples.add(s);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("count", samples.size());
                entry.add("desc", p.get("desc"));
                entry.add("unit", p.get("unit"));
                entry.add("address", p.get("address"));
                entry.add(name, samples);
                points.add(entry);
            }
            out.add(points);
        }
        return out;
    }
}
