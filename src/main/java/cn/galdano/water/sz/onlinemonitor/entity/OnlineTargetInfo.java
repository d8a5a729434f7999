package cn.galdano.water.sz.onlinemonitor.entity;

import java.util.List;

/**
 * The last record of a monitor station (queryStationLastRecordByStationCode): the river it stands
 * on, the station's name, when it was taken (ms) and its indicators.
 */
public class OnlineTargetInfo {
    private String river;
    private String stationName;
    private long timeStamp;
    private List<Indicator> indicators;

    public String getRiver() {
        return river;
    }

    public String getStationName() {
        return stationName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<Indicator> getIndicators() {
        return indicators;
    }
}
