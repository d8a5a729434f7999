/*
 * Loads one device patrol order by id from the sz server and returns it as a DevicePatrolOrder.
 * The GET reply must carry ret 1, and Gson then builds the order from the text of the data field.
 * onComplete comes first on both the success and failure paths. It is then followed by onSuccess
 * for a parsed order, by onFailure for a null order or a JSON error, or by a toast alone for a
 * transport failure.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.DevicePatrolDetialContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePatrolDetialModel implements DevicePatrolDetialContract.Model {

    @Override
    public void getOrder(String id, final Callback<DevicePatrolOrder> callback) {
        // The id becomes the last path segment, e.g. "8" gives
        // <server>/patorl/get_equipinspecorder/8.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_equipinspecorder/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    // A ret other than 1 ends with onComplete alone; the reply's msg is not read.
                    if(jo.getInt("ret") == 1) {
                        String dataStr = jo.getString("data");
                        // A JSON null in data reaches Gson as the text null, which yields a null
                        // order and the onFailure branch below.
                        DevicePatrolOrder order = new Gson().fromJson(dataStr, new TypeToken<DevicePatrolOrder>(){}.getType());
                        if (order != null) {
                            callback.onSuccess(order);
                        } else {
                            callback.onFailure("order is null");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The caller sees only the fixed text JSONException, not the exception's
                    // message.
                    callback.onFailure("JSONException");
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url);
    }
}
