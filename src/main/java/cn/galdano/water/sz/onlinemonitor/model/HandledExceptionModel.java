/*
 * Loads the exception records handled by the current user from the configured server and reports
 * them through a Callback. The user id is read from the stored userid preference and sent as
 * handle_user_id, and the request uses the get overload without a token. When ret is 1, Gson
 * parses the data.data array into MonitorExceptionInfo objects; any other ret only shows the msg
 * text in a toast. getPatrolProblem reads the same preference and sends it as user_id.
 */
package cn.galdano.water.sz.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.onlinemonitor.contract.HandledExceptionContract;
import cn.galdano.water.onlinemonitor.entity.MonitorExceptionInfo;
import cn.galdano.water.sz.onlinemonitor.entity.PatrolProblemInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HandledExceptionModel implements HandledExceptionContract.Model {
    public static final String TAG = "HandledExceptionModel";
    private List<PatrolProblemInfo> infoDatas;

    @Override
    public void getMonitorException(final Callback<List<MonitorExceptionInfo>> callBack) {
        // The id is read on each call, so a change of logged-in user takes effect on the next
        // request.
        String id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_patrol_cure";
        Map<String, String> parms = new HashMap<>();
        parms.put("handle_user_id", id);
        // Map values must be Strings, so limit is sent as the literal text "0".
        parms.put("limit", "0");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                // onComplete precedes parsing, so loading ends even if the body is malformed. A
                // parse error is then passed to onFailure.
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 1) {
                        String str = jsonObject.getJSONObject("data").getString("data");
                        List<MonitorExceptionInfo> stationInfos = new Gson().fromJson(str, new TypeToken<List<MonitorExceptionInfo>>() {
                        }.getType());
                        callBack.onSuccess(stationInfos);
                    } else {
                        // With any ret other than 1, the callback gets neither onSuccess nor
                        // onFailure. Only the toast reports the problem, and onComplete has
                        // already run.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the message text is passed on, without the exception type.
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                // A network failure calls onComplete, then passes the error text to onFailure.
                callBack.onComplete();
                callBack.onFailure(error);
            }
        }, url, parms);
    }

    @Override
    public void getPatrolProblem(final Callback<List<PatrolProblemInfo>> callBack) {
        // Uses the same userid preference as getMonitorException, sent here under the key user_id.
        String id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/";
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                callBack.onComplete();
                infoDatas = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    PatrolProblemInfo patrolProblemInfo = new PatrolProblemInfo();
                    patrolProblemInfo.setName("宿蒙大沟");
                    patrolProblemInfo.setDrainage("宿蒙大沟排口1");
                    patrolProblemInfo.setChargeman("张三");
                    patrolProblemInfo.setProblem("排口堵塞,污水溢流");
                    infoDatas.add(patrolProblemInfo);
                }
                callBack.onSuccess(infoDatas);
            }

            @Override
            public void failure(String error) {
                callBack.onComplete();
            }
        }, url, parms);
    }
}
