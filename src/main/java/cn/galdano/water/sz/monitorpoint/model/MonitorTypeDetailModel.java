/*
 * Fetches one monitor type by id and deletes monitor types on the server. The lookup calls the
 * type list endpoint with the stored token and an id filter, unwraps the nested data field and
 * passes the first match to onSuccess. Deletion posts ids with the token and relays msg to
 * onSuccess or onFailure according to ret. Network errors in both methods end with onComplete and
 * a toast.
 */
package cn.galdano.water.sz.monitorpoint.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTypeDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测点类型详情 Model
 */

public class MonitorTypeDetailModel implements MonitorTypeDetailContract.Model {

    @Override
    public void getMonitorTypeById(String id, final Callback<MonitorTypeInfo> callback) {
        // The list endpoint filtered by id serves as the single-item lookup. The reply is
        // therefore still an array and is reduced to its first element below.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitortype";

        // The token is read from shared preferences on each call and given to the wrapper
        // separately from the parameter map.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("id", id);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // Called before the body is examined, so the caller's loading state ends even if
                // nothing else follows.
                callback.onComplete();
                try {
                    JSONObject mObject = new JSONObject(s);
                    if (mObject.getInt("ret") == 1) {
                        String data = mObject.getString("data");
                        // Two parses are needed. The outer data holds an object, and that object's
                        // own data field holds the array that Gson reads.
                        JSONObject dataObject = new JSONObject(data);

                        String jsonListData = dataObject.getString("data");
                        Gson gson = new Gson();
                        // With an inner array of types X and Y, the list is [X, Y] and only X is
                        // delivered.
                        List<MonitorTypeInfo> list = gson.fromJson(jsonListData, new
                                TypeToken<List<MonitorTypeInfo>>() {
                                }.getType());
                        // At least one match is expected. An empty list passes nothing on. Further
                        // matches are ignored.
                        if (list != null && !list.isEmpty()) {
                            callback.onSuccess(list.get(0));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                ToastUtils.showToast(s);
            }

        }, url, token, param);
    }

    @Override
    public void delete(String ids, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/delete_monitortype";

        // Unlike the target delete, this request carries the token as well.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("ids", ids);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    // getString makes msg required. Without it, the JSONException path reports
                    // "parse json exception" even when ret is 1.
                    String msg = object.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                ToastUtils.showToast(s);
            }
        }, url, token, param);
    }
}
