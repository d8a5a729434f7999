/*
 * Pages through patrol-cure records for the current user and posts progress updates for a record.
 * getMonitorException sends paging and filter parameters and parses data.data into OrderInfo
 * entries. It also stores data.count in a field that getCount exposes, so the total belongs to the
 * last successful page request. getOrder posts one id with a progress value, and each success
 * handler calls onComplete before parsing.
 */
package cn.galdano.water.onlinemonitor.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.onlinemonitor.contract.UnhandledExceptionContract;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnhandledExceptionModel implements UnhandledExceptionContract.Model{

    public static final String TAG = "UnhandledExceptionModel";
    /**
     * Total count from the most recent successful list reply; stays 0 until one arrives.
     */
    private int count;
    @Override
    public void getMonitorException(int page, int limit, String name, int type, int progress, final Callback<List<OrderInfo>> callBack) {
        String user_id = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String serverUrl = ConfigManager.getInstance().getSzServer()+ "/patorl/get_all_patrol_cure";
        Map<String,String> params = new HashMap<>();
        // The user id from preferences is sent as handle_user_id; page, limit, type and progress
        // go as decimal strings.
        params.put("handle_user_id",user_id);
        params.put("page",page+"");
        params.put("limit",limit+"");
        params.put("name",name);
        params.put("situation_type_id",type+"");
        params.put("progress",progress+"");
        // Uses the get overload without a token.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject= new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        String json = jsonObject.getJSONObject("data").getString("data");
                        Type type = new TypeToken<List<OrderInfo>>() {}.getType();
                        List<OrderInfo> data = new Gson().fromJson(json, type);
                        // count is set only after the list has been parsed.
                        count =  jsonObject.getJSONObject("data").getInt("count");
                        // count is assigned before onSuccess, so getCount called inside the
                        // callback already returns this reply's total; if the list parse throws,
                        // count keeps its previous value.
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailure(jsonObject.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }

            }

            @Override
            public void failure(String string) {
                callBack.onFailure(string);
                callBack.onComplete();

            }
        },serverUrl,params);
    }

    @Override
    public int getCount() {
        return count;
    }


    @Override
    public void getOrder(int id, String progress,final Callback<String> callBack) {
        String serverUrl = ConfigManager.getInstance().getSzServer()+ "/patorl/add_patrol_cure_batch";
        Map<String,String> params = new HashMap<>();
        // A single id is sent under the key ids, as its decimal string, so 42 becomes "42".
        params.put("ids",id+"");
        params.put("progress",progress);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                callBack.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if(ret == 1){
                        callBack.onSuccess(msg);
                    }else{
                        callBack.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String string) {
                // Transport failure calls onComplete and toasts the error; onFailure is not
                // called.
                callBack.onComplete();
                ToastUtils.showToast(string);
            }
        },serverUrl,params);
    }
}
