/*
 * Loads one emergency material point and deletes material points, reporting through a Callback.
 * The lookup queries the point list filtered by "pointid", keeps the parsed list in a field and
 * passes on its first entry. The delete posts the ID under "ids" and passes on the server's "msg".
 * A ret other than 1 and JSON errors go to onFailure, while a network failure calls onComplete and
 * shows a toast.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyMaterialsDetailContract;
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
 * @类名 EmergencyMaterialsDetailModel
 * @描述 应急物资点详情 model
 **/
public class EmergencyMaterialsDetailModel implements EmergencyMaterialsDetailContract.Model {

    /**
     * Holds the list from the latest lookup that reached parsing; each such call replaces it, and
     * no other method of this class reads it.
     */
    private List<EmergencyMaterials> datas;

    @Override
    public void getMaterialsById(String id, final Callback<EmergencyMaterials> callback) {
        // Same endpoint as the material point list; one point is selected by the pointid filter,
        // not by the path.
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_all_materialpoint";
        Map<String, String> map = new HashMap<>();
        map.put("pointid", id);
        // No token is sent with this GET.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete precedes onSuccess or onFailure for every received reply.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    // When ret is not 1 or parsing fails, the caller also gets onFailure.
                    if( 1 == state) {
                        String str = jsonObject.getString("data");
                        // "data" is read as text and parsed again, so the array comes from its
                        // inner "data" field.
                        JSONObject obj = new JSONObject(str);
                        String data = obj.getString("data");
                        Gson gson = new Gson();
                        datas = gson.fromJson(data, new TypeToken<List<EmergencyMaterials>>() {}.getType());
                        // Passes on only the first point of the filtered list; an empty list is
                        // reported through onFailure.
                        if (datas == null || datas.isEmpty()) {
                            callback.onFailure("no data");
                        } else {
                            callback.onSuccess(datas.get(0));
                        }
                    } else {
                        // optString yields "" when "msg" is absent, so no JSONException is raised
                        // here.
                        callback.onFailure(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }

    @Override
    public void deleteMaterials(String id, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/delete_materialpoint";
        Map<String, String> map = new HashMap<>();
        // The id is sent under "ids" unchanged.
        map.put("ids", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    // A missing "msg" throws and is reported as a parse error even when ret is 1.
                    String msg = jsonObject.getString("msg");
                    if (1 == state) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String msg) {
                // In this method onComplete appears only on a network failure; received replies
                // skip it.
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }
}
