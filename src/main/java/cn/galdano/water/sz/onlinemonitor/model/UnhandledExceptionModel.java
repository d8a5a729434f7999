/*
 * Fetches a page of patrol handling orders assigned to the stored user and posts a progress change
 * for one order, parsing JSON replies and reporting through a Callback. The paged fetch also
 * records the reply's total count in a field that getCount returns later. That count means
 * something only after a fetch has succeeded. Both requests read the server address from
 * ConfigManager when they are made.
 */
package cn.galdano.water.sz.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.sz.onlinemonitor.contract.UnhandledExceptionContract;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnhandledExceptionModel implements UnhandledExceptionContract.Model {

    public static final String TAG = "UnhandledExceptionModel";
    /**
     * Total from the last successful page fetch. It stays 0 until one succeeds and is not reset
     * when a later fetch fails.
     */
    private int count;

    /**
     * All filters travel as query parameters, and int values become strings by concatenation, so
     * page 2 with limit 20 sends "2" and "20".
     */
    @Override
    public void getMonitorException(int page, int limit, String name, int situationTypeId, int progress, Callback<List<OrderInfo>> callBack) {
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_patrol_cure";
        Map<String, String> params = new HashMap<>();
        params.put("handle_user_id", userid);
        params.put("page", page + "");
        params.put("limit", limit + "");
        params.put("name", name);
        params.put("situation_type_id", situationTypeId + "");
        params.put("progress", progress + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The list sits one level down: data is an object whose own data key holds
                        // the array and whose count key holds the total.
                        String data = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<OrderInfo> monitorExceptionInfos = gson.fromJson(data, new TypeToken<List<OrderInfo>>() {
                        }.getType());
                        // The count is stored only after the list has been parsed.
                        count = jsonObject.getJSONObject("data").getInt("count");
                        callBack.onSuccess(monitorExceptionInfos);
                    } else {
                        // Any ret other than 1 only shows msg as a toast and fires no callback, so
                        // count and the caller's list keep their previous values.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                // A transport failure reports the error first and completes after, the reverse of
                // the success path.
                callBack.onFailure(error);
                callBack.onComplete();
            }
        }, url, params);
    }

    /**
     * Reads the field set by getMonitorException without making a request.
     */
    @Override
    public int getCount() {
        return count;
    }



    /**
     * Posts the order id as ids together with the new progress value. The reply's msg goes to
     * onSuccess when ret is 1 and to onFailure otherwise.
     */
    @Override
    public void getOrder(int id, String progress, Callback<String> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_batch";
        Map<String, String> map = new HashMap<>();
        map.put("ids", id + "");
        map.put("progress", progress);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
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
            public void failure(String error) {
                // Transport failures here skip onFailure and show the error as a toast after
                // onComplete.
                callBack.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, map);
    }
}
