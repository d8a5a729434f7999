/*
 * Groups the weather screen's view, model and presenter interfaces: the presenter takes a city,
 * the model fetches a WeatherInfo for it through a Callback, and the view receives the result.
 */
package cn.galdano.water.fz.weather.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.weather.entity.WeatherInfo;

public interface WeatherContract {
    interface View extends BaseView{
        void success(WeatherInfo info);
    }

    interface Model{
        void getWeather(String mCity, Callback<WeatherInfo> callback);
    }

    interface Presenter{
        void getWeather(String mCity);
    }
}
