/*
 * Loads the list of cleaning orders with an authorised GET, optionally filtered by name, status,
 * place and person in charge. Only non-empty filters go into the query map, next to a fixed limit
 * value. The reply is unwrapped twice, from the outer data object to its inner data array. Gson
 * then turns that array into a list of ClearCardInfo for onSuccess.
 */
package cn.galdano.water.sz.river.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.ClearCardContract;
import cn.galdano.water.sz.river.entity.ClearCardInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearCardModel implements ClearCardContract.Model {
    /**
     * Keeps the last list delivered; each successful load replaces it.
     */
    private List<ClearCardInfo> datasList;

    @Override
    public void getAllClearCard(String name, String status, String place, String chargeName, Callback<List<ClearCardInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_clean_order";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // limit is always sent as "0", whichever filters are present.
        map.put("limit", "0");
        // TextUtils.isEmpty treats null and "" alike. For example, name "Dock" with status null
        // and place "" sends only limit and name.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        if (!TextUtils.isEmpty(place)) {
            map.put("place", place);
        }
        if (!TextUtils.isEmpty(chargeName)) {
            // The chargeName argument goes out under the lowercase key chargename.
            map.put("chargename", chargeName);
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
                        // The expected reply is {ret, data:{data:[...]}}. The outer data text is
                        // parsed again as an object so its own data array can be pulled out.
                        JSONObject object1 = new JSONObject(data);
                        String array = object1.getString("data");
                        Gson gson = new Gson();
                        // The anonymous TypeToken keeps the List<ClearCardInfo> element type, so
                        // Gson builds ClearCardInfo objects and not plain maps.
                        datasList = gson.fromJson(array, new TypeToken<List<ClearCardInfo>>() {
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
                // Transport errors are shown as a toast after onComplete.
                ToastUtils.showToast(errMsg);
            }
        }, url, token, map);
    }
}
