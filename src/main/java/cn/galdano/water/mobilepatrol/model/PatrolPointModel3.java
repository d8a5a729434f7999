/*
 * Network layer for a patrol point: it retrieves the devices and surroundings of a point, posts a
 * situation report, uploads picture files and reads back a stored report. Methods assemble a URL
 * from the configured server address and a string parameter map, then pass an anonymous
 * HttpCallbackOnUiThread to OkHttp or OkHttp2. A JSON reply whose integer ret is 1 counts as
 * success; otherwise msg carries the reason. There is no instance state, and results flow only
 * through the caller's Callback.
 */
package cn.galdano.water.mobilepatrol.model;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract3;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.sz.mobilepatrol.entity.ReportInfo2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 巡查点位置具体逻辑处理层
 */
public class PatrolPointModel3 implements PatrolPointContract3.Model {
    public static final String TAG = "PatrolPointModel2";

    /**
     * Performs a GET using the user id kept in shared preferences under userid and the point id as
     * text. It fills one SurDeviceInfo with lists decoded from data.devices and data.surrounding.
     */
    @Override
    public void getSurDevice(int pointId, final Callback<SurDeviceInfo> callBack) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_sur_and_device";
        Map<String,String> params = new HashMap<>();
        params.put("user_id",userId);
        params.put("point_id",pointId+"");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug(TAG,"success");
                // onComplete is signalled before parsing, so it precedes onSuccess or onFailure.
                // The failure path signals it afterwards.
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // Android's org.json getString turns the nested array back into JSON text
                        // for Gson. The TypeToken subclass keeps the list's element type at
                        // runtime.
                        String devices = jsonObject.getJSONObject("data").getString("devices");

                        Gson gson = new Gson();

                        List<SurDeviceInfo.device> devicesList = gson.fromJson(devices,
                                new TypeToken<List<SurDeviceInfo.device>>(){}.getType());

                        String surrounding = jsonObject.getJSONObject("data").getString("surrounding");
                        List<SurDeviceInfo.Surrounding> surroundingList = gson.fromJson(surrounding,
                                new TypeToken<List<SurDeviceInfo.Surrounding>>(){}.getType());

                        SurDeviceInfo surDeviceInfo = new SurDeviceInfo();
                        surDeviceInfo.setDevicesInfoList(devicesList);
                        surDeviceInfo.setSurroundingInfoList(surroundingList);
                        callBack.onSuccess(surDeviceInfo);
                    }else{
                        // Non-1 ret values forward msg. If msg is absent, getString throws and the
                        // caller receives the parse error text.
                        String msg = jsonObject.getString("msg");
                        callBack.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }
            @Override
            public void failure(String err) {
                callBack.onFailure(err);
                callBack.onComplete();
            }
        },url,params);
    }

    /**
     * Produces one POST with task id, point id, position as text, an optional added flag and
     * situation_str. situation_str holds every device and surrounding report as JSON, keyed by
     * SparseArray key.
     */
    @Override
    public void report(int type,String taskId,String pointId, double longitude, double latitude,
                       SparseArray<ReportInfo> devices, SparseArray<ReportInfo> surroundings,
                       final Callback<String> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_situation_info";
        StringBuilder reportJson = new StringBuilder();
        Map<String,String> params = new HashMap<>();
        // Only type 1 adds added=1; other types send no such parameter at all.
        if(type==1){
            LogUtils.debug(TAG,"add");
            params.put("added","1");
        }
        params.put("task_id",taskId);
        params.put("point_id",pointId);
        // Double.toString is used, so 30.125 is sent as "30.125" and very small magnitudes as e.g.
        // 1.0E-5.
        params.put("longitude",longitude+"");
        params.put("latitude",latitude+"");

        // Gson emits Integer keys as member names, so key 5 appears as "5". Member order follows
        // the HashMap, not key order.
        Map<Integer,ReportInfo2> devicesList = new HashMap<>();
        Map<Integer,ReportInfo2> surroundingsList = new HashMap<>();
        //为后台添加status
        for (int i = 0; i < devices.size(); i++) {
            ReportInfo tempReportInfo = devices.valueAt(i);
            List<String> urls =tempReportInfo.getPics();
            // Each picture list is encoded as a JSON array inside a string, e.g. ["x.jpg"]. A null
            // list becomes the text null.
            String picsUrls = new Gson().toJson(urls);
            ReportInfo2 tempReportInfo2 = new ReportInfo2(tempReportInfo.getId(),tempReportInfo.getSituation(),
                    picsUrls,tempReportInfo.getRemark(),tempReportInfo.getStatus());
            devicesList.put(devices.keyAt(i),tempReportInfo2);
        }
        // Surroundings are converted the same way, and an empty SparseArray still yields {}.
        for (int i = 0; i < surroundings.size(); i++) {
            ReportInfo tempReportInfo = surroundings.valueAt(i);
            List<String> urls =tempReportInfo.getPics();
            String picsUrls = new Gson().toJson(urls);
            ReportInfo2 tempReportInfo2 = new ReportInfo2(tempReportInfo.getId(),tempReportInfo.getSituation(),
                    picsUrls,tempReportInfo.getRemark(),tempReportInfo.getStatus());
            surroundingsList.put(surroundings.keyAt(i),tempReportInfo2);
        }
        try {
            Gson  gson = new Gson();
            String devicesJson = gson.toJson(devicesList);
            String surroundingsJson = gson.toJson(surroundingsList);
            // Hand-built wrapper: one device at key 5 with no surroundings gives
            // {"devices":{"5":{...}},"surroundings":{}}.
            reportJson.append("{");
            reportJson.append("\"devices\":");
            reportJson.append(devicesJson);
            reportJson.append(",");
            reportJson.append("\"surroundings\":");
            reportJson.append(surroundingsJson);
            reportJson.append("}");
            params.put("situation_str",reportJson+"");
            LogUtils.debug(TAG,reportJson+"");
            OkHttp.instance().post(new HttpCallbackOnUiThread() {
                @Override
                public void success(String response) {
                    callBack.onComplete();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int ret = jsonObject.getInt("ret");
                        // msg is mandatory even when ret is 1, since getString throws if it is
                        // missing. The msg text is what onSuccess receives.
                        String msg = jsonObject.getString("msg");
                        if(ret == 1){
                            callBack.onSuccess(msg);
                        }else{
                            callBack.onFailure(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFailure("parse json error");
                    }
                }
                @Override
                public void failure(String err) {
                    callBack.onFailure(err);
                    callBack.onComplete();
                }
            },url,params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the files via OkHttp2 with pic_type as a form field. It returns the stored locations
     * that the server lists under data.places.
     */
    @Override
    public void reportPic(final List<File> filePaths, final String picType, final Callback<List<String>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        // Copying the list shields the request from later edits to the caller's list; the File
        // objects are not copied.
        final List<File> files= new ArrayList<>(filePaths);
        final Map<String,String> params = new HashMap<>();
        params.put("pic_type",picType);
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // 处理结果
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret ==1){
                        String places = jsonObject.getJSONObject("data").getString("places");
                        Gson gson = new Gson();
                        List<String> placesList = gson.fromJson(places, new TypeToken<List<String>>(){}.getType());
                        callback.onSuccess(placesList);
                    }else{
                        // optString gives an empty string when msg is absent, so a non-1 ret
                        // always ends in onFailure rather than the parse error.
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }
            @Override
            public void failure(String err) {
                callback.onFailure(err);
                callback.onComplete();
            }
        },url,params,files);
    }

    /**
     * Reads the stored situation report for a task and point through OkHttp2 and maps the data
     * object to a PointReportInfo.
     */
    @Override
    public void getReportInfo(String taskId, String pointId, final Callback<PointReportInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_sur_and_device_situations";
        Map<String,String> params = new HashMap<>();
        params.put("task_id",taskId);
        params.put("point_id",pointId);
        OkHttp2.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // With the fallback of 1, a missing or non-numeric ret is treated as success.
                    // Only a different number fails, with an empty text if msg is absent.
                    if(jsonObject.optInt("ret",1) != 1){
                        callback.onFailure(jsonObject.optString("msg"));
                        return;
                    }
                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    PointReportInfo pointReportInfo = gson.fromJson(data,new TypeToken<PointReportInfo>(){}.getType());
                    callback.onSuccess(pointReportInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }
            @Override
            public void failure(String err) {
                callback.onFailure(err);
                callback.onComplete();
            }
        },url,params);
    }
}
