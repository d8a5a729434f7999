/*
 * Loads the devices of one type within an area and hands the parsed DeviceInfo list to the caller.
 * A GET to the configured server base plus a fixed path carries the stored token and both ids as
 * text parameters. When "ret" is 1 the "data" array is parsed with Gson; otherwise the server's
 * "msg" goes to onFailure.
 */
package cn.galdano.water.sz.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.sz.querystatistics.contract.ShowDeviceContract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowDeviceModel implements ShowDeviceContract.Model {
    @Override
    public void getData(int areaId, int deviceType, final Callback<List<DeviceInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_device_by_area_d_type";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        // Both ints become text by concatenation, so areaId 5 and deviceType 2 are sent as
        // area_id=5 and device_type=2.
        params.put("area_id", "" + areaId);
        params.put("device_type", "" + deviceType);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                // onComplete comes before the result on this path, while the failure handler below
                // calls it after onFailure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        List<DeviceInfo> list = gson.fromJson(data, new TypeToken<List<DeviceInfo>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        String message = jsonObject.getString("msg");
                        callback.onFailure(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        }, url, token, params);
    }

}
