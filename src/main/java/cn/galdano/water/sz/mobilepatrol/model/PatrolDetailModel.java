package cn.galdano.water.sz.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mobilepatrol.contract.TaskDetailContract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model of a patrol task's detail: its points, the task itself, signing in at a point and
 * submitting the finished task.
 */
public class PatrolDetailModel implements TaskDetailContract.Model {

    @Override
    public void getPatrolPoint(int taskId, final Callback<List<PatrolPointInfo2>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
        params.put("task_id", taskId + "");
        OkHttp.instance().get(new Answer(callback) {
            @Override
            void ok(JSONObject object) throws Exception {
                callback.onSuccess(new Gson().<List<PatrolPointInfo2>>fromJson(object.getString("data"),
                        new TypeToken<List<PatrolPointInfo2>>() {
                        }.getType()));
            }
        }, ConfigManager.getInstance().getSzServer() + "/patorl/get_point_by_task", params);
    }

    @Override
    public void punchCard(String taskId, String pointId, final Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("point_id", pointId);
        OkHttp.instance().get(new Answer(callback) {
            @Override
            void ok(JSONObject object) throws Exception {
                callback.onSuccess(object.getString("msg"));
            }
        }, ConfigManager.getInstance().getSzServer() + "/patorl/point_sign_in", params);
    }

    /**
     * Submits the finished task with the weather and remark of its patrol.
     */
    @Override
    public void submit(String weather, String remark, String taskId, final Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("remark", remark);
        params.put("weather", weather);
        OkHttp.instance().post(new Answer(callback) {
            @Override
            void ok(JSONObject object) throws Exception {
                callback.onSuccess(object.getString("msg"));
            }
        }, ConfigManager.getInstance().getSzServer() + "/patorl/add_task", params);
    }

    @Override
    public void loadTaskInfo(int taskId, final Callback<PatrolTaskInfo> callback) {
        OkHttp.instance().get(new Answer(callback) {
            @Override
            void ok(JSONObject object) throws Exception {
                callback.onSuccess(new Gson().fromJson(object.getString("data"), PatrolTaskInfo.class));
            }
        }, ConfigManager.getInstance().getSzServer() + "/patorl/get_task_by_id/" + taskId);
    }

    /**
     * An answer of the suzhou server: ret 1 goes to ok, any other ret gives its msg to onFailure.
     */
    private abstract static class Answer extends HttpCallbackOnUiThread {
        private final Callback<?> callback;

        Answer(Callback<?> callback) {
            this.callback = callback;
        }

        abstract void ok(JSONObject object) throws Exception;

        @Override
        public void success(String response) {
            callback.onComplete();
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("ret") == 1) {
                    ok(object);
                } else {
                    callback.onFailure(object.getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure("parse json error");
            }
        }

        @Override
        public void failure(String error) {
            callback.onComplete();
            callback.onFailure(error);
        }
    }
}
