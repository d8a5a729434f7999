/*
 * Fetches river-fix orders with an authenticated GET request for page 1 with up to 100 entries.
 * The list sits one level down, under data.data, and Gson turns it into RiverManageOrder objects.
 * The caller gets onComplete first and then onSuccess with the list or onFailure with a code
 * string.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.RiverManageContract;
import cn.galdano.water.sz.river.entity.RiverManageOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverManageModel implements RiverManageContract.Model {

    @Override
    public void getRiverManageOrders(String user_id, final Callback<List<RiverManageOrder>> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_riverfixorder";
        Map<String, String> params = new HashMap<>();
        // Only the first page is requested, so at most 100 orders come back and nothing here asks
        // for later pages.
        params.put("page", "1");
        params.put("limit", "100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // The expected shape is nested, for example
                        // {"ret":1,"data":{"data":[...]}}; a missing inner "data" ends in "parse
                        // json error".
                        JSONObject object1 = object.getJSONObject("data");
                        String data = object1.getString("data");
                        Gson gson = new Gson();
                        List<RiverManageOrder> orders = gson.fromJson(data, new TypeToken<List<RiverManageOrder>>() {
                        }.getType());
                        callback.onSuccess(orders);
                    } else {
                        // For example ret 2 gives the failure text "ret:2"; any server message is
                        // dropped.
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // A transport failure only shows a toast after onComplete, with no onFailure.
                ToastUtils.showToast(s);
            }
        }, url, token, params);
    }
}
