/*
 * Models a history response: a ret code and data, which is a list of lists of DataBean. Each
 * DataBean carries address, count, desc and unit, along with several named series. Each series is
 * a list of BaseBean points, and each point pairs a ts string with a double val. The class holds
 * only fields and accessors. If Gson fills it, as RightOpenDialog fills its own entity, names such
 * as Pump1_Uptime serve as the JSON keys, so renaming a field would leave it null.
 */
package cn.galdano.water.fz.runControl.entity;

import java.util.List;

public class HostoryInfo {

    /**
     * A primitive int, so it reads 0 when the value is absent.
     */
    private int ret;
    /**
     * There are two levels of nesting: data.get(0).get(0) is the first DataBean of the first inner
     * list.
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
     * A DataBean is one entry in the inner lists. Any series that was never set stays null, so
     * check it before iterating.
     */
    public static class DataBean {
        /**
         * Only pump 1 has a TotalHours series; the Uptime, Rt_Frequency and Rt_Current series each
         * exist for pumps 1 to 3.
         */
        private List<BaseBean> Pump1_TotalHours;

        private String address;

        private List<BaseBean> Pump1_Uptime;
        private List<BaseBean> Pump2_Uptime;
        private List<BaseBean> Pump3_Uptime;

        private List<BaseBean> Pump1_Rt_Frequency;
        private List<BaseBean> Pump2_Rt_Frequency;
        private List<BaseBean> Pump3_Rt_Frequency;

        private List<BaseBean> Pump1_Rt_Current;
        private List<BaseBean> Pump2_Rt_Current;
        private List<BaseBean> Pump3_Rt_Current;

        private List<BaseBean> Screen_Rt_Current;

        private List<BaseBean> Rt_Level;

        /**
         * count, desc and unit sit beside the series, and nothing in this class ties them to any
         * one series.
         */
        private int count;
        private String desc;
        private String unit;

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

        public List<BaseBean> getPump1_TotalHours() {
            return Pump1_TotalHours;
        }

        /**
         * Each setter stores the given list reference as it is, and each getter returns that same
         * reference, so a caller's later changes to the list are visible here.
         */
        public void setPump1_TotalHours(List<BaseBean> pump1_TotalHours) {
            Pump1_TotalHours = pump1_TotalHours;
        }

        public List<BaseBean> getPump1_Uptime() {
            return Pump1_Uptime;
        }

        public void setPump1_Uptime(List<BaseBean> pump1_Uptime) {
            Pump1_Uptime = pump1_Uptime;
        }

        public List<BaseBean> getPump2_Uptime() {
            return Pump2_Uptime;
        }

        public void setPump2_Uptime(List<BaseBean> pump2_Uptime) {
            Pump2_Uptime = pump2_Uptime;
        }

        public List<BaseBean> getPump3_Uptime() {
            return Pump3_Uptime;
        }

        public void setPump3_Uptime(List<BaseBean> pump3_Uptime) {
            Pump3_Uptime = pump3_Uptime;
        }

        public List<BaseBean> getPump1_Rt_Frequency() {
            return Pump1_Rt_Frequency;
        }

        public void setPump1_Rt_Frequency(List<BaseBean> pump1_Rt_Frequency) {
            Pump1_Rt_Frequency = pump1_Rt_Frequency;
        }

        public List<BaseBean> getPump2_Rt_Frequency() {
            return Pump2_Rt_Frequency;
        }

        public void setPump2_Rt_Frequency(List<BaseBean> pump2_Rt_Frequency) {
            Pump2_Rt_Frequency = pump2_Rt_Frequency;
        }

        public List<BaseBean> getPump3_Rt_Frequency() {
            return Pump3_Rt_Frequency;
        }

        public void setPump3_Rt_Frequency(List<BaseBean> pump3_Rt_Frequency) {
            Pump3_Rt_Frequency = pump3_Rt_Frequency;
        }

        public List<BaseBean> getPump1_Rt_Current() {
            return Pump1_Rt_Current;
        }

        public void setPump1_Rt_Current(List<BaseBean> pump1_Rt_Current) {
            Pump1_Rt_Current = pump1_Rt_Current;
        }

        public List<BaseBean> getPump2_Rt_Current() {
            return Pump2_Rt_Current;
        }

        public void setPump2_Rt_Current(List<BaseBean> pump2_Rt_Current) {
            Pump2_Rt_Current = pump2_Rt_Current;
        }

        public List<BaseBean> getPump3_Rt_Current() {
            return Pump3_Rt_Current;
        }

        public void setPump3_Rt_Current(List<BaseBean> pump3_Rt_Current) {
            Pump3_Rt_Current = pump3_Rt_Current;
        }

        public List<BaseBean> getScreen_Rt_Current() {
            return Screen_Rt_Current;
        }

        public void setScreen_Rt_Current(List<BaseBean> screen_Rt_Current) {
            Screen_Rt_Current = screen_Rt_Current;
        }

        public List<BaseBean> getRt_Level() {
            return Rt_Level;
        }

        public void setRt_Level(List<BaseBean> rt_Level) {
            Rt_Level = rt_Level;
        }

        /**
         * A BaseBean is one point of a series. ts is kept as the String it was given, and val is a
         * primitive double that reads 0.0 when absent.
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
