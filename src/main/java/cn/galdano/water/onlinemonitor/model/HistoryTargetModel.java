/*
 * Loads a monitor's recorded indicator history for a time range and returns one HistoryTarget per
 * indicator. The reply's data.indicators gives the indicator list, and data.data holds the time
 * axis, the monitor's id and name, and one value array per indicator. The parse loop joins these,
 * so each target carries its own series plus the common times. On success onComplete fires before
 * parsing, and on transport failure it fires after onFailure.
 */
package cn.galdano.water.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.onlinemonitor.contract.HistoryTargetContract;
import cn.galdano.water.onlinemonitor.entity.HistoryTarget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HistoryTargetModel implements HistoryTargetContract.Model {
    @Override
    public void getAllHistory(int id,String start,String end,final Callback<List<HistoryTarget>> callback) {
        String serverUrl = ConfigManager.getInstance().getSzServer()+ "/monitor/data/record";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("start_time",start);
        // An empty end leaves end_time out of the request; start_time is always sent.
        if(!"".equals(end))
            params.put("end_time",end);
        // is_app is fixed at 1 for every call from this model.
        params.put("is_app","1");
        params.put("monitor_id",id+"");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callback.onComplete();
                try {
                    JSONObject jsonObject= new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        String json1 = jsonObject.getJSONObject("data").getString("indicators");
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<HistoryTarget>>() {}.getType();
                        List<HistoryTarget> data = gson.fromJson(json1, type);

                        JSONObject m = jsonObject.getJSONObject("data").getJSONObject("data");
                        Type t = new TypeToken<List<String>>() {}.getType();
                        // The same times list object is set on every target, so all series share
                        // one time axis.
                        List<String> times = gson.fromJson(m.getString("time"), t);
                        // This local id is the response's monitor_id string and shadows the int id
                        // parameter within this block.
                        String id = m.getString("monitor_id");
                        String name = m.getString("monitor_name");

                        // each indicator's value series is stored under its alias
                        for(int i=0;i<data.size();i++){
                            HistoryTarget target = data.get(i);
                            Type t1 = new TypeToken<List<Float>>() {}.getType();
                            // For indicators with aliases a and b, data.data must contain arrays
                            // named a and b; a missing alias makes getString throw, and the whole
                            // call fails with "parse json error".
                            List<Float> values = gson.fromJson(m.getString(target.getAlias()), t1);
                            target.setValues(values);
                            target.setTimes(times);
                            target.setMonitor_name(name);
                            target.setMonitor_id(id);
                        }
                        callback.onSuccess(data);
                    }else{
                        String string1 =  jsonObject.getString("msg");
                        callback.onFailure(string1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure("parse json error");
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
