/*
 * Lists, creates and deletes patrol plans against the configured server, passing each result to
 * the caller's Callback. Every request carries the token stored in shared preferences, and replies
 * count as successful only when the JSON field ret equals 1. Each response path calls onComplete
 * before anything else. addPlan flattens an UploadPatrolInfo into string form fields, serialising
 * its nested users and info with Gson.
 */
package cn.galdano.water.function.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.PlanPatrolContract;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.fz.mvp.base.Callback;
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
    public void getPlanList(Callback<PlanPatrolEntity> callBack) {
        String url=  ConfigManager.getInstance().getFzServer()+"/device/patrol/plan/list";
        Map<String,String> map=new HashMap<>();
        // No paging is done here; the single request passes a limit of 10000.
        map.put("limit","10000");
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                      // Gson maps the full reply body onto PlanPatrolEntity.
                      PlanPatrolEntity planPatrolEntity=  new Gson().fromJson(response, new TypeToken<PlanPatrolEntity>(){}.getType());

                      callBack.onSuccess(planPatrolEntity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String response) {

                callBack.onComplete();
                ToastUtils.showToast(response);
            }
        },url,token,map);
    }

    @Override
    public void addPlan(UploadPatrolInfo item, Callback<String> callBack) {
        String url=  ConfigManager.getInstance().getFzServer()+"/device/plan/patrol/facility";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Gson gson=new Gson();
        // users and info are converted to JSON text and sent as plain string values, so those two
        // form fields carry nested JSON.
        String users=gson.toJson(item.getUsers());
        String info=gson.toJson(item.getInfo());
        Map<String,String> map=new HashMap<>();
        // Id is fixed at "0" for every plan sent by this method.
        map.put("Id","0");
        // Seconds are appended to create_time, so a value ending in "08:30" is sent ending in
        // "08:30:00"; item must supply the time to the minute.
        map.put("create_time",item.getCreate_time()+":00");
        map.put("plan_name",item.getPlan_name());
        map.put("users",users);
        map.put("info",info);

OkHttp.instance().post(new HttpCallbackOnUiThread() {
    @Override
    public void success(String response) {
        callBack.onComplete();
        try {
            JSONObject object = new JSONObject(response);
            Integer ret = object.getInt("ret");

            if (ret == 1) {
                callBack.onSuccess(""+ret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure(String response) {

        callBack.onComplete();
        ToastUtils.showToast(response);
    }
},url,token,map);
    }

    @Override
    public void deletePlan(String id, Callback<String> callBack) {
        // The id goes into the path of the plan delete route, which is separate from the
        // work-order delete route used by AdminPatrolModel.deletePlan.
        String url= ConfigManager.getInstance().getFzServer()+"/device/plan/patrol/del/"+id+"/";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().doDelete(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    Integer ret = object.getInt("ret");

                    if (ret == 1) {
                        callBack.onSuccess(""+ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {
                callBack.onComplete();
                ToastUtils.showToast(response);
            }
        },url,token);
    }

}
