package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Collected facilities found by a search.
 */
public class SearchInfo {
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

        public static class DataBean {
            private int ID;
            private String Name;
            private int RiverID;
            private int TypeID;
            private int BelongID;
            private String CollectTime;

            public int getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public int getRiverID() {
                return RiverID;
            }

            public int getTypeID() {
                return TypeID;
            }

            public int getBelongID() {
                return BelongID;
            }

            public String getCollectTime() {
                return CollectTime;
            }
        }
    }
}
