/*
 * Loads patrol tasks one page at a time and confirms a single task, passing results through
 * Callback. getList also keeps the total task count from its last successful response, and
 * getCount returns it. Neither request sends a token.
 */
package cn.galdano.water.sz.mobilepatrol.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mobilepatrol.contract.StayPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskModel implements StayPatrolContract.Model {
    /**
     * Total count from the most recent successful getList; it stays 0 until then and is not reset
     * by a failed call.
     */
    private int count;

    @Override
    public void getList(int page, int pageSize,String name, int status, Callback<List<PatrolTaskInfo>> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_tasks";
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        param.put("page", page + "");
        param.put("limit", pageSize+ "");
        // Zero status and an empty or null name are left out; page 2, pageSize 10, status 0 and
        // name "" send only user_id, page "2" and limit "10".
        if (status != 0) {
            param.put("status", status + "");
        }
        if (!TextUtils.isEmpty(name)) {
            param.put("name", name);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The count is stored before the list is parsed, so it is already updated
                        // even if the list cannot be read.
                        count = jsonObject.getJSONObject("data").getInt("count");
                        String dataStr = jsonObject.getJSONObject("data").getString("data");
                        List<PatrolTaskInfo> data = new Gson().fromJson(dataStr, new TypeToken<List<PatrolTaskInfo>>() {
                        }.getType());
                        callback.onSuccess(data);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            // A transport failure reaches onFailure too, as server and parse errors do.
            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                callback.onFailure(errMsg);
            }
        }, url, param);

    }


    @Override
    public void getOrder(int taskId, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/confirm_task";
        Map<String, String> param = new HashMap<>();
        param.put("task_id",  taskId + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg reports "parse
                    // json error" even when ret is 1.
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
            public void failure(String errMsg) {
                callback.onComplete();
                // A transport failure shows only a toast; onFailure is not called.
                ToastUtils.showToast(errMsg);
            }
        }, url, param);
    }

    @Override
    public int getCount() {
        return count;
    }

}
