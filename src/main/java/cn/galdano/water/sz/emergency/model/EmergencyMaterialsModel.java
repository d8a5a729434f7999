/*
 * Fetches the emergency material point list, optionally filtered by point name, and passes
 * Gson-parsed EmergencyMaterials to a Callback. The GET sends limit "0" and the optional
 * pointname, with no token. A ret of 1 leads to the doubly nested "data" array. Other ret values
 * pass "msg" to onFailure, and JSON errors pass a fixed message.
 */
package cn.galdano.water.sz.emergency.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyMaterialsContract;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 EmergencyMaterialsModel
 * @描述 应急物资点列表 model
 **/
public class EmergencyMaterialsModel implements EmergencyMaterialsContract.Model {

    @Override
    public void getMaterialsList(String condition, final Callback<List<EmergencyMaterials>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_all_materialpoint";
        Map<String, String> map = new HashMap<>();
        map.put("limit", 0 + "");
        if (!TextUtils.isEmpty(condition)) {
            // A null or empty condition leaves pointname out.
            map.put("pointname", condition);
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    if( 1 == state){
                        String str = jsonObject.getString("data");
                        JSONObject obj = new JSONObject(str);

                        String dataJson = obj.getString("data");
                        List<EmergencyMaterials> data = new Gson()
                                .fromJson(dataJson, new TypeToken<List<EmergencyMaterials>>() { }.getType());
                        // An empty array reaches onSuccess as an empty list.
                        callback.onSuccess(data);
                    } else {
                        // getString throws if "msg" is absent, which turns into the parse-error
                        // message.
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                // On a network error the caller gets no onFailure, only onComplete and a toast.
                ToastUtils.showToast(msg);
            }
        },url, map);
    }
}
