/*
 * Pairs two lists: station entries in data_monitor and drainage outlet entries in data_outfall.
 * The getters return the stored lists themselves, and either one is null until its setter is
 * called.
 */
package cn.galdano.water.facilityoperation.activity;

import cn.galdano.water.facilityoperation.entity.DrainageOutletInfo;
import cn.galdano.water.facilityoperation.entity.StationInfo;

import java.util.List;

public class MapFacilityInfo {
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

    private List<StationInfo> data_monitor;

    private List<DrainageOutletInfo> data_outfall;
}
