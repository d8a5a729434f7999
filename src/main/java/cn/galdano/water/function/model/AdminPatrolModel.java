/*
 * Fetches the patrol work-order list and deletes a single work order over HTTP, reporting results
 * to the caller through Callback. Each method builds its URL from the configured server address,
 * reads the saved token from shared preferences, and hands an anonymous HttpCallbackOnUiThread to
 * the OkHttp wrapper. In both the success and failure paths onComplete is called first, so the
 * caller can end its loading state before any data or message arrives.
 */
package cn.galdano.water.function.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.AdminPatrolContract;
import cn.galdano.water.function.entity.AdminPatrolInfo;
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

public class AdminPatrolModel implements AdminPatrolContract.Model {
    @Override
    public void getPlanList(Callback<AdminPatrolInfo> callBack) {
        String url= ConfigManager.getInstance().getFzServer()+"/device/patrol/work/list";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        // The limit parameter is fixed at 100 here rather than chosen by the caller, and no
        // further pages are requested.
        map.put("limit","100");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt throws JSONException when ret is absent or not numeric, which lands
                    // in the catch below; then only the stack trace is printed and the caller has
                    // received onComplete alone.
                    int ret = object.getInt("ret");

                    if (ret == 1) {
                        // The whole response body, not a nested data member, is mapped onto
                        // AdminPatrolInfo.
                        AdminPatrolInfo info= new Gson().fromJson(response, new TypeToken<AdminPatrolInfo>(){}.getType());
                        callBack.onSuccess(info);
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
        // The id is placed into the path between slashes, so an id of 7 yields .../work/del/7/,
        // and a null id yields .../del/null/.
        String url= ConfigManager.getInstance().getFzServer()+"/device/patrol/work/del/"+id+"/";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().doDelete(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callBack.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    Integer ret = object.getInt("ret");

                    // ret is boxed as Integer and unboxed for this comparison; onSuccess can only
                    // ever receive the text "1", since this branch runs only when ret equals 1.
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
