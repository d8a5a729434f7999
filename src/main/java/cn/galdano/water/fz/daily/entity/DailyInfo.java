package cn.galdano.water.fz.daily.entity;

import java.util.List;

/**
 * The whole answer of /device/daily/affair/list: the daily records in data.data, each with its
 * pictures, video, times, work done and the labels (affair types) it was filed under. show is the
 * client's own flag, flipped by the card's "more" button.
 */
public class DailyInfo {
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
            private String remark;
            private String pic_url;
            private String pic_url2;
            private String pic_url3;
            private String video_url;
            private String end_time;
            private List<LabelInfoBean> label_info;
            private boolean show;

            public int getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getPic_url2() {
                return pic_url2;
            }

            public String getPic_url3() {
                return pic_url3;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getEnd_time() {
                return end_time;
            }

            public List<LabelInfoBean> getLabel_info() {
                return label_info;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public static class LabelInfoBean {
                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }
            }
        }
    }
}
