/*
 * Reads a monitoring station's latest record and manages the user's list of focused monitor
 * indicators. loadTarget queries a station by code on the DServer host and expects a flag-based
 * reply. The focus calls use the SzServer host, take the user id saved in shared preferences, and
 * expect a ret/msg reply where ret 1 means success. Each success handler calls onComplete before
 * parsing, and addCollect and delCollect send the same four parameters to different endpoints.
 */
package cn.galdano.water.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.onlinemonitor.contract.OnlineTargetContract;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.onlinemonitor.entity.TargetCollectInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTargetModel implements OnlineTargetContract.Model {
    /**
     * Log tag for the raw data string that loadTarget prints.
     */
    public static final String TAG = "OnlineTargetModel";
    @Override
    public void loadTarget(String stationCode,final Callback<OnlineTargetInfo> callback) {

            String url;
        // Constant.publish chooses between the published path and the LAN path, both on the
        // edition's server; this endpoint does not go through getSzServer.
        if (Constant.publish){
            url=ConfigManager.getInstance().getDServer()+"/sz/queryStationLastRecordByStationCode";
        }else{
            url=ConfigManager.getInstance().getDServer()+"/Request-Controller/monitor/queryStationLastRecordByStationCode";
        }
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        // The station code is the only query parameter; the stored token travels separately
        // through the get call.
        params.put("stationCode", stationCode);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // This endpoint signals success with a boolean flag instead of the ret code
                    // the other calls check.
                    boolean flag = jsonObject.getBoolean("flag");
                    // data is read before flag is tested, so a reply with flag false and no data
                    // key throws and reports "parse json error" instead of the fixed failure
                    // message.
                    String json1 = jsonObject.getString("data");
                    LogUtils.debug(TAG, "string:" + json1);
                    if (flag) {
                        Type type = new TypeToken<OnlineTargetInfo>() {}.getType();
                        // data here is a single object, parsed straight into one OnlineTargetInfo
                        // rather than a list.
                        OnlineTargetInfo info = new Gson().fromJson(json1, type);
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String string) {
                callback.onFailure(string);
                callback.onComplete();
            }
        }, url, token, params);
    }

    @Override
    public void getCollect(final Callback<List<TargetCollectInfo>> callBack) {
        // The focus list is keyed by the user id from preferences, and this request goes through
        // the get overload that takes no token.
        String user_id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String serverUrl = ConfigManager.getInstance().getSzServer()+ "/patorl/get_monitor_index_focus";
        Map<String,String> params = new HashMap<>();
        params.put("user_id",user_id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject= new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // Unlike the abnormal-data and history lists, the array sits directly
                        // under data, one level down.
                        String json = jsonObject.getString("data");
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<TargetCollectInfo>>() {}.getType();
                        List<TargetCollectInfo> data = gson.fromJson(json, type);
                        callBack.onSuccess(data);
                    }else{
                        // A ret other than 1 shows the server's msg as a toast and leaves the
                        // callback with only its onComplete.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }
            @Override
            public void failure(String string) {
                // A transport failure here reports only onComplete to the callback, with no
                // message passed on.
                callBack.onComplete();
            }
        },serverUrl,params);
    }

    @Override
    public void addCollect(int facility_id, String facility_type_id, int index_id, final Callback<String> callback) {
        String user_id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String serverUrl = ConfigManager.getInstance().getSzServer()+ "/patorl/add_monitor_index_focus";

        // The int ids are sent as decimal strings; index_id goes out under the plural key
        // index_ids, carrying a single id.
        Map<String,String> param = new HashMap<>();
        param.put("user_id",user_id);
        param.put("facility_id",facility_id+"");
        param.put("facility_type_id",facility_type_id);
        param.put("index_ids",index_id+"");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg fails parsing even
                    // when ret is 1.
                    String msg = jsonObject.getString("msg");
                    if(ret == 1){
                        // On success the server's msg itself is the result handed to onSuccess.
                        callback.onSuccess(msg);
                    }else{
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }
            @Override
            public void failure(String string) {
                // Transport failure calls onComplete and shows the error text as a toast; the
                // callback's onFailure is not called.
                callback.onComplete();
                ToastUtils.showToast(string);
            }
        },serverUrl,param);
    }

    @Override
    public void delCollect(int facility_id, String facility_type_id, int index_id,final Callback<String> callback) {
        String user_id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String serverUrl = ConfigManager.getInstance().getSzServer()+ "/patorl/del_monitor_index_focus";

        // Same four parameters as addCollect, posted to the delete endpoint.
        Map<String,String> param = new HashMap<>();
        param.put("user_id",user_id);
        param.put("facility_id",facility_id+"");
        param.put("facility_type_id",facility_type_id);
        param.put("index_ids",index_id+"");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if(ret == 1){
                        callback.onSuccess(msg);
                    }else{
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }
            @Override
            public void failure(String string) {
                // As in addCollect, a transport failure is shown as a toast after onComplete and
                // is not passed to onFailure.
                callback.onComplete();
                ToastUtils.showToast(string);
            }
        },serverUrl,param);
    }
}
