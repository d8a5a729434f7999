/*
 * Lists monitor types, optionally filtered by name, and deletes a monitor type by id. The list
 * request sends limit 0, plus the name when it is non-empty. Its handler unwraps the nested data
 * field into a List<MonitorTypeInfo>, keeps it in a field and passes it to onSuccess. The delete
 * request posts the id under the ids key and relays msg according to ret. Each handler calls
 * onComplete first, and network errors show a toast.
 */
package cn.galdano.water.sz.monitorpoint.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTypeContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测点类型 Model
 */

public class MonitorTypeModel implements MonitorTypeContract.Model {
    /**
     * Latest list from getAllMonitorType, replaced on each successful query.
     */
    private List<MonitorTypeInfo> datasList;

    @Override
    public void getAllMonitorType(String name, final Callback<List<MonitorTypeInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitortype";

        Map<String, String> param = new HashMap<>();
        param.put("limit", "0"); // 不分页
        // Null and empty names both skip the filter, so getAllMonitorType(null, cb) sends only
        // {limit=0} and receives every type.
        if (!TextUtils.isEmpty(name)) { // 带名称查询
            param.put("monitorTypeName", name);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // Called before parsing, so it fires even when ret is not 1 or parsing fails.
                // onFailure follows in those cases.
                callback.onComplete();
                try {
                    JSONObject mObject = new JSONObject(s);
                    if (mObject.getInt("ret") == 1) {
                        String data = mObject.getString("data");
                        // data holds an object whose own data field carries the array, so the
                        // reply is parsed twice.
                        JSONObject dataObject = new JSONObject(data);

                        String jsonListData = dataObject.getString("data");
                        Gson gson = new Gson();
                        datasList = gson.fromJson(jsonListData, new
                                TypeToken<List<MonitorTypeInfo>>() {
                                }.getType());

                        callback.onSuccess(datasList);

                    } else {
                        callback.onFailure(mObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
                // This sits after the try block, so the raw reply is logged once the callback has
                // already been told the outcome, including ret errors and caught parse failures.
                LogUtils.debug("XJL", "json--getAllMonitorParams:" + s);
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                ToastUtils.showToast(s);
            }
        }, url, param);
    }

    @Override
    public void deleteMonitorType(String monitorTypeId, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/delete_monitortype";

        Map<String, String> param = new HashMap<>();
        // A single type id is sent under the ids key that the delete endpoint expects. For id 7
        // the body map is {ids=7}.
        param.put("ids", monitorTypeId);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    // msg is read with getString, so it must be present. Its text is what
                    // onSuccess or onFailure receives.
                    String msg = object.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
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
        }, url, param);
    }
}
