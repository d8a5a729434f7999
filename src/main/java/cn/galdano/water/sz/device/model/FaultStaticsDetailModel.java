/*
 * Reads one fault-statistics record by id and deletes a check record by checkId, both against the
 * sz server. The read sends a GET with the id in the path, while the delete sends a POST with the
 * id as a form field. Both methods judge the reply by ret alone: ret 1 is success, and any other
 * value becomes onFailure with text like "ret:0". JSON errors are passed on as the exception's
 * toString. Both methods call onComplete before the outcome. Transport failures show a toast only.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.FaultStaticsDetailContract;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultStaticsDetailModel implements FaultStaticsDetailContract.Model {
    @Override
    public void getFaultStaticsInfo(String id, final Callback<FaultStaticsInfo> callback) {
        // The id becomes the last path segment, e.g. "3" gives
        // <server>/patorl/get_equipfaultcensus/3.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_equipfaultcensus/" + id;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    int ret = jo.getInt("ret");
                    if (ret == 1) {
                        String dataStr = jo.getString("data");
                        // Gson builds the record from the data text; a JSON null in data yields
                        // null, which is still passed to onSuccess.
                        FaultStaticsInfo faultStaticsInfo = new Gson().fromJson(dataStr, new TypeToken<FaultStaticsInfo>(){}.getType());
                        callback.onSuccess(faultStaticsInfo);
                    } else {
                        // The server's msg is not read; the caller sees only the code, e.g. ret 2
                        // gives "ret:2".
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // toString includes the exception's class name as well as its message.
                    callback.onFailure(e.toString());
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url);
    }

    @Override
    public void delete(String checkId, final Callback<String> callback) {
        // The delete goes to a device path, while this model's read goes to a patorl path.
        String url = ConfigManager.getInstance().getSzServer() + "/device/delete_check";
        Map<String, String> param = new HashMap<>();
        // checkId is sent as a form field rather than in the path, and is put in without an
        // emptiness check.
        param.put("checkId", checkId);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    int ret = jo.getInt("ret");
                    if (ret == 1) {
                        // The success result is just the code as text, so it is always "1" here.
                        callback.onSuccess(ret + "");
                    } else {
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.toString());
                }
            }

            @Override
            public void failure(String errorMessage) {
                callback.onComplete();
                ToastUtils.showToast(errorMessage);
            }
        }, url, param);
    }
}
