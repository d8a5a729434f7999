/*
 * Fetches one repair work card from the server's UserWork/first endpoint and hands it to a
 * Callback, mapped from the whole response body. The request carries the stored token and the
 * given ID, and the reply arrives through HttpCallbackOnUiThread. Every reply first calls
 * onComplete and then reports through onSuccess or onFailure.
 */
package cn.galdano.water.deviceMaintain.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.contract.BaseDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.BaseFragmentWorkcardInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDeviceRepairModel implements BaseDeviceRepairContract.Model {
    @Override
    public void getDeviceRepair(String type, final Callback<BaseFragmentWorkcardInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/UserWork/first";
        Map<String, String> params = new HashMap<>();
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        params.put("ID", type);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete runs before parsing, so the caller's loading state ends even when
                // parsing fails.
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    // getInt throws JSONException when ret is missing or cannot be read as a
                    // number, which the catch below reports.
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // With ret equal to 1, the whole body, not a nested field, is mapped onto
                        // BaseFragmentWorkcardInfo.
                        BaseFragmentWorkcardInfo info = new Gson().fromJson(result, new TypeToken<BaseFragmentWorkcardInfo>() {
                        }.getType());
                        callback.onSuccess(info);
                    } else {
                        // Any other ret passes the raw response text as the failure message.
                        callback.onFailure(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                // Transport failures keep the same order as the success path: onComplete, then
                // onFailure.
                callback.onComplete();
                callback.onFailure(msg);
            }
        }, url, token, params);
    }
}
