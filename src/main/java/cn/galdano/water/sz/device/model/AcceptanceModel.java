/*
 * Searches the sz server's acceptance records, filtered by whichever search fields the caller
 * filled in. Only non-empty arguments become query parameters, so a blank field means no filter on
 * it. The reply nests the list one level deeper than the detail call: data is an object whose own
 * data field holds the array. The caller gets onComplete, then onSuccess when ret is 1. For any
 * other ret the caller gets onComplete alone. A parse error or a transport failure gives
 * onComplete plus a toast.
 */
package cn.galdano.water.sz.device.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.AcceptanceContract;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptanceModel implements AcceptanceContract.Model {
    @Override
    public void getAcceptanceInfoList(String deviceId, String deviceName, String accepter, String installMan,
                                      String groupId, String userId, final Callback<List<AcceptanceInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_all_check";
        // Keys are sent exactly as written, so deviceID, groupid and userid keep their own case,
        // which differs from the argument names.
        Map<String, String> param = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so e.g. deviceName "" and accepter null both
        // leave their keys out of the map.
        if (!TextUtils.isEmpty(deviceId)) {
            param.put("deviceID", deviceId);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            param.put("deviceName", deviceName);
        }
        if (!TextUtils.isEmpty(accepter)) {
            param.put("accepter", accepter);
        }
        if (!TextUtils.isEmpty(installMan)) {
            param.put("installMan", installMan);
        }
        if (!TextUtils.isEmpty(groupId)) {
            param.put("groupid", groupId);
        }
        if (!TextUtils.isEmpty(userId)) {
            param.put("userid", userId);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("ret") == 1) {
                        String dataStr = jo.getString("data");
                        // getString gives the data value back as JSON text, which is parsed again
                        // to reach the inner array, e.g. {"ret":1,"data":{"data":[...]}}.
                        JSONObject dataObj = new JSONObject(dataStr);
                        String dataStr2 = dataObj.getString("data");
                        List<AcceptanceInfo> list = new Gson().fromJson(dataStr2,
                                new TypeToken<List<AcceptanceInfo>>(){}.getType());
                        callback.onSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply only shows a toast; onFailure is not called on this path.
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url, param);
    }
}
