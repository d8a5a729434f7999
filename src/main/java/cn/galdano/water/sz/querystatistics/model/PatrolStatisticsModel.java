/*
 * Backs the patrol statistics screen with two GET requests to the configured server. getData
 * fetches a count summary for one water body over a time range, and getRiver fetches the list of
 * all water names. Both read the stored token, call onComplete as soon as a response body arrives,
 * and parse only when the integer "ret" field is 1. getRiver's list sits one level deeper than
 * getData's result, under data.data, and its non-1 ret and transport failure show toasts rather
 * than calling onFailure.
 */
package cn.galdano.water.sz.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.PatrolStatisticsContract;
import cn.galdano.water.querystatistics.entity.PatrolStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PatrolStatisticsModel implements PatrolStatisticsContract.Model {
    @Override
    public void getData(final int waterId, final String startTime, final String endTime, final Callback<PatrolStatisticsInfo> callback) {
        String url=ConfigManager.getInstance().getSzServer()+"/patorl/patrol_task/count";
        String token= ConfigManager.getInstance().getSzSpUtils().
                getStringFromSP("token");

        Map<String,String> params=new HashMap<>();
        // waterId becomes text by concatenation; start_time and end_time are put in
        // unconditionally, even when null or empty, unlike the patrol list request.
        params.put("water_id",""+waterId);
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
                        // The whole "data" value is parsed as one PatrolStatisticsInfo object, not
                        // a list.
                        PatrolStatisticsInfo info=gson.fromJson(data,
                                new TypeToken<PatrolStatisticsInfo>(){}.getType());
                        callback.onSuccess(info);
                    }else{
                        // If the "msg" key is absent, getString throws and the catch below prints
                        // the trace.
                        String msg=jsonObject.getString("msg");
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
    public void getRiver(final Callback<List<RiverInfo>> callback){
        String url=ConfigManager.getInstance().getSzServer()+"/patorl/get_all_watername";
        String token=ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        // The map stays empty, so only the token goes with this request.
        HashMap<String,String> params=new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if(ret==1){
                        // The list lives in a nested object, read as
                        // {"ret":1,"data":{"data":[...]}}, and only the inner array text is handed
                        // to Gson.
                        String data=jsonObject.getJSONObject("data").getString("data");
                        Gson gson=new Gson();
                        List<RiverInfo> infos=gson.fromJson(data,
                                new TypeToken<List<RiverInfo>>(){}.getType());
                        callback.onSuccess(infos);
                    }else {
                        String msg=jsonObject.getString("msg");
                        // The message is shown as a toast only; onComplete has already fired
                        // above.
                        ToastUtils.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void failure(String message) {
                // A transport failure shows a toast, then completes the callback without failing
                // it.
                ToastUtils.showToast(message);
                callback.onComplete();
            }
        },url,token,params);
    }

}
