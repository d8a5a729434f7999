/*
 * Sends device repair solution reports to the sz server, and also uploads picture files. The
 * report overload posts the report's fields as a form map with action 1. It treats ret 1 as
 * success and passes the server's msg text to onSuccess or onFailure. The file overload posts the
 * files with a pic_type field and returns the list of stored picture locations found in
 * data.places. Both overloads call onComplete before the outcome. A transport failure shows a
 * toast without calling onSuccess or onFailure.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.DeviceRepairReportContract;
import cn.galdano.water.sz.device.entity.DeviceRepairReport;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRepairReportModel implements DeviceRepairReportContract.Model {
    @Override
    public void report(DeviceRepairReport deviceRepairReport, final Callback<String> callback) {
        // The report goes to the patorl path add_devicesoution, spelled as shown.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_devicesoution";
        // Each value is put exactly as its getter returns it, with no empty or null check; the
        // keys are the server's field names.
        Map<String, String> map = new HashMap<>();
        map.put("action", "1");
        map.put("DeviceName", deviceRepairReport.getDeviceName());
        map.put("DeviceType", deviceRepairReport.getDeviceType());
        map.put("DeviceDesc", deviceRepairReport.getDeviceDesc());
        map.put("Address", deviceRepairReport.getAddress());
        map.put("DeviceWay", deviceRepairReport.getDeviceWay());
        map.put("DeviceReason", deviceRepairReport.getDeviceReason());
        // DevicePics is a single string taken from the report object, not the file list from the
        // upload overload.
        map.put("DevicePics", deviceRepairReport.getDevicePics());
        map.put("DeviceMan", deviceRepairReport.getDeviceMan());
        // String concatenation turns whatever getUserid returns into text, e.g. 7 becomes "7".
        map.put("userid", deviceRepairReport.getUserid() + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    // getInt throws on a missing or non-numeric ret, so such a reply reaches the
                    // catch and onFailure with the exception's message.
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
                    callback.onFailure(e.getMessage());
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
                        // {"ret":1,"data":{"places":["a.jpg","b.jpg"]}} yields two strings.
                        String dataStr = jo.getJSONObject("data").getString("places");
                        List<String> list = new Gson().fromJson(dataStr, new TypeToken<List<String>>() {}.getType());
                        callback.onSuccess(list);
                    } else {
                        // optString gives "" when msg is missing, so onFailure may receive an
                        // empty string.
                        callback.onFailure(jo.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the patrol report model, parse errors pass the exception's own
                    // message rather than a fixed text.
                    callback.onFailure(e.getMessage());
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
