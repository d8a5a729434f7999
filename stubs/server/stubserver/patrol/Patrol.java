package stubserver.patrol;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The patrol screens' computed answers (data file patrol.json), chosen by the route's "mode":
 * <pre>
 * galdano  head            the work head of plan_id (upload_heads), or {} when there is none
 * suzhou   sign_in         marks point point_id of task task_id (patrol_task_points) reached
 *                          (status 2) and sets the task's complete_percent to the part of its
 *                          points reached or reported (status 2 or 3)
 *          sur_device      {devices, surrounding} of point point_id (patrol_point_devices,
 *                          patrol_point_surroundings)
 *          situations      {devices, surroundings}: the situations reported for task_id/point_id
 *          add_situation   stores situation_str ({"devices":{id:{...}},"surroundings":{...}}) of
 *                          task_id/point_id in patrol_situations, replacing earlier reports;
 *                          the point is then patrolled (status 3)
 *          river_start     a river chief's patrol of water_id (river_patrols, name from
 *                          waternames); answers its id. With id: sets that patrol's status
 *                          (the end of a patrol sends status 2)
 * fuzhou   works           {data, status_list, river}: the work orders (fz_patrol_works) of
 *                          user_id (one of its PatrolUser), of status, named like work_name, at
 *                          most limit; status_list counts the user's orders per status
 *          work_add        a work order (status 1) from plan id, create_time, work_name and the
 *                          JSON arrays users [{user_id, group_id}] and info [{facility_id,
 *                          river_id, type_id, order}]
 *          work_update     the patrol of facility id in work order work_id (patrol_status 1/0,
 *                          excepytion, start_time, end_time); num becomes the part reported
 *          collect         adds work order patrol_id to the user's collection (collect 1)
 *          media_delete    removes the picture (list Pic, field p_url) or video (Video, v_url)
 *                          named url from the facilities of the work orders
 *          plans           {data, river, dataGroup, datausers}: the plans (fz_patrol_plans), the
 *                          rivers (fz_rivers) with their facilities, the groups (fz_groups) with
 *                          the ids of their users, and the fuzhou users
 *          plan_add        a plan from create_time, plan_name, users and info as work_add
 * </pre>
 * Facility types: 1 intercept well (fz_intercepts), 2 storage tank (fz_storages), 3 pump station
 * (fz_pumps), 4 gate (fz_gates); a facility's river is its field River.
 */
public class Patrol implements Handler {
    private static final String[] FACILITIES = {null, "fz_intercepts", "fz_storages", "fz_pumps", "fz_gates"};

    @Override
    public Object handle(Call call) {
        synchronized (call.store) {
            switch (call.opt("mode", "")) {
                case "head":
                    JsonObject head = call.store.find("upload_heads", "plan_id", call.param("plan_id"));
                    return head == null ? new JsonObject() : head;
                case "sign_in":
                    return signIn(call);
                case "sur_device":
                    JsonObject sd = new JsonObject();
                    sd.add("devices", of(call, "patrol_point_devices", "point_id", call.param("point_id")));
                    sd.add("surrounding", of(call, "patrol_point_surroundings", "point_id", call.param("point_id")));
                    return sd;
                case "situations":
                    return situations(call);
                case "add_situation":
                    return addSituation(call);
                case "river_start":
                    return riverStart(call);
                case "works":
                    return works(call);
                case "work_add":
                    return workAdd(call);
                case "work_update":
                    return workUpdate(call);
                case "collect":
                    return collect(call);
                case "media_delete":
                    return mediaDelete(call);
                case "plans":
                    return plans(call);
                case "plan_add":
                    return planAdd(call);
                default:
                    throw new Call.Fail("unknown mode");
            }
        }
    }

    private static JsonArray of(Call call, String coll, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : call.store.list(coll)) {
            if (Routes.same(Json.text(o.get(field)), value)) {
                out.add(o);
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject need(Call call, String coll, String key, String value) {
        JsonObject o = call.store.find(coll, key, value);
        if (o == null) {
            throw new Call.Fail("记录不存在");
        }
        return o;
    }

    // ---------------------------------------------------------------- suzhou

    private static Object signIn(Call call) {
        return mark(call, call.param("task_id"), call.param("point_id"), 2);
    }

    /** Raises the point's status to at least status and recomputes the task's complete_percent. */
    private static JsonObject mark(Call call, String task, String pointId, int status) {
        JsonObject point = null;
        JsonArray points = of(call, "patrol_task_points", "task_id", task);
        int done = 0;
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            if (Routes.same(Json.text(p.get("point_id")), pointId)) {
                p.addProperty("status", Math.max(status, p.get("status").getAsInt()));
                point = p;
            }
            if (p.get("status").getAsInt() >= 2) {
                done++;
            }
        }
        if (point == null) {
            throw new Call.Fail("巡查点不存在");
        }
        need(call, "patrol_tasks", "id", task).addProperty("complete_percent", (float) done / points.size());
        return point;
    }

    private static Object situations(Call call) {
        JsonArray devices = new JsonArray();
        JsonArray surroundings = new JsonArray();
        for (JsonObject s : call.store.list("patrol_situations")) {
            if (Routes.same(Json.text(s.get("task_id")), call.param("task_id"))
                    && Routes.same(Json.text(s.get("point_id")), call.param("point_id"))) {
                (s.has("device_id") ? devices : surroundings).add(s);
            }
        }
        JsonObject out = new JsonObject();
        out.add("devices", devices);
        out.add("surroundings", surroundings);
        return out;
    }

    private static Object addSituation(Call call) {
        JsonElement parsed = Json.parse(call.param("situation_str"));
        if (parsed == null || !parsed.isJsonObject()) {
            throw new Call.Fail("situation_str 不是 JSON");
        }
        String[][] kinds = {{"devices", "device_id"}, {"surroundings", "sur_id"}};
        List<JsonObject> situations = call.store.list("patrol_situations");
        for (String[] kind : kinds) {
            JsonElement reports = parsed.getAsJsonObject().get(kind[0]);
            if (reports == null || !reports.isJsonObject()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : reports.getAsJsonObject().entrySet()) {
                JsonObject r = e.getValue().getAsJsonObject();
                for (JsonObject old : new ArrayList<>(situations)) {
                    if (Routes.same(Json.text(old.get("task_id")), call.param("task_id"))
                            && Routes.same(Json.text(old.get("point_id")), call.param("point_id"))
                            && Routes.same(Json.text(old.get(kind[1])), e.getKey())) {
                        situations.remove(old);
                    }
                }
                JsonObject s = new JsonObject();
                s.addProperty("task_id", Integer.parseInt(call.param("task_id")));
                s.addProperty("point_id", Integer.parseInt(call.param("point_id")));
                s.addProperty(kind[1], Integer.parseInt(e.getKey()));
                s.add("situation", r.get("situation"));
                s.add("pics", r.get("pics"));
                s.add("remark", r.get("remark"));
                s.add("status", r.get("status"));
                s.addProperty("longitude", call.param("longitude"));
                s.addProperty("latitude", call.param("latitude"));
                call.store.add("patrol_situations", "id", s);
            }
        }
        mark(call, call.param("task_id"), call.param("point_id"), 3);
        return null;
    }

    private static Object riverStart(Call call) {
        if (call.param("id") != null) {
            JsonObject stored = need(call, "river_patrols", "id", call.param("id"));
            stored.addProperty("status", Integer.parseInt(call.param("status")));
            return stored.get("id");
        }
        JsonObject water = need(call, "waternames", "id", call.param("water_id"));
        JsonObject p = new JsonObject();
        p.addProperty("user_id", Integer.parseInt(call.param("user_id")));
        p.add("water_id", water.get("id"));
        p.add("watername", water.get("name"));
        p.addProperty("status", Integer.parseInt(call.param("status")));
        p.addProperty("create_time", now());
        return call.store.add("river_patrols", "id", p).get("id");
    }

    // ---------------------------------------------------------------- fuzhou

    private static boolean hasUser(JsonObject work, String user) {
        JsonElement users = work.get("PatrolUser");
        if (user == null) {
            return true;
        }
        if (users != null && users.isJsonArray()) {
            for (JsonElement u : users.getAsJsonArray()) {
                if (Routes.same(Json.text(u.getAsJsonObject().get("user_id")), user)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Object works(Call call) {
        String user = call.param("user_id");
        String status = call.param("status");
        String name = call.param("work_name");
        String limit = call.param("limit");
        JsonArray data = new JsonArray();
        int[] counts = new int[6];
        List<JsonObject> all = call.store.list("fz_patrol_works");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject w = all.get(i);
            if (!hasUser(w, user)) {
                continue;
            }
            int s = w.get("status").getAsInt();
            if (s >= 0 && s < counts.length) {
                counts[s]++;
            }
            if ((status == null || Routes.same(Json.text(w.get("status")), status))
                    && (name == null || Json.text(w.get("work_name")).contains(name))
                    && (limit == null || data.size() < Integer.parseInt(limit))) {
                data.add(w);
            }
        }
        JsonObject counted = new JsonObject();
        for (int s = 1; s < counts.length; s++) {
            counted.addProperty("status" + s, counts[s]);
        }
        JsonArray statusList = new JsonArray();
        statusList.add(counted);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("status_list", statusList);
        out.add("river", Json.of(call.store.list("fz_rivers")));
        return out;
    }

    private static JsonArray users(Call call, String json, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : parseArray(json)) {
            JsonObject in = e.getAsJsonObject();
            JsonObject user = need(call, "users", "id", Json.text(in.get("user_id")));
            JsonObject group = call.store.find("fz_groups", "id", Json.text(in.get("group_id")));
            JsonObject u = new JsonObject();
            u.add("user_id", user.get("id"));
            u.add("group_id", in.get("group_id"));
            u.add(nameKey, user.get("realname"));
            u.add("group_name", group == null ? null : group.get("name"));
            out.add(u);
        }
        return out;
    }

    private static JsonArray facilities(Call call, String json, String orderKey) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : parseArray(json)) {
            JsonObject in = e.getAsJsonObject();
            int type = in.get("type_id").getAsInt();
            JsonObject f = type > 0 && type < FACILITIES.length ? call.store.find(FACILITIES[type], "ID", Json.text(in.get("facility_id"))) : null;
            if (f == null) {
                throw new Call.Fail("设施不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", ++n);
            o.add("facility_id", f.get("ID"));
            o.add("river_id", in.get("river_id"));
            o.add("type_id", in.get("type_id"));
            o.add(orderKey, in.get("order"));
            o.add("Name", f.get("Name"));
            o.add("xcoor", f.get("XCoor"));
            o.add("ycoor", f.get("YCoor"));
            o.addProperty("patrol_status", false);
            out.add(o);
        }
        return out;
    }

    private static JsonArray parseArray(String json) {
        JsonElement e = json == null ? null : Json.parse(json);
        if (e == null || !e.isJsonArray()) {
            throw new Call.Fail("参数不是 JSON 数组");
        }
        return e.getAsJsonArray();
    }

    private static Object workAdd(Call call) {
        JsonObject w = new JsonObject();
        w.addProperty("plan_id", call.param("id"));
        w.addProperty("work_name", call.param("work_name"));
        w.addProperty("create_time", call.param("create_time"));
        w.addProperty("status", 1);
        w.addProperty("readYes", false);
        w.addProperty("collect", 0);
        w.addProperty("mileage", 0);
        w.addProperty("num", "0%");
        w.add("PatrolUser", users(call, call.param("users"), "name"));
        w.add("PatrolFacility", facilities(call, call.param("info"), "patrol_order"));
        w.add("Approval", new JsonArray());
        return call.store.add("fz_patrol_works", "id", w);
    }

    private static Object workUpdate(Call call) {
        JsonObject w = need(call, "fz_patrol_works", "id", call.param("work_id"));
        JsonArray facilities = w.getAsJsonArray("PatrolFacility");
        JsonObject f = null;
        int done = 0;
        for (JsonElement e : facilities) {
            JsonObject o = e.getAsJsonObject();
            if (Routes.same(Json.text(o.get("id")), call.param("id"))) {
                f = o;
                o.addProperty("patrol_status", "1".equals(call.param("patrol_status")));
                o.addProperty("excepytion", call.param("excepytion"));
                o.addProperty("start_time", call.param("start_time"));
                o.addProperty("end_time", call.param("end_time"));
                o.addProperty("reported", true);
            }
            if (o.has("reported") || o.has("patrol_status") && o.get("patrol_status").getAsBoolean()) {
                done++;
            }
        }
        if (f == null) {
            throw new Call.Fail("设施不存在");
        }
        w.addProperty("num", Math.round(100.0 * done / facilities.size()) + "%");
        return f;
    }

    private static Object collect(Call call) {
        JsonObject w = need(call, "fz_patrol_works", "id", call.param("patrol_id"));
        JsonObject user = call.user();
        JsonObject c = new JsonObject();
        c.add("user_id", user == null ? null : user.get("id"));
        c.add("patrol_id", w.get("id"));
        c.add("work_name", w.get("work_name"));
        c.add("create_time", w.get("create_time"));
        w.addProperty("collect", 1);
        return call.store.add("fz_patrol_collection", "id", c);
    }

    private static Object mediaDelete(Call call) {
        String list = call.opt("list", "Pic");
        String field = call.opt("field", "p_url");
        int removed = 0;
        for (JsonObject w : call.store.list("fz_patrol_works")) {
            for (JsonElement f : w.getAsJsonArray("PatrolFacility")) {
                JsonArray media = f.getAsJsonObject().getAsJsonArray(list);
                for (int i = media == null ? -1 : media.size() - 1; i >= 0; i--) {
                    if (Json.text(media.get(i).getAsJsonObject().get(field)).equals(call.param("url"))) {
                        media.remove(i);
                        removed++;
                    }
                }
            }
        }
        if (removed == 0) {
            throw new Call.Fail("文件不存在");
        }
        return removed;
    }

    private static Object plans(Call call) {
        JsonArray rivers = new JsonArray();
        for (JsonObject r : call.store.list("fz_rivers")) {
            JsonObject river = r.deepCopy();
            String id = Json.text(r.get("ID"));
            river.add("gate", onRiver(call, 4, id));
            river.add("interceptWell", onRiver(call, 1, id));
            river.add("pumpStation", onRiver(call, 3, id));
            river.add("storage", onRiver(call, 2, id));
            rivers.add(river);
        }
        JsonArray groups = new JsonArray();
        JsonArray people = new JsonArray();
        for (JsonObject g : call.store.list("fz_groups")) {
            JsonObject group = g.deepCopy();
            JsonArray members = new JsonArray();
            for (JsonObject u : call.store.list("users")) {
                if ("fuzhou".equals(Json.text(u.get("edition"))) && Json.text(g.get("name")).equals(Json.text(u.get("groups")))) {
                    members.add(u.get("id"));
                }
            }
            group.add("users", members);
            groups.add(group);
        }
        for (JsonObject u : call.store.list("users")) {
            if ("fuzhou".equals(Json.text(u.get("edition")))) {
                JsonObject p = new JsonObject();
                p.add("id", u.get("id"));
                p.add("name", u.get("realname"));
                people.add(p);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", Json.of(call.store.list("fz_patrol_plans")));
        out.add("river", rivers);
        out.add("dataGroup", groups);
        out.add("datausers", people);
        return out;
    }

    private static JsonArray onRiver(Call call, int type, String river) {
        JsonArray out = new JsonArray();
        for (JsonObject f : call.store.list(FACILITIES[type])) {
            if (Routes.same(Json.text(f.get("River")), river)) {
                JsonObject o = new JsonObject();
                o.add(type == 4 ? "id" : "ID", f.get("ID"));
                o.add("name", f.get("Name"));
                o.add("RiverID", f.get("River"));
                o.add("XCoor", f.get("XCoor"));
                o.add("YCoor", f.get("YCoor"));
                out.add(o);
            }
        }
        return out;
    }

    private static Object planAdd(Call call) {
        if (call.param("plan_name") == null) {
            throw new Call.Fail("计划名称不能为空");
        }
        JsonObject p = new JsonObject();
        p.addProperty("plan_name", call.param("plan_name"));
        p.addProperty("create_time", call.param("create_time"));
        p.addProperty("remark", call.param("remark"));
        p.add("PlanPatrolUser", users(call, call.param("users"), "name"));
        p.add("PlanPatrolFacility", facilities(call, call.param("info"), "patrol_order"));
        return call.store.add("fz_patrol_plans", "id", p);
    }
}
