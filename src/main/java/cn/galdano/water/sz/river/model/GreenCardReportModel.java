/*
 * Submits a cleaning-solution record and uploads picture files to the configured server, reporting
 * each outcome through a Callback. Both requests parse a JSON envelope whose integer "ret" decides
 * the outcome: 1 means success and any other value means failure. On a response, onComplete runs
 * first and then exactly one of onSuccess or onFailure. A transport failure only runs onComplete
 * and shows a toast.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.GreenCardReportContract;
import cn.galdano.water.sz.river.entity.GreenSolution;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenCardReportModel implements GreenCardReportContract.Model {

    @Override
    public void addData(GreenSolution solution, final cn.galdano.water.base.mvp.Callback<String> callback) {
        // The endpoint is the configured server base plus a fixed path, and the token is read from
        // shared preferences under the key "token" and passed to post.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_clean_solution";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> params = new HashMap<>();
        // Action "1" is fixed, so this call always sends the record in its create form.
        params.put("action", "1");
        params.put("solutionname", solution.getSolutionname());
        params.put("completecontent", solution.getCompletecontent());
        params.put("completetime", solution.getCompletetime());
        params.put("createtime", solution.getCreatetime());

        // Values go in exactly as the GreenSolution getters return them, and HashMap keeps null
        // values under their keys.
        params.put("description", solution.getDescription());
        params.put("chargename", solution.getChargename());
        params.put("solutionpics", solution.getSolutionpics());
        params.put("solutionvideos", solution.getSolutionvideos());

        params.put("place", solution.getPlace());
        params.put("status", solution.getStatus());

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // onComplete is called before parsing, so any busy state the caller shows ends
                // even when the body then fails to parse.
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    // Both "ret" and "msg" must be present: {"ret":1,"msg":"ok"} gives
                    // onSuccess("ok"), {"ret":0,"msg":"bad"} gives onFailure("bad"), and a body
                    // without "msg" gives onFailure("parse json exception").
                    String msg = object.getString("msg");
                    if (ret == 1) {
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
            public void failure(String s) {
                // This path only shows the transport message in a toast and never calls onFailure,
                // so the caller sees onComplete alone.
                callback.onComplete();
                ToastUtils.showToast(s);
            }
        }, url, token, params);
    }

    @Override
    public void report(List<File> files, final cn.galdano.water.base.mvp.Callback<List<String>> callback) {
        // Upload endpoint; the pic_type "river_solution" tag is sent as a form field beside the
        // files.
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";

        Map<String, String> params = new HashMap<>();
        params.put("pic_type", "river_solution");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");
                        // The value of data.places is read as text, and Gson parses it as a JSON
                        // array of strings that is handed to onSuccess.
                        String places = data.getString("places");
                        Gson gson = new Gson();
                        List<String> list = gson.fromJson(places, new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        // optString yields an empty string when "msg" is absent, so the failure
                        // message can be empty.
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                ToastUtils.showToast(s);
            }
        }, url, params, files);
    }
}
