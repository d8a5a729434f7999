package stubserver.monitoring;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * /patorl/patrol_task/count (water_id, start_time, end_time): the statistics of the patrol tasks
 * (collection mon_patrol_tasks) of that water body created in the range. status 3 is finished;
 * rates are fractions; devices_checked / devices_abnormal / devices_repaired are per task;
 * device_patrol_rate is the percentage of the water body's devices (mon_devices) that were checked.
 */
public class PatrolTaskCount implements Handler {
    @Override
    public Object handle(Call call) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : call.store.list("mon_patrol_tasks")) {
            if (MonitorStats.inRange(call, t, "water_id", "createtime")) {
                tasks.add(t);
            }
        }
        int done = 0;
        double hours = 0;
        double distance = 0;
        double checked = 0;
        double abnormal = 0;
        double repaired = 0;
        for (JsonObject t : tasks) {
            if (Routes.same(Json.text(t.get("status")), "3")) {
                done++;
                hours += MonitorStats.num(t, "hours");
            }
            distance += MonitorStats.num(t, "distance");
            checked += MonitorStats.num(t, "devices_checked");
            abnormal += MonitorStats.num(t, "devices_abnormal");
            repaired += MonitorStats.num(t, "devices_repaired");
        }
        int devices = 0;
        for (JsonObject d : call.store.list("mon_devices")) {
            if (Routes.same(Json.text(d.get("water_id")), call.param("water_id"))) {
                devices++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("patrol_task_count", tasks.size());
        out.addProperty("completed_count", done);
        out.addProperty("uncompleted_count", tasks.size() - done);
        out.addProperty("completed_rate", MonitorStats.rate(done, tasks.size()));
        out.addProperty("completed_average_time", MonitorStats.rate(hours, done));
        out.addProperty("average_distance", MonitorStats.rate(distance, tasks.size()));
        out.addProperty("patrol_device_normal_rate", MonitorStats.rate(checked - abnormal, checked));
        out.addProperty("patrol_device_abnormal_rate", MonitorStats.rate(abnormal, checked));
        out.addProperty("repaired_rate", MonitorStats.rate(repaired, abnormal));
        out.addProperty("device_patrol_rate", Math.round(100 * MonitorStats.rate(Math.min(checked, devices), devices)));
        return out;
    }
}
