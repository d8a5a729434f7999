/*
 * Requests statistics from the fz server for an optional label and time range. It reads the server
 * base URL and the saved token from ConfigManager, builds a parameter map and issues a GET through
 * OkHttp with a callback run on the UI thread. The callback ends loading with onComplete, then
 * parses the body. ret == 1 yields a StatisticsInfo through Gson; any other ret or a JSON error
 * yields onFailure.
 */
package cn.galdano.water.fz.daily.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.daily.contract.StatisticsContract;
import cn.galdano.water.fz.daily.entity.StatisticsInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsModel implements StatisticsContract.Model {

    @Override
    public void getStatisticsList(String starTime,String endTime,String label_id, final Callback<StatisticsInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/internal/external/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> parm = new HashMap<>();
        // label_id, start_time and end_time are each sent only when not null; passing all three as
        // null leaves just the limit of "10000".
        if (label_id != null) {
            parm.put("label_id", label_id);
        }
        if (starTime != null) {
            parm.put("start_time", starTime);
        }

        if (endTime != null) {
            parm.put("end_time", endTime);
        }
        parm.put("limit", "10000");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // Called before parsing, so loading ends even when the body turns out to be
                // invalid.
                callback.onComplete();
                try {
                    JSONObject mainObject = new JSONObject(result);
                    int ret = mainObject.getInt("ret");
                    // A ret other than 1 is reported through onFailure.
                    if (ret == 1) {
                        Gson gson = new Gson();
                        StatisticsInfo statisticsInfo = gson.fromJson(result, new TypeToken<StatisticsInfo>() {
                        }.getType());
                        callback.onSuccess(statisticsInfo);
                    } else {
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bodies without an integer ret land here, with the parser's message after
                    // "JSONException:".
                    callback.onFailure("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                callback.onFailure(result);
            }
        }, url, token, parm);
    }
}
