/*
 * Talks to three monitor-index focus endpoints: a GET that lists the followed entries and two
 * posts that add or remove one. Each call sends the stored user id and turns numeric ids into
 * text; a reply ret of 1 means success. onComplete comes first in every handler. The post methods
 * show transport errors as a toast, while getCollect passes them to onFailure.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.TargetCollectContract;
import cn.galdano.water.mine.entity.TargetCollectInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists, adds and removes the user's followed monitor indices; the user id always comes from
 * getSzSpUtils, where the galdano and the suzhou login both put it.
 */
public class TargetCollectModel  implements TargetCollectContract.Model {
    @Override
    public void getCollect(final Callback<List<TargetCollectInfo>> callBack) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_monitor_index_focus";
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The list sits directly under data, and getString gives its JSON text for
                        // Gson.
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        List<TargetCollectInfo> list = gson.fromJson(data, new TypeToken<List<TargetCollectInfo>>() {}.getType());
                        callBack.onSuccess(list);
                    }else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String e) {
                callBack.onComplete();
                // For transport errors onFailure follows onComplete, the same order as on the
                // success path.
                callBack.onFailure(e);
            }
        }, url, param);

    }

    @Override
    public void addCollect(int id, int indexId, final Callback<String> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_monitor_index_focus";
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        // Adding sends monitor_id and index_ids, e.g. id 5 and indexId 12 as "5" and "12"; removal
        // uses other keys, see delCollect.
        param.put("monitor_id",id+"");
        param.put("index_ids",indexId+"");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if(ret == 1){
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON, or lacks ret or msg, gets this fixed text instead
                    // of the server msg.
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String e) {
                callback.onComplete();
                // On a transport error the caller gets only onComplete, and the message is shown
                // as a toast.
                ToastUtils.showToast(e);
            }
        }, url, param);
    }

    /**
     * Removal names the entry by facility_id and facility_type_id instead of monitor_id, so
     * callers need a type id that addCollect does not take.
     */
    @Override
    public void delCollect(int id, String facility_type_id, int indexId, final Callback<String> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/del_monitor_index_focus";
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        param.put("facility_id",id+"");
        param.put("facility_type_id",facility_type_id);
        // index_ids carries one index as text, e.g. 12 as "12".
        param.put("index_ids",indexId+"");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if(ret == 1){
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String e) {
                callback.onComplete();
                ToastUtils.showToast(e);
            }
        }, url, param);
    }
}
