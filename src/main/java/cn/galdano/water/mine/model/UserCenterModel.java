/*
 * Loads the current user's profile from the getSzServer base URL and hands the parsed User to the
 * callback. Unlike the other models, it reads userid and token from the getDSpUtils store, puts
 * the user id in the URL path and sends no query parameters.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.UserCenterContract;
import cn.galdano.water.mine.entity.User;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterModel implements UserCenterContract.Model {
    public static final String TAG = "UserCenterModel";

    @Override
    public void getUser(Callback<User> callback) {
        String userid = ConfigManager.getInstance().getDSpUtils().getStringFromSP("userid");
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        // userid is appended as a path segment, so the URL is built from whatever text is stored
        // under that key.
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_user/" + userid;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // onComplete is called first on every server reply. onSuccess follows only when
                // ret is 1, and a JSON error is only printed.
                callback.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        String string = json.getString("data");
                        User user = gson.fromJson(string, new TypeToken<User>() {
                        }.getType());
                        callback.onSuccess(user);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
                // Transport failures end loading and show the message as a toast; they do not
                // reach onFailure.
                callback.onComplete();
                ToastUtils.showToast(info);
            }
        }, url, token);
    }
}
