/*
 * Posts a nick name and password to the login endpoint and, on success, maps the response's "data"
 * field into a LoginInfo with Gson. No token is sent here, unlike the other models in this
 * package, because the three-argument post is used. onComplete always runs before the outcome. A
 * ret other than 1, a network error or unparseable JSON ends in onFailure.
 */
package cn.galdano.water.fz.citizen.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.LoginContract;
import cn.galdano.water.fz.citizen.entity.LoginInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel implements LoginContract.Model {
    @Override
    public void login(String userName, String password, final Callback<LoginInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/user/login/";
        Map<String, String> params = new HashMap<>();
        params.put("nick_name", userName);
        params.put("password", password);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "login:" + response);
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // Only the "data" field, read as text, is mapped into LoginInfo, so the
                        // outer ret wrapper is not part of the result.
                        String json = jsonObject.getString("data");
                        LoginInfo loginInfo = new Gson().fromJson(json, new TypeToken<LoginInfo>() {
                        }.getType());
                        callback.onSuccess(loginInfo);
                    } else {
                        // Every non-1 ret gives the same fixed message, and the server's own
                        // reason is not passed on.
                        callback.onFailure("登陆失败");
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
        }, url, params);
    }
}
