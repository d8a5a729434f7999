/*
 * Fetches the group list with one GET that asks for page 1 with limit 100, parses the array at
 * data.data with Gson and passes a non-null list to onSuccess. onComplete runs before any result,
 * and transport errors are shown as a toast.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.GroupManageContract;
import cn.galdano.water.mine.entity.Group;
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

public class GroupManageModel implements GroupManageContract.Model {
    @Override
    public void getAllGroup(final Callback<List<Group>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/auth/group/showalllist/";
        Map<String, String> param = new HashMap<>();
        // The map only feeds the query string built below and is not passed to get; the final URL
        // ends in /showalllist/?page=1&limit=100.
        param.put("page", "1");
        param.put("limit", "100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jobj = new JSONObject(str);
                    int ret = jobj.getInt("ret");
                    if (ret == 1) {
                        // The groups sit at data.data, and getString gives the array's JSON text
                        // for Gson.
                        String j = jobj.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<Group> list = gson.fromJson(j, new TypeToken<List<Group>>() {}.getType());
                        // If data.data is JSON null, getString gives the text "null", Gson returns
                        // null for it, and nothing is passed on.
                        if (list != null)
                            callback.onSuccess(list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String e) {
                callback.onComplete();
                ToastUtils.showToast(e);
            }
        }, url + "?page=" + param.get("page") + "&limit=" + param.get("limit"));
    }
}
