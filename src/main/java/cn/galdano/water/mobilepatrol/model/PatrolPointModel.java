/*
 * Network layer for a patrol point: it fetches the devices and surroundings attached to a point,
 * submits a situation report, uploads pictures and reads back a stored report. Each method builds
 * its URL from the configured server address, fills a string parameter map and passes an anonymous
 * HttpCallbackOnUiThread to OkHttp or OkHttp2. Replies are JSON envelopes where an integer ret of
 * 1 means success, with the payload under data or error text under msg. The class keeps no state,
 * and results reach the caller only through the supplied Callback.
 */
package cn.galdano.water.mobilepatrol.model;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract;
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
public class PatrolPointModel implements PatrolPointContract.Model {
    public static final String TAG = "PatrolPointModel2";

    /**
     * Sends a GET with the user id stored in shared preferences under userid and the point id as
     * text, so point 12 is sent as "12". It then decodes data.devices and data.surrounding into
     * the two lists of one SurDeviceInfo.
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
                // onComplete fires before parsing, so the caller hears that the request finished
                // ahead of onSuccess or onFailure. The failure path below uses the opposite order.
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // Android's org.json getString returns a nested array as its JSON text,
                        // which Gson then decodes. The anonymous TypeToken keeps the element type
                        // that erasure would drop.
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
                        // Any ret other than 1 forwards the server's msg. If msg itself is
                        // missing, the lookup throws and the caller gets the fixed parse error
                        // text instead.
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
     * Builds one POST carrying the task and point ids, the position as decimal text, an optional
     * added flag and situation_str. situation_str is a JSON object holding every device and
     * surrounding report, keyed by its SparseArray key.
     */
    @Override
    public void report(int type,String taskId,String pointId, double longitude, double latitude,
                       SparseArray<ReportInfo> devices, SparseArray<ReportInfo> surroundings,
                       final Callback<String> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_situation_info";
        StringBuilder reportJson = new StringBuilder();
        Map<String,String> params = new HashMap<>();
        // Only type 1 sends added=1; any other type omits the parameter rather than sending a
        // zero.
        if(type==1){
            LogUtils.debug(TAG,"add");
            params.put("added","1");
        }
        params.put("task_id",taskId);
        params.put("point_id",pointId);
        params.put("longitude",longitude+"");
        params.put("latitude",latitude+"");

        // Gson writes Integer map keys as JSON member names, so SparseArray key 3 becomes "3".
        // Since these are HashMaps, the member order in the output is not guaranteed to follow key
        // order.
        Map<Integer,ReportInfo2> devicesList = new HashMap<>();
        Map<Integer,ReportInfo2> surroundingsList = new HashMap<>();
        //为后台添加status
        for (int i = 0; i < devices.size(); i++) {
            ReportInfo tempReportInfo = devices.valueAt(i);
            List<String> urls =tempReportInfo.getPics();
            // The picture list becomes a JSON array string such as ["a.jpg"], so it reaches the
            // server as a string nested inside situation_str. A null list becomes the text null.
            String picsUrls = new Gson().toJson(urls);
            ReportInfo2 tempReportInfo2 = new ReportInfo2(tempReportInfo.getId(),tempReportInfo.getSituation(),
                    picsUrls,tempReportInfo.getRemark(),tempReportInfo.getStatus());
            devicesList.put(devices.keyAt(i),tempReportInfo2);
        }
        // Surroundings get the same conversion. An empty SparseArray gives {}, so the outer object
        // always has both keys.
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
            // The outer object is assembled by hand around the two Gson outputs. With one device
            // under key 3 and no surroundings it reads {"devices":{"3":{...}},"surroundings":{}}.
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
                        // Both ret and msg are required here; a missing msg fails parsing even
                        // when ret is 1. On success the msg text is itself the result.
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
     * Posts the files in one request through OkHttp2 with pic_type as a form field. It returns the
     * locations the server stored them under, read from data.places as a list of strings.
     */
    @Override
    public void reportPic(final List<File> filePaths, final String picType, final Callback<List<String>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        // The copy means later changes to the caller's list do not alter what the request sends;
        // the File objects themselves are shared.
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
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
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
     * Fetches the stored situation report for a task and point through OkHttp2 and decodes the
     * whole data object into one PointReportInfo.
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
                    // optInt falls back to 1, so a missing or non-numeric ret counts as success
                    // and goes on to read data. Only another number fails, with an empty message
                    // if msg is absent.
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
