/*
 * Lists monitoring targets with optional name and code filters, and deletes targets by id. The
 * list query sends the stored token and a map holding limit 0 plus whichever filters are
 * non-empty. Its handler unwraps the nested data field, keeps the list in a field and hands it
 * whole to onSuccess. The delete call posts ids and relays the server's msg according to ret. Both
 * handlers call onComplete before anything else, and network errors go to a toast.
 */
package cn.galdano.water.sz.monitorpoint.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTargetContract;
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
 * 测点指标 Model
 */

public class MonitorTargetModel implements MonitorTargetContract.Model {

    /**
     * Last list returned by getAllMonitorTarget. It is null until the first successful query and
     * replaced on every later one.
     */
    private List<MonitorTargetInfo> datas;

    @Override
    public void getAllMonitorTarget(String targetName, String targetCode, final Callback<List<MonitorTargetInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitorarm";

        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("limit", "0"); // 不分页
        // TextUtils.isEmpty treats null and "" alike, so passing either leaves the filter out.
        // With name "pH" and code null, the map is {limit=0, monitorArmName=pH}.
        if (!TextUtils.isEmpty(targetName)) { // 带名称查询
            param.put("monitorArmName", targetName);
        }
        if (!TextUtils.isEmpty(targetCode)) { // 带编号查询
            param.put("monitorArmCode", targetCode);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // onComplete comes first, so loading ends even when ret is not 1 or the JSON is
                // malformed. Those cases then call onFailure.
                callback.onComplete();
                try {
                    JSONObject mObject = new JSONObject(s);
                    if (mObject.getInt("ret") == 1) {
                        String data = mObject.getString("data");
                        // data wraps an object whose data field holds the array, hence the second
                        // parse before Gson reads the list.
                        JSONObject dataObject = new JSONObject(data);

                        String jsonListData = dataObject.getString("data");
                        Gson gson = new Gson();
                        // Gson yields an empty list for [] and it goes to onSuccess unchanged, so
                        // callers must handle zero targets.
                        datas = gson.fromJson(jsonListData, new
                                TypeToken<List<MonitorTargetInfo>>() {
                                }.getType());
                        callback.onSuccess(datas);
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
    public void deleteMonitorTarget(String ids, final Callback<String> callback) {
        // Same delete endpoint as the target detail model. ids is sent under one key, exactly as
        // the caller gives it.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/delete_monitorarm";

        Map<String, String> param = new HashMap<>();
        param.put("ids", ids);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // onComplete is called before parsing, so the caller can end its busy state
                // whatever the reply holds.
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    // msg must be present, and its text is what the caller receives for either
                    // outcome.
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
