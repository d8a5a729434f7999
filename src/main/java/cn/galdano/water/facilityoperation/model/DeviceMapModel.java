/*
 * Fetches map data for the facility-operation screens over HTTP GET and hands the parsed results
 * to a Callback. getAllFacility queries the SZ server by facility name and combines two JSON
 * arrays from the response, monitoring stations and drainage outlets, into one MapFacilityInfo.
 * loadTarget queries the D server for the latest record of one station code and maps it to an
 * OnlineTargetInfo. Both methods read the stored token from shared preferences and build a fresh
 * parameter map on every call, so the class keeps no state between requests. When the server
 * responds, onComplete fires before onSuccess or onFailure; on a transport failure it fires after
 * onFailure.
 */
package cn.galdano.water.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.facilityoperation.contract.DeviceMapContract;
import cn.galdano.water.facilityoperation.entity.DrainageOutletInfo;
import cn.galdano.water.facilityoperation.entity.MapFacilityInfo;
import cn.galdano.water.facilityoperation.entity.StationInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMapModel implements DeviceMapContract.Model {
    /**
     * Log tag used by loadTarget when it prints the raw data string.
     */
    public static final String TAG = "DeviceMapModel";

    @Override
    public void getAllFacility(String name, Callback<MapFacilityInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_facility";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("facility_name", name);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    // A ret of 1 marks success. Any other value sends the server's msg text to
                    // onFailure, and if msg is missing the lookup throws into the catch below.
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");
                        // 监测数据
                        String dataMonitor = data.getString("data_monitor");
                        // One Gson instance parses both arrays. Each array is read as text and
                        // turned into a typed list through a TypeToken, because the element type
                        // of a generic List cannot be taken from a class literal.
                        Gson gson = new Gson();
                        List<StationInfo> dataMonitorList = gson.fromJson(dataMonitor, new TypeToken<List<StationInfo>>() {
                        }.getType());
                        // 排水口
                        String drainage = data.getString("data_outfall");
                        List<DrainageOutletInfo> drainageList = gson.fromJson(drainage, new TypeToken<List<DrainageOutletInfo>>() {
                        }.getType());
                        // 封装成对象
                        MapFacilityInfo mapData = new MapFacilityInfo();
                        mapData.setData_monitor(dataMonitorList);
                        mapData.setData_outfall(drainageList);
                        callback.onSuccess(mapData);
                    } else {
                        String msg = object.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException, whether from a missing key or a malformed body, is reported
                    // with a fixed message instead of the exception text.
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                // On transport failure onFailure comes first and onComplete second, the reverse of
                // the success path, so callers should not depend on one fixed order of the two
                // calls.
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, url, token, params);
    }

    @Override
    public void loadTarget(String stationCode, Callback<OnlineTargetInfo> callback) {
        String url;
        // Constant.publish picks which path on the D server answers the same query. Both paths
        // take the same stationCode parameter and are parsed the same way.
        if (Constant.publish){
            //查询单例数据的url
            url = ConfigManager.getInstance().getDServer() + "/sz/queryStationLastRecordByStationCode";
        }else {
            url = ConfigManager.getInstance().getDServer() + "/Request-Controller/monitor/queryStationLastRecordByStationCode";
        }
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("stationCode", stationCode);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    // Both flag and data are read before flag is checked. A response without data
                    // therefore ends in the catch with the parse message, even when flag is false.
                    boolean flag = object.getBoolean("flag");
                    String string = object.getString("data");
                    LogUtils.debug(TAG,"string:" + string);
                    if (flag) {
                        // 得到在线监测数据
                        Gson gson = new Gson();
                        // data is read as text and parsed by Gson into a single OnlineTargetInfo.
                        // The catch below takes Exception, so Gson parse errors also reach
                        // onFailure.
                        OnlineTargetInfo targetInfo = gson.fromJson(string,new TypeToken<OnlineTargetInfo>(){}.getType());
                        callback.onSuccess(targetInfo);
                    } else {
                        // A false flag gives a fixed failure message; no server message is read on
                        // this path.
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
