package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Videos of a river (/device/FM/river_video/list): dayR lists the days, data the videos.
 */
public class RiverVideoInfo {
    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<String> dayR;
        private List<DataBean> data;

        public List<String> getDayR() {
            return dayR;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean extends InstallRepairVideoInfo.DataBeanX.DataBean {
        }
    }
}
