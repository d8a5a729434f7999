/*
 * Loads one patrol order by id with a plain GET request that carries no parameters or token. It
 * unwraps "data" from the ret envelope into a RiverPatrolOrder, then reports onComplete followed
 * by exactly one of onSuccess or onFailure for any parsed reply.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.RiverPatrolDetailContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverPatrolDetailModel implements RiverPatrolDetailContract.Model {

    @Override
    public void getRiverPatrolOrder(String order_id, final Callback<RiverPatrolOrder> callback) {
        // The id is concatenated into the path unencoded.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_patrol_order/" + order_id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        RiverPatrolOrder order = gson.fromJson(data, new TypeToken<RiverPatrolOrder>() {
                        }.getType());
                        // Gson returns null when the data text is JSON null or empty, which is
                        // reported as "order is null" rather than passed on.
                        if (order != null) {
                            callback.onSuccess(order);
                        } else {
                            callback.onFailure("order is null");
                        }
                    } else {
                        // The server's "msg" is passed through, or an empty string if it is
                        // missing.
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Covers a body that isn't JSON or lacks "ret" or "data".
                    callback.onFailure("JSONException");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // A transport failure ends with onComplete and a toast only.
                ToastUtils.showToast(s);
            }
        }, url);
    }
}
