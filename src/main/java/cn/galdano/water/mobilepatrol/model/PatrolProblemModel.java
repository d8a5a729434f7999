/*
 * Fetches the list of patrol problems from the server with a GET that carries no parameters. It
 * decodes the reply into PatrolProblemInfo objects handed back through the caller's Callback.
 */
package cn.galdano.water.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mobilepatrol.contract.PatrolProblemContract;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PatrolProblemModel implements PatrolProblemContract.Model {
    public static final String TAG = "PatrolProblemModel";

    /**
     * The problem list sits two levels deep at data.data. Android's getString returns it as JSON
     * text for Gson to decode.
     */
    @Override
    public void getPatrolProblem(final Callback<List<PatrolProblemInfo>> callback) {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_error_patrol";
        // The map stays empty because this request sends no query parameters.
        HashMap<String,String> params = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug(TAG,"success");
                // onComplete fires before parsing, so it reaches the caller ahead of onSuccess or
                // onFailure. On transport failure it comes after onFailure instead.
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        // 有记录
                        String result = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<PatrolProblemInfo> result2 = gson.fromJson(result,
                                new TypeToken<List<PatrolProblemInfo>>(){}.getType());
                        callback.onSuccess(result2);
                    }else{
                        // A ret other than 1 forwards msg. A missing ret or msg throws and becomes
                        // "parse json error".
                        String msg = jsonObject.getString("msg");
                        callback.onFailure(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String err) {
                callback.onFailure(err);
                callback.onComplete();
            }
        },url,params);
    }
}
