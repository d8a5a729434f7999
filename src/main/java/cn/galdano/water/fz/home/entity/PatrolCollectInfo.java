package cn.galdano.water.fz.home.entity;

import java.util.List;

/**
 * The whole answer of /device/patrol_collection/list: the user's collected patrol works in
 * data.data.
 */
public class PatrolCollectInfo {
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
        private int id;
        private String work_name;
        private int collect;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getWork_name() {
            return work_name;
        }

        public int getCollect() {
            return collect;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
