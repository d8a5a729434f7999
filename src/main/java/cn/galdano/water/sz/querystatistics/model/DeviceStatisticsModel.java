/*
 * Fetches device data for an area from the server: getData loads the list of device types, and
 * laodStatistics loads a single device-status summary. Each method builds a URL from the
 * configured server base plus a fixed path, reads the stored token, puts the area id into a
 * parameter map and issues a GET through the shared OkHttp helper. The response handler signals
 * onComplete first, then reads the integer "ret" field, and only a ret of 1 leads to Gson parsing
 * the "data" field into the result type. The two methods handle a ret other than 1 differently.
 */
package cn.galdano.water.sz.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.DeviceStatisticsContract;
import cn.galdano.water.querystatistics.entity.DeviceStatistics;
import cn.galdano.water.querystatistics.entity.DeviceType;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceStatisticsModel implements DeviceStatisticsContract.Model {
    @Override
    public void getData(int areaId, final Callback<List<DeviceType>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_device_type_by_area";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        // The int becomes text by string concatenation, so areaId 12 is sent as "12"; this is the
        // only parameter in the map.
        params.put("area_id", "" + areaId);

        // The anonymous handler captures callback, which is why it is final; url, token and params
        // follow it as the request arguments.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                // onComplete fires before parsing, so on this path the caller hears completion
                // ahead of onSuccess or onFailure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        // The TypeToken subclass keeps the generic List<DeviceType> type, which a
                        // class literal would lose to erasure, so Gson builds DeviceType elements.
                        List<DeviceType> list = gson.fromJson(data, new TypeToken<List<DeviceType>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        // Any ret other than 1 is passed on as text, e.g. ret 0 gives "ret:0".
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String message) {
                // On a transport failure the order is reversed: onFailure first, then onComplete.
                callback.onFailure(message);
                callback.onComplete();
            }
        }, url, token, params);


    }

    @Override
    public void laodStatistics(String areaId, final Callback<DeviceStatistics> callback) {
        // Unlike getData, areaId arrives as a String and goes into the map unchanged.
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_device_status";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("area_id", areaId);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if(ret==1){
                        String data = jsonObject.getString("data");
                        Gson gson=new Gson();
                        DeviceStatistics statistics=gson.fromJson(data,new TypeToken<DeviceStatistics>(){}.getType());
                        callback.onSuccess(statistics);
                    }else{
                        // A ret other than 1 shows the server's "msg" as a toast and does not call
                        // onFailure; a missing "msg" key throws and lands in the catch below.
                        String message=jsonObject.getString("msg");
                        ToastUtils.showToast(message);
                    }

                } catch (Exception e) {
                    // Any Exception is caught, so Gson parse errors as well as JSON errors end as
                    // "parse json error".
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        },url,token,params);
    }

}
