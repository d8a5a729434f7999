/*
 * Loads one patrol work order and sends the push, accept and collect actions for it, each as a
 * single HTTP request keyed by the work-order id. All four methods follow one pattern: server
 * address plus path, token from shared preferences, an id parameter, then a UI-thread callback
 * that calls onComplete before parsing. Success is recognised only by ret equal to 1 in the JSON
 * reply. Failures are shown through ToastLogUtils with a fixed label for the operation, the
 * server's text and the code "0".
 */
package cn.galdano.water.function.model;

import cn.galdano.water.LogDaily.utils.ToastLogUtils;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.DetailPatrolContract;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailPatrolModel implements DetailPatrolContract.Model {
    @Override
    public void getPatrolCard(String id, Callback<DetailPatrolWorkInfo> callback) {
        String url=  ConfigManager.getInstance().getFzServer()+"/device/patrol/work/first";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
               callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");

                    if (ret == 1) {
                        // Unlike the list calls, only the data member is handed to Gson, so
                        // DetailPatrolWorkInfo mirrors the inner object; if data is missing,
                        // getString throws JSONException and the catch skips onSuccess.
                        String data = object.getString("data");

                        DetailPatrolWorkInfo info= new Gson().fromJson(data, new TypeToken<DetailPatrolWorkInfo>(){}.getType());

                        callback.onSuccess(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {
                callback.onComplete();
                // The first argument is a fixed label identifying this operation, shown together
                // with the failure text returned by the HTTP layer.
                ToastLogUtils.getInstance().showToast("查询某个工单", response,"0");

            }
        },url,token,map);
    }

    @Override
    public void postPatrol(String id, Callback<String> callBack) {
        // The push action goes through the wrapper's get method with the id in the parameter map,
        // while acceptPatrol and setCollect use post.
        String url=  ConfigManager.getInstance().getFzServer()+"/device/patrol/work/push/";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    Integer ret = object.getInt("ret");

                    if (ret == 1) {
                        // The string handed to onSuccess is always "1", because this branch runs
                        // only when ret is 1, so callers can treat any onSuccess call as
                        // confirmation.
                        callBack.onSuccess(""+ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {
                callBack.onComplete();
                ToastLogUtils.getInstance().showToast("提交巡检工单", response,"0");

            }
        },url,token,map);
    }

    @Override
    public void acceptPatrol(String id, Callback<String> callBack) {
        // Endpoint, parameter and handling match WholeModel.acceptPatrol except for the toast
        // label and the parse-error handling, so a change to the accept call may be needed in both
        // classes.
        String url=  ConfigManager.getInstance().getFzServer()+"/device/patrol/work/roger/that";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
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
                ToastLogUtils.getInstance().showToast("接巡检单", response,"0");

            }
        },url,token,map);
    }

    @Override
    public void setCollect(String id, Callback<String> callBack) {
        String url=  ConfigManager.getInstance().getFzServer()+"/device/patrol_collection/postsave/";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        // The collect endpoint takes the id under the key patrol_id, while the other three calls
        // in this class send it as id.
        map.put("patrol_id",id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {

                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    Integer ret = object.getInt("ret");

                    // For any other ret value the caller receives only onComplete and no toast is
                    // shown.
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
                ToastLogUtils.getInstance().showToast("收藏", response,"0");

            }
        },url,token,map);
    }
}
