package cn.galdano.water.facilityoperation.entity;

import java.util.List;

/**
 * A monitor station on the facility map (/patorl/get_all_facility, data_monitor).
 */
public class StationInfo {
    private String name;
    private int status;
    private int monitor_type;
    private double longitude;
    private double latitude;
    private List<TargetInfo> targetInfoList;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getMonitor_type() {
        return monitor_type;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<TargetInfo> getTargetInfoList() {
        return targetInfoList;
    }

    public void setTargetInfoList(List<TargetInfo> targetInfoList) {
        this.targetInfoList = targetInfoList;
    }

    /**
     * One target of a station and its value.
     */
    public static class TargetInfo {
        private String target;
        private float value;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
