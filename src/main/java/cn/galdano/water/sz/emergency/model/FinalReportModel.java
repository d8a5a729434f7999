/*
 * Wraps three independent HTTP calls for one kind of incident report: saving it, loading it by its
 * own id, and finding it from the first-event id it belongs to. Each call builds its URL from the
 * server base held by ConfigManager and reports through the caller's Callback. Every reply follows
 * the same envelope: onComplete first, then ret 1 means onSuccess and any other ret passes msg to
 * onFailure. The class holds no state, so the calls need no set order.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.FinalReportContract;
import cn.galdano.water.sz.emergency.entity.FinalReport;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FinalReportModel implements FinalReportContract.Model {
    @Override
    public void postData(String action, FinalReport firstReport, final Callback<String> callback) {
        // Values are built with + "", so a null field is sent as the text "null" and a number such
        // as 7 as "7".
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // The existing record id is sent only when action equals "2"; any other action omits that
        // key. A null action throws NullPointerException here, before any request is made.
        if (action.equals("2"))
            params.put("fourtheventid", firstReport.getFourtheventid() + "");
        params.put("firsteventid", firstReport.getFirsteventid() + "");
        params.put("firsteventcontent", firstReport.getFirsteventcontent() + "");
        params.put("fourtheventcontent", firstReport.getFourtheventcontent() + "");
        // The server base is read on each call, so a changed setting applies to the next request.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_fourthevent";

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // onComplete runs first on every server reply, before parsing, so it fires before
                // onSuccess or onFailure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 1 counts as success, and the value handed on is then always the
                    // string "1".
                    if (ret == 1) {
                        callback.onSuccess(ret + "");
                    } else {
                        // If msg is missing, getString throws JSONException and the caller gets
                        // the parse error below instead.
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
                // On a transport failure the callback gets only onComplete; the message goes to a
                // toast and neither onSuccess nor onFailure is called.
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }

    @Override
    public void getDataById(String id, final Callback<FinalReport> callback) {
        // The id becomes the last path segment, e.g. id 12 gives .../accident/get_fourthevent/12.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_fourthevent/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject data = new JSONObject(response);
                    int ret = data.getInt("ret");
                    if (ret == 1) {
                        // data holds one object, read back as text and given to Gson to build the
                        // FinalReport.
                        String event = data.getString("data");
                        FinalReport sets = new Gson().fromJson(event, new TypeToken<FinalReport>() {
                        }.getType());
                        callback.onSuccess(sets);
                    } else {
                        String msg = data.getString("msg");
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


    @Override
    public void getData(String firstEventId, final Callback<FinalReport> callback) {
        // The record is looked up by the first-event id through an endpoint whose data also holds
        // the "second" and "third" lists read by the sibling models.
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
                        // Only the "fourth" list is used, and of it just the first element reaches
                        // the caller; a list of three records still yields one.
                        String data = jsonObject.getJSONObject("data").getString("fourth");
                        List<FinalReport> firstReport = new Gson().fromJson(data, new TypeToken<List<FinalReport>>() {
                        }.getType());
                        // A null or empty list is reported as success with a null value, so
                        // callers must read null as "no record yet", not as an error.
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
