package cn.galdano.water.sz.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.facilityoperation.contract.TodoWorkContract;
import cn.galdano.water.sz.facilityoperation.entity.FocusInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the pending work orders of the logged-in user: the paged list, accepting an order and
 * the orders the user follows.
 */
public class TodoWorkModel implements TodoWorkContract.Model {

    /**
     * Total of the last successful list answer; 0 until one arrives.
     */
    private int count;

    @Override
    public int getCount() {
        return count;
    }

    /**
     * name filters by order name (empty: all); progress "0" means every progress.
     */
    @Override
    public void getAllList(int page, int limit, String name, String progress, final Callback<List<OrderInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        if (!"0".equals(progress)) {
            params.put("progress", progress);
        }
        params.put("name", name);
        params.put("handle_user_id", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
        params.put("page", page + "");
        params.put("limit", limit + "");
        DeviceQueryModel.get("/patorl/get_all_patrol_cure", params, new DeviceQueryModel.Parser<List<OrderInfo>>() {
            @Override
            public List<OrderInfo> parse(JSONObject object) throws Exception {
                JSONObject data = object.getJSONObject("data");
                count = data.getInt("count");
                return new Gson().fromJson(data.getString("data"), new TypeToken<List<OrderInfo>>() {
                }.getType());
            }
        }, callback);
    }

    /**
     * Moves the order to the given progress (3: accepted).
     */
    @Override
    public void getOrder(int id, String progress, Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", id + "");
        params.put("progress", progress);
        post("/patorl/add_patrol_cure_batch", params, callback);
    }

    @Override
    public void addFocus(int id, Callback<String> callback) {
        post("/patorl/add_patrol_cure_focus", focusParams(id), callback);
    }

    @Override
    public void delFocus(int id, Callback<String> callback) {
        post("/patorl/del_patrol_cure_focus", focusParams(id), callback);
    }

    @Override
    public void getFocus(final Callback<List<FocusInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
        DeviceQueryModel.get("/patorl/get_patrol_cure_focus", params, new DeviceQueryModel.Parser<List<FocusInfo>>() {
            @Override
            public List<FocusInfo> parse(JSONObject object) throws Exception {
                return new Gson().fromJson(object.getString("data"), new TypeToken<List<FocusInfo>>() {
                }.getType());
            }
        }, callback);
    }

    private Map<String, String> focusParams(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
        params.put("patrol_cure_id", id + "");
        return params;
    }

    /**
     * Posts a form; ret 1 gives the server's msg to onSuccess, anything else to onFailure.
     */
    private void post(String path, Map<String, String> params, final Callback<String> callback) {
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 1) {
                        callback.onSuccess(object.getString("msg"));
                    } else {
                        callback.onFailure(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, ConfigManager.getInstance().getSzServer() + path, params);
    }
}
