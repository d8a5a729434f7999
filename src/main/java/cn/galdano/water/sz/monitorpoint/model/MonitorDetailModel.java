/*
 * Loads one monitor point by id, appending the id to the request path, and delivers the decoded
 * MonitorPoint to a Callback. The response handler calls onComplete first. A ret of 1 yields
 * onSuccess, and any other ret or a JSONException yields onFailure. A network failure shows a
 * toast instead.
 */
package cn.galdano.water.sz.monitorpoint.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.contract.MonitorDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测点详情model
 */

public class MonitorDetailModel implements MonitorDetailContract.Model {
    /**
     * Holds the most recently loaded point. Each successful reply overwrites it before it is
     * handed to onSuccess.
     */
    private MonitorPoint waterQualityInfo;

    @Override
    public void getWaterInfo(String id, final Callback<MonitorPoint> callback) {

        // The id goes straight into the path, so an id of 42 requests .../monitor/get_monitor/42.
        // No parameter map is passed to the wrapper.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_monitor/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                try {
                    JSONObject mObject = new JSONObject(s);
                    // Here data is the object itself, not wrapped in a second data field as in the
                    // list queries. If ret is not 1 or parsing fails, onFailure follows onComplete.
                    if (mObject.getInt("ret") == 1) {
                        String data = mObject.getString("data");
                        Gson gson = new Gson();
                        waterQualityInfo = gson.fromJson(data, new TypeToken<MonitorPoint>() {
                        }.getType());
                        callback.onSuccess(waterQualityInfo);
                    } else {
                        callback.onFailure(mObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String s) {
                callback.onComplete();
                // Network errors are shown to the user here, so in that case the callback sees
                // only onComplete.
                ToastUtils.showToast(s);
            }
        }, url);
    }


}
