package cn.galdano.water.sz.onlinemonitor.entity;

/**
 * One reading of /monitor/data/record (code form): its value, when it was taken, and the
 * indicator it belongs to with that indicator's limits.
 */
public class HistoryTargetInfo {
    private double index_value;
    private String create_time;
    private IndexName index_name;

    public double getIndex_value() {
        return index_value;
    }

    public void setIndex_value(double index_value) {
        this.index_value = index_value;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public IndexName getIndex_name() {
        return index_name;
    }

    /** The indicator of a reading. */
    public static class IndexName {
        private String name;
        private double upper_limit;
        private double lower_limit;

        public String getName() {
            return name;
        }

        public double getUpper_limit() {
            return upper_limit;
        }

        public double getLower_limit() {
            return lower_limit;
        }
    }
}
