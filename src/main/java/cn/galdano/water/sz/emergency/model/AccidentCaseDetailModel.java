/*
 * Fetches one accident case and deletes accident cases through the server's accident endpoints,
 * turning each JSON reply into Callback calls. Both methods build the URL from the configured
 * server base, put their parameters in a map and send them through the shared OkHttp helper, then
 * handle the reply in an HttpCallbackOnUiThread. A reply counts as a success only when its "ret"
 * field equals 1. Other ret values and JSON errors go to onFailure, while a network failure runs
 * onComplete and shows a toast.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.AccidentCaseDetailContract;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentCaseDetailModel implements AccidentCaseDetailContract.Model {

    @Override
    public void getAccidentCaseById(String id, final Callback<AccidentCaseInfo> callback) {
        // Reuses the list endpoint; the case is picked out by the caseId filter added below, not
        // by a path segment.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_all_cases";
        // The token stored in preferences under "token" is sent with this GET.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("caseId", id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete runs before any parsing, so the caller always hears it before
                // onSuccess or onFailure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    if (1 == state) {
                        String str = jsonObject.getString("data");
                        // The outer "data" is read back as text and parsed again, because the list
                        // sits one level deeper: {"ret":1,"data":{"data":[{...}]}} yields the
                        // inner array.
                        JSONObject obj = new JSONObject(str);

                        String dataJson = obj.getString("data");
                        List<AccidentCaseInfo> data = new Gson()
                                .fromJson(dataJson, new TypeToken<List<AccidentCaseInfo>>() {
                                }.getType());
                        // An empty reply for the caseId filter is passed to onFailure.
                        if (data != null && !data.isEmpty()) {
                            callback.onSuccess(data.get(0));
                        } else {
                            callback.onFailure("no data");
                        }
                    } else {
                        // optString gives an empty message instead of throwing when "msg" is
                        // absent.
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    @Override
    public void delete(String id, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/delete_cases";
        Map<String, String> map = new HashMap<>();
        // The id string goes under "ids" exactly as given.
        map.put("ids", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    // getString throws when "msg" is missing, so such a reply is reported as a
                    // parse error even when ret is 1.
                    String msg = jsonObject.getString("msg");
                    if (1 == state) {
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
            public void failure(String msg) {
                // In this method onComplete is called only on a network failure; a received reply
                // goes straight to onSuccess or onFailure.
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }
}
