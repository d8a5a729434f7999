/*
 * Fetches the devices of one type within one area from get_device_by_area_d_type. getData sends
 * area_id and device_type as decimal text with the saved token. On a reply with ret 1, Gson turns
 * data into DeviceInfo objects for the caller's Callback. onComplete comes before the result on a
 * reply, and after onFailure on a transport failure.
 */
package cn.galdano.water.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.ShowDeviceContract;
import cn.galdano.water.querystatistics.entity.DeviceInfo;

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

        Map<String, String> map = new HashMap<>();
        map.put("area_id", areaId + "");
        map.put("device_type", deviceType + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        String data = jsonObject.getString("data");
                        List<DeviceInfo> deviceInfoList = new Gson().fromJson(data, new TypeToken<List<DeviceInfo>>() {
                        }.getType());
                        callback.onSuccess(deviceInfoList);
                    } else {
                        // Any ret other than 1 passes the server's msg to onFailure.
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught, such as a missing ret, data or msg field, and
                    // it is reported as "parse json error".
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        }, url, token, map);

    }
}
