/*
 * Sends the task screen's requests: each method issues an OkHttp call to a path under
 * ConfigManager's server address and reads a JSON reply whose ret field is 1 on success.
 * getTaskList and getOrderDesc parse the reply's data string into lists with Gson, and both
 * getOrder overloads pass msg through. Every success handler calls onComplete first. Only
 * getTaskList forwards transport failures to onFailure; the other three show a toast and call
 * onComplete. Only JSONException is caught, so Gson errors and exceptions from the caller's
 * onSuccess escape the handler.
 */
package cn.galdano.water.home.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.OrderDesc;
import cn.galdano.water.home.contract.TaskContract;
import cn.galdano.water.home.entity.TaskInfo;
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

public class TaskModel implements TaskContract.Model {
    private List<TaskInfo> datas;

    private TaskInfo info;

    @Override
    public void getTaskList(int num, Callback<List<TaskInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_tasks_by_num";
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        Map<String, String> map = new HashMap<>();
        // user_id comes from the SzSpUtils store, and num is sent as a decimal string.
        map.put("user_id", userId);
        map.put("num", num + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                // onComplete fires first. After that, a ret other than 1 or a parse error is
                // reported through onFailure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        // A new Gson is built for each reply; the data field is read as a string
                        // and parsed as a JSON array of TaskInfo.
                        List<TaskInfo> datas = new Gson().fromJson(data, new TypeToken<List<TaskInfo>>() {
                        }.getType());
                        callback.onSuccess(datas);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The JSON error text is replaced with a fixed message, whereas
                    // RecentlyOrderModel passes on e.getMessage().
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                // Here onComplete comes before onFailure, the reverse of the failure path in
                // RecentlyOrderModel.getList.
                callback.onComplete();
                callback.onFailure(errorMsg);

            }
        }, url, map);
    }

    @Override
    public void getOrder(int taskId, Callback<String> callback) {
        // Sends only task_id by GET with no token argument; the reply must contain msg even when
        // ret is 1.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/confirm_task";

        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(s);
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
            public void failure(String errorMsg) {
                callback.onComplete();
                ToastUtils.showToast(errorMsg);
            }
        }, url, map);
    }

    @Override
    public void getOrderDesc(Callback<List<OrderDesc>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_limit_waiting_cure";
        // The token and user id are read from the DSpUtils store, and the token is passed to the
        // GET call.
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        String userId = ConfigManager.getInstance().getDSpUtils().getStringFromSP("userid");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int ret = jsonObject.getInt("ret");
                    // Follows the same ret and data pattern as getTaskList but produces OrderDesc
                    // objects.
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        List<OrderDesc> datas = gson.fromJson(data, new TypeToken<List<OrderDesc>>() {
                        }.getType());
                        callback.onSuccess(datas);
                    } else {
                        String msg = jsonObject.getString("msg");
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
        }, url, token, map);
    }

    @Override
    public void getOrder(int taskId, String progress, Callback<String> callback) {
        // Posts to the same path as RecentlyOrderModel.report, but sends the task id as ids and
        // the caller's progress value, with no complete_remark or complete_pics.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_batch";
        Map<String, String> map = new HashMap<>();
        map.put("ids", taskId + "");
        map.put("progress", progress);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    int ret = jsonObject.getInt("ret");
                    // msg is read before the ret check, so a reply without msg fails parsing and
                    // produces the fixed parse error message.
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
            public void failure(String errorMsg) {
                // A transport failure shows a toast instead of calling onFailure, so the caller
                // sees only onComplete.
                callback.onComplete();
                ToastUtils.showToast(errorMsg);
            }
        }, url, map);
    }
}
