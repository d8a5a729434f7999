/*
 * Loads the patrol task list for one water body, optionally bounded by a start and end time, and
 * hands the parsed PatrolOrderInfo list to the caller. The GET goes to the configured server base
 * plus a fixed path, carrying the stored token and a parameter map. The response's "ret" field
 * decides between onSuccess with the parsed "data" array and onFailure with the server's "msg".
 */
package cn.galdano.water.sz.querystatistics.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.PatrolOrderContract;
import cn.galdano.water.querystatistics.entity.PatrolOrderInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PatrolOrderModel implements PatrolOrderContract.Model {
    @Override
    public void getData(final int waterId, final String startTime, final String endTime,
                        final Callback<List<PatrolOrderInfo>> callback) {
        String url=ConfigManager.getInstance().getSzServer()+"/patorl/patrol_task/list";
        String token= ConfigManager.getInstance().getSzSpUtils()
                .getStringFromSP("token");
        Map<String,String> params=new HashMap<>();
        // waterId becomes text by concatenation, e.g. 3 is sent as "3".
        params.put("water_id",""+waterId);
        // Empty or null bounds are left out of the map rather than sent blank, so a call with both
        // empty sends only water_id.
        if(!TextUtils.isEmpty(startTime))
            params.put("start_time",startTime);
        if(!TextUtils.isEmpty(endTime))
            params.put("end_time",endTime);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                // onComplete comes first on success, before the result or error is delivered.
                callback.onComplete();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if(ret==1){
                        String data=jsonObject.getString("data");
                        Gson gson=new Gson();
                        List<PatrolOrderInfo> infos=gson.fromJson(data,
                                new TypeToken<List<PatrolOrderInfo>>(){}.getType());
                        callback.onSuccess(infos);
                    }else {
                        String msg=jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                // A transport failure reports the helper's message through onFailure, then calls
                // onComplete.
                callback.onFailure(message);
                callback.onComplete();
            }
        },url,token,params);
    }
}
