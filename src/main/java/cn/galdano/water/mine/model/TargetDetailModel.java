/*
 * Loads monitor readings for a detail view: the latest record of one station, and the history of
 * every indicator of one monitor over a time range. The latest record comes from the DServer and
 * is judged by a boolean flag field, while history comes from the SzServer and uses ret like the
 * other models. History replies are column-wise and get regrouped so that each Indicator2 carries
 * its own values plus the time list, monitor id and name. Both methods send the token from
 * getSzSpUtils.
 */
package cn.galdano.water.mine.model;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.mine.contract.TargetDetailContract;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TargetDetailModel implements TargetDetailContract.Model {
    /**
     * TAG labels the debug log line that prints the raw data string.
     */
    public static final String TAG = "TargetDetailModel";

    @Override
    public void getOnlineTarget(String code, final Callback<OnlineTargetInfo> callback) {
        String url;
        // Constant.publish chooses between the published endpoint and the local one.
        if (Constant.publish) {
            url = ConfigManager.getInstance().getDServer() + "/sz/queryStationLastRecordByStationCode";
        } else {
            url = ConfigManager.getInstance().getDServer() + "/Request-Controller/monitor/queryStationLastRecordByStationCode";
        }
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String,String> param = new HashMap<>();
        param.put("stationCode",code);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jobj = new JSONObject(str);
                    // This endpoint reports success with a boolean flag instead of an integer ret.
                    boolean ret = jobj.getBoolean("flag");
                    // data is read before flag is checked, so a reply without data throws and ends
                    // in the fixed parse message even when flag is false.
                    String data = jobj.getString("data");
                    LogUtils.debug(TAG,"string:"+data);
                    if (ret) {
                        // A JSON null under data comes back from getString as the text "null", so
                        // both that and an empty string count as no online data.
                        if(!TextUtils.isEmpty(data)&&!data.equals("null")){
                            Gson gson = new Gson();
                            // Gson parses the data object into a single OnlineTargetInfo.
                            OnlineTargetInfo info = gson.fromJson(data, new TypeToken<OnlineTargetInfo>() {}.getType());
                            callback.onSuccess(info);
                        }else {
                            callback.onFailure("没有在线数据");
                        }
                    }else {
                        callback.onFailure("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String e) {
                // On a transport error onFailure comes before onComplete, the reverse of the
                // success path.
                callback.onFailure(e);
                callback.onComplete();
            }
        },url,token,param);
    }

    @Override
    public void getHistoryTarget(int monitorId, String start, String end, String aliasName, final Callback<List<Indicator2>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/data/record";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String,String> param = new HashMap<>();
        param.put("start_time",start);
        param.put("end_time",end);
        param.put("monitor_id",monitorId+"");
        // is_app is "1" on every history request.
        param.put("is_app","1");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String str) {
                callback.onComplete();
                try {
                    JSONObject jobj = new JSONObject(str);
                    int ret = jobj.getInt("ret");
                    if(ret == 1){
                        // The reply holds the indicator list at data.indicators and the value
                        // columns at data.data, keyed by each indicator's alias next to time,
                        // monitor_id and monitor_name.
                        String datas = jobj.getJSONObject("data").getString("indicators");
                        Gson gson = new Gson();
                        List<Indicator2> list = gson.fromJson(datas, new TypeToken<List<Indicator2>>(){}.getType());
                        JSONObject jroot = jobj.getJSONObject("data").getJSONObject("data");
                        List<String> timesList = gson.fromJson(jroot.getString("time"), new TypeToken<List<String>>(){}.getType());
                        // This String shadows the int monitorId argument inside the handler, so
                        // the id set on each indicator comes from the reply, not from the request.
                        String monitorId = jroot.getString("monitor_id");
                        String monitorName = jroot.getString("monitor_name");
                        Indicator2 indicator;
                        // Example: with data.data {"time":["t1","t2"],"ph":[7.1,7.2]} and an
                        // indicator whose alias is "ph", that indicator gets values [7.1,7.2] and
                        // times ["t1","t2"]. If indicators is JSON null, Gson returns null, size()
                        // throws, and the catch reports the fixed parse message.
                        for(int i=0;i<list.size();i++){
                            indicator = list.get(i);
                            // A missing alias key throws, and the catch below reports it to
                            // the caller through onFailure.
                            indicator.setValues(gson.fromJson(jroot.getString(indicator.getAlias()), new TypeToken<List<Float>>(){}.getType()));
                            indicator.setTimes(timesList);
                            indicator.setMonitor_name(monitorName);
                            indicator.setMonitor_id(monitorId);
                        }
                        callback.onSuccess(list);
                    }else {
                        String ms = jobj.getString("msg");
                            // When ret is not 1 the server msg goes to onFailure, after the
                            // onComplete already called.
                            callback.onFailure(ms);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String e) {
                callback.onFailure(e);
                callback.onComplete();
            }
        },url,token,param);
    }
}
