package stubserver.fzmain;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;

/**
 * /device/search/map (fz.mvp.model.MapModel.getDeviceInfo): the devices of the fuzhou map
 * (collections fz_intercepts, fz_storages, fz_pumps, fz_gates) whose Name contains parameter Name,
 * as one page: count, countPerPage, currentPage, pageCount, "Name" (ID and Name of each) and
 * "data" (the records).
 */
public class DeviceSearch implements Handler {
    private static final String[] COLLS = {"fz_intercepts", "fz_storages", "fz_pumps", "fz_gates"};

    @Override
    public Object handle(Call call) {
        String name = call.param("Name");
        JsonArray names = new JsonArray();
        JsonArray data = new JsonArray();
        synchronized (call.store) {
            for (String coll : COLLS) {
                for (JsonObject o : call.store.list(coll)) {
                    String n = Json.text(o.get("Name"));
                    if (name == null || (n != null && n.contains(name))) {
                        JsonObject nb = new JsonObject();
                        nb.add("ID", o.get("ID"));
                        nb.addProperty("Name", n);
                        names.add(nb);
                        data.add(o.deepCopy());
                    }
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", data.size());
        page.addProperty("countPerPage", Math.max(1, data.size()));
        page.addProperty("currentPage", 1);
        page.addProperty("pageCount", 1);
        page.add("Name", names);
        page.add("data", data);
        return page;
    }
}
