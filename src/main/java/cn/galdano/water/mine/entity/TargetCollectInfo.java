/*
 * Holds the ids, codes and names of a monitoring record, together with one nested
 * Monitor_index_info that carries an index's name, unit, reference text and float lower and upper
 * limits. All members are plain fields behind getters and setters, with no validation and no
 * derived values. The checked flag is only stored and returned. Unlike OrderDetail, this class has
 * no Parcel methods of its own. Fields are declared in two places, before and after the nested
 * class, but they all belong to the same instance.
 */
package cn.galdano.water.mine.entity;

public class TargetCollectInfo {
    /**
     * Int fields default to 0 when unset, so this class alone cannot tell an id of 0 apart from a
     * missing id.
     */
    private int facility_type_id;
    private int index_id;
    private String monitor_code;
    private String outfall_code;
    private String outfall_name;
    private int facility_id;
    private int monitor_id;

    /**
     * Returns null until setMonitor_index_info has been called, because the field has no
     * initializer.
     */
    public Monitor_index_info getMonitor_index_info() {
        return monitor_index_info;
    }

    public void setMonitor_index_info(Monitor_index_info monitor_index_info) {
        this.monitor_index_info = monitor_index_info;
    }

    private Monitor_index_info monitor_index_info;
    /**
     * This is a non-static inner class. Each Monitor_index_info instance keeps a reference to an
     * enclosing TargetCollectInfo and, in Java, can only be created through one, for example
     * outer.new Monitor_index_info().
     */
    public class Monitor_index_info{
        private String SN_coding;
        private String default_monitor;
        private String english_abb;
        private int id;
        private String index_standard;
        /**
         * Read through isIs_del, which follows the is-prefix pattern for boolean getters, so the
         * accessor name repeats the prefix.
         */
        private boolean is_del;
        /**
         * lower_limit and upper_limit are floats that default to 0.0f. The class does not require
         * the lower limit to be at most the upper one.
         */
        private float lower_limit;
        private String name;
        private String ref_range;
        private String remark;
        /**
         * Stored exactly as given; nothing in this class sorts by it.
         */
        private int sort_order;
        private String unit_of_measurement;
        private float upper_limit;

        public String getSN_coding() {
            return SN_coding;
        }

        public void setSN_coding(String SN_coding) {
            this.SN_coding = SN_coding;
        }

        public String getDefault_monitor() {
            return default_monitor;
        }

        public void setDefault_monitor(String default_monitor) {
            this.default_monitor = default_monitor;
        }

        public String getEnglish_abb() {
            return english_abb;
        }

        public void setEnglish_abb(String english_abb) {
            this.english_abb = english_abb;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIndex_standard() {
            return index_standard;
        }

        public void setIndex_standard(String index_standard) {
            this.index_standard = index_standard;
        }

        public boolean isIs_del() {
            return is_del;
        }

        public void setIs_del(boolean is_del) {
            this.is_del = is_del;
        }

        public float getLower_limit() {
            return lower_limit;
        }

        public void setLower_limit(float lower_limit) {
            this.lower_limit = lower_limit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRef_range() {
            return ref_range;
        }

        public void setRef_range(String ref_range) {
            this.ref_range = ref_range;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public String getUnit_of_measurement() {
            return unit_of_measurement;
        }

        public void setUnit_of_measurement(String unit_of_measurement) {
            this.unit_of_measurement = unit_of_measurement;
        }

        public float getUpper_limit() {
            return upper_limit;
        }

        public void setUpper_limit(float upper_limit) {
            this.upper_limit = upper_limit;
        }
    }

    public int getMonitor_id() {
        return monitor_id;
    }

    public void setMonitor_id(int monitor_id) {
        this.monitor_id = monitor_id;
    }

    public int getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(int facility_id) {
        this.facility_id = facility_id;
    }

    /**
     * These five fields are declared after the nested class and some accessors, but they are
     * ordinary instance fields like those at the top.
     */
    private String monitor_index_name;
    private String monitor_name;
    private int water_id;
    private String water_name;
    /**
     * Nothing inside this class sets checked. It starts false and changes only through setChecked.
     */
    private boolean checked;

    public int getFacility_type_id() {
        return facility_type_id;
    }

    public void setFacility_type_id(int facility_type_id) {
        this.facility_type_id = facility_type_id;
    }

    public int getIndex_id() {
        return index_id;
    }

    public String getOutfall_code() {
        return outfall_code;
    }

    public void setOutfall_code(String outfall_code) {
        this.outfall_code = outfall_code;
    }

    public String getOutfall_name() {
        return outfall_name;
    }

    public void setOutfall_name(String outfall_name) {
        this.outfall_name = outfall_name;
    }

    /**
     * This is the setter for index_id, placed apart from its getter.
     */
    public void setIndex_id(int index_id) {
        this.index_id = index_id;
    }

    public String getMonitor_code() {
        return monitor_code;
    }

    public void setMonitor_code(String monitor_code) {
        this.monitor_code = monitor_code;
    }

    public String getMonitor_index_name() {
        return monitor_index_name;
    }

    public void setMonitor_index_name(String monitor_index_name) {
        this.monitor_index_name = monitor_index_name;
    }

    public String getMonitor_name() {
        return monitor_name;
    }

    public void setMonitor_name(String monitor_name) {
        this.monitor_name = monitor_name;
    }

    public int getWater_id() {
        return water_id;
    }

    public void setWater_id(int water_id) {
        this.water_id = water_id;
    }

    public String getWater_name() {
        return water_name;
    }

    public void setWater_name(String water_name) {
        this.water_name = water_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
