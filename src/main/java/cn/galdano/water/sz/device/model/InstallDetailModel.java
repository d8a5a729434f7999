/*
 * Fetches one installation record by id from the sz server and hands it to the caller as an
 * InstallInfo from the river entity package. The GET reply carries a ret code: ret 1 means data
 * holds the record, and any other value means msg holds the reason. onComplete is called first in
 * both the success and failure handlers, followed by onSuccess or onFailure. A transport failure
 * gives onComplete and a toast only.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.InstallDetailContract;
import cn.galdano.water.sz.river.entity.InstallInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallDetailModel implements InstallDetailContract.Model {

    @Override
    public void getInstallInfo(String id, final Callback<InstallInfo> callback) {
        // The id is appended as is as the last path segment, e.g. "21" gives
        // <server>/device/get_install/21.
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_install/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("ret") == 1) {
                        String dataStr = jo.getString("data");
                        // Gson builds the record from the data text; a JSON null in data yields
                        // null, which is still passed to onSuccess.
                        InstallInfo installInfo = new Gson().fromJson(dataStr, new TypeToken<InstallInfo>(){}.getType());
                        callback.onSuccess(installInfo);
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
