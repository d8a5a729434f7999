/*
 * Requests one station's latest readings and the stored user's followed indicators from the
 * configured server, then parses the JSON replies and reports through a Callback. A parsed reply
 * calls onComplete first, then onSuccess or onFailure, unless a path shows the server message as a
 * toast instead. The latest-readings reply is judged by a boolean flag field. The
 * followed-indicator calls are judged by an integer ret field, where 1 means success.
 */
package cn.galdano.water.sz.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mine.entity.TargetCollectInfo;
import cn.galdano.water.sz.onlinemonitor.contract.OnlineTargetContract;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTargetModel implements OnlineTargetContract.Model {

    public static final String TAG = "OnlineTargetModel";

    @Override
    public void loadTarget(String stationCode, Callback<OnlineTargetInfo> callback) {
        // The publish switch in Constant picks between two path layouts on the same server, and
        // both end in the same query name.
        String url;
        if (Constant.publish) {
            url = ConfigManager.getInstance().getSzServer() + "/sz/queryStationLastRecordByStationCode";
        } else {
            url = ConfigManager.getInstance().getSzServer() + "/Request-Controller/monitor/queryStationLastRecordByStationCode";
        }
        // The stored token goes to the get overload that takes a jwt, while every other request in
        // this class uses the overload without it.
        String jwt = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("stationCode", stationCode);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // onComplete runs before parsing, so the presenter's loading view is hidden before
                // onSuccess or onFailure arrives.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean flag = jsonObject.getBoolean("flag");
                    // A missing flag or data key throws JSONException, which the catch below
                    // reports as a parse error.
                    String string = jsonObject.getString("data");
                    LogUtils.debug(TAG, "string:" + string);
                    if (flag == true) {
                        Gson gson = new Gson();
                        OnlineTargetInfo indicators = gson.fromJson(string, new TypeToken<OnlineTargetInfo>() {
                        }.getType());
                        callback.onSuccess(indicators);
                    } else {
                        // A false flag yields a fixed message rather than any text taken from the
                        // reply.
                        callback.onFailure("请求失败");
                    }
                } catch (Exception e) {
                    // The catch takes any Exception, so a Gson failure on the data string gets the
                    // same message as malformed outer JSON.
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                // On a transport failure the order is reversed, with onFailure first and then
                // onComplete.
                callback.onFailure(error);
                callback.onComplete();
            }
        }, url, jwt, params);
    }

    /**
     * Fetches the indicators the stored user follows, sending the user id as user_id on a GET
     * without a token.
     */
    @Override
    public void getCollect(Callback<List<TargetCollectInfo>> callBack) {
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_monitor_index_focus";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);


        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only a ret of 1 parses data as a JSON array into TargetCollectInfo items.
                    // Any other ret shows msg as a toast and calls neither onSuccess nor
                    // onFailure, so the caller's list keeps its old contents.
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        List<TargetCollectInfo> list = gson.fromJson(data, new TypeToken<List<TargetCollectInfo>>() {
                        }.getType());
                        callBack.onSuccess(list);
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                // A transport failure here only calls onComplete, so the error text does not reach
                // the callback.
                callBack.onComplete();
            }
        }, url, map);
    }

    /**
     * Marks one indicator of one facility as followed by the stored user. Numeric ids become
     * strings by concatenation, so facilityId 12 is sent as "12", and indexId goes into index_ids
     * as a single value.
     */
    @Override
    public void addCollect(int facilityId, String facilityTypeId, int indexId, Callback<String> callback) {
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_monitor_index_focus";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("facility_id", facilityId + "");
        map.put("facility_type_id", facilityTypeId);
        map.put("index_ids", indexId + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // msg is read before ret is tested, so a reply without msg ends as a parse
                    // error even when ret is 1. The msg text is what onSuccess or onFailure
                    // receives.
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                // Transport failures skip onFailure and toast the error directly after onComplete.
                callback.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, map);
    }

    /**
     * Takes the same four parameters as addCollect, posts them to the delete endpoint and handles
     * the reply identically.
     */
    @Override
    public void delCollect(int facilityId, String facilityTypeId, int indexId, Callback<String> callback) {
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/del_monitor_index_focus";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("facility_id", facilityId + "");
        map.put("facility_type_id", facilityTypeId);
        map.put("index_ids", indexId + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                callback.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, map);
    }
}
