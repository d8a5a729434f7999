/*
 * Loads one monitor's history from the record endpoint and assembles it into one series per
 * indicator. The reply carries data.indicators, a list Gson maps to Indicator2, and data.data, an
 * object holding a shared time array, the monitor id and name, and one value array per indicator
 * alias. Each indicator is given its own values plus the shared times, id and name before the
 * whole list goes to onSuccess.
 */
package cn.galdano.water.sz.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.onlinemonitor.contract.HistoryTargetContract2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HistoryTargetModel2 implements HistoryTargetContract2.Model {
    @Override
    public void getAllHistory(int monitor_id, String start_time, String end_time, final Callback<List<Indicator2>> callback) {
        String IP = ConfigManager.getInstance().getSzServer();
        String url = IP + "/monitor/data/record";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("start_time", start_time);
        // An empty end_time leaves the key out, so only start_time bounds the request.
        if(!"".equals(end_time))
            params.put("end_time", end_time);

        // is_app is sent as the literal 1 on every call.
        params.put("is_app","1");
        params.put("monitor_id", monitor_id + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 1) {
                        String str = jsonObject.getJSONObject("data").getString("indicators");
                        // One Gson instance is reused for the indicator list, the times and each
                        // value array.
                        Gson gson = new Gson();
                        List<Indicator2> infos = gson.fromJson(str, new TypeToken<List<Indicator2>>() {
                        }.getType());

                        //设置值集合和时间集合
                        JSONObject dataObject = jsonObject.getJSONObject("data").getJSONObject("data");
                        // The times are parsed once, and the same List is passed to each
                        // indicator's setTimes.
                        List<String> times = gson.fromJson(dataObject.getString("time"), new TypeToken<List<String>>() {
                        }.getType());
                        String monitorId = dataObject.getString("monitor_id");
                        String monitorName = dataObject.getString("monitor_name");
                        // Worked example: indicators [{alias "ph"}] with data.data {time
                        // ["08:00","09:00"], ph [7.1,7.3], monitor_id "5", monitor_name "A"} gives
                        // one Indicator2 with values [7.1,7.3], times ["08:00","09:00"], monitor
                        // id "5" and name "A".
                        for(int i=0; i<infos.size(); i++){
                            Indicator2 indicator2 = infos.get(i);
                            // Each indicator's values sit in data.data under its alias. A missing
                            // alias key throws, is caught below and reported through onFailure.
                            List<Float> values = gson.fromJson(dataObject.getString(indicator2.getAlias()), new TypeToken<List<Float>>() {
                            }.getType());
                            indicator2.setValues(values);
                            indicator2.setTimes(times);
                            indicator2.setMonitor_name(monitorName);
                            indicator2.setMonitor_id(monitorId);
                        }

                        callback.onSuccess(infos);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // String.valueOf turns a null message into the text null, so onFailure never
                    // receives a null reference from this path.
                    callback.onFailure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void failure(String error) {
                callback.onFailure(error);
                callback.onComplete();
            }
        }, url, token, params);
    }
}
