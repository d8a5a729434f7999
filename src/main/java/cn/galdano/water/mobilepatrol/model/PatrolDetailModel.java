/*
 * Carries out the task detail model calls against the address from getSzServer: surroundings and
 * devices for a point, the points of a task, submitting weather and remark, loading one task, and
 * a request with task and point ids. No method sends a token; getSurDevice and getPatrolPoint add
 * the userid stored in preferences instead. On a reply, onComplete comes first, then onSuccess
 * when ret is 1, otherwise onFailure with a message. JSONException is caught and reported through
 * onFailure rather than only printed. Gson decodes the point list, the surroundings-and-devices
 * pair and the full task; submit and punchCard pass on only text.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.TaskDetailContract;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PatrolDetailModel implements TaskDetailContract.Model {

    @Override
    public void getSurDevice(int pointId, final Callback<SurDeviceInfo> callBack) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_sur_and_device";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("point_id", pointId + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        String devices = json.getJSONObject("data").getString("devices");
                        Gson gson = new Gson();
                        List<SurDeviceInfo.device> deviceInfoList = gson.fromJson(devices, new TypeToken<List<SurDeviceInfo.device>>() {
                        }.getType());
                        List<SurDeviceInfo.Surrounding> surroundingInfoList = gson.fromJson(json.getJSONObject("data").getString("surrounding"), new TypeToken<List<SurDeviceInfo.Surrounding>>() {
                        }.getType());
                        SurDeviceInfo info = new SurDeviceInfo();
                        info.setDevicesInfoList(deviceInfoList);
                        info.setSurroundingInfoList(surroundingInfoList);
                        callBack.onSuccess(info);
                    } else {
                        String msg = json.getString("msg");
                        callBack.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A fixed text replaces the exception detail, so the caller cannot tell a
                    // missing key from malformed JSON.
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                // On this path onFailure comes before onComplete, the reverse of the success path,
                // so anything the caller resets in onComplete runs last here.
                callBack.onFailure(msg);
                callBack.onComplete();
            }
        }, url, map);
    }

    @Override
    public void getPatrolPoint(int taskId, final Callback<List<cn.galdano.water.mobilepatrol.entity.PatrolPointInfo>> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_point_by_task";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("task_id", taskId + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        // getString returns the array as JSON text, which Gson then maps element
                        // by element.
                        String data = json.getString("data");
                        List<PatrolPointInfo> patrolPointInfos = new Gson().fromJson(data, new TypeToken<List<PatrolPointInfo>>() {
                        }.getType());
                        callback.onSuccess(patrolPointInfos);
                    } else {
                        String msg = json.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                // onComplete runs first, then the message is passed to onFailure.
                callback.onComplete();
                callback.onFailure(msg);
            }
        }, url, map);
    }

    @Override
    public void submit(String weather, String remark, String taskId, final Callback<String> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_task";
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        map.put("remark", remark);
        map.put("weather", weather);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg becomes a parse
                    // error even when ret is 1.
                    String msg = json.getString("msg");
                    if (ret == 1) {
                        callBack.onSuccess(msg);
                    } else {
                        callBack.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callBack.onComplete();
                callBack.onFailure(msg);
            }
        }, url, map);
    }

    @Override
    public void loadTaskInfo(int taskId, final Callback<PatrolTaskInfo> callBack) {
        // The task id forms the last path segment (15 gives .../get_task_by_id/15), and no
        // parameter map is sent.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_task_by_id/" + taskId;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    // data is read before ret is tested, so a failed reply that lacks data ends in
                    // the catch and reports the exception message instead of ret:N.
                    String data = json.getString("data");
                    if (ret == 1) {
                        // Gson's own parse errors are not JSONException, so they do not reach the
                        // catch below.
                        PatrolTaskInfo taskInfo = new Gson().fromJson(data, new TypeToken<PatrolTaskInfo>() {
                        }.getType());
                        callBack.onSuccess(taskInfo);
                    } else {
                        // The failure text is built from the code alone; for example, ret 0 gives
                        // "ret:0".
                        callBack.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callBack.onComplete();
                callBack.onFailure(msg);
            }
        }, url);
    }

    @Override
    public void punchCard(String taskId, String pointId, final Callback<String> callBack) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/point_sign_in";
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        map.put("point_id", pointId);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    String msg = json.getString("msg");
                    if (ret == 1) {
                        callBack.onSuccess(msg);
                    } else {
                        callBack.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callBack.onComplete();
                callBack.onFailure(msg);
            }
        }, url, map);
    }
}
