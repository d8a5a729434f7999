package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * The user's collected facilities (/device/user_collection/list); collect marks the entries checked for removal.
 */
public class CollectInfo {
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
            private int ID;
            private String Name;
            private int RiverID;
            private int TypeID;
            private int BelongID;
            private String CollectTime;
            private boolean collect;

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

            public boolean isCollect() {
                return collect;
            }

            public void setCollect(boolean collect) {
                this.collect = collect;
            }
        }
    }
}
