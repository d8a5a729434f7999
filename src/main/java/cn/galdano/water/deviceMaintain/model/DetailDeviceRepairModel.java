/*
 * Loads the detail of one work card by ID from the UserWork/first endpoint and delivers a single
 * WorkCardInfo through a Callback. It does not map the whole body: the data field is read as text,
 * parsed again as an object, and that object's own data array supplies the card. onComplete is
 * called before any result, and both parse libraries' errors are turned into onFailure calls.
 */
package cn.galdano.water.deviceMaintain.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailDeviceRepairModel implements DetailDeviceRepairContract.Model {
    @Override
    public void getDeviceRepair(String id, final Callback<WorkCardInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/UserWork/first";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete runs before parsing so the loader is hidden whatever the outcome.
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // The data value is parsed a second time. For example, ret 1 with data
                        // holding {"data":[{card A},{card B}]} yields card A.
                        String strData = object.getString("data");
                        LogUtils.debug("XJL", "DATA:" + strData);
                        JSONObject object1 = new JSONObject(strData);
                        JSONArray jsonArray = object1.getJSONArray("data");
                        // Only the first array element becomes the WorkCardInfo. An empty array
                        // throws JSONException, which the catch below reports through onFailure.
                        WorkCardInfo info = new Gson().fromJson(jsonArray.getString(0), new TypeToken<WorkCardInfo>() {
                        }.getType());
                        callback.onSuccess(info);
                    } else {
                        // A non-1 ret reports only the code, such as "ret=0", not the response
                        // body.
                        callback.onFailure("ret=" + ret);
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                // Transport failures use the same order: onComplete, then onFailure with the
                // transport message.
                callback.onFailure(msg);
            }
        }, url, token, params);
    }
}
