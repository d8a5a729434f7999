/*
 * Fetches exam performance figures for a time range: getStatistics asks /exam/plan/count for
 * totals, and getData asks /exam/userplan/list for the logged-in user's plan list. Both read the
 * token from the store returned by getDSpUtils, and getData also reads the user id from it. The
 * other models use getSzSpUtils instead. Replies are checked on ret and turned into entities by
 * Gson. onComplete comes before the result on a reply, and after onFailure on a transport failure.
 */
package cn.galdano.water.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.PerformanceStatisticsContract;
import cn.galdano.water.querystatistics.entity.PerformanceInfo;
import cn.galdano.water.querystatistics.entity.PerformanceStatisticsInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PerformanceStatisticsModel implements PerformanceStatisticsContract.Model {
    public PerformanceStatisticsModel() {

    }

    @Override
    public void getStatistics( String startTime, String endTime, final Callback<PerformanceStatisticsInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/exam/plan/count";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        Map<String, String> map = new HashMap<>();
        // The range goes out as start_time and end_time here, while getData below names the same
        // values start_date and end_date.
        map.put("start_time", startTime);
        map.put("end_time", endTime);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only ret equal to 1 is success. For any other value msg must be present, and
                    // if it is missing the exception is swallowed by the catch.
                    if (jsonObject.getInt("ret") == 1) {
                        String riverStatisticsInfoString = jsonObject.getString("data");
                        PerformanceStatisticsInfo performanceStatisticsInfo = new Gson().fromJson(riverStatisticsInfoString, new TypeToken<PerformanceStatisticsInfo>() {
                        }.getType());
                        callback.onSuccess(performanceStatisticsInfo);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    // Parse exceptions are only printed, leaving the callback with onComplete and
                    // no result.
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
    public void getData(String startTime, String endTime, final Callback<List<PerformanceInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/exam/userplan/list";
        // The user id is the value saved under "userid" in the same store as the token, and it is
        // sent as login_user_id.
        String login_user_id = ConfigManager.getInstance().getDSpUtils().getStringFromSP("userid");
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        Map<String, String> map = new HashMap<>();
        map.put("login_user_id", login_user_id);
        map.put("start_date", startTime);
        map.put("end_date", endTime);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        // The list is nested as data.data, so the outer data object is opened
                        // first. A reply whose data is not an object throws and ends in the catch.
                        String riverStatisticsInfoString = jsonObject.getJSONObject("data").getString("data");
                        List<PerformanceInfo> riverStatisticsInfoList = new Gson().fromJson(riverStatisticsInfoString, new TypeToken<List<PerformanceInfo>>() {
                        }.getType());
                        callback.onSuccess(riverStatisticsInfoList);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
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
