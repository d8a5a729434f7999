/*
 * Fetches real-time data for one bnm value with a GET to the rtdata list endpoint on the
 * configured host and reports the result through the caller's Callback. Both the reply and
 * transport-failure paths call onComplete first, then onSuccess or onFailure.
 */
package cn.galdano.water.runControl.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.runControl.contract.TempDataContract;
import cn.galdano.water.runControl.entity.TempData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class TempDataModel implements TempDataContract.Model {
    @Override
    public void getTempData(String bnms, final Callback<TempData> callback) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String path = "http://" + ConfigManager.getInstance().getDIp() + ":10080/api/rtdata/list?bnm=" + bnms;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                // Called before parsing, on every reply.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    // Only ret == 1 yields onSuccess; other values and a missing or non-numeric
                    // ret yield onFailure.
                    if (ret == 1) {
                        // Gson maps the full reply body onto TempData, and only after ret has been
                        // checked.
                        TempData tempData = new Gson().fromJson(json, new TypeToken<TempData>() {
                        }.getType());
                        callback.onSuccess(tempData);
                    } else {
                        callback.onFailure("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("JSONException:" + e.getMessage());
                }

            }

            @Override
            public void failure(String errorMsg) {
                // A transport failure passes the wrapper's error text straight to onFailure, with
                // no prefix.
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, path);
    }
}
