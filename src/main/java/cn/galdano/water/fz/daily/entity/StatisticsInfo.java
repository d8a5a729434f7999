package cn.galdano.water.fz.daily.entity;

/**
 * The answer of /device/internal/external/: of the user's daily records in the time range, how
 * many were filed under the chosen types (internal) and how many were not (external).
 */
public class StatisticsInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int internal;
        private int external;

        public int getInternal() {
            return internal;
        }

        public int getExternal() {
            return external;
        }
    }
}
