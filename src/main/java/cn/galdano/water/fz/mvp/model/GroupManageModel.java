/*
 * Loads the list of user groups with a GET to /auth/group/list/ on the configured server, sending
 * the token kept in shared preferences. Every response first triggers onComplete and then exactly
 * one of onSuccess or onFailure. The reply is read as JSON holding an int "ret" and a "data"
 * object whose own "data" entry holds the group array.
 */
package cn.galdano.water.fz.mvp.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.GroupManageContract;
import cn.galdano.water.fz.mvp.entity.Group;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupManageModel implements GroupManageContract.Model {

    @Override
    public void getAllGroup(final Callback<List<Group>> callback) {
        // Read on every call, so a token saved after login is used by the next request.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getFzServer()+"/auth/group/list/";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // Called before parsing, so it fires even when the body turns out to be malformed.
                callback.onComplete();

                try {
                    JSONObject json = new JSONObject(result);
                    int ret = json.getInt("ret");
                    // Only ret == 1 with a non-null list reaches onSuccess. Any other ret, a null
                    // list or a JSONException ends with onFailure.
                    if (ret == 1) {
                        // getString also turns an array value into its text, so both
                        // {"data":{"data":[...]}} and an array sent as a quoted string reach Gson.
                        // Gson gives null for empty text, and that case ends in onFailure below.
                        String data = json.getJSONObject("data").getString("data");

                        Gson gson = new Gson();
                        List<Group> list = gson.fromJson(data, new TypeToken<List<Group>>() {}.getType());
                        if (list != null) {
                            callback.onSuccess(list);
                        } else {
                            callback.onFailure("查询失败");
                        }
                    } else {
                        callback.onFailure("查询失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("查询失败");
                }
            }

            @Override
            public void failure(String errorMsg) {
                // Transport failures pass the HTTP layer's message through unchanged, unlike parse
                // failures, which report the fixed "查询失败".
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, url, token);

    }
}
