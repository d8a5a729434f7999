package cn.galdano.water.onlinemonitor.entity;

import java.util.List;

/**
 * The last record of a monitor station: the river it stands on, when it was taken (ms) and its
 * indicators.
 */
public class OnlineTargetInfo {
    private String river;
    private long timeStamp;
    private List<OnlineTarget> indicators;

    public String getRiver() {
        return river;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<OnlineTarget> getIndicators() {
        return indicators;
    }
}
