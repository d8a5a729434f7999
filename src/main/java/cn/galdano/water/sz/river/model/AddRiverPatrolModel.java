/*
 * Sends a new river patrol order to the server as a form POST and reports the result through the
 * supplied callback. add copies each field of the RiverPatrolOrder into a string map with action=1
 * and hands it to OkHttp. The response handler calls onComplete first, then onSuccess with the
 * server's msg when ret is 1, or onFailure otherwise.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.contract.AddRiverPatrolContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRiverPatrolModel implements AddRiverPatrolContract.Model {
    @Override
    public void add(RiverPatrolOrder order, Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer()
                + "/patorl/get_all_outfall_order";
        Map<String, String> map = new HashMap<>();
        map.put("action", "1");
        map.put("patrol_order_type", order.getPatrol_order_type());
        map.put("patrol_order_subtype", order.getPatrol_order_subtype());
        map.put("Road", order.getRoad());
        map.put("endtime", order.getEndtime());
        map.put("create_time", order.getCreate_time());
        map.put("PatrolTel", order.getPatrolTel());
        map.put("PatrolMan", order.getPatrolMan());
        map.put("status", order.getStatus());
        map.put("patrol_order_name", order.getPatrol_order_name());
        // String.valueOf turns the interval into text because the map holds only strings.
        map.put("patrol_order_interval", String.valueOf(order.getPatrol_order_interval()));
        map.put("patrol_order_contentids", order.getPatrol_order_contentids());
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String res) {
                // onComplete fires before the body is parsed, so callers always see it ahead of
                // onSuccess or onFailure.
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(res);
                    int code = object.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg throws
                    // JSONException and ends in onFailure even when ret is 1.
                    String msg = object.getString("msg");
                    if (code == 1) {
                        callback.onSuccess(msg);
                    } else {
                        // Any ret other than 1 (for example 0) becomes onFailure("ret:0"), and the
                        // server's msg is not passed on.
                        callback.onFailure("ret:" + code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parer json exception");
                }
            }

            @Override
            public void failure(String errMsg) {
                // On a transport error the user only sees a toast; the callback receives
                // onComplete but no onFailure.
                callback.onComplete();
                ToastUtils.showToast(errMsg);
            }
        }, url, map);
    }
}
