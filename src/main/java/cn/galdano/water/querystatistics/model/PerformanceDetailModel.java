/*
 * Loads the detail of one exam plan by its id and merges two parts of the reply into a single
 * PerformanceDetailInfo. The plan id is part of the path, so plan 15 gives "/exam/plan/15". The
 * request therefore carries only the saved token and an empty parameter map.
 */
package cn.galdano.water.querystatistics.model;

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

    public PerformanceDetailModel() {

    }

    @Override
    public void getData(int planId, final Callback<PerformanceDetailInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/exam/plan/" + planId;
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        HashMap<String, String> map = new HashMap<>();

        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        // data holds two fields: examPlanData is parsed into the main object, and
                        // examIndexData into a list that is then set on that object. The caller
                        // thus receives both parts in one object.
                        String riverStatisticsInfoString = jsonObject.getJSONObject("data").getString("examPlanData");
                        PerformanceDetailInfo performanceDetailInfo = new Gson().fromJson(riverStatisticsInfoString, new TypeToken<PerformanceDetailInfo>() {
                        }.getType());

                        String examIndexDataListString = jsonObject.getJSONObject("data").getString("examIndexData");
                        List<PerformanceDetailInfo.ExamIndexData> examIndexDataList = new Gson().fromJson(examIndexDataListString, new TypeToken<List<PerformanceDetailInfo.ExamIndexData>>() {
                        }.getType());
                        // If examPlanData is JSON null, Gson returns null and this call throws.
                        // The catch below turns that into onFailure.
                        performanceDetailInfo.setExamIndexData(examIndexDataList);

                        callback.onSuccess(performanceDetailInfo);

                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception is passed on as its own message, which can be null for some
                    // exception types.
                    callback.onFailure(e.getMessage());
                }

            }

            @Override
            public void failure(String message) {
                callback.onFailure(message);
                callback.onComplete();
            }
        }, url, token, map);
    }
}
