package cn.galdano.water.fz.citizen.entity;

import java.util.List;

/**
 * The whole answer of /message/citizen/first: the report in data.data[0], with its sender and the
 * replies to it.
 */
public class DetailReportInfo {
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
        private List<CommentBean> comment;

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

        public List<CommentBean> getComment() {
            return comment;
        }
    }

    public static class UserBean {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }

    public static class CommentBean {
        private String nick_name;
        private String reply;

        public String getNick_name() {
            return nick_name;
        }

        public String getReply() {
            return reply;
        }
    }
}
