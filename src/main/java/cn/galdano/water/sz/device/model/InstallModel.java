/*
 * Fetches installation records from the device server's get_all_install endpoint and hands the
 * parsed list to the Callback from a UI-thread HTTP handler. Only filter arguments that are
 * non-empty become query parameters. Success is reported only when the response's ret is 1, and
 * parse or transport errors surface as toasts rather than onFailure.
 */
package cn.galdano.water.sz.device.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.InstallContract;
import cn.galdano.water.sz.river.entity.InstallInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallModel implements InstallContract.Model {

    @Override
    public void getInstall(String installMan, String charge, String deviceId, String deviceName, String groupId, String userId, final Callback<List<InstallInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/device/get_all_install";

        // TextUtils.isEmpty treats both null and "" as empty, so an unused filter sends no key at
        // all rather than a blank one; the key spellings (deviceID, groupid, userid) are the
        // server's names and must stay exact.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(installMan)) {
            map.put("installMan", installMan);
        }
        if (!TextUtils.isEmpty(charge)) {
            map.put("charge", charge);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("deviceID", deviceId);
        }
        if (!TextUtils.isEmpty(deviceName)) {
            map.put("deviceName", deviceName);
        }
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupid", groupId);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete runs before parsing, so it fires even when the body then fails to
                // parse or ret is not 1; in those cases onSuccess is never called.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // the list is nested as a JSON string under data.data
                        String data = jsonObject.getString("data");
                        // getString returns a nested object as its JSON text, so this re-parse
                        // works whether data arrives as an object or as an encoded string, e.g.
                        // {"ret":1,"data":{"data":[...]}}.
                        String data2 = new JSONObject(data).getString("data");
                        List<InstallInfo> installs = new Gson().fromJson(data2, new TypeToken<List<InstallInfo>>() {
                        }.getType());
                        callback.onSuccess(installs);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                // Transport failures only show the message as a toast; the callback gets
                // onComplete but no onFailure.
                callback.onComplete();
                ToastUtils.showToast(result);
            }
        }, url, map);
    }
}
