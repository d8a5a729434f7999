package cn.galdano.water.sz.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.facilityoperation.contract.DeviceQueryContract;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the paged device list (searched by name) and for the devices of one facility.
 */
public class DeviceQueryModel implements DeviceQueryContract.Model {

    /**
     * Total of the last successful getAllDevice answer; 0 until one arrives.
     */
    private int count;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void getAllDevice(int page, int limit, String name, final Callback<List<DeviceInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("page", page + "");
        params.put("limit", limit + "");
        get("/device/get_all_devices", params, new Parser<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> parse(JSONObject object) throws Exception {
                JSONObject data = object.getJSONObject("data");
                count = data.getInt("count");
                return list(data.getJSONArray("data"), null);
            }
        }, callback);
    }

    /**
     * Each record of the answer holds its device under "device_info".
     */
    @Override
    public void getDevicesByFacility(String facilityId, String facilityTypeId, Callback<List<DeviceInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("facility_id", facilityId);
        params.put("facility_type_id", facilityTypeId);
        get("/patorl/get_device_by_facility", params, new Parser<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> parse(JSONObject object) throws Exception {
                return list(object.getJSONArray("data"), "device_info");
            }
        }, callback);
    }

    interface Parser<T> {
        T parse(JSONObject object) throws Exception;
    }

    private static List<DeviceInfo> list(JSONArray array, String field) throws Exception {
        List<DeviceInfo> list = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            list.add(gson.fromJson((field == null ? o : o.getJSONObject(field)).toString(), DeviceInfo.class));
        }
        return list;
    }

    /**
     * GETs the path with the token; ret 1 gives the parsed answer to onSuccess, anything else the
     * server's msg to onFailure.
     */
    static <T> void get(String path, Map<String, String> params, final Parser<T> parser, final Callback<T> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 1) {
                        callback.onSuccess(parser.parse(object));
                    } else {
                        callback.onFailure(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, ConfigManager.getInstance().getSzServer() + path, token, params);
    }
}
