package stubserver.facility;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * The fuzhou repair orders, by the route's "mode":
 * <ul>
 * <li>"work" (/device/UserWork/list), and "first" (/device/UserWork/first: the order of parameter
 * ID): the orders of "dm_orders" (of parameter Status, when given)
 * as data, the repair groups ("dm_groups") and their members ("dm_users"), and status_list with
 * the number of orders in each status 1..6 (status1..status6).</li>
 * <li>"facilities" (/device/GaldanoRepair/list): the facilities of "fm_facilities" by type
 * (resultInterceptWell 1, resultStorage 2, resultPumpStation 3, resultGate 4) and the devices of
 * "dm_devices" (dataDevice, with the BelongID of their facility).</li>
 * </ul>
 */
public class Repair implements Handler {
    @Override
    public Object handle(Call call) {
        JsonObject out = new JsonObject();
        synchronized (call.store) {
            if ("facilities".equals(call.opt("mode", "work"))) {
                String[] names = {"resultInterceptWell", "resultStorage", "resultPumpStation", "resultGate"};
                for (int t = 0; t < names.length; t++) {
                    JsonArray list = new JsonArray();
                    for (JsonObject f : call.store.list("fm_facilities")) {
                        if (String.valueOf(t + 1).equals(Json.text(f.get("TypeID")))) {
                            list.add(f);
                        }
                    }
                    out.add(names[t], list);
                }
                out.add("dataDevice", Json.GSON.toJsonTree(call.store.list("dm_devices")));
                return out;
            }
            String status = call.param("Status");
            String id = "first".equals(call.opt("mode", "work")) ? call.param("ID") : null;
            int[] counts = new int[7];
            JsonArray orders = new JsonArray();
            for (JsonObject o : call.store.list("dm_orders")) {
                String s = Json.text(o.get("Status"));
                try {
                    counts[Integer.parseInt(s)]++;
                } catch (RuntimeException ignored) {
                    // an order without a known status is not counted
                }
                if ((status == null || Routes.same(s, status)) && (id == null || Routes.same(Json.text(o.get("ID")), id))) {
                    orders.add(o);
                }
            }
            JsonObject statusList = new JsonObject();
            for (int i = 1; i <= 6; i++) {
                statusList.addProperty("status" + i, counts[i]);
            }
            JsonArray statuses = new JsonArray();
            statuses.add(statusList);
            out.add("data", orders);
            out.add("dataGroup", Json.GSON.toJsonTree(call.store.list("dm_groups")));
            out.add("datausers", Json.GSON.toJsonTree(call.store.list("dm_users")));
            out.add("status_list", statuses);
        }
        return out;
    }
}
