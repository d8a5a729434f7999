/*
 * Loads one device repair order by id from the sz server and returns it as a DeviceRepairOrder.
 * The GET reply's data text is handed to Gson when ret is 1. onComplete comes first on both the
 * success and failure paths. onSuccess follows only for a non-null order; other ret values and a
 * null order give onComplete alone. JSON errors reach onFailure with the exception's message, and
 * transport failures show a toast.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.DeviceRepairDetailContract;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRepairDetailModel implements DeviceRepairDetailContract.Model {
    @Override
    public void getDeviceRepairOrder(String id, final Callback<DeviceRepairOrder> callback) {
        // The id becomes the last path segment, e.g. "15" gives
        // <server>/device/get_devicefixorder/15.
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_devicefixorder/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("ret") == 1) {
                        String dataStr = jo.getString("data");
                        DeviceRepairOrder order = new Gson().fromJson(dataStr, new TypeToken<DeviceRepairOrder>(){}.getType());
                        // A JSON null in data parses to a null order, which skips onSuccess and
                        // leaves only onComplete.
                        if (order != null) {
                            callback.onSuccess(order);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // onFailure carries the JSONException's own message, e.g. the name of the
                    // missing key.
                    callback.onFailure(e.getMessage());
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
