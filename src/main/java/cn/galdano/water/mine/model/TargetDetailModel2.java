/*
 * Fetches monitoring data for the target detail screen: the latest record of one station and the
 * history series of one monitor. Each comes from an authenticated GET whose JSON reply is parsed
 * with org.json and Gson. Both methods read the token from the getSzSpUtils preference store and
 * report through a Callback. On a server reply, onComplete runs before parsing and onSuccess or
 * onFailure follows; on a transport failure, onFailure comes first and onComplete last. History
 * parsing joins several parts of the reply into each Indicator2, so each series the caller gets
 * carries its values, times and monitor.
 */
package cn.galdano.water.mine.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.mine.contract.TargetDetailContract2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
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
    public void getOnlineTarget(String stationCode, Callback<OnlineTargetInfo> callback) {
        // Constant.publish picks between two paths on the same getDServer base URL. Both end in
        // queryStationLastRecordByStationCode and take the same stationCode parameter.
        String url;
        if (Constant.publish) {
            url = ConfigManager.getInstance().getDServer() + "/sz/queryStationLastRecordByStationCode";
        } else {
            url = ConfigManager.getInstance().getDServer() + "/Request-Controller/monitor/queryStationLastRecordByStationCode";
        }
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("stationCode", stationCode);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // onComplete runs before the reply is parsed, so the loading state ends even when
                // parsing throws.
                callback.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    boolean flag = json.getBoolean("flag");
                    // getString turns a JSON null into the text null, which is why the check below
                    // compares against that word as well as the empty string.
                    String string = json.getString("data");
                    LogUtils.debug(TAG, "string:" + string);
                    // A false flag reports a fixed request-failed message. A true flag with empty
                    // or null data reports a fixed no-online-data message and does not call
                    // onSuccess.
                    if (flag) {
                        if (TextUtils.isEmpty(string) || string.equals("null")) {
                            callback.onFailure("没有在线数据");
                        } else {
                            Gson gson = new Gson();
                            OnlineTargetInfo value = gson.fromJson(string, new TypeToken<OnlineTargetInfo>() {
                            }.getType());
                            callback.onSuccess(value);
                        }
                    } else {
                        callback.onFailure("请求失败");
                    }
                } catch (Exception e) {
                    // This catch covers malformed JSON, missing flag or data keys and Gson
                    // failures, and maps all of them to parse json error.
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }

            }

            @Override
            public void failure(String info) {
                // Transport failures pass the library's message straight through and call
                // onFailure before onComplete, the reverse of the success path.
                callback.onFailure(info);
                callback.onComplete();
            }
        }, url, token, map);
    }

    @Override
    public void getHistoryTarget(int monitorId, String startTime, String endTime, Callback<List<Indicator2>> callback) {
        // History comes from the getSzServer base URL, not the one used above. is_app is always
        // sent as 1, and monitor_id is sent as its decimal text.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/data/record";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("monitor_id", monitorId + "");
        params.put("is_app", "1");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        // The reply nests two things under data. indicators is a list describing
                        // each series. data is an object holding the shared time axis, the monitor
                        // id and name, and one array per indicator keyed by its alias.
                        String string = json.getJSONObject("data").getString("indicators");
                        Gson gson = new Gson();
                        List<Indicator2> indicators = gson.fromJson(string, new TypeToken<List<Indicator2>>() {
                        }.getType());
                        JSONObject data = json.getJSONObject("data").getJSONObject("data");
                        List<String> time = gson.fromJson(data.getString("time"), new TypeToken<List<String>>() {
                        }.getType());
                        String monitor_id = data.getString("monitor_id");
                        String monitor_name = data.getString("monitor_name");
                        // Each indicator takes its values from the array named by its alias. For
                        // example, alias a1 with data.data.a1 = [1.5, 2.0] and time = [t0, t1]
                        // yields values [1.5, 2.0] paired with times [t0, t1]. Every indicator is
                        // given the same time list object. A missing alias key throws
                        // JSONException, and the whole result becomes a parse failure.
                        for (int i = 0; i < indicators.size(); i++) {
                            Indicator2 indicator = indicators.get(i);
                            List<Float> value = gson.fromJson(data.getString(indicator.getAlias()), new TypeToken<List<Float>>() {
                            }.getType());
                            indicator.setValues(value);
                            indicator.setTimes(time);
                            indicator.setMonitor_name(monitor_name);
                            indicator.setMonitor_id(monitor_id);
                        }
                        callback.onSuccess(indicators);
                    } else {
                        // Any ret other than 1 reports the server's msg. If msg is absent, the
                        // exception path reports parse json error instead.
                        String msg = json.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    // Parse errors are printed and reported; onComplete has already been called.
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String response) {
                callback.onFailure(response);
                callback.onComplete();
            }
        }, url, token, params);
    }
}
