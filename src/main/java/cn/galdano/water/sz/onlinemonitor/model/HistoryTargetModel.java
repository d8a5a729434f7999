/*
 * Serves three lookups for historical monitoring data: all rivers, the stations on one river, and
 * the values recorded for a code within a time range. Each request reads the server base and the
 * stored token from ConfigManager when called and goes through OkHttp's get with that token. A
 * successful reply is JSON with ret equal to 1 and a JSON array at data.data, which Gson turns
 * into the requested list. The methods handle errors differently: getAllRiver only toasts a
 * rejected reply, while getStation and getAllHistory send the server msg or the error text to
 * onFailure.
 */
package cn.galdano.water.sz.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.onlinemonitor.contract.HistoryTargetContract;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.onlinemonitor.entity.RiverInfo;
import cn.galdano.water.sz.onlinemonitor.entity.StationInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 历史数据
 */

public class HistoryTargetModel implements HistoryTargetContract.Model {
    @Override
    public void getAllRiver(final Callback<List<RiverInfo>> callback) {
        String IP = ConfigManager.getInstance().getSzServer();
        String url = IP + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        // Left empty, so the request carries no query parameters.
        Map<String, String> parms = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                // onComplete runs before parsing, and a JSON error after it goes to onFailure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 1) {
                        String str = jsonObject.getJSONObject("data").getString("data");
                        List<RiverInfo> infos = new Gson().fromJson(str, new TypeToken<List<RiverInfo>>() {
                        }.getType());
                        callback.onSuccess(infos);
                    } else {
                        // A rejected reply reaches only the toast, and the callback gets no
                        // onFailure here, unlike getStation.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the exception message is passed on, so the caller sees no exception
                    // type.
                    callback.onFailure(e.getMessage());
                }
            }

            // A network failure shows a toast, then ends loading.
            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
                callback.onComplete();
            }
        }, url, token, parms);
    }

    @Override
    public void getStation(int riverId, final Callback<List<StationInfo>> callback) {
        String IP = ConfigManager.getInstance().getSzServer();
        String url = IP + "/monitor/station/list";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> parms = new HashMap<>();
        // Adding the int to an empty string turns it into its decimal text, so riverId 12 is sent
        // as water_id=12.
        parms.put("water_id", "" + riverId);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 1) {
                        String str = jsonObject.getJSONObject("data").getString("data");
                        List<StationInfo> infos = new Gson().fromJson(str, new TypeToken<List<StationInfo>>() {
                        }.getType());
                        callback.onSuccess(infos);
                    } else {
                        // The server's msg goes to onFailure instead of a toast, so the caller
                        // decides how to show it.
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                // A network failure reports the error to onFailure, which shows it, and ends
                // loading.
                callback.onFailure(error);
                callback.onComplete();
            }
        }, url, token, parms);
    }

    @Override
    public void getAllHistory(String code, String start_time, String end_time, final Callback<List<HistoryTargetInfo>> callback) {
        String IP = ConfigManager.getInstance().getSzServer();
        // This is the same endpoint HistoryTargetModel2 uses, but this method sends starttime,
        // endtime and code instead of monitor_id.
        String url = IP + "/monitor/data/record";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> parms = new HashMap<>();
        // Both times are sent exactly as given, with no format check or parsing in this method.
        parms.put("starttime", start_time);
        parms.put("endtime", end_time);
        parms.put("code", code);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 1) {
                        String str = jsonObject.getJSONObject("data").getString("data");
                        List<HistoryTargetInfo> infos = new Gson().fromJson(str, new TypeToken<List<HistoryTargetInfo>>() {
                        }.getType());
                        callback.onSuccess(infos);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                // Same order as getStation: the error is reported first, then loading ends.
                callback.onFailure(error);
                callback.onComplete();
            }
        }, url, token, parms);


    }
}
