/*
 * Searches the sz server's fault statistics by device name, supply corp and charge, and returns
 * them as FaultStaticsInfo objects. All three filters are always sent, along with a fixed limit of
 * 0. The reply nests the list inside data.data, which is reached by parsing the data text a second
 * time. The caller gets onComplete, then onSuccess when ret is 1; any other ret gives onComplete
 * alone. Parse errors and transport failures show a toast without calling onFailure.
 */
package cn.galdano.water.sz.device.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.device.contract.FaultStaticsContract;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultStaticsModel implements FaultStaticsContract.Model {

    @Override
    public void getFaultStaticsInfoList(String deviceName, String supplyCorp, String charge, final Callback<List<FaultStaticsInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_equipfaultcensus";
        Map<String, String> param = new HashMap<>();
        // Unlike the acceptance search, there is no emptiness check here: each argument is put in
        // as given, so a null or "" value still occupies its key.
        param.put("deviceName", deviceName);
        param.put("supplyCorp", supplyCorp);
        param.put("charge", charge);
        // No page parameter is sent; limit is the only fixed value in the query.
        param.put("limit", "0");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();

                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("ret") == 1) {
                        String dataStr = jo.getString("data");
                        // getString gives the data value back as JSON text, which is parsed again
                        // to reach the inner array, e.g. {"ret":1,"data":{"data":[...]}}.
                        JSONObject dataObj = new JSONObject(dataStr);
                        String dataStr2 = dataObj.getString("data");
                        List<FaultStaticsInfo> list = new Gson().fromJson(dataStr2,
                                new TypeToken<List<FaultStaticsInfo>>(){}.getType());
                        // A JSON null for the inner data makes Gson return null, which is still
                        // passed to onSuccess.
                        callback.onSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply only shows a toast; onFailure is not called on this path.
                    ToastUtils.showToast(e.getMessage());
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
