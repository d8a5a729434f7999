/*
 * Sends a device problem report to the SZ server in two requests. reportPic uploads image files
 * through OkHttp2 tagged with pic_type device_problem and delivers the server's places string.
 * report posts the report fields, including a pics string, through OkHttp. report takes the
 * submitting user id from shared preferences and sends no token, and the class keeps no state
 * between calls.
 */
package cn.galdano.water.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.contract.IssueReportContract;
import cn.galdano.water.facilityoperation.entity.IssueReport;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueReportModel implements IssueReportContract.Model {
    @Override
    public void report(IssueReport report, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/add_devices_opration";
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        HashMap<String, String> params = new HashMap<>();
        // Every field is sent as a string; the id and level values are turned into text by string
        // concatenation.
        params.put("explain", report.getRemark());
        params.put("situation_pics", report.getPics());
        params.put("device_id", report.getId() + "");
        params.put("dr_level",report.getDr_level() + "");
        params.put("dr_commit_user_id", userId);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    // msg is read before ret is checked and goes to onSuccess as well as
                    // onFailure. A response without msg therefore ends in the catch, even when ret
                    // is 1.
                    String msg = object.getString("msg");
                    if (ret == 1) {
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
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        }, url, params);
    }

    @Override
    public void reportPic(List<File> files, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        Map<String, String> params = new HashMap<>();
        params.put("pic_type", "device_problem");
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1){
                        JSONObject data = object.getJSONObject("data");
                        // On success only data.places is delivered, as a string.
                        String places = data.getString("places");
                        callback.onSuccess(places);
                    } else {
                        // optString returns an empty string instead of throwing when msg is
                        // absent, so a ret other than 1 always reaches onFailure here.
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                // Here onComplete comes before onFailure, matching the success path, where it also
                // runs first.
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, url, params, files);
    }
}
