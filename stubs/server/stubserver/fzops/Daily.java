package stubserver.fzops;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The fuzhou daily records' computed answers (data file fz-ops.json), chosen by the route's
 * "mode". A record of fz_daily_affairs belongs to its user_id and carries the ids of its labels
 * (fz_daily_labels) as label_info [{label_id, label_name}].
 * <pre>
 * list      the logged-in user's records, newest first; label_id "3,7" keeps those filed under
 *           any of these labels; at most limit
 * save      stores remark, start_time, end_time, pic_url, pic_url2, pic_url3, video_url and the
 *           labels of ids "3,7" as a record of the logged-in user
 * count     {internal, external}: of the user's records lying within start_time..end_time, those
 *           filed under any label of label_id, and the others
 * </pre>
 */
public class Daily implements Handler {
    private static final String AFFAIRS = "fz_daily_affairs";
    private static final String LABELS = "fz_daily_labels";

    @Override
    public Object handle(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            throw new Call.Fail("请先登录");
        }
        String userId = Json.text(user.get("id"));
        synchronized (call.store) {
            switch (call.opt("mode", "list")) {
                case "save":
                    return save(call, userId);
                case "count":
                    return count(call, userId);
                default:
                    return list(call, userId);
            }
        }
    }

    private List<JsonObject> list(Call call, String userId) {
        List<String> labels = ids(call.param("label_id"));
        String limit = call.param("limit");
        List<JsonObject> all = call.store.list(AFFAIRS);
        List<JsonObject> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i);
            if (Routes.same(Json.text(r.get("user_id")), userId) && (labels == null || filed(r, labels))) {
                out.add(r);
                if (limit != null && out.size() >= Integer.parseInt(limit)) {
                    break;
                }
            }
        }
        return out;
    }

    private JsonObject save(Call call, String userId) {
        List<String> labels = ids(call.param("ids"));
        if (call.param("remark") == null || labels == null) {
            throw new Call.Fail("缺少已做工作或事务类型");
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", userId);
        for (String f : new String[]{"remark", "start_time", "end_time", "pic_url", "pic_url2", "pic_url3", "video_url"}) {
            if (call.param(f) != null) {
                r.addProperty(f, call.param(f));
            }
        }
        JsonArray info = new JsonArray();
        for (String id : labels) {
            JsonObject label = call.store.find(LABELS, "id", id);
            if (label == null) {
                throw new Call.Fail("没有事务类型 " + id);
            }
            JsonObject l = new JsonObject();
            l.add("label_id", label.get("id"));
            l.add("label_name", label.get("name"));
            info.add(l);
        }
        r.add("label_info", info);
        return call.store.add(AFFAIRS, "id", r);
    }

    private JsonObject count(Call call, String userId) {
        List<String> labels = ids(call.param("label_id"));
        String start = call.param("start_time");
        String end = call.param("end_time");
        int internal = 0;
        int external = 0;
        for (JsonObject r : call.store.list(AFFAIRS)) {
            if (!Routes.same(Json.text(r.get("user_id")), userId)) {
                continue;
            }
            String from = String.valueOf(Json.text(r.get("start_time")));
            String to = String.valueOf(Json.text(r.get("end_time")));
            if (start != null && from.compareTo(start) < 0 || end != null && to.compareTo(end) > 0) {
                continue;
            }
            if (labels != null && filed(r, labels)) {
                internal++;
            } else {
                external++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("internal", internal);
        o.addProperty("external", external);
        return o;
    }

    private static boolean filed(JsonObject r, List<String> labels) {
        JsonElement info = r.get("label_info");
        if (info != null && info.isJsonArray()) {
            for (JsonElement l : info.getAsJsonArray()) {
                if (labels.contains(Json.text(l.getAsJsonObject().get("label_id")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** "3,7" as ["3","7"]; null when absent. */
    private static List<String> ids(String text) {
        return text == null ? null : new ArrayList<>(Arrays.asList(text.split("\\s*,\\s*")));
    }
}
