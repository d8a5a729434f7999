/*
 * Fetches the content of one order by id with a plain GET request, logs the raw reply, and
 * deserialises the "data" field into an OrderContent. Callers get onComplete first and then
 * onSuccess, or onFailure with the server message or a fixed text.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.RiverPatrolMapContract;
import cn.galdano.water.sz.river.entity.OrderContent;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverPatrolMapModel implements RiverPatrolMapContract.Model {
    /**
     * Log tag used for the debug output of each raw response body.
     */
    private static final String TAG = "RiverPatrolMapModel";

    @Override
    public void getOrderContent(String order_id, final Callback<OrderContent> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_order_content/" + order_id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                // The body is logged before parsing, so even replies that later fail to parse
                // appear in the debug log.
                LogUtils.debug(TAG, s);
                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        OrderContent orderContent = gson.fromJson(data, new TypeToken<OrderContent>() {
                        }.getType());
                        // A null result from Gson, for example data that is JSON null, is reported
                        // as "order is null" rather than passed on.
                        if (orderContent != null) {
                            callback.onSuccess(orderContent);
                        } else {
                            callback.onFailure("order is null");
                        }
                    } else {
                        // optString gives an empty failure text when the reply has no "msg".
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body or a missing "ret" or "data" ends here with the text
                    // "JSONException".
                    callback.onFailure("JSONException");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // Transport errors are shown as a toast and the callback sees only onComplete.
                ToastUtils.showToast(s);
            }
        }, url);
    }
}
