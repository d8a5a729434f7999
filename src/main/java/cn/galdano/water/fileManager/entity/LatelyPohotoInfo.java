package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * The latest photos (/device/late_picture/list): daytime lists the days, data the photos.
 */
public class LatelyPohotoInfo {
    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<String> daytime;
        private List<DataBean> data;

        public List<String> getDaytime() {
            return daytime;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String Name;
            private String Url;
            private String Remark;
            private String CreateTime;

            public String getName() {
                return Name;
            }

            public String getUrl() {
                return Url;
            }

            public String getRemark() {
                return Remark;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
