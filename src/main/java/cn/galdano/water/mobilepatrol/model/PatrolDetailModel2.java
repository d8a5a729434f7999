/*
 * Carries out the TaskDetailContract2 model calls against the address from getSzServer:
 * surroundings and devices for a point, the points of a task decoded as PatrolPointInfo2,
 * submitting weather and remark, loading one task, and a request with task and point ids. Each
 * call sends a GET or POST through OkHttp with no token. On a reply, onComplete comes first, and
 * onSuccess only when ret is 1. Any other ret, and any JSONException, go to onFailure, carrying
 * the server's msg, a "ret:N" text, a fixed text or the exception message, depending on the
 * method.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.TaskDetailContract2;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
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

public class PatrolDetailModel2 implements TaskDetailContract2.Model {
    private PatrolPointInfo info;
    private List<PatrolPointInfo> datas;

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
                        // If data lacks devices or surrounding, JSONException is thrown and
                        // reported as "parse json error".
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
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                // A transport failure calls onFailure before onComplete, the opposite order to the
                // success path, so code that clears loading state in onComplete runs last here.
                callBack.onFailure(msg);
                callBack.onComplete();
            }
        }, url, map);
    }

    @Override
    public void getPatrolPoint(int taskId, final Callback<List<PatrolPointInfo2>> callback) {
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
                        String data = json.getString("data");
                        // An empty data array yields an empty list, which is still passed to
                        // onSuccess.
                        List<PatrolPointInfo2> patrolPointInfos = new Gson().fromJson(data, new TypeToken<List<PatrolPointInfo2>>() {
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
                // A transport failure reaches the caller as onComplete followed by onFailure.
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
                    // msg is read before ret is tested, so a reply without msg raises
                    // JSONException, and its message goes to onFailure.
                    String msg = json.getString("msg");
                    if (ret == 1) {
                        callBack.onSuccess(msg);
                    } else {
                        callBack.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The caller receives the exception's own message text, not a fixed string.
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
        // taskId forms the last path segment (15 gives .../get_task_by_id/15), and no parameter
        // map is passed.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_task_by_id/" + taskId;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    // data is required even when ret is not 1; if it is missing, the catch reports
                    // the exception text instead of ret:N.
                    String data = json.getString("data");
                    if (ret == 1) {
                        // Gson maps the data text onto PatrolTaskInfo. Gson's own parse errors are
                        // not JSONException, so they do not reach the catch below.
                        PatrolTaskInfo taskInfo = new Gson().fromJson(data, new TypeToken<PatrolTaskInfo>() {
                        }.getType());
                        callBack.onSuccess(taskInfo);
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
