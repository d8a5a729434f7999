/*
 * Fetches device data for one area from the server in ConfigManager: getData asks for the device
 * types in the area, and laodStatistics asks for device status figures. Each method builds a URL
 * from getSzServer, reads the saved token from getSzSpUtils, puts area_id into a map and passes an
 * anonymous HttpCallbackOnUiThread to OkHttp.instance().get. On a reply, org.json checks ret and
 * Gson turns the data field into entities, with onComplete called before onSuccess or onFailure.
 * On a transport failure, onFailure comes first and onComplete after.
 */
package cn.galdano.water.querystatistics.model;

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
    public DeviceStatisticsModel(){

    }

    @Override
    public void getData(int areaId, final Callback<List<DeviceType>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_device_type_by_area";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // The int area id is sent as decimal text, so 7 becomes "7".
        map.put("area_id", areaId + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    // Only ret equal to 1 counts as success. Any other value is passed on as a
                    // text such as "ret:0", and the reply's msg is never read.
                    if(ret == 1){
                        String data =jsonObject.getString("data");
                        List<DeviceType> deviceTypeList = new Gson().fromJson(data, new TypeToken<List<DeviceType>>() {
                        }.getType());
                        callback.onSuccess(deviceTypeList);
                    }else{
                        callback.onFailure("ret:" + ret);
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught here, such as a missing or non-integer ret or a
                    // missing data field, and the caller gets the fixed text "parse json error".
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

    @Override
    public void laodStatistics(String areaId, final Callback<DeviceStatistics> callback) {
        String url = ConfigManager.getInstance().getSzServer()+"/device/get_device_status";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // Here the area id already arrives as a String and goes into the map unchanged.
        map.put("area_id", areaId);
        OkHttp.instance().get(new HttpCallbackOnUiThread(){

            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.getInt("ret") == 1){
                        String data = jsonObject.getString("data");
                        DeviceStatistics deviceStatistics = new Gson().fromJson(data, new TypeToken<DeviceStatistics>()
                        {
                        }.getType());
                        callback.onSuccess(deviceStatistics);
                    }else{
                        // When ret is not 1, the server's msg is shown as a toast. The callback
                        // then gets neither onSuccess nor onFailure, only the earlier onComplete.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any exception is caught here, including a missing msg on the error branch,
                    // and reported as "parse json error".
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }

            }


            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        }, url,token,map);
    }


}
