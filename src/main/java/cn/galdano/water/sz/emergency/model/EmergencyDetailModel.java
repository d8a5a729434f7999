/*
 * Loads one emergency event by ID and delivers it as an EmergencyInfo. The ID is part of the URL
 * path, and Gson converts the reply's "data" field into a single object rather than a list.
 * onComplete comes first on any reply. A ret other than 1, or a JSON error, goes to onFailure.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyDetailContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergencyDetailModel implements EmergencyDetailContract.Model {


    @Override
    public void getEmergencyById(String id, final Callback<EmergencyInfo> callback) {
        // Plain string concatenation, so a null id becomes the path segment "null".
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_firstevent/" + id;

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    if (1 == state) {
                        String str = jsonObject.getString("data");
                        // "data" is read as text and handed to Gson, so an object under "data"
                        // parses straight into one EmergencyInfo.
                        EmergencyInfo data = new Gson()
                                .fromJson(str, new TypeToken<EmergencyInfo>() {
                                }.getType());
                        callback.onSuccess(data);
                    } else {
                        // getString throws if "msg" is missing, which lands in the catch and
                        // reports "parse json exception".
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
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
        }, url);
    }
}
