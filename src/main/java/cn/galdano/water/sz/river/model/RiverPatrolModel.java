/*
 * Fetches patrol orders with an unauthenticated GET request for page 1 with up to 100 entries. One
 * overload filters by user id and the other sends no filter. Both read the list from the nested
 * data.data field, parse it with Gson, and call onComplete before any result callback. When
 * parsing yields a null list, neither onSuccess nor onFailure follows onComplete.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.RiverPatrolContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverPatrolModel implements RiverPatrolContract.Model {

    @Override
    public void getRiverPatrolOrders(String user_id, final Callback<List<RiverPatrolOrder>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_patrol_order";
        Map<String, String> params = new HashMap<>();
        // Only the first page of at most 100 orders is requested.
        params.put("page", "1");
        params.put("limit", "100");
        params.put("user_id", user_id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // The expected reply nests the array twice, for example
                        // {"ret":1,"data":{"data":[...]}}.
                        String data = object.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<RiverPatrolOrder> orders = gson.fromJson(data, new TypeToken<List<RiverPatrolOrder>>() {
                        }.getType());
                        // A null list, for example inner data that is JSON null, gets no further
                        // callback beyond the earlier onComplete.
                        if (orders != null) {
                            callback.onSuccess(orders);
                        }
                    } else {
                        // The failure text is the server's "msg", or an empty string if it is
                        // absent.
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // A transport failure only shows a toast; onFailure is not called.
                ToastUtils.showToast(s);
            }
        }, url, params);
    }

    @Override
    public void getRiverPatrolOrders(final Callback<List<RiverPatrolOrder>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_patrol_order";
        Map<String, String> params = new HashMap<>();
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
                        String data = object.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<RiverPatrolOrder> orders = gson.fromJson(data, new TypeToken<List<RiverPatrolOrder>>() {
                        }.getType());
                        // As above, a null list ends with onComplete only.
                        if (orders != null) {
                            callback.onSuccess(orders);
                        }
                    } else {
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // Shows the transport error as a toast after onComplete, without calling
                // onFailure.
                ToastUtils.showToast(s);
            }
        }, url, params);
    }
}
