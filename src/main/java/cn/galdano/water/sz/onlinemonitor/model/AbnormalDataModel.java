/*
 * Fetches the abnormal-data list from the configured server, using the stored token and an
 * optional query_str filter, and hands the parsed list to the caller's Callback. A successful
 * reply is JSON with ret equal to 1 and a JSON-array string at data.data, which Gson turns into
 * AbnormalDataInfo objects.
 */
package cn.galdano.water.sz.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.onlinemonitor.contract.AbnormalDataContract;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AbnormalDataModel implements AbnormalDataContract.Model {
    @Override
    public void getAllData(String query_str, final Callback<List<AbnormalDataInfo>> callback) {
        String IP = ConfigManager.getInstance().getSzServer();
        String url = IP + "/accident/abnormal/info/list";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> parms = new HashMap<>();
        // An empty query_str sends no filter parameter at all.
        if (!"".equals(query_str))
            parms.put("query_str",query_str);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                // Loading ends before parsing, so it ends even when parsing throws.
                callback.onComplete();

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 1) {
                        String str = jsonObject.getJSONObject("data").getString("data");

                        List<AbnormalDataInfo> infos = new Gson().fromJson(str, new TypeToken<List<AbnormalDataInfo>>() {
                        }.getType());
                        callback.onSuccess(infos);
                    } else {
                        // On any ret other than 1, the server's msg is only toasted, and the
                        // callback receives neither onSuccess nor onFailure.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // toString includes the exception class name as well as its message.
                    callback.onFailure(e.toString());
                }
            }

            @Override
            public void failure(String e) {
                // Here onFailure comes before onComplete, the reverse of the success path.
                callback.onFailure(e);
                callback.onComplete();
            }
        }, url, token, parms);
    }
}
