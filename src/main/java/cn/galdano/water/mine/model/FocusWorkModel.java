/*
 * Manages patrol-cure orders and the user's focus on them: posting a progress change, adding and
 * removing a focus, and fetching the focused items. Each call builds a string map, adds the stored
 * user id where the endpoint needs it, and sends it through OkHttp; a reply ret of 1 means success
 * and msg carries the server text. The post requests pass no token, while getFocus sends one. On
 * transport errors the post methods call onComplete and show a toast instead of calling onFailure.
 */
package cn.galdano.water.mine.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.FocusWorkContract;
import cn.galdano.water.mine.entity.FocusInfo;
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

public class FocusWorkModel implements FocusWorkContract.Model {


    @Override
    public void getOrder(int id, String pro, final Callback<String> callBack) {
        // This is the endpoint FocusWorkDetailModel.report also uses, but here the caller picks
        // the progress value instead of it being fixed at 4.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_batch";
        Map<String, String> param = new HashMap<>();
        param.put("ids", id + "");
        // pro is sent unchanged, so the caller decides which progress code the server receives.
        param.put("progress", pro);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
                        callBack.onSuccess(msg);
                    } else {
                        callBack.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String e) {
                callBack.onComplete();
                ToastUtils.showToast(e);
            }
        }, url, param);
    }

    @Override
    public void addFocus(int id, final Callback<String> callback) {
        // The user id comes from getSzSpUtils, where the galdano and the suzhou login both put it.
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_focus";
        Map<String, String> param = new HashMap<>();
        // Appending "" turns a null from the store into the text "null" instead of putting a null
        // value in the map.
        param.put("user_id", userId + "");
        // Example: id 17 goes out as patrol_cure_id "17" next to the stored user id.
        param.put("patrol_cure_id", id + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON, or lacks ret or msg, reaches onFailure with this
                    // fixed text instead of a server message.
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

    /**
     * Sends the same user_id and patrol_cure_id pair as addFocus, but to the del endpoint.
     */
    @Override
    public void delFocus(int id, final Callback<String> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/del_patrol_cure_focus";
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId + "");
        param.put("patrol_cure_id", id + "");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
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

    @Override
    public void getFocus(final Callback<List<FocusInfo>> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_patrol_cure_focus";
        // The token here is read from getDSpUtils, while the user id comes from getSzSpUtils.
        String toke = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jobj = new JSONObject(str);
                    if (jobj.getInt("ret") == 1) {
                        // Here the list sits directly under data, as in {"ret":1,"data":[...]},
                        // one level shallower than the order list in FocusWorkDetailModel.getList.
                        String focuses = jobj.getString("data");
                        Gson gson = new Gson();
                        List<FocusInfo> list = gson.fromJson(focuses, new TypeToken<List<FocusInfo>>() {}.getType());
                        callback.onSuccess(list);
                    } else {
                        String ms = jobj.getString("msg");
                        callback.onFailure(ms);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String e) {
                // On a transport error onFailure comes before onComplete, the reverse of the
                // success path.
                callback.onFailure(e);
                callback.onComplete();
            }
        }, url, toke, param);
    }
}
