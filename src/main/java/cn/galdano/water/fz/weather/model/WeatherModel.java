/*
 * Fetches weather for a city from the configured Fz server and reports the outcome through a
 * Callback. In both the success and failure paths of the HTTP callback, onComplete is called
 * first, and then onSuccess or onFailure follows.
 */
package cn.galdano.water.fz.weather.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.weather.contract.WeatherContract;
import cn.galdano.water.fz.weather.entity.WeatherInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherModel implements WeatherContract.Model{

    @Override
    public void getWeather(String mCity, final Callback<WeatherInfo> callback) {
        // mCity is concatenated into the query string exactly as given.
        String url = ConfigManager.getInstance().getFzServer() + "/weather_mini?city=" + mCity;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    // A body that is not a JSON object, or one with a missing or non-integer
                    // status, raises JSONException and ends in the same failure message as a
                    // status other than 1000.
                    int status = object.getInt("status");
                    if (status == 1000){
                        // Only status 1000 counts as success, and the whole response body, not a
                        // nested field, is mapped onto WeatherInfo.
                        WeatherInfo info = new Gson().fromJson(response, new TypeToken<WeatherInfo>(){}.getType());
                        callback.onSuccess(info);
                    } else {
                        callback.onFailure("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure("查询失败");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onComplete();
                callback.onFailure(errorMsg);
            }
        }, url);
    }
}
