/*
 * Fetches a station's latest monitoring record and its history over HTTP and delivers the parsed
 * results to a Callback. getOnlineTarget reads a payload guarded by a flag into one
 * OnlineTargetInfo. getHistoryTarget asks for all indicators of one monitor point between two
 * times and turns the answer, which is laid out in columns, into one Indicator2 per indicator.
 * Each call reads the server base and the saved token from ConfigManager and sends a map of string
 * parameters through OkHttp's get with an HttpCallbackOnUiThread. Every path ends with onComplete
 * and either onSuccess or onFailure.
 */
package cn.galdano.water.sz.mine.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mine.contract.TargetDetailContract2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TargetDetailModel2 implements TargetDetailContract2.Model {

    public static final String TAG = "TargetDetailModel";

    @Override
    public void getOnlineTarget(String stationCode, final Callback<OnlineTargetInfo> callback) {
        // Either path ends at the same queryStationLastRecordByStationCode action; only its prefix
        // depends on Constant.publish.
        String url = ConfigManager.getInstance().getSzServer() + (Constant.publish ? "/sz/queryStationLastRecordByStationCode" : "/Request-Controller/monitor/queryStationLastRecordByStationCode");
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        params.put("stationCode", stationCode);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }


            @Override
            public void success(String response) {
                // onComplete is delivered before parsing starts, so here it comes ahead of the
                // result, unlike in failure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean flag = jsonObject.getBoolean("flag");
                    String data = jsonObject.getString("data");
                    LogUtils.debug(TAG, "string:" + data);
                    if(flag) {
                        // getString renders a JSON null data as the text "null", so that text and
                        // an empty string both count as no online reading.
                        if(!TextUtils.isEmpty(data) && !data.equals("null")) {
                            Gson gson = new Gson();
                            OnlineTargetInfo info = gson.fromJson(data, new TypeToken<OnlineTargetInfo>(){}.getType());
                            callback.onSuccess(info);
                        }else {
                            callback.onFailure("没有在线数据");
                        }
                    }else {
                        callback.onFailure("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

        }, url, token, params);
    }

    /**
     * Asks for every indicator of one monitor point, not for a single indicator; the times are
     * passed through unchanged.
     */
    @Override
    public void getHistoryTarget(int monitorId, String startTime, String endTime, final Callback<List<Indicator2>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/data/record";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("monitor_id", monitorId + "");
        // is_app is always sent as "1" along with the time range and the monitor id.
        params.put("is_app", "1");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }


            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret != 1) {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                        return;
                    }
                    // 解析indicators
                    String indicatorsJson =  jsonObject.getJSONObject("data").getString("indicators");
                    Gson gson = new Gson();
                    List<Indicator2> indicators2 = gson.fromJson(indicatorsJson, new TypeToken<List<Indicator2>>(){}.getType());
                    // 解析time
                    JSONObject dataObject = jsonObject.getJSONObject("data").getJSONObject("data");
                    String dateJson = dataObject.getString("time");
                    List<String> times = gson.fromJson(dateJson, new TypeToken<List<String>>(){}.getType());
                    // getString throws if monitor_id or monitor_name is absent, which fails the
                    // whole request through the catch.
                    String monitor_id = dataObject.getString("monitor_id");
                    String monitor_name = dataObject.getString("monitor_name");

                    // 取数值
                    for(int i = 0; i < indicators2.size(); i++){
                        Indicator2 indicator = indicators2.get(i);
                        // A missing alias key throws, so one absent column fails the whole result
                        // instead of skipping that indicator. A null indicator list fails the same
                        // way at size().
                        String json = dataObject.getString(indicator.getAlias());
                        List<Float> values = gson.fromJson(json, new TypeToken<List<Float>>(){}.getType());
                        indicator.setValues(values);
                        indicator.setTimes(times);
                        indicator.setMonitor_name(monitor_name);
                        indicator.setMonitor_id(monitor_id);
                    }

                    // onSuccess receives the same list Gson built, with each element filled in
                    // place by the loop.
                    callback.onSuccess(indicators2);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

        }, url, token, params);
    }
}
