/*
 * Submits the completion of a work order to the SZ server. reportPic uploads image files through
 * OkHttp2 under pic_type order_handle and delivers the server's places string. report posts the
 * order id, a remark, a pics string and a fixed progress value through OkHttp. In both methods a
 * ret of 1 becomes onSuccess and any other value becomes onFailure.
 */
package cn.galdano.water.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.contract.TodoWorkDetailContract;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TodoWorkDetailModel implements TodoWorkDetailContract.Model {
    @Override
    public void report(int id, String remark, String pics, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_batch";
        ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", id + "");
        params.put("complete_remark", remark);
        params.put("progress", "4");
        params.put("complete_pics", pics);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    // msg is read before ret is checked, so a response without msg ends in the
                    // catch even when ret is 1.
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
        params.put("pic_type", "order_handle");
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1){
                        JSONObject data = object.getJSONObject("data");
                        // Only data.places is passed on, as a string.
                        String places = data.getString("places");
                        callback.onSuccess(places);
                    } else {
                        // optString yields an empty string when msg is missing, so this branch
                        // never throws.
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                // onComplete runs before onFailure, the same order as on the success path.
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, url, params, files);
    }
}
