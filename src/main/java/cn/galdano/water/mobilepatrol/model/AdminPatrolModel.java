/*
 * Fetches the list of patrol work plans and deletes one plan by id, returning results through the
 * given Callback. Each request builds its URL from the configured Fz server address and sends the
 * token stored in preferences. In the response handler, onComplete is called first, then the body
 * is parsed and onSuccess is called only when its ret field equals 1. A transport failure calls
 * onComplete and shows the message as a toast; onFailure is never called in this class.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.AdminPatrolContract;
import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminPatrolModel implements AdminPatrolContract.Model {
    @Override
    public void getPlanList(final Callback<AdminPatrolInfo> callBack) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // The limit parameter is fixed at 100, and no further page is requested.
        map.put("limit", "100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        // Gson maps the whole response body, not a nested data field, onto
                        // AdminPatrolInfo.
                        AdminPatrolInfo info = gson.fromJson(response, new TypeToken<AdminPatrolInfo>() {
                        }.getType());
                        callBack.onSuccess(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                callBack.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    @Override
    public void deletePlan(String id, final Callback<String> callBack) {
        // The id becomes a path segment followed by a slash; for example, id 42 gives
        // .../work/del/42/.
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/del/" + id + "/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().doDelete(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        // The success value is just ret as text, so a successful delete always
                        // delivers "1".
                        callBack.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                callBack.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token);
    }
}
