/*
 * Serves the report statistics screen with three GET requests to the configured server, each
 * carrying the stored token. getAllRiver fetches all water names, getReportData fetches a count
 * summary for one water body over a time range, and getTaskList fetches the matching report
 * messages, with an optional status filter and a page size. Each response handler calls onComplete
 * first, parses only when "ret" is 1, shows the server's "msg" as a toast otherwise, and passes
 * parse exceptions to onFailure with the exception's message. getReportData and getTaskList report
 * transport failures as onComplete, then onFailure.
 */
package cn.galdano.water.sz.querystatistics.model;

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
    @Override
    public void getAllRiver(final Callback<List<RiverInfo>> callback) {
        String url= ConfigManager.getInstance().getSzServer()+"/patorl/get_all_watername";
        String token=ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        // The map is left empty; only the token goes with this request.
        HashMap<String,String> params=new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if(ret==1){
                        // The array is nested as {"data":{"data":[...]}}, and only the inner array
                        // text is parsed.
                        String data=jsonObject.getJSONObject("data").getString("data");
                        Gson gson=new Gson();
                        List<RiverInfo> infos=gson.fromJson(data, new TypeToken<List<RiverInfo>>(){}.getType());
                        callback.onSuccess(infos);
                    }else {
                        String msg=jsonObject.getString("msg");
                        // The callback gets neither onSuccess nor onFailure on this branch, only
                        // the earlier onComplete.
                        ToastUtils.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors, including a missing key, go to onFailure with the exception's
                    // message, which Throwable allows to be null.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                // A transport failure shows a toast; the callback hears only onComplete.
                ToastUtils.showToast(message);
                callback.onComplete();
            }
        },url,token,params);
    }

    @Override
    public void getReportData(int waterId, String startTime, String endTime, final Callback<ReportStatisticsInfo> callback) {
        String url= ConfigManager.getInstance().getSzServer()+"/cityserver/report_msg/count";
        String token=ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String,String> params=new HashMap<>();
        // waterId becomes text by concatenation, e.g. 4 is sent as "4"; the time bounds go in as
        // given, even when null.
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
                        String data=jsonObject.getString("data");
                        Gson gson=new Gson();
                        // The whole "data" value is parsed as one summary object, not a list.
                        ReportStatisticsInfo info=gson.fromJson(data,new TypeToken<ReportStatisticsInfo>(){}.getType());
                       callback.onSuccess(info);
                    }else {
                        String msg=jsonObject.getString("msg");
                        ToastUtils.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                // Completion is signalled before the failure here, so a caller reacting to
                // onComplete sees it ahead of the error text.
                callback.onComplete();
                callback.onFailure(message);
            }
        },url,token,params);
    }

    @Override
    public void getTaskList(int waterId, String startTime, String endTime, int status, int pageSize, final Callback<List<TaskInfo>> callback) {
        String url= ConfigManager.getInstance().getSzServer()+"/cityserver/report_msg/list";
        String token=ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        Map<String,String> params=new HashMap<>();
        params.put("water_id",""+waterId);
        params.put("start_time",startTime);
        params.put("end_time",endTime);
        // -1 means no status filter
        if(status!=-1)
            params.put("status",""+status);
        params.put("page_size",""+pageSize);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if(ret==1){
                        // The list is read from the "messages" key of the nested "data" object,
                        // not from "data" itself.
                        String data=jsonObject.getJSONObject("data").getString("messages");
                        Gson gson=new Gson();
                        List<TaskInfo> infos=gson.fromJson(data,new TypeToken<List<TaskInfo>>(){}.getType());
                        callback.onSuccess(infos);
                    }else {
                        String msg=jsonObject.getString("msg");
                        ToastUtils.showToast(msg);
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
        },url,token,params);

    }
}
