/*
 * Fetches the weather for a city from the configured server and hands the parsed result to a
 * single registered CallBack. getWeather sends the GET request. On a reply with status 1000, the
 * forecast is parsed into WeatherInfo objects and passed on with the wendu and ganmao strings,
 * while every other outcome ends in a toast. setBack should be called before the reply arrives,
 * because the callback field is read only when the reply is handled.
 */
package cn.galdano.water.weather;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherManager {
    /**
     * 获取天气情况
     *
     * @param city
     */
    public void getWeather(String city) {
        String url = ConfigManager.getInstance().getDServer() + "/weather_mini?city=" + city;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int status = object.getInt("status");
                    // Only status 1000 gives data. Any other status gives no callback but a
                    // failure toast.
                    if (status == 1000) {
                        JSONObject data = object.getJSONObject("data");
                        String forecast = data.getString("forecast");
                        String wendu = data.getString("wendu");
                        String ganmao = data.getString("ganmao");
                        Gson gson = new Gson();
                        // The forecast string is read as JSON text and Gson turns it into a list;
                        // the anonymous TypeToken subclass keeps the generic element type so the
                        // elements become WeatherInfo objects.
                        List<WeatherInfo> infos = gson.fromJson(forecast, new TypeToken<List<WeatherInfo>>() {
                        }.getType());
                        if (back != null)
                            back.success(infos, wendu, ganmao);
                    } else {
                        ToastUtils.showToast("获取天气失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        }, url);
    }

    /**
     * Only one listener is held, so a later setBack replaces the earlier one, and while it is null
     * successful replies are parsed and then dropped without a toast.
     */
    private CallBack back;

    public void setBack(CallBack back) {
        this.back = back;
    }

    public interface CallBack {
        void success(List<WeatherInfo> weatherInfo, String temperature, String ganmao);
    }
}
