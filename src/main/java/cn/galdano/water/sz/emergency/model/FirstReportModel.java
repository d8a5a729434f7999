/*
 * Sends and fetches one report record over HTTP: posting it with its disposition, plans and
 * progress, loading it by its own id, or finding it through the first-event id. Each method reads
 * the server base from ConfigManager, fires one asynchronous request and answers through the given
 * Callback. Replies share one envelope, with onComplete called first and then onSuccess or
 * onFailure by the ret code. Nothing is kept between calls, so they may run in any order.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.FirstReportContract;
import cn.galdano.water.sz.emergency.entity.FirstReport;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstReportModel implements FirstReportContract.Model {

    @Override
    public void getDataById(String id, final Callback<FirstReport> callback) {
        // The id is used as the final path segment, e.g. id 5 gives
        // .../accident/get_secondevent/5.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_secondevent/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The data value is one object, taken as text and turned into a
                        // FirstReport by Gson.
                        String event = jsonObject.getString("data");
                        FirstReport sets = new Gson().fromJson(event, new TypeToken<FirstReport>() {
                        }.getType());
                        callback.onSuccess(sets);
                    } else {
                        // Any ret other than 1 passes the server's msg to onFailure.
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
                // Network failure gives only onComplete plus a toast; onSuccess and onFailure are
                // not called.
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url);
    }

    @Override
    public void postData(String action, FirstReport firstReport, final Callback<String> callback) {
        // Each value passes through + "", so a null getter result is posted as "null".
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // The record's own id goes out only when action is "2"; for other values the key is left
        // out, and a null action throws before the request.
        if (action.equals("2"))
            params.put("secondeventid", firstReport.getSecondeventid() + "");
        params.put("firsteventid", firstReport.getFirsteventid() + "");
        params.put("firsteventcontent", firstReport.getFirsteventcontent() + "");
        params.put("secondeventcontent", firstReport.getSecondeventcontent() + "");
        // Besides the two contents, this record also carries disposition, plans and progress, all
        // sent as strings.
        params.put("disposition", firstReport.getDisposition() + "");
        params.put("plans", firstReport.getPlans() + "");
        params.put("progress", firstReport.getProgress() + "");


        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_secondevent";

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // Success always hands on "1", the ret value turned into text.
                        callback.onSuccess(ret + "");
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
        }, url, params);
    }

    @Override
    public void getData(String firstEventId, final Callback<FirstReport> callback) {
        // The first-event id is appended as a query value, e.g. 9 gives
        // ...firstevent_abount_after?firsteventid=9.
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
                        // From the shared data object only the "second" list is read; other lists
                        // in the same reply are ignored.
                        String data = jsonObject.getJSONObject("data").getString("second");
                        List<FirstReport> firstReport = new Gson().fromJson(data, new TypeToken<List<FirstReport>>() {
                        }.getType());
                        // No list or an empty one yields onSuccess(null); otherwise only the first
                        // element is delivered.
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
