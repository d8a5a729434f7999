package cn.galdano.water.fz.home.entity;

import java.util.List;

/**
 * The whole answer of /device/repair_collection/list: the user's collected repair cards in
 * data.data.
 */
public class WorkCardCollectInfo {
    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }

    public static class DataBean {
        private int ID;
        private String Name;
        private int collect;
        private String ServiceDate;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getCollect() {
            return collect;
        }

        public String getServiceDate() {
            return ServiceDate;
        }
    }
}
