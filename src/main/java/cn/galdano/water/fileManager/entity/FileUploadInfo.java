package cn.galdano.water.fileManager.entity;

import java.util.List;

/**
 * Rivers with their facilities (/device/FM/manager_river/andriod): data lists the rivers with their storage tanks and intercept wells; dataGate and dataPumpStation the gates and pump stations.
 */
public class FileUploadInfo {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private List<FacilityBean> dataGate;
        private List<FacilityBean> dataPumpStation;

        public List<DataBean> getData() {
            return data;
        }

        public List<FacilityBean> getDataGate() {
            return dataGate;
        }

        public List<FacilityBean> getDataPumpStation() {
            return dataPumpStation;
        }

        /**
         * A river and its storage tanks and intercept wells.
         */
        public static class DataBean {
            private int ID;
            private String Name;
            private List<FacilityBean> storage_list;
            private List<FacilityBean> intercept_well;

            public int getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public List<FacilityBean> getStorage_list() {
                return storage_list;
            }

            public List<FacilityBean> getIntercept_well() {
                return intercept_well;
            }
        }

        /**
         * A facility of a river.
         */
        public static class FacilityBean {
            private int ID;
            private String Name;

            public int getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
