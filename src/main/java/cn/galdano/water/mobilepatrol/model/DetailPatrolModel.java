/*
 * Sends patrol work requests to the server by id: one fetch that returns a DetailPatrolWorkInfo,
 * and three requests to other endpoints that only report success. Each method reads the Fz server
 * address and the stored token from ConfigManager, sends the id, and on reply calls onComplete
 * first, then onSuccess only when the JSON ret field is 1. A different ret, or a JSON parse error,
 * produces no further callback. A transport failure calls onComplete and shows the error as a
 * toast. The three requests without data deliver the string "1" on success.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.DetailPatrolContract;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailPatrolModel implements DetailPatrolContract.Model {
    @Override
    public void getPatrolCard(String id, final Callback<DetailPatrolWorkInfo> callback) {
        // This is a GET with the id as a query parameter; the data field of the reply holds the
        // detail object.
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/first";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        // getString turns the nested data object back into JSON text so that Gson
                        // can map it onto DetailPatrolWorkInfo. If the data key is missing,
                        // JSONException is thrown and handled in the catch with no callback.
                        String data = json.getString("data");
                        Gson gson = new Gson();
                        DetailPatrolWorkInfo info = gson.fromJson(data, new TypeToken<DetailPatrolWorkInfo>() {
                        }.getType());
                        callback.onSuccess(info);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed; the callback has already received onComplete
                    // but gets neither onSuccess nor onFailure.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                callback.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, token, map);
    }

    @Override
    public void postPatrol(String id, final Callback<String> callBack) {
        // The URL ends in a slash, and the id goes as a query parameter, not as a path segment.
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/push/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        // ret is passed on as text, so the caller always receives "1" here.
                        callBack.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                callBack.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, token, map);
    }

    @Override
    public void acceptPatrol(String id, final Callback<String> callBack) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/roger/that";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Unlike getPatrolCard and postPatrol, this call is sent as a POST with the id in the
        // request map.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        callBack.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                callBack.onComplete();
                // The toast shows the transport error text unchanged; the callback itself receives
                // only onComplete.
                ToastUtils.showToast(error);
            }
        }, url, token, map);
    }

    @Override
    public void setCollect(String id, final Callback<String> callBack) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol_collection/postsave/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // This endpoint takes the id under the key patrol_id rather than id.
        map.put("patrol_id", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        callBack.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                callBack.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, token, map);
    }
}
