package cn.galdano.water.weather;

import cn.galdano.water.fz.weather.entity.WeatherInfo.ForecastBean;

/**
 * weather_mini 的 forecast 数组中的一天：date "6日星期一"，high "高温 27℃"，low "低温 14℃"，type "晴"
 */
public class WeatherInfo extends ForecastBean {
}
