/*
 * Sends the order screen's requests over OkHttp: getList fetches orders by id, reportPic uploads
 * pictures, and report submits the completion record. Each method builds its URL from
 * ConfigManager's server address, sends a parameter map, and parses a JSON reply whose ret field
 * is 1 on success. For every parsed reply, onComplete fires before onSuccess or onFailure.
 * Transport failures order the callbacks differently in each method, so callers should not rely on
 * one fixed order.
 */
package cn.galdano.water.home.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.home.contract.RecentlyOrderContract;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OkHttp2;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentlyOrderModel implements RecentlyOrderContract.Model {

    @Override
    public void getList(int id, final Callback<List<OrderInfo>> callback) {
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_patrol_cure";
        // The token from the SzSpUtils store is passed to the GET call along with the id
        // parameter.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                // onComplete runs before parsing, so loading is hidden even if parsing fails.
                // Parse errors are logged and reported through onFailure.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The data object's own data field is read as a string, and Gson parses
                        // that string into a List of OrderInfo.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String data = jsonObject1.getString("data");
                        Gson gson = new Gson();
                        List<OrderInfo> datas = gson.fromJson(data, new TypeToken<List<OrderInfo>>() {
                        }.getType());
                        // onSuccess runs inside the try, so an exception thrown by the caller's
                        // onSuccess is caught below and reported through onFailure with its
                        // message.
                        callback.onSuccess(datas);
                    } else {
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                // On a transport failure, onFailure fires first and onComplete second.
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, url, token, map);

    }

    @Override
    public void report(int ids, String complete_remark, String progress, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_patrol_cure_batch";
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        HashMap<String, String> map = new HashMap<>();
        // progress is always sent as 4, whatever the caller passes, and the caller's progress
        // argument is sent under complete_pics.
        map.put("ids", ids + "");
        map.put("complete_remark", complete_remark);
        map.put("progress", "4");
        map.put("complete_pics", progress);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    // msg is read before ret is checked, so a reply without msg fails parsing and
                    // reaches onFailure even when ret is 1.
                    String msg = jsonObject.getString("msg");
                    if (ret == 1) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
                callback.onComplete();
            }
        }, url, map);
    }

    @Override
    public void reportPic(List<File> files, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/tools/upload/pic";

        Map<String, String> map = new HashMap<>();
        map.put("pic_type", "order_handle");
        // Uses OkHttp2 rather than OkHttp and sends the files together with pic_type set to
        // order_handle; the string at data.places is passed to onSuccess unchanged.
        OkHttp2.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                callback.onComplete();
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    int ret = jsonObject.getInt("ret"); // 0--失败，1--成功

                    // When ret is not 1, onFailure fires after the onComplete above.
                    if (ret == 1) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String str = jsonObject1.getString("places");
                        callback.onSuccess(str);
                    } else {
                        // optString gives an empty string when msg is absent, so this branch
                        // cannot throw.
                        callback.onFailure(jsonObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void failure(String errorMsg) {
                // This path never calls onFailure: onComplete hides the loading view and the error
                // is shown directly as a toast.
                callback.onComplete();
                ToastUtils.showToast(errorMsg);
            }
        }, url, map, files);
    }
}
