/*
 * Builds the emergency expert list by fetching users and keeping only those in the expert group.
 * The GET sends page "1", limit "100", an optional username filter and the stored token. Gson
 * turns the "data" array inside the reply's "data" object into User objects. Matching users are
 * copied into a new list for onSuccess, while a ret other than 1, or a JSON error, goes to
 * onFailure.
 */
package cn.galdano.water.sz.emergency.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyExpertContract;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 EmergencyExpertModel
 **/
public class EmergencyExpertModel implements EmergencyExpertContract.Model {

    @Override
    public void getEmergencyExpertList(String condition, final Callback<List<User>> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_all_users";
        Map<String, String> map = new HashMap<>();
        // Only one page is requested, so the group filter below sees only the users returned in
        // this single reply.
        map.put("limit", "100");
        map.put("page", "1");
        if (!TextUtils.isEmpty(condition)) {
            // A null or empty condition leaves username out.
            map.put("username", condition);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    if (1 == state){
                        JSONObject obj = jsonObject.getJSONObject("data");
                        String data = obj.getString("data");
                        List<User> info = new Gson().fromJson(data, new TypeToken<List<User>>() {}.getType());
                        // Matches go into a fresh list in their original order; the Gson result
                        // itself is left as is.
                        List<User> list = new ArrayList<>();
                        /*只保留属于专家组的用户*/
                        for (User user : info) {
                            // Matching calls contains on the groups value with the exact label
                            // text; if two of three returned users carry the label, onSuccess gets
                            // a list of two.
                            if ( user.getGroups().contains("应急决策指挥组-->专家组")) {
                                list.add(user);
                            }
                        }
                        callback.onSuccess(list);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    // A parse error is logged and reported through onFailure. onComplete has
                    // already run.
                    e.printStackTrace();
                    // Here the failure text is the exception's own message, not a fixed string.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }
}
