/*
 * Sends a password change for one user to the server, with the stored token, and turns the JSON
 * reply into callback events. The reply's ret field decides the outcome: 1 gives onSuccess with
 * the server msg, and any other value gives onFailure with that msg. onComplete runs first on both
 * the success and the transport-error path. Transport errors are shown as a toast and reach no
 * other callback.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.ChangePasContract;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasModel implements ChangePasContract.Model {
    @Override
    public void ChangePas(String username, String old_pass, String new_pass, final Callback<String> callback) {
        // The token is read from the store on every call, so the value saved most recently is the
        // one sent.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/user/change_password";
        Map<String, String> param = new HashMap<>();
        param.put("username", username);
        param.put("old_password", old_pass);
        param.put("new_password", new_pass);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    // Example: a reply {"ret":0,"msg":"x"} gives onComplete and then
                    // onFailure("x").
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Input that is not JSON, or a reply without ret or msg, ends here with a
                    // fixed text instead of the server msg.
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String e) {
                callback.onComplete();
                ToastUtils.showToast(e);
            }
        }, url, token, param);
    }
}
