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

        public static class DataBean {
            private int ID;
            private String Name;
            private String Url;
            private String Remark;
            private String Size;
            private String CreateTime;
            private boolean Status;

            public int getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getUrl() {
                return Url;
            }

            public String getRemark() {
                return Remark;
            }

            public String getSize() {
                return Size;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public boolean isStatus() {
                return Status;
            }

            public void setStatus(boolean Status) {
                this.Status = Status;
            }
        }
    }
}
