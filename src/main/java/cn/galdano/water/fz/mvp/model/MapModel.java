package cn.galdano.water.fz.mvp.model;

import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.MapContract;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.PositionUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Map data of the fuzhou edition: the intercept wells, storage tanks, pump stations and gates
 * (filtered by system, id, name and address; an empty filter is not sent), one device search by
 * name, and the tianditu POI search.
 */
public class MapModel implements MapContract.Model {

    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (!TextUtils.isEmpty(keysAndValues[i + 1])) {
                params.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return params;
    }

    /**
     * GETs url and hands the "data" of a ret == 1 answer, parsed as type, to callback; onComplete
     * comes first.
     */
    private <T> void get(String url, Map<String, String> params, final Type type, final boolean whole, final Callback<T> callback) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("ret") == 1) {
                        T data = new Gson().fromJson(whole ? response : jsonObject.getString("data"), type);
                        callback.onSuccess(data);
                    } else {
                        callback.onFailure(jsonObject.optString("msg", "查询失败"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error:" + e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onComplete();
                callback.onFailure(message);
            }
        }, url, token, params);
    }

    private String server() {
        return ConfigManager.getInstance().getFzServer();
    }

    @Override
    public void getAllInterceptInfo(String systemId, String id, String name, String address, Callback<List<DeviceInfo>> callback) {
        get(server() + "/device/intercept/list", params("SystemID", systemId, "ID", id, "Name", name, "Address", address),
                new TypeToken<List<DeviceInfo>>() {}.getType(), false, callback);
    }

    @Override
    public void getDeviceInfo(String name, Callback<SearchDeviceMapInfo> callback) {
        get(server() + "/device/search/map", params("Name", name), new TypeToken<SearchDeviceMapInfo>() {}.getType(), true, callback);
    }

    @Override
    public void getAllStorageInfo(String systemId, String id, String name, String address, Callback<List<StorageInfo>> callback) {
        get(server() + "/device/storage/list", params("SystemID", systemId, "ID", id, "Name", name, "Address", address),
                new TypeToken<List<StorageInfo>>() {}.getType(), false, callback);
    }

    @Override
    public void getAllPumpInfo(String id, String name, String address, Callback<List<PumpDeviceInfo>> callback) {
        get(server() + "/device/pump/list", params("ID", id, "Name", name, "Address", address),
                new TypeToken<List<PumpDeviceInfo>>() {}.getType(), false, callback);
    }

    @Override
    public void getAllGatenfo(String id, String name, String address, Callback<List<GateInfo>> callback) {
        get(server() + "/device/gate/list", params("ID", id, "Name", name, "Address", address),
                new TypeToken<List<GateInfo>>() {}.getType(), false, callback);
    }

    /**
     * Places named like name within 1 km of startPosition (lng, lat), from "pois" of the answer.
     */
    @Override
    public void poiSearch(PositionUtils.Point startPosition, String name, final Callback<List<PoiResult>> callback) {
        String postStr = "{\"keyWord\":\"" + name + "\",\"level\":\"15\",\"queryType\":\"3\",\"pointLonlat\":\""
                + startPosition.lng + "," + startPosition.lat + "\",\"queryRadius\":\"1000\",\"count\":\"20\",\"start\":\"0\"}";
        Map<String, String> params = params("postStr", postStr, "type", "query");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    List<PoiResult> list = new Gson().fromJson(jsonObject.optString("pois", "[]"), new TypeToken<List<PoiResult>>() {}.getType());
                    callback.onSuccess(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error:" + e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onComplete();
                callback.onFailure(message);
            }
        }, server() + "/query.shtml", params);
    }
}
