/*
 * Fetches a history table for the given bnm, type and time range with a GET to the history table
 * endpoint, and delivers the reply to the caller's Callback as WarmInfo. onComplete comes first on
 * both the reply and the transport-failure paths, followed by onSuccess or onFailure.
 */
package cn.galdano.water.runControl.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.runControl.contract.WarnInfoContract;
import cn.galdano.water.runControl.entity.WarmInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class WarnInfoModel implements WarnInfoContract.Model {

    @Override
    public void getWarnInfos(String bnms, String type, String starttime, String endtime, final Callback<WarmInfo> callback) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        // All four arguments are concatenated unencoded in this order, and point is sent with no
        // value; for bnm A, type t and times s and e the query is
        // ?bnm=A&type=t&starttime=s&endtime=e&point=.
        String path = "http://" + ConfigManager.getInstance().getDIp() + ":10080"
                + "/api/history/table?bnm=" + bnms
                + "&type=" + type
                + "&starttime=" + starttime
                + "&endtime=" + endtime
                + "&point=";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                // Runs before parsing, on every reply.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing or non-numeric ret throws JSONException, which is caught and
                    // reported through onFailure.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The whole body is mapped onto WarmInfo only once ret is 1.
                        WarmInfo warmInfo = new Gson().fromJson(json, new TypeToken<WarmInfo>() {
                        }.getType());
                        callback.onSuccess(warmInfo);
                    } else {
                        callback.onFailure("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors reach the caller as a message prefixed with JSONException:.
                    callback.onFailure("JSONException:" + e.getMessage());
                }

            }

            @Override
            public void failure(String errorMsg) {
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, path);
    }
}
