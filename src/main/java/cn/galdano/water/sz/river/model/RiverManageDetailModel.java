/*
 * Loads a single river-fix order by id with an authenticated GET request and deserialises it from
 * the "data" field of the ret/data envelope. The caller gets onComplete first and then onSuccess
 * with the order or onFailure with a short code string.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.RiverManageDetailContract;
import cn.galdano.water.sz.river.entity.RiverManageOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverManageDetailModel implements RiverManageDetailContract.Model {

    @Override
    public void getRiverManageOrder(String order_id, final Callback<RiverManageOrder> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        // The order id is appended to the path as it is, so it must already be URL-safe.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_riverfixorder/" + order_id;
        Map<String, String> params = new HashMap<>();
        // limit is sent as "0" alongside the id in the path.
        params.put("limit", "0");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // "data" is read as text and Gson maps it onto RiverManageOrder, so the
                        // JSON field names must match that class.
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        RiverManageOrder order = gson.fromJson(data, new TypeToken<RiverManageOrder>() {
                        }.getType());
                        callback.onSuccess(order);
                    } else {
                        // The server's own message is not used here; for example ret 0 gives the
                        // failure text "ret:0".
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Raised when the body isn't JSON or lacks "ret" or "data".
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // Transport errors go to a toast only, with no onFailure call.
                ToastUtils.showToast(s);
            }
        }, url, token, params);
    }
}
