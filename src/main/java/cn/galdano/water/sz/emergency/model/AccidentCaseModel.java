/*
 * Loads the accident case list, optionally narrowed by case name, and hands the Gson-parsed list
 * to a Callback. The request carries limit "0" and the optional name filter, and the reply is
 * unwrapped from "data" twice before conversion. onComplete is called first on every reply,
 * followed by onSuccess or onFailure. A network failure gets onComplete and a toast instead.
 */
package cn.galdano.water.sz.emergency.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.AccidentCaseContract;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentCaseModel implements AccidentCaseContract.Model {

    @Override
    public void getAccidentCaseList(String casename,
                                final Callback<List<AccidentCaseInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_all_cases";
        Map<String, String> map = new HashMap<>();
        // limit is always sent, as the string "0".
        map.put("limit", 0 + "");
        // TextUtils.isEmpty treats null and "" alike, so a blank name sends no casename and the
        // unfiltered list is requested.
        if (!TextUtils.isEmpty(casename)) {
            map.put("casename", casename);
        }
        // No token is passed with this GET, unlike the single-case lookup.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    if (1 == state) {
                        String str = jsonObject.getString("data");
                        JSONObject obj = new JSONObject(str);

                        String dataJson = obj.getString("data");
                        List<AccidentCaseInfo> data = new Gson()
                                .fromJson(dataJson, new TypeToken<List<AccidentCaseInfo>>() {
                                }.getType());
                        // The list is passed on as Gson built it; an empty array gives an empty
                        // list, not a failure.
                        callback.onSuccess(data);
                    } else {
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }
}
