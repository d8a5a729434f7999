/*
 * Fetches the abnormal-data list from the server's accident endpoint and hands the parsed entries
 * to a callback. The request carries the stored token and an optional query_str filter. When a
 * reply arrives, onComplete fires before parsing. Then onSuccess gets the list when ret is 1, a
 * toast shows the server's msg otherwise, and onFailure gets the exception text if parsing throws.
 */
package cn.galdano.water.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.onlinemonitor.contract.AbnormalDataContract;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AbnormalDataModel implements AbnormalDataContract.Model{

    @Override
    public void getAllData(String query_str,final Callback<List<AbnormalDataInfo>> callback) {
        String serverUrl = ConfigManager.getInstance().getSzServer()+ "/accident/abnormal/info/list";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        // An empty query_str sends no filter parameter at all, rather than an empty one.
        if(!"".equals(query_str)) {
            params.put("query_str", query_str);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callback.onComplete();
                try {
                    JSONObject jsonObject= new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // The list sits two levels down, under data.data, as in
                        // {"ret":1,"data":{"data":[...]}}.
                        String json = jsonObject.getJSONObject("data").getString("data");
                        Type type = new TypeToken<List<AbnormalDataInfo>>() {}.getType();
                        List<AbnormalDataInfo> data = new Gson().fromJson(json, type);
                        callback.onSuccess(data);
                    }else{
                        // On a ret other than 1 the callback gets neither onSuccess nor onFailure,
                        // only the earlier onComplete.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure(e.toString());
                }

            }
            @Override
            public void failure(String string) {
                callback.onFailure(string);
                callback.onComplete();
            }
        },serverUrl,token,params);
    }
}
