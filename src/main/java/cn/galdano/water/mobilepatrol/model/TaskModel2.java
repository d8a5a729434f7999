/*
 * Fetches pages of patrol tasks from the Sz server and confirms a single task, for the
 * StayPatrolContract screen. getList builds the request from the stored user id, the page and
 * limit, and any filters that are set. It unpacks data.data into PatrolTaskInfo objects and keeps
 * data.count in a field that getCount exposes. That field is 0 until the first successful getList
 * and later reflects the most recent success. Callbacks always get onComplete before onSuccess or
 * onFailure.
 */
package cn.galdano.water.mobilepatrol.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.StayPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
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

public class TaskModel2 implements StayPatrolContract.Model {

    /**
     * Holds the server's total from the last getList that got ret 1; failures do not reset it.
     */
    private int count;

    @Override
    public void getList(int page, int limit, String waterName, int status, final Callback<List<PatrolTaskInfo>> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_tasks";

        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("page", page + "");
        params.put("limit", limit + "");
        // Status 0 stands for all tasks and adds no status parameter; any other value, such as 3,
        // is sent as "3".
        if (status != 0) {
            params.put("status", status + "");
        }
        // The name filter is added only for non-empty text, because TextUtils.isEmpty treats null
        // and "" alike.
        if (!TextUtils.isEmpty(waterName)) {
            params.put("name", waterName);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The total is saved before the list is delivered, so getCount is already
                        // current inside onSuccess; for example, a total of 21 with limit 10 means
                        // three pages.
                        count = jsonObject.getJSONObject("data").getInt("count");
                        String str = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<PatrolTaskInfo> list = gson.fromJson(str, new TypeToken<List<PatrolTaskInfo>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        // With a ret other than 1, onFailure receives the server's msg. Transport
                        // failures reach onFailure too.
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON error, including a missing data, count or msg key, is reported with
                    // the fixed text parse json error.
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                callback.onFailure(msg);
            }
        }, url, params);
    }

    @Override
    public void getOrder(int taskId, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/confirm_task";

        Map<String, String> params = new HashMap<>();
        params.put("task_id", taskId + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Because msg is required before ret is tested, a reply with no msg lands in
                    // the catch block whatever its ret.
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
            public void failure(String msg) {
                callback.onComplete();
                // This failure path only toasts the message and never calls onFailure, unlike
                // getList.
                ToastUtils.showToast(msg);
            }
        }, url, params);
    }

    @Override
    public int getCount() {
        return count;
    }
}
