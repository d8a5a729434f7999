/*
 * Groups the device and surroundings entries of one report as two lists; both start null, and the
 * getters hand back the stored lists themselves rather than copies.
 */
package cn.galdano.water.mobilepatrol.entity;

import java.util.List;

public class PointReportInfo {
    private List<DeviceReportInfo> devices;
    private List<SurReportInfo> surroundings;

    public List<DeviceReportInfo> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceReportInfo> devices) {
        this.devices = devices;
    }

    public List<SurReportInfo> getSurroundings() {
        return surroundings;
    }

    public void setSurroundings(List<SurReportInfo> surroundings) {
        this.surroundings = surroundings;
    }
}
