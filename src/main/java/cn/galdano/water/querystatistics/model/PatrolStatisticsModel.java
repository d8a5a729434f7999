/*
 * Loads patrol statistics for one water id and time range, and the list of all water names, from
 * the configured server. Both methods read the saved token, send a GET through OkHttp with an
 * anonymous HttpCallbackOnUiThread, check ret and let Gson build the entities handed to the
 * caller's Callback. On a reply, onComplete is called before the result. The two methods report
 * errors differently, as noted on each branch.
 */
package cn.galdano.water.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.PatrolStatisticsContract;
import cn.galdano.water.querystatistics.entity.PatrolStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PatrolStatisticsModel implements PatrolStatisticsContract.Model {
    public PatrolStatisticsModel() {
    }

    @Override
    public void getData(int waterId, String startTime, String endTime, final Callback<PatrolStatisticsInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/patrol_task/count";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> map = new HashMap<>();
        map.put("water_id", waterId + "");
        // Start and end times always go into the map, even when null or empty, unlike the optional
        // times of the task list request.
        map.put("start_time", startTime);
        map.put("end_time", endTime);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only ret equal to 1 is success. For any other value the server's msg becomes
                    // the failure text.
                    if (jsonObject.getInt("ret") == 1) {
                        String riverStatisticsInfoString = jsonObject.getString("data");
                        PatrolStatisticsInfo patrolStatisticsInfo = new Gson().fromJson(riverStatisticsInfoString, new TypeToken<PatrolStatisticsInfo>() {
                        }.getType());
                        callback.onSuccess(patrolStatisticsInfo);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    // Parse exceptions are only printed, so the callback gets onComplete and no
                    // result.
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

    @Override
    public void getRiver(final Callback<List<RiverInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        // getRiver sends no parameters, but the get call still takes a map, so an empty one is
        // passed.
        HashMap<String, String> map = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        // The list sits one level deeper here, under data.data. A reply shaped
                        // {"ret":1,"data":{"data":[...]}} yields the inner array.
                        String riverInfoList = jsonObject.getJSONObject("data").getString("data");
                        List<RiverInfo> river = new Gson().fromJson(riverInfoList, new TypeToken<List<RiverInfo>>() {
                        }.getType());
                        callback.onSuccess(river);
                    } else {
                        // A ret other than 1 only shows the server's msg as a toast, and the
                        // callback is not told of the failure.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String message) {
                // A transport failure shows a toast. The callback receives onComplete and not
                // onFailure.
                ToastUtils.showToast(message);
                callback.onComplete();
            }
        }, url, token, map);
    }
}
