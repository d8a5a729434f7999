package cn.galdano.water.sz.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.sz.facilityoperation.contract.TodoWorkDetailContract;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Completes a work order (progress 4) with its remark and the paths of the uploaded photos, and
 * uploads those photos.
 */
public class TodoWorkDetailModel implements TodoWorkDetailContract.Model {

    @Override
    public void report(int orderId, String remark, String paths, final Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", orderId + "");
        params.put("complete_remark", remark == null ? "" : remark);
        params.put("progress", "4");
        params.put("complete_pics", paths == null ? "" : paths);
        post("/patorl/add_patrol_cure_batch", params, callback);
    }

    /**
     * Posts a form; ret 1 gives the server's msg to onSuccess, anything else to onFailure.
     */
    static void post(String path, Map<String, String> params, final Callback<String> callback) {
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 1) {
                        callback.onSuccess(object.getString("msg"));
                    } else {
                        callback.onFailure(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        }, ConfigManager.getInstance().getSzServer() + path, params);
    }

    @Override
    public void reportPic(List<File> files, Callback<String> callback) {
        uploadPics("order_handle", files, callback);
    }

    /**
     * Uploads files as pictures of the given type; onSuccess gets the server's "places", the
     * stored paths as a JSON array text.
     */
    static void uploadPics(String type, List<File> files, final Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pic_type", type);
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 1) {
                        callback.onSuccess(object.getJSONObject("data").getString("places"));
                    } else {
                        callback.onFailure(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, ConfigManager.getInstance().getSzServer() + "/tools/upload/pic", params, files);
    }
}
