/*
 * Talks to the Fz server about patrol plans: it lists them, adds one and deletes one by id. Each
 * method reads the server base and the stored token from the ConfigManager singleton and builds a
 * request. It hands OkHttp an HttpCallbackOnUiThread whose success or failure method later reports
 * to the caller's Callback. On both paths onComplete is called first, and a transport failure then
 * shows its message as a toast. Only a reply whose ret is 1 goes on to onSuccess.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.PlanPatrolContract;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanPatrolModel implements PlanPatrolContract.Model {
    @Override
    public void getPlanList(final Callback<PlanPatrolEntity> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/plan/list";

        Map<String, String> params = new HashMap<>();
        // A limit of 10000 asks for the whole list in one request, since this method sends no page
        // number.
        params.put("limit", "10000");

        // The token comes from the Fz preference store, the same store the other two methods here
        // read it from.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        // The whole response body is mapped onto PlanPatrolEntity, not just a data
                        // field, so the entity itself carries ret and the other top-level fields.
                        PlanPatrolEntity planPatrolEntity = gson.fromJson(response, new TypeToken<PlanPatrolEntity>() {
                        }.getType());
                        callback.onSuccess(planPatrolEntity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                // The transport failure message goes only to a toast; the caller's Callback gets
                // onComplete but no failure call on this path.
                ToastUtils.showToast(msg);
            }
        }, url, token, params);
    }

    @Override
    public void addPlan(UploadPatrolInfo uploadPatrolInfo, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/plan/patrol/facility";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        Gson gson = new Gson();
        // users and info are serialized to JSON text because params holds only strings, so each
        // list or object travels as one form value.
        final String users = gson.toJson(uploadPatrolInfo.getUsers());
        final String info = gson.toJson(uploadPatrolInfo.getInfo());

        Map<String, String> params = new HashMap<>();
        // Every add request made here sends Id as 0.
        params.put("Id", "0");
        // Seconds are appended to the stored time, so a value ending in hours and minutes such as
        // 12:30 is sent ending in 12:30:00.
        params.put("create_time", uploadPatrolInfo.getCreate_time() + ":00");
        params.put("plan_name", uploadPatrolInfo.getPlan_name());
        params.put("users", users);
        params.put("info", info);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // On success the caller receives the ret value as text, which is always
                        // "1" on this branch, rather than any data from the body.
                        callback.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token, params);
    }

    @Override
    public void deletePlan(String id, final Callback<String> callback) {
        // The id becomes a path segment followed by a slash, so id 7 gives the base plus
        // /device/plan/patrol/del/7/.
        String url = ConfigManager.getInstance().getFzServer() + "/device/plan/patrol/del/" + id + "/";

        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        OkHttp.instance().doDelete(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        callback.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, token);

    }
}
