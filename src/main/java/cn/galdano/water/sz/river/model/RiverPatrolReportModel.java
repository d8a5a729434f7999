/*
 * Posts a river patrol problem report and uploads its picture files. Both requests parse the ret
 * JSON envelope and call onComplete before onSuccess or onFailure. A transport failure only shows
 * a toast, and neither request sends the stored token.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.RiverPatrolReportContract;
import cn.galdano.water.sz.river.entity.RiverPatrolReport;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverPatrolReportModel implements RiverPatrolReportContract.Model {

    @Override
    public void report(RiverPatrolReport report, final cn.galdano.water.base.mvp.Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_rivermessage";

        Map<String, String> params = new HashMap<>();
        // Action "1" is fixed, so only the create form of the report is sent.
        params.put("action", "1");
        // The keys are sent exactly as written here and must match what the server expects,
        // including "QutestionPics".
        params.put("QuestionMemo", report.getQuestionMemo());
        params.put("RiverSegment", report.getRiverSegment());
        params.put("RiverDepart", report.getRiverDepart());
        params.put("RiverTel", report.getRiverTel());
        params.put("QutestionPics", report.getQutestionPics());
        params.put("RiverMan", report.getRiverMan());
        params.put("QuestionCatalog", report.getQuestionCatalog());
        // The numeric user id becomes text by appending "", for example 7 becomes "7".
        params.put("userid", report.getUserid() + "");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    // Because "msg" is required, a reply such as {"ret":1} without it ends in
                    // onFailure("parse json exception").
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
                callback.onComplete();
                // Network failures only show a toast; the callback gets onComplete alone.
                ToastUtils.showToast(s);
            }
        }, url, params);
    }

    @Override
    public void report(List<File> files, final cn.galdano.water.base.mvp.Callback<List<String>> callback) {
        // Same upload endpoint as the solution models, but tagged pic_type "river_message".
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";

        Map<String, String> params = new HashMap<>();
        params.put("pic_type", "river_message");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");
                        // The places value is read as text and parsed by Gson into the list of
                        // strings that onSuccess receives.
                        String places = data.getString("places");
                        Gson gson = new Gson();
                        List<String> list = gson.fromJson(places, new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        // optString leaves the failure text empty when "msg" is missing.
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
                // Transport errors show a toast after onComplete and do not call onFailure.
                ToastUtils.showToast(s);
            }
        }, url, params, files);
    }
}
