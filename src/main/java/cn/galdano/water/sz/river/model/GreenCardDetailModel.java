/*
 * Fetches one greening order by id and delivers it as a GreenCardInfo. The id goes into the URL
 * path and the stored token is sent with the GET. On ret 1 Gson decodes the data member, otherwise
 * the server's msg becomes the failure. onComplete always runs first, and transport errors only
 * raise a toast.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.GreenCardDetailContract;
import cn.galdano.water.sz.river.entity.GreenCardInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenCardDetailModel implements GreenCardDetailContract.Model {
    /**
     * Keeps the last decoded order; every successful reply overwrites it.
     */
    private GreenCardInfo cardInfo;

    @Override
    public void getGreenCard(String id, Callback<GreenCardInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer()
                + "/patorl/get_green_order/" + id;
        // The token is read from ConfigManager's preference helper under the key "token" on each
        // call.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        // getString passes the data member as JSON text, which Gson maps onto
                        // GreenCardInfo by field name.
                        cardInfo = gson.fromJson(data, new TypeToken<GreenCardInfo>() {
                        }.getType());
                        callback.onSuccess(cardInfo);
                    } else {
                        // optString yields an empty string if msg is absent, so this branch cannot
                        // throw.
                        callback.onFailure(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url, token);
    }

}
