/*
 * Network layer for a patrol point that loads a point's devices and surroundings, submits
 * situation reports, uploads pictures given as file paths and reads back a stored report. Every
 * method forms its URL from the configured server address, fills a string parameter map and hands
 * an anonymous HttpCallbackOnUiThread to OkHttp or OkHttp2. Replies are JSON envelopes in which an
 * integer ret of 1 signals success. Results go back only through the supplied Callback, and
 * nothing is stored on the instance between calls.
 */
package cn.galdano.water.mobilepatrol.model;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract2;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.sz.mobilepatrol.entity.ReportInfo2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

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
public class PatrolPointModel2 implements PatrolPointContract2.Model {
    public static final String TAG = "PatrolPointModel2";

    /**
     * Issues a GET with the user id read from shared preferences under userid and the point id
     * converted to text. The reply's data.devices and data.surrounding arrays become the two lists
     * of a single SurDeviceInfo.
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
                // The completion signal precedes parsing, so onComplete arrives before onSuccess
                // or onFailure. In the failure handler the order is reversed.
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // On Android, org.json getString hands back the nested array as JSON text.
                        // Gson decodes that text, with the TypeToken subclass preserving the
                        // generic element type.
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
                        // A ret other than 1 passes on the server's msg. A reply lacking msg
                        // throws here and ends as "parse json error".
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
     * Sends one POST with task id, point id, longitude and latitude as text, an optional added
     * flag and situation_str. situation_str is a JSON object of the device and surrounding reports
     * keyed by their SparseArray keys.
     */
    @Override
    public void report(int type,String taskId,String pointId, double longitude, double latitude,
                       SparseArray<ReportInfo> devices, SparseArray<ReportInfo> surroundings,
                       final Callback<String> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_situation_info";
        StringBuilder reportJson = new StringBuilder();
        Map<String,String> params = new HashMap<>();
        // added=1 is sent only for type 1; for every other type the parameter is absent, not zero.
        if(type==1){
            LogUtils.debug(TAG,"add");
            params.put("added","1");
        }
        params.put("task_id",taskId);
        params.put("point_id",pointId);
        // Double.toString drives the concatenation, so 22.5 becomes "22.5" and tiny magnitudes
        // take exponent form like 1.0E-5.
        params.put("longitude",longitude+"");
        params.put("latitude",latitude+"");

        // Integer keys turn into JSON member names under Gson, e.g. key 7 becomes "7". HashMap
        // iteration decides member order.
        Map<Integer,ReportInfo2> devicesList = new HashMap<>();
        Map<Integer,ReportInfo2> surroundingsList = new HashMap<>();
        //为后台添加status
        for (int i = 0; i < devices.size(); i++) {
            ReportInfo tempReportInfo = devices.valueAt(i);
            List<String> urls =tempReportInfo.getPics();
            // Pictures travel as a JSON array encoded inside a string, e.g. ["p.jpg"], rather than
            // as a real array. A null list yields the text null.
            String picsUrls = new Gson().toJson(urls);
            ReportInfo2 tempReportInfo2 = new ReportInfo2(tempReportInfo.getId(),tempReportInfo.getSituation(),
                    picsUrls,tempReportInfo.getRemark(),tempReportInfo.getStatus());
            devicesList.put(devices.keyAt(i),tempReportInfo2);
        }
        // The same conversion applies to surroundings. An empty SparseArray produces {}, keeping
        // both keys present in the outer object.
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
            // The wrapper is hand-built around the Gson output. One device under key 7 and no
            // surroundings gives {"devices":{"7":{...}},"surroundings":{}}.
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
                        // Both ret and msg must exist, or parsing fails even for ret 1. The msg
                        // text is what onSuccess receives.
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
     * Accepts path strings, wraps each in a File and uploads them through OkHttp2 with pic_type as
     * a form field. The server's stored locations come back from data.places as strings.
     */
    @Override
    public void reportPic(final List<String> filePaths, final String picType, final Callback<List<String>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        // The files are built from the paths only as File objects; nothing here checks that the
        // paths exist.
        final List<File> files= new ArrayList<>();
        for (String tempPath :filePaths) {
            files.add(new File(tempPath));
        }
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
                        // places is fetched as JSON text and decoded into a string list in the
                        // order the server gives.
                        String places = jsonObject.getJSONObject("data").getString("places");
                        Gson gson = new Gson();
                        List<String> placesList = gson.fromJson(places, new TypeToken<List<String>>(){}.getType());
                        callback.onSuccess(placesList);
                    }else{
                        callback.onFailure(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }
            @Override
            public void failure(String err) {
                // On a transport failure the caller gets onComplete and the error is shown as a
                // toast; onFailure is not invoked, so any handling that relies on onFailure does
                // not run here.
                callback.onComplete();
                ToastUtils.showToast(err);
            }
        },url,params,files);
    }

    /**
     * Loads the saved situation report for a task and point via OkHttp2 and turns the data object
     * into a PointReportInfo.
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
                    // ret is never examined here; data is read directly. A reply without data
                    // throws JSONException and reaches the parse error branch after onComplete has
                    // already run.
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
