/*
 * Fetches the patrol work list and sends a patrol acknowledgement over HTTP, building each request
 * from the configured server address plus a path and the token stored in shared preferences under
 * "token". Results arrive through HttpCallbackOnUiThread and are passed on to the caller's
 * Callback, with onComplete called first on both success and failure. A response counts as
 * successful only when its JSON "ret" field equals 1; any other value ends with onComplete alone,
 * and unparsable bodies or transport errors are shown as a toast.
 */
package cn.galdano.water.mobilepatrol.model;

import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.WholeContract;
import cn.galdano.water.function.entity.ListNewInfo;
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

public class WholeModel implements WholeContract.Model {

    @Override
    public void getList(String work_name, String user_id, String status, Callback<ListNewInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // Filters are added only when non-empty, so a null or "" status, name or user id is left
        // out of the query rather than sent blank.
        if(!TextUtils.isEmpty(status)){
            map.put("status", status);
        }
        if(!TextUtils.isEmpty(work_name)){
            map.put("work_name", work_name);
        }
        if(!TextUtils.isEmpty(user_id)){
            map.put("user_id", user_id);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // Runs before parsing, so it fires once for every response, even when "ret" is not
                // 1 or parsing throws.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        // The whole response body, not just a data field, is mapped onto
                        // ListNewInfo.
                        ListNewInfo listNewInfo = gson.fromJson(result, new TypeToken<ListNewInfo>() {
                        }.getType());
                        callback.onSuccess(listNewInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(result);
                }

            }

            @Override
            public void failure(String error) {
                callback.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, token,map);
    }

    @Override
    public void acceptPatrol(String id,Callback<String> callBack) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/roger/that";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // ret is 1 here, so the caller always receives the string "1".
                        callBack.onSuccess("" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(result);
                }

            }

            @Override
            public void failure(String error) {
                callBack.onComplete();
                ToastUtils.showToast(error);
            }
        }, url, token,map);
    }
}
