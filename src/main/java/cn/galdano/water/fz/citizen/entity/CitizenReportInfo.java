package cn.galdano.water.fz.citizen.entity;

import java.util.List;

/**
 * The whole answer of /message/getall/message: ret and the reports in data.data, each with the
 * citizen who sent it.
 */
public class CitizenReportInfo {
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
        private String Title;
        private String Description;
        private String PicUrl1;
        private String PicUrl2;
        private String PicUrl3;
        private String PicUrl4;
        private UserBean user;
        /**
         * Whether the row is expanded on the list; kept on the phone only.
         */
        private boolean opening;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return Title;
        }

        public String getDescription() {
            return Description;
        }

        public String getPicUrl1() {
            return PicUrl1;
        }

        public String getPicUrl2() {
            return PicUrl2;
        }

        public String getPicUrl3() {
            return PicUrl3;
        }

        public String getPicUrl4() {
            return PicUrl4;
        }

        public UserBean getUser() {
            return user;
        }

        public boolean isOpening() {
            return opening;
        }

        public void setOpening(boolean opening) {
            this.opening = opening;
        }
    }

    public static class UserBean {
        private int id;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
