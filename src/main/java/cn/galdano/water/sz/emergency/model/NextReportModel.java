/*
 * Performs the network calls for one report record: save with an action code, fetch by record id,
 * and fetch through the first-event id. Every call takes its server base from ConfigManager, sends
 * one request and reports back via the supplied Callback. The reply handler always calls
 * onComplete before reading ret; ret 1 leads to onSuccess, any other value sends msg to onFailure,
 * and JSON errors give a fixed failure text. No fields are held, so each call stands alone.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.NextReportContract;
import cn.galdano.water.sz.emergency.entity.NextReport;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NextReportModel implements NextReportContract.Model {

    @Override
    public void getDataById(String id, final Callback<NextReport> callback) {
        // The record id forms the last path segment, e.g. id 3 gives
        // .../accident/get_thirdevent/3.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_thirdevent/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // data is a single object, read as text and mapped by Gson onto a
                        // NextReport.
                        String event = jsonObject.getString("data");
                        NextReport sets = new Gson().fromJson(event, new TypeToken<NextReport>() {
                        }.getType());
                        callback.onSuccess(sets);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                // Transport failure calls onComplete and shows a toast, without onSuccess or
                // onFailure.
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url);
    }

    @Override
    public void postData(String action, NextReport firstReport, final Callback<String> callback) {
        // Values are joined with + "", so a null getter result becomes the text "null" in the
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // Only action "2" adds the record's own id; other actions send without it, and a null
        // action throws before sending.
        if (action.equals("2"))
            params.put("thirdeventid", firstReport.getThirdeventid() + "");
        params.put("firsteventid", firstReport.getFirsteventid() + "");
        params.put("firsteventcontent", firstReport.getFirsteventcontent() + "");
        params.put("thirdeventcontent", firstReport.getThirdeventcontent() + "");
        // Like the second-event record, this one also posts plans, progress and disposition.
        params.put("plans", firstReport.getPlans() + "");
        params.put("progress", firstReport.getProgress() + "");
        params.put("disposition", firstReport.getDisposition() + "");


        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_thirdevent";

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The success value is always "1", the ret value as a string.
                        callback.onSuccess(ret + "");
                    } else {
                        String msg = jsonObject.getString("msg");
                        // Any ret other than 1 hands the server's msg to onFailure.
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }

    @Override
    public void getData(String firstEventId, final Callback<NextReport> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/firstevent_abount_after?" +
                "firsteventid=" + firstEventId;

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // Only the "third" list from the shared reply is used.
                        String data = jsonObject.getJSONObject("data").getString("third");
                        List<NextReport> firstReport = new Gson().fromJson(data, new TypeToken<List<NextReport>>() {
                        }.getType());
                        // A missing or empty list is success with null; a non-empty one passes
                        // just its first element, e.g. the first of two.
                        if (firstReport == null || firstReport.isEmpty()) {

                            callback.onSuccess(null);
                        } else {
                            callback.onSuccess(firstReport.get(0));
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url);
    }
}
