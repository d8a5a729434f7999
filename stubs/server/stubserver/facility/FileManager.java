package stubserver.facility;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The file records of the fuzhou file manager (photos, videos and documents of rivers and
 * facilities), by the route's "mode":
 * <ul>
 * <li>"days": the records of "coll" that pass "match" ({"param": "field"}; a parameter absent,
 * empty or "-1" does not filter), newest first, at most "num" of them when that parameter is
 * given; answers {"&lt;days&gt;": [their days, newest first], "data": records}.</li>
 * <li>"upload": each uploaded file becomes a record of "coll": the parameters, ID, Name (the
 * file's name), Url, Size (parameter size), CreateTime, Flow (route option "flow"), Status false.
 * </li>
 * <li>"thumbnail": keeps the uploaded thumbnail and answers {"url"}.</li>
 * <li>"collect": collects a facility (BelongID, TypeID, RiverID) into "fm_collections" with its
 * Name and CollectTime.</li>
 * <li>"rivers": {"ret": 1, "data": the rivers of "manager_rivers" each with its intercept_well
 * (TypeID 1) and storage_list (TypeID 2) of "fm_facilities", "dataPumpStation" (TypeID 3),
 * "dataGate" (TypeID 4)}.</li>
 * </ul>
 */
public class FileManager implements Handler {
    @Override
    public Object handle(Call call) {
        String mode = call.opt("mode", "days");
        synchronized (call.store) {
            if ("upload".equals(mode)) {
                return upload(call);
            }
            if ("rivers".equals(mode)) {
                return rivers(call);
            }
            if ("thumbnail".equals(mode)) {
                return thumbnail(call);
            }
            if ("collect".equals(mode)) {
                return collect(call);
            }
            return days(call);
        }
    }

    private Object days(Call call) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject match = call.route.has("match") ? call.route.getAsJsonObject("match") : new JsonObject();
        for (JsonObject o : call.store.list(call.opt("coll", null))) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                String v = call.param(m.getKey());
                if (v != null && !"-1".equals(v) && !Routes.same(Json.text(o.get(m.getValue().getAsString())), v)) {
                    ok = false;
                }
            }
            if (ok) {
                found.add(o);
            }
        }
        found.sort((a, b) -> Json.text(b.get("CreateTime")).compareTo(Json.text(a.get("CreateTime"))));
        String num = call.param("num");
        if (num != null && found.size() > Integer.parseInt(num)) {
            found = found.subList(0, Integer.parseInt(num));
        }
        TreeSet<String> days = new TreeSet<>();
        JsonArray data = new JsonArray();
        for (JsonObject o : found) {
            String t = Json.text(o.get("CreateTime"));
            days.add(t.length() >= 10 ? t.substring(0, 10) : t);
            data.add(o);
        }
        JsonArray dayList = new JsonArray();
        for (String d : days.descendingSet()) {
            dayList.add(d);
        }
        JsonObject out = new JsonObject();
        out.add(call.opt("days", "days"), dayList);
        out.add("data", data);
        return out;
    }

    private Object upload(Call call) {
        if (call.files.isEmpty()) {
            throw new Call.Fail("没有文件");
        }
        String coll = call.opt("coll", null);
        JsonArray out = new JsonArray();
        for (Call.Upload u : call.files) {
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
                if (!"token".equals(e.getKey()) && !"size".equals(e.getKey())) {
                    rec.add(e.getKey(), e.getValue());
                }
            }
            String fn = u.filename == null ? "file" : u.filename;
            String name = System.currentTimeMillis() + "_" + call.store.nextId(coll, "ID") + fn.substring(Math.max(0, fn.lastIndexOf('.')));
            call.store.putFile(name, u.bytes);
            rec.addProperty("Name", fn);
            rec.addProperty("Url", "$base/files/" + name);
            rec.addProperty("Size", call.param("size") == null ? String.valueOf(u.bytes.length) : call.param("size"));
            rec.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (call.opt("flow", null) != null) {
                rec.addProperty("Flow", call.opt("flow", null));
            }
            rec.addProperty("Status", false);
            out.add(call.store.add(coll, "ID", rec));
        }
        return out.size() == 1 ? out.get(0) : out;
    }

    private Object thumbnail(Call call) {
        if (call.files.isEmpty()) {
            throw new Call.Fail("没有文件");
        }
        Call.Upload u = call.files.get(0);
        String name = System.currentTimeMillis() + "_thumbnail_" + call.store.nextId("fm_thumbnails", "id") + ".jpg";
        call.store.putFile(name, u.bytes);
        JsonObject out = new JsonObject();
        out.addProperty("url", "$base/files/" + name);
        return out;
    }

    private Object collect(Call call) {
        String belong = call.param("BelongID");
        String river = call.param("RiverID");
        JsonObject named = null;
        for (JsonObject f : call.store.list(belong == null ? "manager_rivers" : "fm_facilities")) {
            if (Routes.same(Json.text(f.get("ID")), belong == null ? river : belong)) {
                named = f;
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("RiverID", river);
        rec.addProperty("TypeID", call.param("TypeID"));
        rec.addProperty("BelongID", belong);
        rec.add("Name", named == null ? null : named.get("Name"));
        rec.addProperty("CollectTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return call.store.add("fm_collections", "ID", rec);
    }

    private Object rivers(Call call) {
        List<JsonObject> facilities = call.store.list("fm_facilities");
        JsonArray rivers = new JsonArray();
        for (JsonObject r : call.store.list("manager_rivers")) {
            JsonObject river = r.deepCopy();
            river.add("intercept_well", of(facilities, "1", Json.text(r.get("ID"))));
            river.add("storage_list", of(facilities, "2", Json.text(r.get("ID"))));
            rivers.add(river);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ret", 1);
        out.add("data", rivers);
        out.add("dataPumpStation", of(facilities, "3", null));
        out.add("dataGate", of(facilities, "4", null));
        return out;
    }

    private static JsonArray of(List<JsonObject> facilities, String type, String river) {
        JsonArray out = new JsonArray();
        for (JsonObject f : facilities) {
            if (type.equals(Json.text(f.get("TypeID"))) && (river == null || river.equals(Json.text(f.get("RiverID"))))) {
                out.add(f);
            }
        }
        return out;
    }
}
