/*
 * Fetches one exam plan's details and assembles them into a single PerformanceDetailInfo. The plan
 * id is appended to the URL path, and the stored token goes with an empty parameter map. A ret of
 * 1 leads to two Gson parses from the "data" object, whose results are joined before onSuccess.
 */
package cn.galdano.water.sz.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.PerformanceDetailContract;
import cn.galdano.water.querystatistics.entity.PerformanceDetailInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PerformanceDetailModel implements PerformanceDetailContract.Model {
    @Override
    public void getData(int id, final Callback<PerformanceDetailInfo> callback) {
        // The id is part of the path, so id 7 requests "/exam/plan/7" on the configured server.
        String url=ConfigManager.getInstance().getSzServer()+"/exam/plan/"+id;
        String token=ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        HashMap<String,String> params=new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if(ret==1){
                        // The plan fields and the index rows come from two sibling keys inside
                        // "data", so they are parsed separately.
                        String data=jsonObject.getJSONObject("data").getString("examPlanData");
                        Gson gson=new Gson();
                        PerformanceDetailInfo info=gson.fromJson(data,new TypeToken<PerformanceDetailInfo>(){}.getType());

                        String data1=jsonObject.getJSONObject("data").getString("examIndexData");

                        // The index list is attached to the plan object through its setter, so
                        // onSuccess receives one object carrying both parts.
                        info.setExamIndexData(gson.fromJson(data1,new TypeToken<List<PerformanceDetailInfo.ExamIndexData>>(){}.getType()));
                        callback.onSuccess(info);
                    }else {
                        String msg=jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing, including a missing key, reaches the caller as
                    // onFailure with the exception's message, after onComplete.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        },url,token,params);
    }
}
