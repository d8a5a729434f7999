/*
 * Pairs a list of StationInfo with a list of DrainageOutletInfo, the result type the map
 * contract's model returns through its Callback; both lists stay null until set.
 */
package cn.galdano.water.sz.facilityoperation.entity;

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
