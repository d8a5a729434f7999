/*
 * Looks up a single monitoring target and deletes targets on the server. The lookup reuses the
 * target list endpoint, filtered by caseId and sent with the stored token. It decodes the doubly
 * nested list and passes on only its first element. Deletion posts an ids value and relays the
 * server's msg text to onSuccess or onFailure according to ret. Network failures in both methods
 * call onComplete and show a toast.
 */
package cn.galdano.water.sz.monitorpoint.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTargetDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测点指标详情 Model
 */

public class MonitorTargetDetailModel implements MonitorTargetDetailContract.Model {

    @Override
    public void getMonitorTargetById(String id, final Callback<MonitorTargetInfo> callback) {
        // No single-item endpoint is used here. The list query narrowed by caseId stands in for
        // it, which is why the result is trimmed to one element below.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitorarm";

        // The token is read from shared preferences on each call and passed to the wrapper as its
        // own argument, next to the parameter map.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("caseId", id);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                try {
                    JSONObject mObject = new JSONObject(s);
                    if (mObject.getInt("ret") == 1) {
                        String data = mObject.getString("data");
                        // As in the other list queries, data holds an object whose own data field
                        // carries the array, so it is parsed in two steps.
                        JSONObject dataObject = new JSONObject(data);

                        String jsonListData = dataObject.getString("data");
                        Gson gson = new Gson();
                        // For a reply whose inner array holds targets A and B, this yields [A, B]
                        // and only A reaches onSuccess.
                        List<MonitorTargetInfo> list = gson.fromJson(jsonListData, new
                                TypeToken<List<MonitorTargetInfo>>() {
                                }.getType());
                        // At least one match is expected. An empty list is reported through
                        // onFailure. Any matches after the first are dropped.
                        if (list == null || list.isEmpty()) {
                            // msg is read with optString, so a ret of 1 with no matches and no msg
                            // reports an empty string.
                            callback.onFailure(mObject.optString("msg"));
                        } else {
                            callback.onSuccess(list.get(0));
                        }
                    } else {
                        callback.onFailure(mObject.optString("msg"));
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

    @Override
    public void delete(String ids, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/delete_monitorarm";

        Map<String, String> param = new HashMap<>();
        // ids is sent as one string under a single key; its format is left to the caller.
        param.put("ids", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    // msg is required here. getString throws when it is missing, so a reply like
                    // {"ret":1} ends in onFailure("parse json exception") even though ret signals
                    // success.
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
        }, url, param);
    }
}
