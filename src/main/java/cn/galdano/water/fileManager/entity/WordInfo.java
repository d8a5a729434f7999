package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Files of a facility's install, repair or completion (/device/FM/install_file/list): dayF lists the days, data the files.
 */
public class WordInfo {
    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<String> dayF;
        private List<DataBean> data;

        public List<String> getDayF() {
            return dayF;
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
