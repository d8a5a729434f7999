/*
 * Lists and deletes users through the getSzServer auth endpoints, authenticating with the token
 * from the getSzSpUtils store. getAllUser asks for one page of users and parses the nested
 * data.data array into User objects. delete posts the user id and returns the server's msg as the
 * result text. In both methods, a transport failure ends loading and shows the message as a toast
 * rather than reaching onFailure.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.UserManageContract;
import cn.galdano.water.mine.entity.User;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManageModel implements UserManageContract.Model {
    @Override
    public void getAllUser(Callback<List<User>> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_all_users";
        Map<String, String> params = new HashMap<>();
        // Only page 1 with limit 100 is requested; later pages are never asked for here.
        params.put("page", "1");
        params.put("limit", "100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // Loading ends before parsing, so the spinner closes whichever branch follows.
                callback.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    // Users are nested under data.data. A ret other than 1 passes msg to
                    // onFailure.
                    if (ret == 1) {
                        Gson gson = new Gson();
                        String string = json.getJSONObject("data").getString("data");
                        List<User> users = gson.fromJson(string, new TypeToken<List<User>>() {
                        }.getType());
                        callback.onSuccess(users);
                    } else {
                        callback.onFailure(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }

            }

            @Override
            public void failure(String info) {
                callback.onComplete();
                ToastUtils.showToast(info);
            }
        }, url, token, params);
    }

    @Override
    public void delete(String id, Callback<String> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/delete_user";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // Unlike getAllUser, the success path here does not call onComplete; only the
                // failure handler below does.
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg goes to the parse
                    // exception branch even when ret is 1. Otherwise msg is the success text for
                    // ret 1 and the error text for any other value.
                    String msg = json.getString("msg");
                    if (ret == 1) {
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
            public void failure(String info) {
                callback.onComplete();
                ToastUtils.showToast(info);
            }
        }, url, token, params);
    }
}
