package cn.galdano.water.fz.daily.entity;

/**
 * The answer of /device/Thumbnail/pic: data.url is where the uploaded file is kept.
 */
public class PicInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
