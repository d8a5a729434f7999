/*
 * Sends device patrol problem reports to the sz server, and also uploads picture files. The report
 * overload posts the report's fields as a form map with action 1. It treats ret 1 as success and
 * passes the server's msg text to onSuccess or onFailure. The file overload posts the files with a
 * pic_type field and returns the list of stored picture locations found in data.places. Both
 * overloads call onComplete before the outcome. A transport failure shows a toast without calling
 * onSuccess or onFailure.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.DevicePatrolReportContract;
import cn.galdano.water.sz.device.entity.DevicePatrolReport;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePatrolReportModel implements DevicePatrolReportContract.Model {

    @Override
    public void report(DevicePatrolReport devicePatrolReport, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_devicemessage";
        // Each value is put exactly as its getter returns it, with no empty or null check.
        Map<String, String> map = new HashMap<>();
        map.put("action", "1");
        // Map keys are the server's field names, so PatrolDeviceSN and the others must keep this
        // exact spelling and case.
        map.put("PatrolDeviceSN", devicePatrolReport.getPatrolDeviceSN());
        map.put("PatrolDeviceName", devicePatrolReport.getPatrolDeviceName());
        map.put("PatrolDeviceDepart", devicePatrolReport.getPatrolDeviceDepart());
        map.put("PatrolDeviceCatalog", devicePatrolReport.getPatrolDeviceCatalog());
        map.put("QuestionPics", devicePatrolReport.getQutestionPics());
        map.put("PatrolDeviceMan", devicePatrolReport.getPatrolDeviceMan());
        map.put("PatrolDeviceTel", devicePatrolReport.getPatrolDeviceTel());
        map.put("QuestionMemo", devicePatrolReport.getQuestionMemo());
        // String concatenation turns whatever getUserid returns into text, e.g. 7 becomes "7".
        map.put("userid", devicePatrolReport.getUserid() + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    // getInt throws on a missing or non-numeric ret, so such a reply reaches the
                    // catch and onFailure with a fixed text.
                    int ret = jo.getInt("ret");
                    // msg is read with optString, so a reply lacking msg is still judged by ret.
                    String msg = jo.optString("msg");
                    if (ret == 1) {
                        // On success the server's msg is the result handed back, and it is empty
                        // when the reply has none.
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url, map);
    }

    @Override
    public void report(List<File> fileList, final Callback<List<String>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        Map<String, String> param = new HashMap<>();
        param.put("pic_type", "river_message");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("ret") == 1) {
                        // Locations are read from data.places, e.g.
                        // {"ret":1,"data":{"places":["a.jpg"]}} yields a one-element list.
                        String dataStr = jo.getJSONObject("data").getString("places");
                        // Gson parses the places text as a JSON array of strings; an empty array
                        // gives an empty list.
                        List<String> list = new Gson().fromJson(dataStr, new TypeToken<List<String>>(){}.getType());
                        callback.onSuccess(list);
                    } else {
                        // optString gives "" when msg is missing, so onFailure may receive an
                        // empty string.
                        callback.onFailure(jo.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors surface as the fixed text "parse json exception" rather than
                    // the exception's message.
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url, param, fileList);
    }
}
