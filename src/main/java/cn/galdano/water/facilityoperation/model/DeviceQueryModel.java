/*
 * Loads device lists from the SZ server over HTTP GET and delivers them through a Callback.
 * getAllDevice fetches one page filtered by name and stores the server's total in a field that
 * getCount later returns, so a caller should read getCount after onSuccess for that page.
 * getDevicesByFacility fetches the devices tied to one facility id and facility type id. Each
 * request reads the stored token anew, and any exception raised while parsing is passed to
 * onFailure with its message.
 */
package cn.galdano.water.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.contract.DeviceQueryContract;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceQueryModel implements DeviceQueryContract.Model {

    /**
     * Total item count from the latest getAllDevice response, 0 until one arrives. It is written
     * inside the response callback, so it changes only after a request completes.
     */
    private int count;

    @Override
    public void getAllDevice(int page, int limit,String name,  Callback<List<DeviceInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_all_devices";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String,String> params = new HashMap<>();
        params.put("name",name);
        // page and limit are sent as decimal text; for example, page 2 with limit 20 becomes "2"
        // and "20".
        params.put("page",page + "");
        params.put("limit",limit + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");
                        // count is stored before the list is parsed. If parsing then throws,
                        // getCount already reflects this response while the caller receives
                        // onFailure.
                        count = data.getInt("count");
                        String list = data.getString("data");
                        Gson gson = new Gson();
                        // A TypeToken keeps the List element type so Gson builds DeviceInfo
                        // objects rather than untyped maps.
                        List<DeviceInfo> retList = gson.fromJson(list, new TypeToken<List<DeviceInfo>>() {
                        }.getType());
                        callback.onSuccess(retList);
                    } else {
                        String msg = object.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, url, token, params);
    }

    @Override
    public void getDevicesByFacility(String facilityId, String facilityTpy,  Callback<List<DeviceInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_device_by_facility";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("facility_id", facilityId);
        params.put("facility_type_id", facilityTpy);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 1) {
                        // Here data is an array of wrapper objects. Each element's device_info
                        // value is read as text and parsed by Gson into one DeviceInfo, keeping
                        // the array order. An empty array yields an empty list, and one bad
                        // element fails the whole call.
                        JSONArray array = object.getJSONArray("data");
                        List<DeviceInfo> deviceInfos = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject data = array.getJSONObject(i);
                            String deviceInfo = data.getString("device_info");
                            DeviceInfo device = new Gson().fromJson(deviceInfo, new TypeToken<DeviceInfo>() {
                            }.getType());
                            deviceInfos.add(device);
                        }
                        callback.onSuccess(deviceInfos);
                    } else {
                        String msg = object.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The catch takes Exception, so both org.json and Gson errors reach onFailure
                    // with the exception message.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                // As in getAllDevice, on transport failure onFailure precedes onComplete, while on
                // a response onComplete runs first.
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, url, token, params);
    }

    @Override
    public int getCount() {
        return count;
    }
}
