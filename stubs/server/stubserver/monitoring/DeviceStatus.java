package stubserver.monitoring;

import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * /device/get_device_status (area_id): of the area's devices (collection mon_devices, status
 * 1 in use, 2 faulty, else idle), the fractions in use (using_persent) and faulty (error_persent).
 */
public class DeviceStatus implements Handler {
    @Override
    public Object handle(Call call) {
        int all = 0;
        int using = 0;
        int error = 0;
        for (JsonObject d : call.store.list("mon_devices")) {
            if (!Routes.same(Json.text(d.get("area_id")), call.param("area_id"))) {
                continue;
            }
            all++;
            double s = MonitorStats.num(d, "status");
            using += s == 1 ? 1 : 0;
            error += s == 2 ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("using_persent", MonitorStats.rate(using, all));
        out.addProperty("error_persent", MonitorStats.rate(error, all));
        return out;
    }
}
