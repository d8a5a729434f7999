/*
 * Deletes emergency knowledge entries by ID through a POST and reports the server's message
 * through a Callback. A ret of 1 leads to onSuccess with "msg", and any other ret leads to
 * onFailure with it. A reply lacking "ret" or "msg" fails as a parse error. On a network failure,
 * onComplete is called and the message is shown as a toast.
 */
package cn.galdano.water.sz.emergency.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyKnowledgeDetailContract;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 EmergencyKnowledgeDetailModel
 * @描述 应急知识详情 model
 **/
public class EmergencyKnowledgeDetailModel implements EmergencyKnowledgeDetailContract.Model {


    @Override
    public void deleteKnowledgeData(String id, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/delete_knowledge";
        Map<String, String> map = new HashMap<>();
        // The id string goes under "ids" as given.
        map.put("ids", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    // Read before the ret check, so a missing "msg" fails even a successful reply.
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
                callback.onComplete();
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }

}
