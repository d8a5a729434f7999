package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Photos of a facility's install, repair or completion (/device/FM/Repair_Install/pic): dayPic lists the days, data the photos.
 */
public class InstallRepairInfo {
    private int ret;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<String> dayPic;
        private List<DataBean> data;

        public List<String> getDayPic() {
            return dayPic;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One photo; InstallDebug is its step (1 before, 2 during, 3 after).
         */
        public static class DataBean {
            private int ID;
            private String Url;
            private String Remark;
            private String Size;
            private String CreateTime;
            private int InstallDebug;
            private boolean Status;

            public int getID() {
                return ID;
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

            public int getInstallDebug() {
                return InstallDebug;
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
