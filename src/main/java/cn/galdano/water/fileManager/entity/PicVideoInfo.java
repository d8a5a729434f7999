package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Pictures (dataP) and videos (dataV) of one item.
 */
public class PicVideoInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataPBean> dataP;
        private List<DataVBean> dataV;

        public static class DataPBean {
            private String Url;
            private String Remark;

            public String getUrl() {
                return Url;
            }

            public String getRemark() {
                return Remark;
            }
            // Whether the item is ticked in a list; kept on the device, not sent by the server.
            private boolean status;

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        public static class DataVBean extends DataPBean {
        }
    }
}
