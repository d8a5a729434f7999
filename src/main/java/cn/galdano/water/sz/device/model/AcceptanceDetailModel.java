/*
 * Fetches one acceptance record by id from the sz server and hands it to the caller as an
 * AcceptanceInfo. A GET request goes to a path ending in the id, and the JSON reply carries a ret
 * code: ret 1 means the data field holds the record, and any other value means msg holds the
 * reason. onComplete is called first in both the success and failure handlers, followed by
 * onSuccess or onFailure. A transport failure gives onComplete and a toast only.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.AcceptanceDetailContract;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptanceDetailModel implements AcceptanceDetailContract.Model {

    @Override
    public void getAcceptanceInfo(String id, final Callback<AcceptanceInfo> callback) {
        // The id is appended as is as the last path segment, e.g. id "42" gives
        // <server>/device/get_check/42.
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_check/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete runs before parsing, so the caller leaves its loading state even when
                // parsing then throws.
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("ret") == 1) {
                        String dataStr = jo.getString("data");
                        AcceptanceInfo acceptanceInfo = new Gson().fromJson(dataStr, new TypeToken<AcceptanceInfo>(){}.getType());
                        callback.onSuccess(acceptanceInfo);
                    } else {
                        // getString throws when msg is absent, which sends the caller to the catch
                        // branch with the exception's message instead.
                        String msg = jo.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url);
    }
}
