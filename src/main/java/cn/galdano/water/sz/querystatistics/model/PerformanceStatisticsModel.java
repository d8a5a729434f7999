/*
 * Loads exam performance data over a date range with two GET requests to the configured server.
 * getStatistics fetches a count summary parsed from "data" into one PerformanceStatisticsInfo.
 * getData fetches a per-user plan list from the nested data.data array and sends the logged-in
 * user's id with it. Both read the stored token, call onComplete first when a body arrives, and
 * pass the server's "msg" to onFailure when ret is not 1; transport failures call onFailure, then
 * onComplete.
 */
package cn.galdano.water.sz.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.PerformanceStatisticsContract;
import cn.galdano.water.querystatistics.entity.PerformanceInfo;
import cn.galdano.water.querystatistics.entity.PerformanceStatisticsInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PerformanceStatisticsModel implements PerformanceStatisticsContract.Model {
    @Override
    public void getStatistics(String startTime, String endTime, final Callback<PerformanceStatisticsInfo> callback) {
        String url=ConfigManager.getInstance().getSzServer()+"/exam/plan/count";
        String userId= ConfigManager.getInstance().getSzSpUtils().
                getStringFromSP("userid");
        String token=ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String,String> params=new HashMap<>();
        // start_time and end_time go in as given, whatever their value; no user id is put in this
        // map.
        params.put("start_time",startTime);
        params.put("end_time",endTime);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if(ret==1){
                        String data = jsonObject.getString("data");
                        Gson gson=new Gson();
                        PerformanceStatisticsInfo info=gson.fromJson(data,
                                new TypeToken<PerformanceStatisticsInfo>(){}.getType());

                        callback.onSuccess(info);
                    }else{
                        String msg=jsonObject.getString("msg");
                        // If "msg" is missing, getString throws and the catch below prints the
                        // trace; onComplete has already fired by then.
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        },url,token,params);
    }

    @Override
    public void getData(String startDate, String endDate,
                        final Callback<List<PerformanceInfo>> callback) {
        String url=ConfigManager.getInstance().getSzServer()+"/exam/userplan/list";
        String userId= ConfigManager.getInstance().getSzSpUtils().
                getStringFromSP("userid");
        String token= ConfigManager.getInstance().getSzSpUtils().
                getStringFromSP("token");

        Map<String,String> params=new HashMap<>();
        // The stored value under "userid" is sent as login_user_id alongside the date range.
        params.put("login_user_id",userId);
        // The keys here are start_date and end_date, not start_time and end_time as in
        // getStatistics.
        params.put("start_date",startDate);
        params.put("end_date",endDate);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if(ret==1){
                        // The list sits inside a nested object, as {"data":{"data":[...]}}, and
                        // only the inner array text goes to Gson.
                        String data=jsonObject.getJSONObject("data").getString("data");
                        Gson gson=new Gson();
                        List<PerformanceInfo> infos =gson.fromJson(data,
                                new TypeToken<List<PerformanceInfo>>(){}.getType());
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
                // Failure is reported before completion, the reverse of the success path.
                callback.onFailure(message);
                callback.onComplete();
            }
        },url,token,params);
    }

}
