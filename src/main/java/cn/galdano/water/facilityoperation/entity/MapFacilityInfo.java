/*
 * Groups two lists: StationInfo entries in data_monitor and DrainageOutletInfo entries in
 * data_outfall. Both stay null until set, and the setters keep the caller's list references
 * instead of copying them.
 */
package cn.galdano.water.facilityoperation.entity;

import java.util.List;

public class MapFacilityInfo {

    private List<StationInfo> data_monitor;
    private List<DrainageOutletInfo> data_outfall;

    public List<StationInfo> getData_monitor() {
        return data_monitor;
    }

    public void setData_monitor(List<StationInfo> data_monitor) {
        this.data_monitor = data_monitor;
    }

    public List<DrainageOutletInfo> getData_outfall() {
        return data_outfall;
    }

    public void setData_outfall(List<DrainageOutletInfo> data_outfall) {
        this.data_outfall = data_outfall;
    }
}
