/*
 * Wraps three purchase-record requests against the device server: a first-page list, a single
 * record looked up by id, and a delete by id. Each request goes through OkHttp with a UI-thread
 * handler whose success branch calls onComplete first, then checks the response's ret, where only
 * 1 counts as success. List rows and the single record are copied key by key into PurchaseInfo
 * objects held in the fields datas and purchaseInfo, which each call resets before filling.
 * Transport failures are shown as a toast and never reach onFailure.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.factorypumpsluice.contract.PurchaseContract;
import cn.galdano.water.sz.river.entity.PurchaseInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseModel implements PurchaseContract.Model {
    /**
     * List built up by getPurchase: replaced with a fresh empty list when the call starts and
     * filled in place by the response handler.
     */
    private List<PurchaseInfo> datas;
    /**
     * Result slot for getPurchaseById; null means there is nothing to report, so it is cleared at
     * the start of each response.
     */
    private PurchaseInfo purchaseInfo;

    @Override
    public void getPurchase(String deviceID, String purchaseMan, final Callback<List<PurchaseInfo>> callback) {
        datas = new ArrayList<>();
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_all_purchase";
        Map<String, String> map = new HashMap<>();
        // Requests page 1 with a limit of 10 on every call; no later page is fetched here.
        map.put("page", "1");
        map.put("limit", "10");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        JSONObject obj = new JSONObject(data);
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // Every key below is read with getString, which throws JSONException when
                        // the key is absent; the loop then stops, but rows already added stay in
                        // datas. With three rows where the second lacks supplyTel, only the first
                        // is added and onSuccess still receives a one-element list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            PurchaseInfo purchaseInfo = new PurchaseInfo();
                            purchaseInfo.setDeviceID(object.getString("deviceID"));
                            purchaseInfo.setDeviceName(object.getString("deviceName"));
                            purchaseInfo.setGroupid(object.getString("groupid"));
                            purchaseInfo.setPurchaseDepart(object.getString("purchaseDepart"));
                            purchaseInfo.setPurchaseId(object.getString("purchaseId"));
                            purchaseInfo.setPurchaseMan(object.getString("purchaseMan"));
                            purchaseInfo.setPurchaseTel(object.getString("purchaseTel"));
                            purchaseInfo.setPurchaseTime(object.getString("purchaseTime"));
                            purchaseInfo.setSupplyCorp(object.getString("supplyCorp"));
                            purchaseInfo.setSupplyMan(object.getString("supplyMan"));
                            purchaseInfo.setSupplyTel(object.getString("supplyTel"));
                            purchaseInfo.setUserid(object.getString("userid"));
                            datas.add(purchaseInfo);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // onSuccess fires only for a non-empty list: an empty array, a ret other than 1,
                // or an exception before the first row leaves the presenter with just the
                // onComplete call.
                if (datas.size() > 0) {
                    callback.onSuccess(datas);
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                ToastUtils.showToast(result);
            }
        }, url, map);
    }

    @Override
    public void getPurchaseById(String purchaseId, final Callback<PurchaseInfo> callback) {
        // purchaseId is concatenated into the path as given, so it forms the last path segment.
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_purchase/" + purchaseId;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                // Cleared first so a record from an earlier call is never re-sent when this
                // response fails to parse or ret is not 1.
                purchaseInfo = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        String data = jsonObject.getString("data");
                        JSONObject object = new JSONObject(data);
                        purchaseInfo = new PurchaseInfo();
                        purchaseInfo.setDeviceID(object.getString("deviceID"));
                        purchaseInfo.setDeviceName(object.getString("deviceName"));
                        purchaseInfo.setGroupid(object.getString("groupid"));
                        purchaseInfo.setPurchaseDepart(object.getString("purchaseDepart"));
                        purchaseInfo.setPurchaseId(object.getString("purchaseId"));
                        purchaseInfo.setPurchaseMan(object.getString("purchaseMan"));
                        purchaseInfo.setPurchaseTel(object.getString("purchaseTel"));
                        purchaseInfo.setPurchaseTime(object.getString("purchaseTime"));
                        purchaseInfo.setSupplyCorp(object.getString("supplyCorp"));
                        purchaseInfo.setSupplyMan(object.getString("supplyMan"));
                        purchaseInfo.setSupplyTel(object.getString("supplyTel"));
                        purchaseInfo.setUserid(object.getString("userid"));
                    } else {
                        // optString yields an empty string when the body has no msg, so onFailure
                        // may receive "".
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException can strike partway through the setters; resetting here keeps
                    // the half-filled object from reaching onSuccess below, so only onFailure is
                    // reported.
                    purchaseInfo = null;
                    callback.onFailure(e.getMessage());
                }
                if (purchaseInfo != null) {
                    callback.onSuccess(purchaseInfo);
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                ToastUtils.showToast(result);
            }
        }, url);
    }

    @Override
    public void deletePurchaseById(String purchaseId, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/delete_purchase";
        Map<String, String> map = new HashMap<>();
        map.put("purchaseId", purchaseId);
        // Deletion is a POST with purchaseId carried in the parameter map, not in the path as the
        // lookup does.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                // Logs the raw response body before it is parsed.
                LogUtils.debug("XJL","DELETE："+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // On success the callback receives the string "1", built from ret, not any
                        // payload from the server.
                        callback.onSuccess(""+ret);
                    } else {
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparsable bodies reach onFailure with the parser's message, unlike
                    // getPurchase, which only prints the stack trace.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                ToastUtils.showToast(result);
            }
        }, url, map);
    }
}
