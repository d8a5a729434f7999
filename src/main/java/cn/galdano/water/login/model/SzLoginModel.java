/*
 * Sends the username and plain password as parameters to the login path of the Sz server and
 * reports the outcome through the caller's Callback. A reply whose ret is 1 has its data object
 * mapped to an SzLoginResult for onSuccess. Other replies and unparsable JSON go to onFailure,
 * while a transport failure only shows a toast.
 */
package cn.galdano.water.login.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.contract.SzLoginContract;
import cn.galdano.water.login.entity.SzLoginResult;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SzLoginModel implements SzLoginContract.Model {
    @Override
    public void login(String username, String password, Callback<SzLoginResult> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/auth/login/";

        //创建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // onComplete runs first in every outcome, so the view's loading state ends before
                // success or failure is handled.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only ret equal to 1 counts as success; any other value, including 0, gives
                    // the fixed failure message.
                    if (ret == 1) {
                        String dataJson = jsonObject.getString("data");
                        SzLoginResult szLoginResult = new Gson().fromJson(dataJson, new TypeToken<SzLoginResult>(){}.getType());
                        callback.onSuccess(szLoginResult);
                    }else{
                        callback.onFailure("登录失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error:"+e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                // onFailure is not called here, so the callback sees onComplete and nothing else.
                callback.onComplete();
                ToastUtils.showToast(message);
            }
        }, url, params);
    }
}
