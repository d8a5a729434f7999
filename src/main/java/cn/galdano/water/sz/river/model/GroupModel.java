/*
 * Fetches the users of one group with a GET request and hands Gson's parsed list to the callback.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupModel {

    public void getPatrolMan(String group_id, final Callback<List<User>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/auth/user/getbygrouppid/";
        Map<String, String> params = new HashMap<>();
        params.put("id", group_id);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // The whole body is parsed as a bare JSON array of User with no ret/data envelope.
                // On this path only onSuccess is called; onComplete runs only in failure.
                Gson gson = new Gson();
                List<User> users = gson.fromJson(s, new TypeToken<List<User>>() {
                }.getType());
                callback.onSuccess(users);
            }

            @Override
            public void failure(String s) {
                // A transport error runs onComplete and shows a toast but never calls onFailure.
                callback.onComplete();
                ToastUtils.showToast(s);
            }
        }, url, params);
    }
}
