package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Videos of a facility's install, repair or completion (/device/FM/Repair_Install/video): dayPic lists the days, data the videos.
 */
public class InstallRepairVideoInfo {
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
         * One video and its thumbnail.
         */
        public static class DataBean {
            private int ID;
            private String Name;
            private String Url;
            private String Thumbnail_url;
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

            public String getThumbnail_url() {
                return Thumbnail_url;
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
