/*
 * Posts a user's id, new password and sex to the server's user save endpoint, with the citizen
 * token kept in shared preferences, and reports the outcome through the callback. The response
 * handler always calls onComplete first and then reads the JSON "ret" field. A value of 1 gives
 * onSuccess with "1", and any other value gives onFailure with a fixed message. A network failure,
 * or a body that isn't JSON with a numeric ret, also ends in onFailure after onComplete.
 */
package cn.galdano.water.fz.citizen.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.ForgetPwdContract;
import cn.galdano.water.fz.citizen.entity.ForgetPwdInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdModel implements ForgetPwdContract.Model {
    @Override
    public void forget(ForgetPwdInfo userInfo, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/user/user/postsave/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen");
        LogUtils.debug("XJL", userInfo.getId() + "  " + userInfo.getSex());
        // The raw map accepts values of any type, so id and password go in exactly as the getters
        // return them.
        Map params = new HashMap<>();
        params.put("id", userInfo.getId());
        params.put("password", userInfo.getPassword());
        // Appending "" turns the sex value into text whatever its type, so the request always
        // carries a string.
        params.put("sex", userInfo.getSex()+"");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "login：" + response);
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If "ret" is missing or not a number, getInt throws JSONException, and the
                    // catch below turns that into a failure.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        callback.onSuccess(ret + "");
                    } else {
                        callback.onFailure("注册失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void failure(String err) {
                callback.onComplete();
                callback.onFailure(err);
            }
        }, url, token,params);
    }
}
