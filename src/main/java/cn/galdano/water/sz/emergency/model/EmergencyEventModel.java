/*
 * Fetches the emergency event list, optionally filtered by event content text, and passes the
 * parsed EmergencyInfo list to a Callback. The GET carries limit "0", the optional filter and the
 * stored token. The reply's "data" object holds another "data" array, which Gson converts. A ret
 * other than 1, or a JSON error, goes to onFailure, and a network failure gets onComplete plus a
 * toast.
 */
package cn.galdano.water.sz.emergency.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyEventContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 EmergencyEventModel
 * @描述 应急事件列表 model
 **/
public class EmergencyEventModel implements EmergencyEventContract.Model {

    @Override
    public void getEmergencyInfoList(String condition, final Callback<List<EmergencyInfo>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", 0 + "");
        if (!TextUtils.isEmpty(condition)) {
            // The search text is sent as firsteventcontent; null or empty text leaves the
            // parameter out.
            map.put("firsteventcontent", condition);
        }
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_all_firstevent";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    if( 1 == state) {
                        // getJSONObject requires "data" to be a JSON object; a string or array
                        // there throws and ends in "parse json error".
                        JSONObject obj = jsonObject.getJSONObject("data");
                        String data = obj.getString("data");
                        Gson gson = new Gson();
                        List<EmergencyInfo> info = gson.fromJson(data, new TypeToken<List<EmergencyInfo>>() {}.getType());
                        callback.onSuccess(info);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The parse-failure text here differs from the "parse json exception" used by
                    // the other models.
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        },url, token, map);
    }
}
