/*
 * Fetches the device patrol orders for one user from the sz server. Each request asks for page 1
 * with limit 100, so only that first page is requested. The list sits in data.data of the reply
 * and is turned into DevicePatrolOrder objects by Gson. The caller gets onComplete, then onSuccess
 * when ret is 1 and the list is non-null. Parse errors and transport failures end in a toast
 * without onFailure.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.DevicePatrolContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePatrolModel implements DevicePatrolContract.Model {

    @Override
    public void getDevicePatrolOrders(String userId, final Callback<List<DevicePatrolOrder>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_equipinspecorder";
        Map<String, String> param = new HashMap<>();
        // userId is put in without an emptiness check, so null or "" is passed on as given.
        param.put("PatrolUserId", userId);
        param.put("page", "1");
        param.put("limit", "100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("ret") == 1) {
                        // getJSONObject throws when data is not an object, which lands in the
                        // catch and shows a toast.
                        String dataStr = jo.getJSONObject("data").getString("data");
                        List<DevicePatrolOrder> list = new Gson().fromJson(dataStr, new TypeToken<List<DevicePatrolOrder>>(){}.getType());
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
