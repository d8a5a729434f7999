/*
 * Connects the weather view to WeatherModel. getWeather shows a loading indicator and asks the
 * model for the city's weather. It hides the indicator when the model reports completion, passes a
 * successful result to the view's success method and shows any failure message as a toast.
 */
package cn.galdano.water.fz.weather.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.weather.contract.WeatherContract;
import cn.galdano.water.fz.weather.entity.WeatherInfo;
import cn.galdano.water.fz.weather.model.WeatherModel;
import cn.galdano.water.util.ToastUtils;

public class WeatherPresenter extends BasePresenter<WeatherContract.View> implements WeatherContract.Presenter {
    private WeatherContract.Model model;

    public WeatherPresenter() {
        this.model = new WeatherModel();
    }

    @Override
    public void getWeather(String mCity) {
        // Without an attached view, the call does nothing, and no request is sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        model.getWeather(mCity, new Callback<WeatherInfo>() {
            @Override
            public void onSuccess(WeatherInfo weatherInfo) {
                getView().success(weatherInfo);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
