package cn.galdano.water.fz.weather.entity;

import java.util.List;

/**
 * The whole answer of the weather service: status (1000 is OK) and data, today's temperature
 * (wendu) and the forecast, today first.
 */
public class WeatherInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wendu;
        private String ganmao;
        private List<ForecastBean> forecast;

        public String getWendu() {
            return wendu;
        }

        public String getGanmao() {
            return ganmao;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }
    }

    /**
     * One day: date "6日星期一", high "高温 27℃", low "低温 14℃", type "晴".
     */
    public static class ForecastBean {
        private String date;
        private String high;
        private String low;
        private String type;

        public String getDate() {
            return date;
        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getType() {
            return type;
        }
    }
}
