package cn.galdano.water.runControl.entity;

import java.util.List;

/**
 * The answer of /api/rtdata/list: under data.data the current value (val) of each point
 * (tnm) of the station.
 */
public class TempData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PointBean> data;

        public List<PointBean> getData() {
            return data;
        }
    }

    public static class PointBean {
        private String tnm;
        private String val;

        public String getTnm() {
            return tnm;
        }

        public String getVal() {
            return val;
        }
    }
}
