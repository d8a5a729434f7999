/*
 * Sends the patrol-point requests to the server whose base address comes from ConfigManager and
 * turns each JSON reply into a value for a Callback, delivered through an HttpCallbackOnUiThread.
 * getSurDevice, reportPic and report judge the reply by "ret": 1 goes to onSuccess, anything else
 * goes to onFailure with the server's "msg". getReportInfo decodes "data" without looking at
 * "ret". A reply that org.json cannot read becomes "parse json error". On a reply, onComplete
 * fires before the result. On a transport error, getSurDevice, report and getReportInfo call
 * onFailure before onComplete, while reportPic reverses that order.
 */
package cn.galdano.water.sz.mobilepatrol.model;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.sz.mobilepatrol.contract.PatrolPointContract;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.sz.mobilepatrol.entity.ReportInfo2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PatrolPointModel implements PatrolPointContract.Model {

    public static final String TAG = "PatrolPointModel";

    @Override
    public void getSurDevice(int point_id, Callback<SurDeviceInfo> callback) {
        // The user id is read from stored preferences on every call, so a change of login is
        // picked up without building a new model.
        String user_id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String urlStr = ConfigManager.getInstance().getSzServer()+"/patorl/get_sur_and_device";

        Map<String,String> map = new HashMap<>();
        map.put("user_id",user_id);
        // The parameter map holds only strings, so the int point id is turned into text, e.g. 42
        // becomes "42".
        map.put("point_id",point_id+"");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG,"success");
                // onComplete runs before the reply is parsed, so the caller hears that loading
                // ended before it gets onSuccess or onFailure.
                callback.onComplete();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int ret = resultObject.getInt("ret");
                    if(ret==1){
                        // getString on a nested array yields the array's JSON text, which Gson
                        // then decodes into a typed list. Both data.devices and data.surrounding
                        // must be present, or getString throws and the caller gets "parse json
                        // error".
                        String devicesStr = resultObject.getJSONObject("data").getString("devices");
                        Gson gson = new Gson();
                        List<SurDeviceInfo.device> deviceDataList=gson.fromJson(devicesStr, new TypeToken<List<SurDeviceInfo.device>>() {}.getType());
                        String surroundingsStr = resultObject.getJSONObject("data").getString("surrounding");
                        List<SurDeviceInfo.Surrounding> surroundingDataList=gson.fromJson(surroundingsStr, new TypeToken<List<SurDeviceInfo.Surrounding>>() {}.getType());

                        // Both lists go into one SurDeviceInfo, so the caller receives devices and
                        // surroundings in a single onSuccess.
                        SurDeviceInfo deviceInfo=new SurDeviceInfo();
                        deviceInfo.setDevicesInfoList(deviceDataList);
                        deviceInfo.setSurroundingInfoList(surroundingDataList);
                        callback.onSuccess(deviceInfo);

                    }else {
                        // A reply with a ret other than 1 and no msg throws here, which also ends
                        // as "parse json error".
                        String msg = resultObject.getString("msg");
                        callback.onFailure(msg);

                    }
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

    /**
     * Posts the files together with pic_type through OkHttp2. The server's data.places, a JSON
     * array of strings, is decoded by Gson and handed back as the result list.
     */
    @Override
    public void reportPic(List<File> paths, String type, Callback<List<String>> callback) {
        String urlStr = ConfigManager.getInstance().getSzServer()+"/tools/upload/pic";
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
                        String pics = resultObject.getJSONObject("data").getString("places");
                        Gson gson = new Gson();
                        List<String> list=gson.fromJson(pics, new TypeToken<List<String>>() {}.getType());
                        callback.onSuccess(list);

                    }else{
                        // optString gives an empty string when msg is missing, so a rejected
                        // upload reaches onFailure with "" instead of a parse error.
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
        },urlStr,map,paths);


    }



    /**
     * Sends one point's situation report: task, point and position as plain fields, plus
     * situation_str, a single JSON text that holds both situation maps.
     */
    @Override
    public void report(boolean isAdd, String tid, String pid, String longitude, String latitude, SparseArray<ReportInfo2> devices, SparseArray<ReportInfo2> surroundings, Callback<String> callBack) {
        String urlStr=ConfigManager.getInstance().getSzServer()+"/patorl/add_situation_info";
        StringBuffer buffer=new StringBuffer();
        String situationStr=null;
        Map<String ,String > params=new HashMap<>();
        // The added flag is sent as "1" only when isAdd is false; when isAdd is true the key is
        // left out.
        if(!isAdd){
            LogUtils.debug(TAG,"add");
            params.put("added","1");
        }

        params.put("task_id",tid);
        params.put("point_id",pid);
        params.put("longitude",longitude);
        params.put("latitude",latitude);

        // Each SparseArray is copied into a HashMap so that Gson writes it as a JSON object keyed
        // by the int keys. For example, devices {3→a, 7→b} gives "devices":{"3":{…},"7":{…}}, and
        // an empty SparseArray gives {}.
        Map<Integer,ReportInfo2> devicesSituation=new HashMap<>();
        Map<Integer,ReportInfo2> surroundingsSituation=new HashMap<>();

        for (int i = 0; i < devices.size(); i++) {
            devicesSituation.put(devices.keyAt(i),devices.valueAt(i));

        }

        for (int i = 0; i < surroundings.size(); i++) {
            surroundingsSituation.put(surroundings.keyAt(i),surroundings.valueAt(i));

        }

        try {
            Gson gson = new Gson();
            String devicesSituationStr = gson.toJson(devicesSituation);
            String surroundingsSituationStr = gson.toJson(surroundingsSituation);
            // The outer object is assembled by hand around the two Gson outputs, giving
            // {"devices":{…},"surroundings":{…}}. Both parts are already valid JSON, so nothing is
            // escaped.
            buffer.append("{\"devices\":");
            buffer.append(devicesSituationStr);
            buffer.append(",");
            buffer.append("\"surroundings\":");
            buffer.append(surroundingsSituationStr);
            buffer.append("}");
            situationStr=buffer+"";
            params.put("situation_str",situationStr);
            LogUtils.debug(TAG,situationStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callBack.onComplete();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int ret = resultObject.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg ends as "parse
                    // json error" even when ret is 1.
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
                    // There is no "ret" check, so the JSON under "data" is decoded directly. A
                    // missing "data" reaches onFailure.
                    String data = resultObject.getString("data");
                    Gson gson = new Gson();
                    // getString turns the nested data object into its JSON text, which Gson
                    // decodes straight into a PointReportInfo.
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
