package cn.galdano.water.fz.daily.entity;

import java.util.List;

/**
 * The whole answer of /device/label/table/list: the affair types (labels) in data.data. choose is
 * the client's own selection flag, set by the type grid.
 */
public class DailyAffairInfo {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private boolean choose;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
