/*
 * Posts a river-solution report in create mode (action "1") or in update mode (action "2"), and
 * uploads picture files. Both requests unwrap the ret JSON envelope; onComplete runs first, then
 * onSuccess or onFailure. Neither request passes the stored token, since both use the post
 * overloads without one.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.RiverManageReportContract;
import cn.galdano.water.sz.river.entity.RiverManageReport;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RiverManageReportModel implements RiverManageReportContract.Model {

    @Override
    public void postRiverManageReport(String action, RiverManageReport report, final cn.galdano.water.base.mvp.Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_riversolution";

        // action must be non-null, since equals is called on it; for any value other than "1" or
        // "2", params stays null and is passed to post as it is.
        Map<String, String> params = null;
        if (action.equals("1")) {
            params = new HashMap<>();
            // The create form sends every report field except RiverSolutionId.
            params.put("action", "1");
            params.put("OrderName", report.getOrderName());
            params.put("RiverAddress", report.getRiverAddress());
            params.put("RiverReason", report.getRiverReason());
            params.put("RiverMan", report.getRiverMan());
            params.put("SolutionContent", report.getSolutionContent());
            params.put("SolutionPics", report.getSolutionPics());
            params.put("SolutionTime", report.getSolutionTime());
            // Appending "" turns the numeric user id into text, for example 42 becomes "42".
            params.put("userid", report.getUserid() + "");
        } else if (action.equals("2")) {
            params = new HashMap<>();
            params.put("action", "2");
            // The update form adds RiverSolutionId, again turned into text, so the server knows
            // which existing record to change.
            params.put("RiverSolutionId", report.getRiverSolutionId() + "");
            params.put("OrderName", report.getOrderName());
            params.put("RiverAddress", report.getRiverAddress());
            params.put("RiverReason", report.getRiverReason());
            params.put("RiverMan", report.getRiverMan());
            params.put("SolutionContent", report.getSolutionContent());
            params.put("SolutionPics", report.getSolutionPics());
            params.put("SolutionTime", report.getSolutionTime());
            params.put("userid", report.getUserid() + "");
        }
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();

                try {
                    JSONObject object = new JSONObject(s);
                    int ret = object.getInt("ret");
                    // "msg" is read with getString, so a reply with ret 1 but no "msg" still ends
                    // in onFailure("parse json exception").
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
                // Transport failures are only shown as a toast; the callback sees onComplete
                // alone.
                ToastUtils.showToast(s);
            }
        }, url, params);
    }

    @Override
    public void report(List<File> files, final cn.galdano.water.base.mvp.Callback<List<String>> callback) {
        // Same upload endpoint as the create and update calls' host, tagged pic_type
        // "river_solution".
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
                        // places is read as text and parsed by Gson into a list of strings, which
                        // onSuccess receives.
                        String places = data.getString("places");
                        Gson gson = new Gson();
                        List<String> list = gson.fromJson(places, new TypeToken<List<String>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        // An absent "msg" gives an empty failure text through optString.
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
