package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Files of a river (/device/FM/river_file/list): dayR lists the days, data the files.
 */
public class RiverWordInfo {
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

        public static class DataBean extends WordInfo.DataBeanX.DataBean {
        }
    }
}
