/*
 * Holds the response of a history query: a ret code and a nested list of DataBean entries. Each
 * DataBean carries a count, description, unit and address plus a set of named series. Each series
 * is a list of BaseBean points pairing a timestamp string with a numeric value. The classes only
 * store and return values, and nothing is checked or computed here.
 */
package cn.galdano.water.runControl.entity;

import java.util.List;

public class HostoryInfo {

    /**
     * A primitive int, so it reads 0 when it was never set.
     */
    private int ret;
    /**
     * A list of lists: the outer level holds inner lists of DataBean entries, and the field is
     * null until set, so callers check both levels before indexing.
     */
    private List<List<DataBean>> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * One measured item; each getter returns its field as stored, and any series that was never
     * set comes back as null.
     */
    public static class DataBean {

        /**
         * Kept as an int that is 0 by default; nothing here ties it to the length of any series
         * list.
         */
        private int count;
        private String desc;
        private String unit;
        private String address;
        /**
         * The only total-hours series here is the one for pump 1.
         */
        private List<BaseBean> Pump1_TotalHours;
        /**
         * Uptime, frequency and current each come as three per-pump series, numbered 1 to 3.
         */
        private List<BaseBean> Pump1_Uptime;
        private List<BaseBean> Pump2_Uptime;
        private List<BaseBean> Pump3_Uptime;
        private List<BaseBean> Pump1_Rt_Frequency;
        private List<BaseBean> Pump2_Rt_Frequency;
        private List<BaseBean> Pump3_Rt_Frequency;
        private List<BaseBean> Pump1_Rt_Current;
        private List<BaseBean> Pump2_Rt_Current;
        private List<BaseBean> Pump3_Rt_Current;
        /**
         * Screen current and level are single series rather than one series per pump.
         */
        private List<BaseBean> Screen_Rt_Current;
        /**
         * Like every series here, Rt_Level is null until set, and an empty list is kept distinct
         * from null.
         */
        private List<BaseBean> Rt_Level;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Getters hand back the stored list itself, so any change a caller makes to it is seen by
         * every later reader.
         */
        public List<BaseBean> getPump1_TotalHours() {
            return Pump1_TotalHours;
        }

        /**
         * Setters store the reference they are given, null included, and replace any earlier list.
         */
        public void setPump1_TotalHours(List<BaseBean> Pump1_TotalHours) {
            this.Pump1_TotalHours = Pump1_TotalHours;
        }

        public List<BaseBean> getPump1_Uptime() {
            return Pump1_Uptime;
        }

        public void setPump1_Uptime(List<BaseBean> Pump1_Uptime) {
            this.Pump1_Uptime = Pump1_Uptime;
        }

        public List<BaseBean> getPump2_Uptime() {
            return Pump2_Uptime;
        }

        public void setPump2_Uptime(List<BaseBean> Pump2_Uptime) {
            this.Pump2_Uptime = Pump2_Uptime;
        }

        public List<BaseBean> getPump3_Uptime() {
            return Pump3_Uptime;
        }

        public void setPump3_Uptime(List<BaseBean> Pump3_Uptime) {
            this.Pump3_Uptime = Pump3_Uptime;
        }

        public List<BaseBean> getPump1_Rt_Frequency() {
            return Pump1_Rt_Frequency;
        }

        public void setPump1_Rt_Frequency(List<BaseBean> Pump1_Rt_Frequency) {
            this.Pump1_Rt_Frequency = Pump1_Rt_Frequency;
        }

        public List<BaseBean> getPump2_Rt_Frequency() {
            return Pump2_Rt_Frequency;
        }

        public void setPump2_Rt_Frequency(List<BaseBean> Pump2_Rt_Frequency) {
            this.Pump2_Rt_Frequency = Pump2_Rt_Frequency;
        }

        public List<BaseBean> getPump3_Rt_Frequency() {
            return Pump3_Rt_Frequency;
        }

        public void setPump3_Rt_Frequency(List<BaseBean> Pump3_Rt_Frequency) {
            this.Pump3_Rt_Frequency = Pump3_Rt_Frequency;
        }

        public List<BaseBean> getPump1_Rt_Current() {
            return Pump1_Rt_Current;
        }

        public void setPump1_Rt_Current(List<BaseBean> Pump1_Rt_Current) {
            this.Pump1_Rt_Current = Pump1_Rt_Current;
        }

        public List<BaseBean> getPump2_Rt_Current() {
            return Pump2_Rt_Current;
        }

        public void setPump2_Rt_Current(List<BaseBean> Pump2_Rt_Current) {
            this.Pump2_Rt_Current = Pump2_Rt_Current;
        }

        public List<BaseBean> getPump3_Rt_Current() {
            return Pump3_Rt_Current;
        }

        public void setPump3_Rt_Current(List<BaseBean> Pump3_Rt_Current) {
            this.Pump3_Rt_Current = Pump3_Rt_Current;
        }

        public List<BaseBean> getScreen_Rt_Current() {
            return Screen_Rt_Current;
        }

        public void setScreen_Rt_Current(List<BaseBean> Screen_Rt_Current) {
            this.Screen_Rt_Current = Screen_Rt_Current;
        }

        public List<BaseBean> getRt_Level() {
            return Rt_Level;
        }

        public void setRt_Level(List<BaseBean> Rt_Level) {
            this.Rt_Level = Rt_Level;
        }

        /**
         * A single data point: ts stays a string, so parsing or ordering times is left to the
         * caller, and val is a double that reads 0.0 when never set.
         */
        public static class BaseBean {

            private String ts;
            private double val;

            public String getTs() {
                return ts;
            }

            public void setTs(String ts) {
                this.ts = ts;
            }

            public double getVal() {
                return val;
            }

            public void setVal(double val) {
                this.val = val;
            }
        }
    }
}
