/*
 * Queries one station's history table for a type and time range with a GET to /api/history/table
 * on port 10080 of the configured host and passes the result to the caller's Callback as a
 * WarmInfo. All query values go into the URL string. Replies follow the same order as the other
 * models: onComplete first, then onFailure or, when ret is 1 and the JSON parses, onSuccess.
 */
package cn.galdano.water.fz.runControl.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.runControl.contract.WarnInfoContract;
import cn.galdano.water.runControl.entity.WarmInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class WarnInfoModel implements WarnInfoContract.Model {

    @Override
    public void getWarnInfos(String bnm, String type, String startTime, String endTime, final Callback<WarmInfo> callback) {

        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        // No value is URL-encoded and point is always sent empty; for bnm A01, type 1, start s and
        // end e the query is ?bnm=A01&type=1&starttime=s&endtime=e&point=.
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10080/api/history/table" + "?bnm="+bnm+"&type=" + type + "&starttime=" + startTime + "&endtime=" +endTime+"&point=";

        OkHttp.instance()
                .get(new HttpCallbackOnUiThread() {
                    @Override
                    public void success(String response) {
                        callback.onComplete();
                        try {
                            // A body that is not JSON or has no ret field throws JSONException,
                            // which the catch turns into onFailure.
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // Only ret == 1 reaches onSuccess; other values reach onFailure after
                            // onComplete.
                            if (ret == 1){
                                Gson gson = new Gson();
                                // Gson maps the full reply, ret included, onto WarmInfo.
                                WarmInfo warmInfo = gson.fromJson(
                                        response,
                                        new TypeToken<WarmInfo>(){}.getType());
                                callback.onSuccess(warmInfo);
                            } else {
                                callback.onFailure("查询失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure("JSONException:" + e.getMessage());
                        }

                    }

                    @Override
                    public void failure(String response) {
                        // onComplete runs here as well, so the caller can stop its loading state
                        // before any error text is shown.
                        callback.onComplete();
                        callback.onFailure(response);
                    }
                },
                url

                );
    }
}
