/*
 * Fetches the list of patrol problems from the server set in ConfigManager and hands it to a
 * Callback as PatrolProblemInfo objects. When ret is 1, Gson decodes the reply's data.data array;
 * otherwise the server's msg, or "parse json error", goes to onFailure. onComplete comes before
 * the result on a reply but after onFailure on a transport error.
 */
package cn.galdano.water.sz.mobilepatrol.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.mobilepatrol.contract.PatrolProblemContract;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PatrolProblemModel implements PatrolProblemContract.Model {

    public static final String TAG = "PatrolProblemModel";

    @Override
    public void getPatrolProblem(Callback<List<PatrolProblemInfo>> callback) {
        String urlStr = ConfigManager.getInstance().getSzServer()+"/patorl/get_error_patrol";

        // The request carries no parameters; the empty map still fills the parameter argument of
        // the GET.
        HashMap<String, String> map = new HashMap<>();

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG,"success");
                callback.onComplete();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int ret = resultObject.getInt("ret");
                    if(ret==1){
                        // The list sits one level down, in data.data. getString yields its JSON
                        // text, and a missing level throws and ends as "parse json error".
                        String dataStr = resultObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        List<PatrolProblemInfo> problemInfoList=gson.fromJson(dataStr, new TypeToken<List<PatrolProblemInfo>>() {}.getType());

                        callback.onSuccess(problemInfoList);

                    }else {
                        String msg = resultObject.getString("msg");
                        callback.onFailure(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                callback.onFailure(error);
                callback.onComplete();
            }
        },urlStr,map);

    }




}
