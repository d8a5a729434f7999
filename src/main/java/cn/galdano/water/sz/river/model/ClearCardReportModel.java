/*
 * Backs the cleaning-job report with two independent server calls: uploading picture files and
 * submitting the solution record. report posts the files with pic_type river_solution and returns
 * the stored paths found in data.places. addData posts the ClearSolution fields plus action=1
 * together with the user's token. In both, onComplete comes first, then onSuccess or onFailure,
 * and transport errors only raise a toast.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.ClearCardReportContract;
import cn.galdano.water.sz.river.entity.ClearSolution;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearCardReportModel implements ClearCardReportContract.Model {
    @Override
    public void addData(ClearSolution clearCard, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_clear_solution";
        // The token is read per call from ConfigManager's preference helper and sent with the
        // POST.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("action", "1");
        map.put("solutionname", clearCard.getSolutionname());
        map.put("completecontent", clearCard.getCompletecontent());
        map.put("completetime", clearCard.getCompletetime());
        map.put("createtime", clearCard.getCreatetime());
        map.put("description", clearCard.getDescription());
        map.put("chargename", clearCard.getChargename());
        // Pictures and videos travel as single strings, passed through exactly as the
        // ClearSolution holds them.
        map.put("solutionpics", clearCard.getSolutionpics());
        map.put("solutionvideos", clearCard.getSolutionvideos());
        map.put("place", clearCard.getPlace());
        map.put("status", clearCard.getStatus());
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    // msg is required: a reply without it throws before ret is checked and ends in
                    // "parse json exception".
                    String msg = object.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        // On a non-1 ret, the server's own msg is forwarded as the failure text.
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url, token, map);
    }

    @Override
    public void report(List<File> files, Callback<List<String>> callback) {
        // The upload path takes the files along with the form map, and the reply lists where each
        // file was stored.
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";
        Map<String, String> map = new HashMap<>();
        // pic_type river_solution is the only form field sent with the files.
        map.put("pic_type", "river_solution");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // getJSONObject requires data to be an object. A missing or non-object
                        // data throws JSONException and is reported as a parse failure.
                        JSONObject data = object.getJSONObject("data");
                        // places must be a JSON array of strings. Its text is decoded by Gson, so
                        // ["a.jpg","b.jpg"] becomes a two-element list.
                        String array = data.getString("places");
                        Gson gson = new Gson();
                        List<String> datas = gson.fromJson(array, new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(datas);
                    } else {
                        // optString gives an empty string when msg is absent, so this failure path
                        // cannot throw.
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                // Upload transport errors reach the user as a toast only, with no onFailure.
                ToastUtils.showToast(errMsg);
            }
        }, url, map, files);
    }
}
