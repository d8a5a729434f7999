/*
 * Fetches user accounts from the server and keeps only those whose groups include one fixed group
 * name. The stored token and an optional name filter go with a single paged request, and the kept
 * users reach the caller through the Callback. As in the report models, onComplete comes first and
 * ret 1 decides between onSuccess and onFailure.
 */
package cn.galdano.water.sz.emergency.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.OrganizationContract;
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

public class OrganizationModel implements OrganizationContract.Model {

    @Override
    public void getOrganizationList(String organizationName, final Callback<List<User>> callback) {
        // The token comes from stored preferences under the key "token" and is passed to the
        // request with the URL.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_all_users";
        Map<String, String> map = new HashMap<>();
        // Only the first page of up to 100 users is requested, so the group filter below sees no
        // users beyond that page.
        map.put("limit", "100");
        map.put("page", "1");
        // TextUtils.isEmpty treats null and "" alike, so either sends no username filter.
        if (!TextUtils.isEmpty(organizationName)) {
            map.put("username", organizationName);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The user list sits two levels down, under data.data, in the reply.
                        String event = jsonObject.getJSONObject("data").getString("data");
                        List<User> sets = new Gson().fromJson(event, new TypeToken<List<User>>() {
                        }.getType());
                        // Users whose groups lack the fixed group name are dropped; if none match,
                        // onSuccess still gets an empty list, not null.
                        List<User> temp = new ArrayList<>();
                        for (User user : sets) {
                            if (user.getGroups().contains("应急决策指挥组")) {
                                temp.add(user);
                            }
                        }
                        callback.onSuccess(temp);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // JSON errors here report "net error", unlike the report models' parse
                    // message.
                    callback.onFailure("net error");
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
