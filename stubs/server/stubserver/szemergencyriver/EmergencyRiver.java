package stubserver.szemergencyriver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Store;

/**
 * Stand-in for the suzhou server's emergency and river answers that join collections (data file
 * sz-emergency-river.json); the route's "mode" picks the job:
 * after     - /accident/firstevent_abount_after: {second, third, fourth}, the reports of one event;
 * user      - /auth/add_user, /auth/update_user: a user of "users" whose "groups" text comes from
 *             the group it is put in ("sz_user_groups": id, name);
 * knowledge - /accident/add_knowledge: an entry of "accident_knowledge" whose author (realname) is
 *             the user given by userid;
 * topic     - /patorl/get_outfalltopic/{id}: {topic, outfall, answer}, a drain inspection with the
 *             outfalls of its water and its answers;
 * answers   - /patorl/add_outfallanswer: topicstr (a topic, id 0 = new) and answerstr (its answers)
 *             as JSON texts; a new topic gets an id and the answers that topic id.
 */
public class EmergencyRiver implements Handler {
    @Override
    public Object handle(Call call) {
        Store store = call.store;
        synchronized (store) {
            switch (call.opt("mode", "")) {
                case "after":
                    return after(call, store);
                case "user":
                    return user(call, store);
                case "knowledge":
                    return knowledge(call, store);
                case "topic":
                    return topic(call, store);
                case "answers":
                    return answers(call, store);
                default:
                    throw new Call.Fail("no mode " + call.opt("mode", ""));
            }
        }
    }

    private static JsonObject after(Call call, Store store) {
        String id = call.param("firsteventid");
        JsonObject out = new JsonObject();
        out.add("second", where(store, "accident_secondevents", "firsteventid", id));
        out.add("third", where(store, "accident_thirdevents", "firsteventid", id));
        out.add("fourth", where(store, "accident_fourthevents", "firsteventid", id));
        return out;
    }

    private static JsonObject user(Call call, Store store) {
        boolean adding = call.path.endsWith("add_user");
        JsonObject user;
        if (adding) {
            String name = call.param("username");
            if (name == null) {
                throw new Call.Fail("用户名不能为空");
            }
            if (store.find("users", "username", name) != null) {
                throw new Call.Fail("用户名已存在");
            }
            String pass = call.param("password");
            if (pass == null || !pass.equals(call.param("confirmPassword"))) {
                throw new Call.Fail("两次密码输入不一致");
            }
            user = new JsonObject();
            user.addProperty("edition", "suzhou");
        } else {
            user = store.find("users", "id", call.param("id"));
            if (user == null) {
                throw new Call.Fail("用户不存在");
            }
        }
        for (String f : new String[]{"username", "password", "phone", "realname", "email", "groups", "company_id", "valid_time"}) {
            if (call.params.containsKey(f) && !(f.equals("password") && !adding)) {
                user.add(f, call.params.get(f));
            }
        }
        String groupid = call.param("groupid");
        if (groupid != null) {
            JsonObject group = store.find("sz_user_groups", "id", groupid);
            if (group == null) {
                throw new Call.Fail("用户组不存在");
            }
            user.addProperty("groupid", groupid);
            user.add("groups", group.get("name"));
        }
        if (adding) {
            store.add("users", "id", user);
        }
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    private static JsonObject knowledge(Call call, Store store) {
        if (call.param("title") == null) {
            throw new Call.Fail("标题不能为空");
        }
        JsonObject k = new JsonObject();
        for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
            k.add(e.getKey(), e.getValue());
        }
        JsonObject author = store.find("users", "id", call.param("userid"));
        k.add("realname", author == null ? null : author.get("realname"));
        k.addProperty("createtime", now());
        return store.add("accident_knowledge", "id", k);
    }

    private static JsonObject topic(Call call, Store store) {
        JsonObject topic = store.find("river_outfall_topics", "id", call.param("id"));
        if (topic == null) {
            throw new Call.Fail("记录不存在");
        }
        JsonObject out = new JsonObject();
        out.add("topic", topic);
        out.add("outfall", where(store, "river_outfalls", "watername", Json.text(topic.get("watername"))));
        out.add("answer", where(store, "river_outfall_answers", "topicid", Json.text(topic.get("id"))));
        return out;
    }

    private static String answers(Call call, Store store) {
        String topicText = call.param("topicstr");
        String answerText = call.param("answerstr");
        if (topicText == null || answerText == null) {
            throw new Call.Fail("参数不完整");
        }
        JsonObject sent = Json.parse(topicText).getAsJsonObject();
        String id = Json.text(sent.get("id"));
        JsonObject topic = "0".equals(id) ? null : store.find("river_outfall_topics", "id", id);
        if (topic == null) {
            sent.remove("id");
            sent.addProperty("createtime", now().substring(0, 10));
            topic = store.add("river_outfall_topics", "id", sent);
        } else {
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                topic.add(e.getKey(), e.getValue());
            }
        }
        String topicId = Json.text(topic.get("id"));
        for (JsonElement old : where(store, "river_outfall_answers", "topicid", topicId)) {
            store.remove("river_outfall_answers", old.getAsJsonObject());
        }
        for (JsonElement e : Json.parse(answerText).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            a.remove("id");
            a.addProperty("topicid", Long.parseLong(topicId));
            store.add("river_outfall_answers", "id", a);
        }
        return topicId;
    }

    private static JsonArray where(Store store, String coll, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.list(coll)) {
            if (value != null && value.equals(Json.text(o.get(field)))) {
                out.add(o);
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
