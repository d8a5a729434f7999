/*
 * Registers a citizen by posting nick name, mobile, password, name and sex to the register
 * endpoint with the stored citizen token. The handler calls onComplete first and then checks
 * "ret": 1 gives onSuccess with "1", and any other value gives onFailure with a fixed message.
 * Network errors and JSON parse errors also end in onFailure.
 */
package cn.galdano.water.fz.citizen.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.contract.RegisteContract;
import cn.galdano.water.fz.citizen.entity.RegisteInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistModel implements RegisteContract.Model {
    @Override
    public void regist(RegisteInfo registeInfo, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/user/register";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen");
        // Because the map is typed String to String, each RegisteInfo getter here, sex included,
        // must return a String, unlike ForgetPwdModel, which converts sex by appending "".
        Map<String, String> params = new HashMap<>();
        // All five fields are added unconditionally, even when null or empty, unlike the optional
        // filters in the query models.
        params.put("nick_name", registeInfo.getNick_name());
        params.put("mobile", registeInfo.getMobile());
        params.put("password", registeInfo.getPassword());
        params.put("name", registeInfo.getName());
        params.put("sex", registeInfo.getSex());
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "login：" + response);
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // This branch runs only when ret is 1, so the success value is always the
                        // text "1".
                        callback.onSuccess(ret+"");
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
