/*
 * Carries out the patrol-point requests of PatrolPointContract3: fetching a point's devices and
 * surroundings, sending its situation report, uploading pictures and reading back saved
 * situations. report flattens each ReportInfo's picture list into a JSON string inside a
 * ReportInfo2 and wraps both keyed maps into the situation_str field. On a reply, onComplete is
 * called before onSuccess or onFailure. On a transport error, onFailure comes before onComplete,
 * except in reportPic, which calls onComplete first. getReportInfo treats a reply without ret as
 * success and a reply whose ret is not 1 as failure.
 */
package cn.galdano.water.sz.mobilepatrol.model;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.sz.mobilepatrol.contract.PatrolPointContract3;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.sz.mobilepatrol.entity.ReportInfo2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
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

public class PatrolPointModel3 implements PatrolPointContract3.Model {

    public static final String TAG = "PatrolPointModel2";

    @Override
    public void getSurDevice(int point_id, Callback<SurDeviceInfo> callBack) {
        // The user id is read from stored preferences on every call, so a change of login is
        // picked up without a new model.
        String user_id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String urlStr = ConfigManager.getInstance().getSzServer()+"/patorl/get_sur_and_device";

        Map<String,String> map = new HashMap<>();
        map.put("user_id",user_id);
        map.put("point_id",point_id+"");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG,"success");
                // On a reply, onComplete precedes the result; on a transport error it comes after
                // onFailure.
                callBack.onComplete();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int ret = resultObject.getInt("ret");
                    if(ret==1){
                        // getString on the nested arrays yields their JSON text for Gson. A
                        // missing devices or surrounding key ends as "parse json error".
                        String devicesStr = resultObject.getJSONObject("data").getString("devices");
                        Gson gson = new Gson();
                        List<SurDeviceInfo.device> deviceDataList=gson.fromJson(devicesStr, new TypeToken<List<SurDeviceInfo.device>>() {}.getType());
                        String surroundingsStr = resultObject.getJSONObject("data").getString("surrounding");
                        List<SurDeviceInfo.Surrounding> surroundingDataList=gson.fromJson(surroundingsStr, new TypeToken<List<SurDeviceInfo.Surrounding>>() {}.getType());

                        SurDeviceInfo deviceInfo=new SurDeviceInfo();
                        deviceInfo.setDevicesInfoList(deviceDataList);
                        deviceInfo.setSurroundingInfoList(surroundingDataList);
                        callBack.onSuccess(deviceInfo);

                    }else {
                        // A rejected reply without msg throws here and also ends as "parse json
                        // error".
                        String msg = resultObject.getString("msg");
                        callBack.onFailure(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                callBack.onFailure(error);
                callBack.onComplete();
            }
        },urlStr,map);

    }



    /**
     * Task, point, position and the optional added flag go as plain fields, and the situations go
     * as one JSON text in situation_str.
     */
    @Override
    public void report(int added, String tid, String pid, double longitude, double latitude, SparseArray<ReportInfo> devices, SparseArray<ReportInfo> surroundings, Callback<String> callBack) {
        String urlStr=ConfigManager.getInstance().getSzServer()+"/patorl/add_situation_info";
        StringBuilder builder = new StringBuilder();
        Map<String ,String > params=new HashMap<>();
        // Only added==1 puts the flag into the request; any other value leaves the key out.
        if(added==1){
            LogUtils.debug(TAG,"add");
            params.put("added","1");
        }

        params.put("task_id",tid);
        params.put("point_id",pid);
        // Coordinates are turned into text in Double's default form, e.g. 114.0579 becomes
        // "114.0579".
        params.put("longitude",longitude+"");
        params.put("latitude",latitude+"");

        /*-----------------------设备-----------------------*/
        Map<Integer,ReportInfo2> devicesSituation=new HashMap<>();
        Map<Integer,ReportInfo2> surroundingsSituation=new HashMap<>();
        for (int i = 0; i < devices.size(); i++) {
            ReportInfo reportInfo = devices.valueAt(i);
            // Each picture list becomes its own JSON string inside ReportInfo2, so in
            // situation_str it appears escaped, e.g. ["a.jpg"] is sent as "[\"a.jpg\"]". A null
            // list becomes the text null.
            List<String> pics = reportInfo.getPics();
            String picsStr=new Gson().toJson(pics);
            ReportInfo2 reportInfo2=new ReportInfo2(reportInfo.getId(),reportInfo.getSituation(),picsStr,reportInfo.getRemark(),reportInfo.getStatus());
            // The SparseArray key becomes the map key, which Gson writes as a member name such as
            // "3". An empty SparseArray yields {}.
            devicesSituation.put(devices.keyAt(i),reportInfo2);
        }

        /*-----------------------环境-----------------------*/
        for (int i = 0; i < surroundings.size(); i++) {
            ReportInfo reportInfo = surroundings.valueAt(i);
            List<String> pics = reportInfo.getPics();
            String picsStr=new Gson().toJson(pics);
            ReportInfo2 reportInfo2=new ReportInfo2(reportInfo.getId(),reportInfo.getSituation(),picsStr,reportInfo.getRemark(),reportInfo.getStatus());
            surroundingsSituation.put(surroundings.keyAt(i),reportInfo2);

        }

        try {
            Gson gson = new Gson();
            String devicesSituationStr = gson.toJson(devicesSituation);
            String surroundingsSituationStr = gson.toJson(surroundingsSituation);
            // The outer object is joined by hand from the two Gson outputs, each already valid
            // JSON, giving {"devices":{…},"surroundings":{…}}.
            builder.append("{\"devices\":");
            builder.append(devicesSituationStr);
            builder.append(",");
            builder.append("\"surroundings\":");
            builder.append(surroundingsSituationStr);
            builder.append("}");
            params.put("situation_str",builder+"");
            LogUtils.debug(TAG,builder+"");

            // The POST is inside the try, so if building situation_str throws, no request is made
            // and the callback is never called.
            OkHttp.instance().post(new HttpCallbackOnUiThread() {
                @Override
                public void success(String result) {
                    callBack.onComplete();
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        int ret = resultObject.getInt("ret");
                        // msg is required even when ret is 1; a reply without it ends as "parse
                        // json error".
                        String msg = resultObject.getString("msg");
                        if(ret==1){
                            callBack.onSuccess(msg);
                        }else {
                            callBack.onFailure(msg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFailure("parse json error");
                    }

                }

                @Override
                public void failure(String error) {
                    callBack.onFailure(error);
                    callBack.onComplete();
                }
            },urlStr,params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportPic(List<File> paths, String type, Callback<List<String>> callback) {
        String urlStr = ConfigManager.getInstance().getSzServer()+"/tools/upload/pic";
        // The caller's list is copied into a new ArrayList, so later additions or removals on the
        // caller's list do not change this upload.
        List<File> files=new ArrayList<>(paths);
        Map<String,String> map = new HashMap<>();
        map.put("pic_type",type);

        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int ret = resultObject.getInt("ret");
                    if(ret==1){
                        String places = resultObject.getJSONObject("data").getString("places");
                        Gson gson = new Gson();
                        List<String> list=gson.fromJson(places, new TypeToken<List<String>>() {}.getType());
                        callback.onSuccess(list);

                    }else{
                        // optString gives an empty string when msg is missing, so a rejected
                        // upload reaches onFailure with "".
                        callback.onFailure(resultObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }


            }

            @Override
            public void failure(String error) {
                // Transport errors reach the callback as onComplete, then onFailure.
                callback.onComplete();
                callback.onFailure(error);

            }
        },urlStr,map,files);

    }

    @Override
    public void getReportInfo(String tid, String pid, Callback<PointReportInfo> callback) {
        String urlStr = ConfigManager.getInstance().getSzServer()+"/patorl/get_sur_and_device_situations";

        Map<String,String> map = new HashMap<>();
        map.put("task_id",tid);
        map.put("point_id",pid);

        OkHttp2.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // A missing ret counts as 1, so a bare {"data":{…}} still decodes. For
                    // example, {"ret":0,"msg":"x"} calls onFailure("x"), and a rejected reply
                    // without msg passes "".
                    if(resultObject.optInt("ret",1) != 1){
                        callback.onFailure(resultObject.optString("msg"));
                        return;
                    }
                    // The JSON under "data" is decoded directly. A missing "data" reaches
                    // onFailure.
                    String data = resultObject.getString("data");
                    Gson gson = new Gson();
                    // getString turns the nested data object into its JSON text, which Gson
                    // decodes into a PointReportInfo.
                    PointReportInfo pointReportInfo=gson.fromJson(data, new TypeToken<PointReportInfo>() {}.getType());
                    callback.onSuccess(pointReportInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                callback.onFailure(error);
                callback.onComplete();
            }
        },urlStr,map);
    }


}
