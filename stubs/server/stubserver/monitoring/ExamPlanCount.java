package stubserver.monitoring;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;

/**
 * /exam/plan/count (start_time, end_time): the exam plans (collection mon_exam_plans) that start
 * in the range, how many passed (if_pass 1) and failed (if_pass 0), and the logged-in user's rank
 * among the plans' members by plans passed (1 = most; 0 when the user is in none).
 */
public class ExamPlanCount implements Handler {
    @Override
    public Object handle(Call call) {
        int sum = 0;
        int pass = 0;
        int unpass = 0;
        Map<String, Integer> passedBy = new HashMap<>();
        String start = call.param("start_time");
        String end = call.param("end_time");
        for (JsonObject p : call.store.list("mon_exam_plans")) {
            String d = Json.text(p.get("start_date"));
            if ((start != null && d.compareTo(start) < 0) || (end != null && d.compareTo(end) > 0)) {
                continue;
            }
            sum++;
            double ifPass = MonitorStats.num(p, "if_pass");
            pass += ifPass == 1 ? 1 : 0;
            unpass += ifPass == 0 && p.has("if_pass") ? 1 : 0;
            String user = Json.text(p.get("login_user_id"));
            passedBy.merge(user, ifPass == 1 ? 1 : 0, Integer::sum);
        }
        JsonObject me = call.user();
        String id = me == null ? null : Json.text(me.get("id"));
        int rank = 0;
        if (id != null && passedBy.containsKey(id)) {
            rank = 1;
            for (int n : passedBy.values()) {
                rank += n > passedBy.get(id) ? 1 : 0;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("sum_num", sum);
        out.addProperty("pass_num", pass);
        out.addProperty("unpass_num", unpass);
        out.addProperty("rank_num", rank);
        return out;
    }
}
