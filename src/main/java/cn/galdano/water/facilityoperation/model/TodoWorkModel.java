/*
 * Handles the work-order list and the follow (focus) features against the SZ server. getAllList
 * pages through orders assigned to the stored user, optionally filtered by progress, and saves the
 * server's total in count for getCount. getOrder posts a progress change for one order, and
 * addFocus and delFocus post the same user and order pair to add or remove a follow. getFocus
 * fetches the user's follow list. GET methods pass transport errors to onFailure, while the POST
 * methods show them as a toast and send only onComplete.
 */
package cn.galdano.water.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.contract.TodoWorkContract;
import cn.galdano.water.facilityoperation.entity.FocusInfo;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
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

public class TodoWorkModel implements TodoWorkContract.Model{

    /**
     * Total from the latest getAllList response, 0 before one arrives; it is read back through
     * getCount.
     */
    private int count;

    @Override
    public void getAllList(int page, int limit, String name,String status,  Callback<List<OrderInfo>> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_patrol_cure";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        // status is compared as text, so it must not be null. For example, "3" adds progress=3,
        // while "0" leaves the key out entirely.
        if (!status.equals("0")){//等于0，表示全部的状态
            params.put("progress", status + "");
        }
        params.put("name",name);
        // handle_user_id limits the results to orders assigned to the user id stored in
        // preferences.
        params.put("handle_user_id", userId);
        params.put("page", page + "");
        params.put("limit", limit + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");
                        // count is saved before the list is parsed, so a later parse error still
                        // leaves the new total in place.
                        count = data.getInt("count");
                        String list = data.getString("data");
                        Gson gson = new Gson();
                        // The catch takes Exception, so a Gson failure here is reported with the
                        // same fixed parse message.
                        List<OrderInfo> retList = gson
                                .fromJson(list, new TypeToken<List<OrderInfo>>() {}.getType());
                        callback.onSuccess(retList);
                    } else {
                        String msg = object.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, url, token, params);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void getOrder(int id, String status, Callback<String> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_batch";
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", id+"");
        params.put("progress",status);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    // msg is read before ret is checked, so a response without msg goes to the
                    // catch even when ret is 1.
                    String msg = object.getString("msg");
                    if (ret == 1){
                        callBack.onSuccess(msg);
                    }else {
                        callBack.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callBack.onComplete();
                // Transport errors are shown as a toast and never reach onFailure. The callback
                // gets only onComplete, so callers should not wait on onFailure for this case.
                ToastUtils.showToast(errorMsg);
            }
        }, url, params);
    }

    @Override
    public void addFocus(int patrolCureId, Callback<String> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_focus";
        HashMap<String, String> params = new HashMap<>();
        //user_id,patrol_cure_id
        params.put("user_id",userId+"");
        params.put("patrol_cure_id",patrolCureId + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    String msg = object.getString("msg");
                    if (ret == 1){
                        callback.onSuccess(msg);
                    }else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onComplete();
                // As in getOrder, a transport error produces a toast and onComplete only.
                ToastUtils.showToast(errorMsg);
            }
        }, url, params);
    }

    @Override
    public void delFocus(int patrolCureId, Callback<String> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        // Differs from addFocus only in the endpoint; the parameters and response handling are
        // identical.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/del_patrol_cure_focus";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id",userId+"");
        params.put("patrol_cure_id",patrolCureId + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    String msg = object.getString("msg");
                    if (ret == 1){
                        callback.onSuccess(msg);
                    }else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onComplete();
                ToastUtils.showToast(errorMsg);
            }
        }, url, params);
    }

    @Override
    public void getFocus(Callback<List<FocusInfo>> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_patrol_cure_focus";
        // getFocus is a GET, so unlike the POST methods it sends the stored token.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // Unlike getAllList, data here is the list itself with no count wrapper,
                        // and count is not touched.
                        String list = object.getString("data");
                        Gson gson = new Gson();
                        List<FocusInfo> retList = gson
                                .fromJson(list, new TypeToken<List<FocusInfo>>() {
                                }.getType());
                        callback.onSuccess(retList);
                    } else {
                        String msg = object.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, from org.json or Gson, ends in onFailure with a fixed
                    // message.
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                // Transport failures reach onFailure and then onComplete, the same order as the
                // other GET methods.
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, url, token, params);
    }
}
