/*
 * Lists and deletes users through the auth endpoints of the server named by ConfigManager, and
 * each request carries the token saved in shared preferences. getAllUser fetches one fixed page
 * and converts data.data into a List of User. delete posts a user id and returns the server's msg
 * as the success or failure text. In both methods a network failure shows its message as a toast
 * and calls onComplete. A reply whose ret is not 1, or one that JSON parsing rejects, goes to
 * onFailure.
 */
package cn.galdano.water.sz.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mine.contract.UserManageContract;
import cn.galdano.water.sz.mine.entity.User;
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
    public void getAllUser(final Callback<List<User>> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_all_users";
        Map<String, String> params = new HashMap<>();
        // Only the first page of at most 100 users is requested, so any users past 100 never reach
        // the callback.
        params.put("page", "1");
        params.put("limit", "100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String message) {
                callback.onComplete();
                ToastUtils.showToast(message);
            }


            @Override
            public void success(String response) {
                // onComplete comes before the result here, whether the reply succeeds or not.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1) {
                        // The user array is nested as data.data inside the reply.
                        String data = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<User> users = gson.fromJson(data, new TypeToken<List<User>>(){}.getType());
                        callback.onSuccess(users);
                    } else {
                        // optString gives an empty string when msg is absent, so this branch
                        // reaches onFailure instead of throwing into the catch.
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

        }, url, token, params);
    }

    @Override
    public void delete(String id, final Callback<String> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/delete_user";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Sent with post rather than get, with the id carried in the same map of string
        // parameters.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String message) {
                callback.onComplete();
                ToastUtils.showToast(message);
            }


            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg throws and is
                    // reported as a parse exception whatever its ret.
                    String msg = jsonObject.getString("msg");
                    if(ret == 1) {
                        // When ret is 1 the server's msg itself is the success value handed to the
                        // caller.
                        callback.onSuccess(msg);
                    }else{
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

        }, url, token, params);
    }
}
