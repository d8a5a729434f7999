/*
 * Fetches the full monitoring log of one monitor point from the configured server and hands it to
 * a Callback as a list of MonitorPoint. The single method builds the URL and a parameter map, then
 * passes an anonymous response handler to the shared OkHttp wrapper. That handler decodes the
 * reply. Every reply, good or bad, triggers onComplete first and then onSuccess or onFailure.
 */
package cn.galdano.water.sz.monitorpoint.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.monitorpoint.contract.HistoryWaterQualityContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史水质 Model
 */

public class HistoryWaterQualityModel implements HistoryWaterQualityContract.Model {

    @Override
    public void getHistoryWaterInfoList(String monitorId,
                                        final Callback<List<MonitorPoint>> callback) {

        // The server base is read from ConfigManager on each call, and the endpoint path is
        // appended to it.
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/get_all_monitorlog";
        Map<String, String> params = new HashMap<>();
        // 查询时不用分页
        params.put("monitorId", monitorId);
        params.put("limit", "0");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // onComplete runs before parsing, so it fires even when ret is not 1 or the JSON
                // fails to parse. In those cases the caller then gets onFailure.
                callback.onComplete();
                try {
                    JSONObject mObject = new JSONObject(s);
                    // Any ret other than 1 is reported through onFailure.
                    if (mObject.getInt("ret") == 1) {
                        // The reply nests the list twice. For
                        // {"ret":1,"data":{"data":[{...},{...}]}}, getString yields the inner
                        // object's JSON text, which is parsed again, and its own data array
                        // becomes a two-element List<MonitorPoint>.
                        String data = mObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);

                        String jsonListData = dataObject.getString("data");
                        Gson gson = new Gson();
                        // Gson's syntax errors extend JsonParseException, so a malformed list body
                        // lands in the catch below rather than escaping the handler.
                        List<MonitorPoint> datas = gson.fromJson(jsonListData, new
                                TypeToken<List<MonitorPoint>>() {
                        }.getType());
                        callback.onSuccess(datas);
                    } else {
                        // optString returns an empty string when msg is absent, so a reply like
                        // {"ret":0} reports an empty message instead of throwing.
                        callback.onFailure(mObject.optString("msg"));
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json exception");
                }
            }

            @Override
            public void failure(String s) {
                // Transport failures follow the same onComplete-then-onFailure order as parse
                // failures, with the wrapper's error text passed through.
                callback.onComplete();
                callback.onFailure(s);

            }
        },url, params);
    }
}
