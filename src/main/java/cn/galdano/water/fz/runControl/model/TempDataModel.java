/*
 * Fetches the current readings for one station with a GET to /api/rtdata/list on port 10080 of the
 * configured host and passes them to the caller's Callback as a TempData. The station id travels
 * as the bnm query parameter. Replies follow the same order as the other models: onComplete first,
 * then onFailure for a transport error, a ret other than 1 or JSON that cannot be parsed, and
 * otherwise onSuccess with the Gson-mapped object.
 */
package cn.galdano.water.fz.runControl.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.runControl.contract.TempDataContract;
import cn.galdano.water.runControl.entity.TempData;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class TempDataModel implements TempDataContract.Model {

    @Override
    public void getTempData(String bnm, final Callback<TempData> callback) {

        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        // bnm is concatenated without URL encoding: for bnm A01 the URL ends in
        // /api/rtdata/list?bnm=A01, and a null bnm becomes the text null.
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10080/api/rtdata/list" + "?bnm="+bnm;

        OkHttp.instance()
                .get(new HttpCallbackOnUiThread() {
                    @Override
                    public void success(String response) {
                        callback.onComplete();
                        try {
                            // org.json is used only to read ret; a body that is not JSON or has no
                            // ret field goes to the catch.
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // Only ret == 1 gives onSuccess; other values give onFailure.
                            if (ret == 1){
                                Gson gson = new Gson();
                                // Gson maps the whole reply onto TempData.
                                TempData tempData = gson.fromJson(
                                        response,
                                        new TypeToken<TempData>(){}.getType());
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
                    public void failure(String response) {
                        // Transport failures also run onComplete before the error text is passed
                        // to onFailure.
                        callback.onComplete();
                        callback.onFailure(response);
                    }
                },
                url

                );
    }
}
