/*
 * Loads the emergency knowledge list, optionally filtered by title, and hands Gson-parsed
 * KnowledgeInfo objects to a Callback. The GET sends limit "0", the optional title and the stored
 * token, and a reply with ret 1 is unwrapped from "data" twice before conversion. onComplete runs
 * first on every reply. Failures carry fixed messages rather than the server's "msg".
 */
package cn.galdano.water.sz.emergency.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.contract.EmergencyKnowledgeContract;
import cn.galdano.water.sz.emergency.entity.KnowledgeInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名 EmergencyKnowledgeModel
 * @描述 应急知识库 model
 **/
public class EmergencyKnowledgeModel implements EmergencyKnowledgeContract.Model {

    @Override
    public void getEmergencyKnowledgeList(String condition, final Callback<List<KnowledgeInfo>> callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/accident/get_all_knowledge";
        Map<String, String> map = new HashMap<>();
        map.put("limit", 0 + "");
        if (!TextUtils.isEmpty(condition)) {
            // A blank or null condition sends no title, so the unfiltered list is requested.
            map.put("title", condition);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("ret");
                    // When ret is not 1, or parsing fails, the caller gets onFailure.
                    if( 1 == state){
                        String str = jsonObject.getString("data");
                        // The outer "data" is read as text and parsed again; its inner "data"
                        // holds the array, as in {"ret":1,"data":{"data":[...]}}.
                        JSONObject obj = new JSONObject(str);

                        String dataJson = obj.getString("data");
                        List<KnowledgeInfo> data = new Gson()
                                .fromJson(dataJson, new TypeToken<List<KnowledgeInfo>>() { }.getType());
                        callback.onSuccess(data);
                    } else {
                        // The server's "msg" is not read; this fixed message is used for every ret
                        // other than 1.
                        callback.onFailure("获取应急知识失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("数据解析失败");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // Network errors skip onFailure; the caller gets only onComplete, and the user
                // sees the toast.
                ToastUtils.showToast(s);
            }
        },url, token, map);
    }
}
