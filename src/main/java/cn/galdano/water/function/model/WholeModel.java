/*
 * Fetches the filtered patrol work-order list and accepts a work order, reporting through Callback
 * and showing errors as labelled toasts. getList sends only the filters that are non-empty, so a
 * null or blank work_name, user_id or status drops that condition from the query. Both methods
 * call onComplete before parsing and onSuccess only when the reply's ret equals 1. Unlike the
 * other model classes, a JSON parse failure here is also shown to the user, not just printed.
 */
package cn.galdano.water.function.model;

import android.text.TextUtils;

import cn.galdano.water.LogDaily.utils.ToastLogUtils;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.WholeContract;
import cn.galdano.water.function.entity.ListNewInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WholeModel implements WholeContract.Model {
    @Override
    public void getList(String work_name, String user_id, String status, Callback<ListNewInfo> callback) {

        String url= ConfigManager.getInstance().getFzServer()+"/device/patrol/work/list";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        // Only log whether a token exists, never its value
        LogUtils.debug("XJL","token:"+(TextUtils.isEmpty(token) ? "empty" : "set"));
        Map<String,String> map=new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either leaves the key out; with all
        // three empty the map is empty and the request carries no filter or limit parameter.
        if (!TextUtils.isEmpty(user_id)){
            map.put("user_id",user_id);
        }
        if (!TextUtils.isEmpty(status)){
            map.put("status",status);
        }
        if (!TextUtils.isEmpty(work_name)){
            map.put("work_name",work_name);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {

                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    Integer ret = object.getInt("ret");

                    if (ret == 1) {
                       // The whole response body is mapped onto ListNewInfo, not only a data
                       // member.
                       ListNewInfo listNewInfo= new Gson().fromJson(response, new TypeToken<ListNewInfo>(){}.getType());

                        callback.onSuccess(listNewInfo);
                    }
                } catch (JSONException e) {
                    // A parse error is printed and reported through the labelled log toast.
                    e.printStackTrace();
                    ToastLogUtils.getInstance().showToast("查询巡检列表", response,"0");
                }           }

            @Override
            public void failure(String response) {
                callback.onComplete();
                ToastLogUtils.getInstance().showToast("查询巡检列表", response,"0");

            }
        },url,token,map);
    }

    @Override
    public void acceptPatrol(String id, Callback<String> callBack) {
        // Endpoint and id parameter match DetailPatrolModel.acceptPatrol; this copy also toasts on
        // a parse error.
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
                    ToastLogUtils.getInstance().showToast("巡检接单", response,"0");
                }
            }

            @Override
            public void failure(String response) {
                callBack.onComplete();
                // A failure produces two messages: the labelled log toast and then a plain toast
                // of the same response text.
                ToastLogUtils.getInstance().showToast("巡检接单", response,"0");
                ToastUtils.showToast(response);
            }
        },url,token,map);
    }
}
