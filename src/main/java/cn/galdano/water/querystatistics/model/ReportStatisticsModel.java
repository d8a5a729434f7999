/*
 * Supplies report statistics data from the configured server: the names of all waters, report
 * counts for a water id and time range, and a page of report messages that can be filtered by
 * status. Each method reads the saved token from getSzSpUtils, builds a parameter map and sends a
 * GET through OkHttp with an anonymous HttpCallbackOnUiThread. Its success branch checks ret and
 * uses Gson to build the entities. Here transport failures call onComplete before onFailure, and a
 * ret other than 1 only shows a toast without telling the callback.
 */
package cn.galdano.water.querystatistics.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.contract.ReportStatisticsContract;
import cn.galdano.water.querystatistics.entity.ReportStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.querystatistics.entity.TaskInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReportStatisticsModel implements ReportStatisticsContract.Model {
    public ReportStatisticsModel() {
    }

    @Override
    public void getAllRiver(final Callback<List<RiverInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        HashMap<String, String> map = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {

            @Override
            public void success(String json) {
                // A reply triggers onComplete first, so it always precedes the onSuccess or
                // onFailure from the parse step.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        // The water list is nested as data.data, the same shape that getRiver in
                        // the patrol statistics model reads.
                        String riverInfoList = jsonObject.getJSONObject("data").getString("data");
                        List<RiverInfo> river = new Gson().fromJson(riverInfoList, new TypeToken<List<RiverInfo>>() {
                        }.getType());
                        callback.onSuccess(river);
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a Gson parse error, goes to onFailure with its
                    // message, which may be null.
                    callback.onFailure(e.getMessage());
                }

            }

            @Override
            public void failure(String message) {
                // A transport failure shows a toast, then the callback receives onComplete
                // and onFailure.
                ToastUtils.showToast(message);
                callback.onComplete();
                callback.onFailure(message);
            }
        }, url, token, map);
    }

    @Override
    public void getReportData(int waterId, String startTime, String endTime, final Callback<ReportStatisticsInfo> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/cityserver/report_msg/count";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String, String> map = new HashMap<>();
        // waterId is sent as decimal text, so 3 becomes "3". The times are put in as given, even
        // when null.
        map.put("water_id", waterId + "");
        map.put("start_time", startTime);
        map.put("end_time", endTime);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        String string = jsonObject.getString("data");
                        ReportStatisticsInfo reportStatisticsInfo = new Gson().fromJson(string, new TypeToken<ReportStatisticsInfo>() {
                        }.getType());
                        callback.onSuccess(reportStatisticsInfo);

                    } else {
                        // A ret other than 1 only toasts the msg. The callback has then had
                        // onComplete but no result.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onComplete();
                callback.onFailure(message);
            }
        }, url, token, map);
    }

    /**
     * callback is not declared final but is used inside the anonymous class, which Java allows
     * only while it is never reassigned. Assigning to it would stop this method from compiling.
     */
    @Override
    public void getTaskList(int waterId, String startTime, String endTime, int status, int pageSize, Callback<List<TaskInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/cityserver/report_msg/list";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("water_id", waterId + "");
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // -1 means no status filter
        if (status != -1) {
            // Every value other than -1, including 0, is sent, so a status of 0 filters for that
            // status instead of dropping the filter.
            map.put("status", status + "");
        }
        // page_size is always sent as decimal text, so 20 becomes "20".
        map.put("page_size", pageSize + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ret") == 1) {
                        // Messages are read from data.messages, so an outer data object is
                        // required. A reply without it ends in the catch and onFailure.
                        String data = jsonObject.getJSONObject("data").getString("messages");
                        List<TaskInfo> taskInfoList = new Gson().fromJson(data, new TypeToken<List<TaskInfo>>() {
                        }.getType());
                        callback.onSuccess(taskInfoList);
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onComplete();
                callback.onFailure(message);
            }
        }, url, token, map);
    }
}
