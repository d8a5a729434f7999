package cn.galdano.water.runControl.entity;

import java.util.List;

/**
 * The body posted to /api/history/datas: the stations (bnms), the point type, the time range and
 * the sampling interval (e.g. "1H").
 */
public class HostoryPostInfo {
    private List<String> bnms;
    private String type;
    private String starttime;
    private String endtime;
    private String interval;

    public void setBnms(List<String> bnms) {
        this.bnms = bnms;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
