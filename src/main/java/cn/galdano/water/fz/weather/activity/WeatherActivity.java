/*
 * Weather screen. The presenter requests the weather for the fixed city "武汉", and success fills
 * today's temperature, an icon and a label, plus date, icon and low/high for the next four
 * forecast days. Underneath, a horizontal RecyclerView shows two water-quality trend entries built
 * from hard-coded sample values. initData builds those lists, and initView hands them to the
 * adapter.
 */
package cn.galdano.water.fz.weather.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.adapter.TredWaterQualityAdapter;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.fz.mvp.entity.WaterLevelInfo;
import cn.galdano.water.fz.weather.contract.WeatherContract;
import cn.galdano.water.fz.weather.entity.WeatherInfo;
import cn.galdano.water.fz.weather.presenter.WeatherPresenter;
import cn.galdano.water.weather.TredInfo;

import java.util.ArrayList;
import java.util.List;

public class WeatherActivity extends BaseActivity<WeatherPresenter> implements WeatherContract.View {
    /**
     * The view fields below have no assignments in this class and are expected to be filled by
     * view binding before use.
     */
    RecyclerView tread_rv;
    private TredWaterQualityAdapter adapter;
    private List<TredInfo> tredInfos;
    private List<WaterLevelInfo> datas;
    /**
     * Y-axis labels shared by every trend entry.
     */
    private List<String> datasY;
    TextView tem_today;
    TextView weather_today;
    ImageView weather_today_iv;
    TextView tem_second;
    ImageView weather_second;
    TextView second_day;
    ImageView weather_third;
    TextView third_day;
    TextView tem_third;
    ImageView weather_fourth;
    TextView fourth_day;
    TextView tem_fourth;
    ImageView weather_five;
    TextView five_day;
    TextView tem_five;

    @Override
    protected void initPresenter() {
        // The view is attached before the request, so the presenter has a view to deliver success
        // to.
        mPresenter = new WeatherPresenter();
        mPresenter.attachView(this);
        mPresenter.getWeather("武汉");
    }

    @Override
    public void initNet() {

    }

    @Override
    public void initData() {
        // Five labels from 0 to 2.0 in steps of 0.5; every sample level below falls inside this
        // range.
        datasY = new ArrayList<>();
        datasY.add("0");
        datasY.add("0.5");
        datasY.add("1.0");
        datasY.add("1.5");
        datasY.add("2.0");
        datas = new ArrayList<>();
        // Builds one sample per indicator. The time field carries the indicator name (COD, ammonia
        // nitrogen, total nitrogen, total phosphorus, dissolved oxygen) and level holds its value.
        for (int i = 0; i < 5; i++) {
            WaterLevelInfo info = new WaterLevelInfo();
            switch (i) {
                case 0:
                    info.setLevel(0.6);
                    info.setTime("COD");
                    break;
                case 1:
                    info.setLevel(1.8);
                    info.setTime("氨氮");
                    break;
                case 2:
                    info.setLevel(1.0);
                    info.setTime("总氮");
                    break;
                case 3:
                    info.setLevel(1.0);
                    info.setTime("总磷");
                    break;
                case 4:
                    info.setLevel(1.7);
                    info.setTime("溶解氧");
                    break;
            }
            datas.add(info);
        }
        tredInfos = new ArrayList<>();
        TredInfo tinfo = new TredInfo();
        // Both entries share the same datas and datasY list objects, so changing either list
        // changes both charts.
        tinfo.setDatas(datas);
        tinfo.setDatasY(datasY);
        tinfo.setName("三八沟");
        tredInfos.add(tinfo);
        TredInfo tinfo2 = new TredInfo();
        tinfo2.setDatas(datas);
        tinfo2.setDatasY(datasY);
        tinfo2.setName("白凉河");
        tredInfos.add(tinfo2);
    }

    @Override
    public void initView() {
        adapter = new TredWaterQualityAdapter();
        // tredInfos comes from initData; if initData has not run, the adapter gets null.
        adapter.setDatas(getContext(), tredInfos);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the trend entries side by side, swiping sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tread_rv.setLayoutManager(manager);
        tread_rv.setAdapter(adapter);

    }

    @Override
    public void success(WeatherInfo info) {
        // The current temperature with a degree sign appended.
        tem_today.setText(info.getData().getWendu() + "℃");
        // Prefixing "" turns a null type into "null" so the string switch cannot throw. An
        // unmatched type sets no image and leaves the icon unchanged; today uses the large icons.
        switch ("" + info.getData().getForecast().get(0).getType()) {
            case "大雨":
                weather_today_iv.setImageResource(R.drawable.rain_many_big);
                break;
            case "多云":
                weather_today_iv.setImageResource(R.drawable.cloud_many_big);
                break;
            case "晴":
                weather_today_iv.setImageResource(R.drawable.sunny_big);
                break;
            case "小雨":
                weather_today_iv.setImageResource(R.drawable.rain_little_big);
                break;
            case "阵雨":
                weather_today_iv.setImageResource(R.drawable.rain_sometime_big);
                break;
            case "中雨":
                weather_today_iv.setImageResource(R.drawable.rain_mid_big);
                break;
        }
        weather_today.setText("今天 " + info.getData().getForecast().get(0).getType());
        // Drops the first three characters of the date; a date shorter than three characters
        // throws. Forecast must hold at least five entries, because indexes 0 to 4 are read.
        second_day.setText(info.getData().getForecast().get(1).getDate().substring(3));
        // The following days use the small icon variants, with the same type-to-icon mapping as
        // today.
        switch ("" + info.getData().getForecast().get(1).getType()) {
            case "大雨":
                weather_second.setImageResource(R.drawable.rain_many_small);
                break;
            case "多云":
                weather_second.setImageResource(R.drawable.cloud_many_small);
                break;
            case "晴":
                weather_second.setImageResource(R.drawable.sunny_small);
                break;
            case "小雨":
                weather_second.setImageResource(R.drawable.rain_little_small);
                break;
            case "阵雨":
                weather_second.setImageResource(R.drawable.rain_sometime_small);
                break;
            case "中雨":
                weather_second.setImageResource(R.drawable.rain_mid_small);
                break;
        }
        // Drops the first two characters of both the low and high strings and joins them as
        // "low/high"; a string shorter than two characters throws.
        tem_second.setText(info.getData().getForecast().get(1).getLow().substring(2)
                + "/" + info.getData().getForecast().get(1).getHigh().substring(2));
        third_day.setText(info.getData().getForecast().get(2).getDate().substring(3));
        switch ("" + info.getData().getForecast().get(2).getType()) {
            case "大雨":
                weather_third.setImageResource(R.drawable.rain_many_small);
                break;
            case "多云":
                weather_third.setImageResource(R.drawable.cloud_many_small);
                break;
            case "晴":
                weather_third.setImageResource(R.drawable.sunny_small);
                break;
            case "小雨":
                weather_third.setImageResource(R.drawable.rain_little_small);
                break;
            case "阵雨":
                weather_third.setImageResource(R.drawable.rain_sometime_small);
                break;
            case "中雨":
                weather_third.setImageResource(R.drawable.rain_mid_small);
                break;
        }
        tem_third.setText(info.getData().getForecast().get(2).getLow().substring(2)
                + "/" + info.getData().getForecast().get(2).getHigh().substring(2));
        // The fourth and fifth days repeat the same date, icon and temperature steps with forecast
        // indexes 3 and 4.
        fourth_day.setText(info.getData().getForecast().get(3).getDate().substring(3));
        switch ("" + info.getData().getForecast().get(3).getType()) {
            case "大雨":
                weather_fourth.setImageResource(R.drawable.rain_many_small);
                break;
            case "多云":
                weather_fourth.setImageResource(R.drawable.cloud_many_small);
                break;
            case "晴":
                weather_fourth.setImageResource(R.drawable.sunny_small);
                break;
            case "小雨":
                weather_fourth.setImageResource(R.drawable.rain_little_small);
                break;
            case "阵雨":
                weather_fourth.setImageResource(R.drawable.rain_sometime_small);
                break;
            case "中雨":
                weather_fourth.setImageResource(R.drawable.rain_mid_small);
                break;
        }
        tem_fourth.setText(info.getData().getForecast().get(3).getLow().substring(2)
                + "/" + info.getData().getForecast().get(3).getHigh().substring(2));
        five_day.setText(info.getData().getForecast().get(4).getDate().substring(3));
        switch ("" + info.getData().getForecast().get(4).getType()) {
            case "大雨":
                weather_five.setImageResource(R.drawable.rain_many_small);
                break;
            case "多云":
                weather_five.setImageResource(R.drawable.cloud_many_small);
                break;
            case "晴":
                weather_five.setImageResource(R.drawable.sunny_small);
                break;
            case "小雨":
                weather_five.setImageResource(R.drawable.rain_little_small);
                break;
            case "阵雨":
                weather_five.setImageResource(R.drawable.rain_sometime_small);
                break;
            case "中雨":
                weather_five.setImageResource(R.drawable.rain_mid_small);
                break;
        }
        // The last forecast entry read is index 4, so a list with fewer than five days fails here
        // or earlier.
        tem_five.setText(info.getData().getForecast().get(4).getLow().substring(2)
                + "/" + info.getData().getForecast().get(4).getHigh().substring(2));
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_weather;
    }

    @Override
    public void setTitle() {

    }
}
