/*
 * Fetches the patrol task list for one water id from the patrol_task/list endpoint, optionally
 * limited to a time range. getData fills a parameter map and sends it with the saved token through
 * OkHttp. On a reply it checks ret before Gson turns data into PatrolOrderInfo objects for the
 * caller's Callback.
 */
package cn.galdano.water.querystatistics.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.PatrolOrderContract;
import cn.galdano.water.querystatistics.entity.PatrolOrderInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PatrolOrderModel implements PatrolOrderContract.Model {
    public PatrolOrderModel() {

    }

    @Override
    public void getData(int waterId, String start_time, String end_time, final Callback<List<PatrolOrderInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/patrol_task/list";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> map = new HashMap<>();
        map.put("water_id", waterId + "");
        // TextUtils.isEmpty is true for null as well as "", so a missing time is left out rather
        // than sent blank. With both times empty, the request carries only water_id.
        if (!TextUtils.isEmpty(start_time)) {
            map.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            map.put("end_time", end_time);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                // On a reply, onComplete comes first, before any outcome is reported.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        String riverStatisticsInfoString = jsonObject.getString("data");
                        List<PatrolOrderInfo> patrolOrderInfoList = new Gson().fromJson(riverStatisticsInfoString, new TypeToken<List<PatrolOrderInfo>>() {
                        }.getType());
                        callback.onSuccess(patrolOrderInfoList);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    // A parse exception is only printed. After the earlier onComplete, the
                    // callback receives neither onSuccess nor onFailure.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        }, url, token, map);
    }
}
