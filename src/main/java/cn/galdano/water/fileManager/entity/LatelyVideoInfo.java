package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * The latest videos or files (/device/late_video/list, /device/late_file/list): daytime lists the days, data the entries.
 */
public class LatelyVideoInfo {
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
            private int ID;
            private String Name;
            private String Url;
            private String Thumbnail_url;
            private String Remark;
            private String CreateTime;

            public int getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getUrl() {
                return Url;
            }

            public String getThumbnail_url() {
                return Thumbnail_url;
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
