package cn.galdano.water.runControl.entity;

import java.util.List;

/**
 * The answer of /api/history/table: the records of the station, each a point code, its
 * value (1 or 0) and when it was written.
 */
public class WarmInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Create_Time;
        private String PointCode;
        private int PointValue;

        public String getCreate_Time() {
            return Create_Time;
        }

        public String getPointCode() {
            return PointCode;
        }

        public int getPointValue() {
            return PointValue;
        }
    }
}
