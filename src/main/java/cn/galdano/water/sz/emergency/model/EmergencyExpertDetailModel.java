/*
 * Deletes an emergency expert through the user deletion endpoint and reports the server's message
 * through a Callback. The id is posted under "id". A reply with ret 1 calls onSuccess with "msg",
 * and any other ret calls onFailure with it. A reply missing either field ends in the parse-error
 * message.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyExpertDetailContract;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 EmergencyExpertDetailModel
 **/
public class EmergencyExpertDetailModel implements EmergencyExpertDetailContract.Model {


    @Override
    public void getEmergencyExpert(Callback<User> callback) {
        ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
    }

    /*post 模式的 delete */
    @Override
    public void deleteEmergencyExpert(String id, final Callback<String> callback) {
        // Experts are users, so they are deleted through the user delete endpoint, the same one
        // the user management model uses.
        String url = ConfigManager.getInstance().getSzServer() + "/auth/delete_user";
        Map<String, String> map = new HashMap<>();
        // id carries the single ID given here.
        map.put("id", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    // "msg" is read before ret is checked, so a reply without it fails as a parse
                    // error even on success.
                    String msg = jsonObject.getString("msg");
                    if (1 == state) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                // onComplete runs only on a network failure here; a received reply goes straight
                // to onSuccess or onFailure.
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }
}
