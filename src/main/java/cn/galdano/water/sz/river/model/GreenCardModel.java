/*
 * Loads the list of greening orders with an authorised GET. Up to six optional filters are sent:
 * name, status, place, person in charge, broken flag and user id. Only non-empty filters join the
 * fixed limit value in the query map. The reply's outer data object is unwrapped to its inner data
 * array, which Gson decodes into GreenCardInfo items for onSuccess.
 */
package cn.galdano.water.sz.river.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.GreenCardContract;
import cn.galdano.water.sz.river.entity.GreenCardInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenCardModel implements GreenCardContract.Model {
    /**
     * Holds the last list delivered; each successful load replaces it.
     */
    private List<GreenCardInfo> datasList;

    @Override
    public void getAllGreenCard(String name, String status, String place, String chargeName, String isBroken, String userid, Callback<List<GreenCardInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_green_order";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // limit is always sent as "0".
        map.put("limit", "0");
        // TextUtils.isEmpty skips both null and "". For example, status "1" with every other
        // filter null sends just limit and status.
        if (!TextUtils.isEmpty(name)) {
            // The name filter goes out under the key greename, not name.
            map.put("greename", name);
        }
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        if (!TextUtils.isEmpty(place)) {
            map.put("place", place);
        }
        if (!TextUtils.isEmpty(chargeName)) {
            // chargeName is sent as greenchargename, unlike the cleaning-order list, which uses
            // chargename.
            map.put("greenchargename", chargeName);
        }
        if (!TextUtils.isEmpty(isBroken)) {
            // isBroken is passed through as the string given, under the key isbroken.
            map.put("isbroken", isBroken);
        }
        if (!TextUtils.isEmpty(userid)) {
            map.put("userid", userid);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        // The reply is expected as {ret, data:{data:[...]}}. The outer data text
                        // is parsed again so its inner array can be read.
                        JSONObject object1 = new JSONObject(data);
                        String array = object1.getString("data");
                        Gson gson = new Gson();
                        // The TypeToken keeps the element type, so Gson builds GreenCardInfo
                        // objects and not plain maps.
                        datasList = gson.fromJson(array, new TypeToken<List<GreenCardInfo>>() {
                        }.getType());

                        callback.onSuccess(datasList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errMsg) {
                callback.onComplete();
                // Transport errors show a toast after onComplete.
                ToastUtils.showToast(errMsg);
            }
        }, url, token, map);
    }
}
