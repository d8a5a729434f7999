/*
 * Fetches monitoring readings for one station over HTTP and hands the parsed results to a
 * Callback: getOnlineTarget asks for the station's latest record, and getHistoryTarget asks for
 * one indicator's records between two times. Both methods read the server base and the saved token
 * from ConfigManager on every call, build a map of string parameters and pass an
 * HttpCallbackOnUiThread to OkHttp's get. The response handlers check a status field, unwrap the
 * JSON payload, convert it with Gson and report through onSuccess or onFailure. Every path also
 * calls onComplete.
 */
package cn.galdano.water.sz.mine.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mine.contract.TargetDetailContract;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no per-request state; every value a request needs is read inside the method that sends it.
 */
public class TargetDetailModel implements TargetDetailContract.Model {

    public static final String TAG = "TargetDetailModel";

    @Override
    public void getOnlineTarget(String stationCode, final Callback<OnlineTargetInfo> callback) {
        // The endpoint's path is chosen by Constant.publish on each call.
        String url = ConfigManager.getInstance().getSzServer() + (Constant.publish ? "/sz/queryStationLastRecordByStationCode" : "/Request-Controller/monitor/queryStationLastRecordByStationCode");
        // The token is read again from shared preferences on each call, so a token saved later is
        // used without creating this model again.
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
                // onComplete runs before parsing, so callers get it ahead of onSuccess or
                // onFailure here, while the failure handler above sends onFailure first.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean and getString throw when flag or data is missing, which lands in
                    // the catch below and reports the parse error text.
                    boolean flag = jsonObject.getBoolean("flag");
                    String data = jsonObject.getString("data");
                    LogUtils.debug(TAG, "string:" + data);
                    if(flag) {
                        // A JSON null in data reaches this point as the text "null" from
                        // getString, so both it and an empty string count as no reading. Without
                        // this check Gson would hand onSuccess a null info.
                        if(!TextUtils.isEmpty(data) && !data.equals("null")) {
                            Gson gson = new Gson();
                            OnlineTargetInfo info = gson.fromJson(data, new TypeToken<OnlineTargetInfo>(){}.getType());
                            callback.onSuccess(info);
                        }else {
                            callback.onFailure("没有在线数据");
                        }
                    }else {
                        // Reached when flag is false. data was still required above, so a false
                        // flag with no data key ends in the catch instead.
                        callback.onFailure("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

        }, url, token, params);
    }

    @Override
    public void getHistoryTarget(int indicatorId, String startTime, String endTime, String code, final Callback<List<HistoryTargetInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/data/record";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("starttime", startTime);
        params.put("endtime", endTime);
        params.put("code", code);
        // indicator_id is sent as decimal text, so 12 becomes "12"; the two times and the code are
        // sent exactly as given.
        params.put("indicator_id", indicatorId + "");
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
                    // Any ret other than 1 is reported with the server's msg. A reply without msg
                    // throws, and that failure is reported through the catch.
                    int ret = jsonObject.getInt("ret");
                    if(ret != 1) {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                        return;
                    }
                    // The list sits two levels down: {"ret":1,"data":{"data":[...]}} gives Gson
                    // the inner array text.
                    String data = jsonObject.getJSONObject("data").getString("data");
                    Gson gson = new Gson();
                    List<HistoryTargetInfo> historyTargetInfos = gson.fromJson(data, new TypeToken<List<HistoryTargetInfo>>(){}.getType());
                    callback.onSuccess(historyTargetInfos);

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

        }, url, token, params);
    }
}
