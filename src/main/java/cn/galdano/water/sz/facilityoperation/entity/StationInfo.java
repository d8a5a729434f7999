package cn.galdano.water.sz.facilityoperation.entity;

import java.util.List;

/**
 * A monitor station on the facility map: id, name, status (1 online), monitor type (2 routine,
 * else key station), its position, and the indicator values its detail dialog lists.
 */
public class StationInfo {
    private int id;
    private String name;
    private int status;
    private int monitor_type;
    private double longitude;
    private double latitude;
    private List<TargetInfo> targetInfoList;

    public int getId() {
        return id;
    }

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

    /** One indicator and its value. */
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
