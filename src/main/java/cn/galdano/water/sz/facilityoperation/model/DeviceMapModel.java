package cn.galdano.water.sz.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.facilityoperation.contract.DeviceMapContract;
import cn.galdano.water.sz.facilityoperation.entity.DrainageOutletInfo;
import cn.galdano.water.sz.facilityoperation.entity.MapFacilityInfo;
import cn.galdano.water.sz.facilityoperation.entity.StationInfo;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the facility map: the monitor stations and outfalls (all, or those whose name holds a
 * key), and the last record of one station.
 */
public class DeviceMapModel implements DeviceMapContract.Model {

    @Override
    public void getFacilityList(String key, final Callback<MapFacilityInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("facility_name", key);
        DeviceQueryModel.get("/patorl/get_all_facility", params, new DeviceQueryModel.Parser<MapFacilityInfo>() {
            @Override
            public MapFacilityInfo parse(JSONObject object) throws Exception {
                JSONObject data = object.getJSONObject("data");
                Gson gson = new Gson();
                MapFacilityInfo info = new MapFacilityInfo();
                info.setData_monitor(gson.<List<StationInfo>>fromJson(data.getString("data_monitor"),
                        new TypeToken<List<StationInfo>>() {
                        }.getType()));
                info.setData_outfall(gson.<List<DrainageOutletInfo>>fromJson(data.getString("data_outfall"),
                        new TypeToken<List<DrainageOutletInfo>>() {
                        }.getType()));
                return info;
            }
        }, callback);
    }

    /**
     * The answer signals success with "flag" rather than "ret".
     */
    @Override
    public void loadTarget(String stationCode, final Callback<OnlineTargetInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer() + (Constant.publish
                ? "/sz/queryStationLastRecordByStationCode"
                : "/Request-Controller/monitor/queryStationLastRecordByStationCode");
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("stationCode", stationCode);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("flag")) {
                        callback.onSuccess(new Gson().fromJson(object.getString("data"), OnlineTargetInfo.class));
                    } else {
                        callback.onFailure("请求失败");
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
        }, url, token, params);
    }
}
