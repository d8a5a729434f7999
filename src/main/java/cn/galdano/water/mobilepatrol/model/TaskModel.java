/*
 * Loads pages of patrol tasks from the Sz server and confirms a task by id. getList sends the user
 * id, page and limit, plus filters only when they are set. It parses the nested task list and
 * stores the server's total in count, which getCount returns. getCount therefore means something
 * only after a successful getList, and it is 0 before then. Every reply reaches the Callback after
 * onComplete, and ret == 1 decides between onSuccess and onFailure.
 */
package cn.galdano.water.mobilepatrol.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.RiverPatrolContract;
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

public class TaskModel implements RiverPatrolContract.Model {

    /**
     * Holds the total task count from the latest successful getList; a failed call leaves the
     * previous value in place.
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
        // A status of 0 means no filter and leaves the status key out, while status 2 sends "2".
        if (status != 0) {
            params.put("status", status + "");
        }
        // TextUtils.isEmpty is true for both null and "", so either one leaves out the name
        // filter.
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
                        // count is stored before onSuccess runs, so the callback can already read
                        // it through getCount; for example, a count of 35 with limit 10 tells a
                        // caller there are four pages.
                        count = jsonObject.getJSONObject("data").getInt("count");
                        String str = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<PatrolTaskInfo> list = gson.fromJson(str, new TypeToken<List<PatrolTaskInfo>>() {
                        }.getType());
                        callback.onSuccess(list);
                    } else {
                        // A ret other than 1 reaches onFailure with the server's msg, and so does a
                        // transport failure's message.
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body, or one missing ret, data, count or msg, is reported as
                    // parse json error.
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
                    // msg is read before ret is checked, so a reply without msg takes the
                    // parse-error path even when ret is 1.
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
                // A transport failure here shows only a toast, and onFailure is not called.
                ToastUtils.showToast(msg);
            }
        }, url, params);

    }

    @Override
    public int getCount() {
        return count;
    }
}
