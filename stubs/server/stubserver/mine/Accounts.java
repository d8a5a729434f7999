package stubserver.mine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Store;

/**
 * Stand-in for the user and group administration of the galdano server (data file mine.json) and
 * of the anqing one (aq.json); the route's "mode" picks the job, its "users", "groups" and
 * "edition" name the collections and the users' edition ("users", "groups" and galdano when
 * absent). A user's groups and permissions are kept as id lists (group_ids, permission_ids) and
 * answered as {id, name}, the names coming from the groups and from the permission list
 * "permissions":
 * users            - /auth/user/list: the edition's users, with groups, permissions and company;
 * groups           - /auth/group/list: every group with its permissions;
 * save             - /auth/user/postsave: adds a user (no id) or changes one; an empty password
 *                    leaves the stored one;
 * user_group       - /auth/user/group: action 1 adds the groups "ids" to user "id", 2 removes them;
 * user_permission  - /auth/user/permission: action 1 adds the permissions "ids", 0 removes them;
 * group_permission - /auth/group/permission: the same for group "id", 1 adds, 2 removes.
 */
public class Accounts implements Handler {
    @Override
    public Object handle(Call call) {
        Store store = call.store;
        synchronized (store) {
            switch (call.opt("mode", "")) {
                case "users":
                    return users(call, store);
                case "groups":
                    return groups(call, store);
                case "save":
                    return save(call, store);
                case "user_group":
                    return change(call, user(call, store), "group_ids", "1", "2");
                case "user_permission":
                    return change(call, user(call, store), "permission_ids", "1", "0");
                case "group_permission":
                    JsonObject group = store.find(groups(call), "id", call.param("id"));
                    if (group == null) {
                        throw new Call.Fail("用户组不存在");
                    }
                    return change(call, group, "permission_ids", "1", "2");
                default:
                    throw new Call.Fail("no mode " + call.opt("mode", ""));
            }
        }
    }

    private static String users(Call call) {
        return call.opt("users", "users");
    }

    private static String groups(Call call) {
        return call.opt("groups", "groups");
    }

    private static String edition(Call call) {
        return call.opt("edition", "galdano");
    }

    private static List<JsonObject> users(Call call, Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.list(users(call))) {
            if (!edition(call).equals(Json.text(u.get("edition")))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", u.get("id"));
            o.add("username", u.get("username"));
            o.add("email", u.get("email"));
            o.add("phone", u.get("phone"));
            // /auth/user/disable sets status 0
            o.addProperty("disabled", "0".equals(Json.text(u.get("status"))) || "true".equals(Json.text(u.get("disabled"))));
            o.add("create_time", u.get("create_time"));
            JsonObject company = new JsonObject();
            String contact = Json.text(u.get("contact_name"));
            if (contact == null && u.get("company") instanceof JsonObject) {
                contact = Json.text(u.getAsJsonObject("company").get("contact_name"));
            }
            company.addProperty("contact_name", contact);
            o.add("company", company);
            o.add("groups", named(store, groups(call), u.get("group_ids")));
            o.add("permissions", named(store, "permissions", u.get("permission_ids")));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> groups(Call call, Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.list(groups(call))) {
            JsonObject o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("name", g.get("name"));
            o.add("permissions", named(store, "permissions", g.get("permission_ids")));
            out.add(o);
        }
        return out;
    }

    private static JsonObject save(Call call, Store store) {
        String name = call.param("username");
        if (name == null) {
            throw new Call.Fail("登录名不可为空");
        }
        String id = call.param("id");
        JsonObject user;
        if (id == null) {
            if (store.find(users(call), "username", name) != null) {
                throw new Call.Fail("用户名已存在");
            }
            if (call.param("password") == null) {
                throw new Call.Fail("密码不能为空");
            }
            user = new JsonObject();
            user.addProperty("edition", edition(call));
            user.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } else {
            user = store.find(users(call), "id", id);
            if (user == null || !edition(call).equals(Json.text(user.get("edition")))) {
                throw new Call.Fail("用户不存在");
            }
            JsonObject other = store.find(users(call), "username", name);
            if (other != null && other != user) {
                throw new Call.Fail("用户名已存在");
            }
        }
        for (String f : new String[]{"username", "password", "email", "phone", "contact_name"}) {
            String v = call.param(f);
            if (v != null || !"password".equals(f)) {
                user.addProperty(f, v);
            }
        }
        if (id == null) {
            store.add(users(call), "id", user);
        }
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    private static JsonObject user(Call call, Store store) {
        JsonObject user = store.find(users(call), "id", call.param("id"));
        if (user == null || !edition(call).equals(Json.text(user.get("edition")))) {
            throw new Call.Fail("用户不存在");
        }
        return user;
    }

    /** Adds ("ids" with action add) or removes (action remove) ids in the list field of record; returns the list. */
    private static JsonArray change(Call call, JsonObject record, String field, String add, String remove) {
        String action = call.param("action");
        String ids = call.param("ids");
        if (ids == null || !(add.equals(action) || remove.equals(action))) {
            throw new Call.Fail("参数错误");
        }
        JsonArray list = record.get(field) instanceof JsonArray ? record.getAsJsonArray(field) : new JsonArray();
        for (String one : ids.split(",")) {
            String v = one.trim();
            JsonElement found = null;
            for (JsonElement e : list) {
                if (v.equals(Json.text(e))) {
                    found = e;
                }
            }
            if (add.equals(action) && found == null && !v.isEmpty()) {
                list.add(Long.parseLong(v));
            } else if (remove.equals(action) && found != null) {
                list.remove(found);
            }
        }
        record.add(field, list);
        return list;
    }

    /** The {id, name} of each id in ids, named by the record of coll with that id. */
    private static JsonArray named(Store store, String coll, JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids instanceof JsonArray) {
            for (JsonElement e : (JsonArray) ids) {
                JsonObject r = store.find(coll, "id", Json.text(e));
                if (r != null) {
                    JsonObject o = new JsonObject();
                    o.add("id", r.get("id"));
                    o.add("name", r.get("name"));
                    out.add(o);
                }
            }
        }
        return out;
    }
}
