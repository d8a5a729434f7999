/*
 * Fetches the device repair orders for one user from the sz server. Each request asks for page 1
 * with limit 100, so only that first page is requested. The list is read from data.data of the
 * reply and built by Gson into DeviceRepairOrder objects. The caller gets onComplete, then
 * onSuccess when ret is 1 and the list is non-null. Parse errors and transport failures end in a
 * toast without onFailure.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.DeviceRepairContract;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRepairModel implements DeviceRepairContract.Model {

    @Override
    public void getDeviceRepairOrders(String userId, final Callback<List<DeviceRepairOrder>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_all_devicefixorder";
        Map<String, String> param = new HashMap<>();
        // The user filter key is fixUserId; userId is put in without an emptiness check.
        param.put("fixUserId", userId);
        param.put("page", "1");
        param.put("limit", "100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    // A ret other than 1 ends with onComplete alone; the reply's msg is not read.
                    if (jo.getInt("ret") == 1) {
                        // getJSONObject throws when data is not an object, which lands in the
                        // catch and shows a toast.
                        String dataStr = jo.getJSONObject("data").getString("data");
                        List<DeviceRepairOrder> list = new Gson().fromJson(dataStr, new TypeToken<List<DeviceRepairOrder>>() {}.getType());
                        // A null list, as from an inner data of null, leaves the caller with
                        // onComplete alone.
                        if (list != null) {
                            callback.onSuccess(list);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url, param);
    }
}
