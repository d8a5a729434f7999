/*
 * Fetches and deletes daily affair records on the fz server over OkHttp. Each method builds the
 * URL from the configured server, reads the saved token, puts the request parameters into a map
 * and hands all three to OkHttp with a HttpCallbackOnUiThread. The response handler signals
 * onComplete first, then reads the JSON "ret" field. ret == 1 becomes onSuccess; any other ret, or
 * unparsable JSON, becomes onFailure with a short message.
 */
package cn.galdano.water.fz.daily.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.daily.contract.DailyContract;
import cn.galdano.water.fz.daily.entity.DailyInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyModel implements DailyContract.Model {

    @Override
    public void getDailyList(String label_id, final Callback<DailyInfo> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/daily/affair/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> parm = new HashMap<>();
        // A null label_id leaves the parameter out entirely, so the list is requested without that
        // filter.
        if (label_id != null) {
            parm.put("label_id", label_id);
        }
        // The limit is sent as the string "10000" with every list request.
        parm.put("limit", "10000");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                // onComplete runs before parsing, so the caller's loading state ends before
                // onSuccess or onFailure arrives.
                callback.onComplete();
                try {
                    JSONObject mainObject = new JSONObject(result);
                    int ret = mainObject.getInt("ret");
                    // Only ret == 1 counts as success; any other ret is reported through
                    // onFailure.
                    if (ret == 1) {
                        Gson gson = new Gson();
                        // The whole response body, not only a data part, is mapped onto DailyInfo.
                        DailyInfo dailyInfo = gson.fromJson(result, new TypeToken<DailyInfo>() {
                        }.getType());
                        callback.onSuccess(dailyInfo);
                    } else {
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON or lacks an integer "ret" ends here, giving a
                    // message such as "JSONException:" followed by the parser's text.
                    callback.onFailure("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                // Transport failures pass the handler's text straight to onFailure, after
                // onComplete.
                callback.onComplete();
                callback.onFailure(result);
            }
        }, url, token, parm);
    }

    @Override
    public void deleteDailyById(String id, final Callback<String> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/daily/affair/delete/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> parm = new HashMap<>();
        parm.put("id", id);
        OkHttp.instance().doDelete(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callback.onComplete();
                try {
                    JSONObject mainObject = new JSONObject(result);
                    int ret = mainObject.getInt("ret");
                    if (ret == 1) {
                        // On success the reported text is ret itself, which is always "1" on this
                        // branch.
                        callback.onSuccess(ret + "");
                    } else {
                        callback.onFailure("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void failure(String result) {
                callback.onComplete();
                callback.onFailure(result);
            }
        }, url, token, parm);
    }
}
