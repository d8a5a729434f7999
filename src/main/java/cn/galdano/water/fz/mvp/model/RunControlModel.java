package cn.galdano.water.fz.mvp.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.RunControlContract;
import cn.galdano.water.fz.mvp.entity.RunControlDataInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运行控制查看M: the run control rows in the "data" of a ret == 1 answer.
 */
public class RunControlModel implements RunControlContract.Model {

    @Override
    public void getRunControlData(final Callback<List<RunControlDataInfo>> callback) {
        String url = ConfigManager.getInstance().getFzServer() + "/device/run_control/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret") == 1) {
                        List<RunControlDataInfo> list = new Gson().fromJson(jsonObject.getString("data"),
                                new TypeToken<List<RunControlDataInfo>>() {}.getType());
                        callback.onSuccess(list);
                    } else {
                        callback.onFailure("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("JSONException:" + e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onComplete();
                callback.onFailure(message);
            }
        }, url, token);
    }
}
