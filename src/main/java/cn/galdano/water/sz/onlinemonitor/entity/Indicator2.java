package cn.galdano.water.sz.onlinemonitor.entity;

import java.util.List;

/**
 * One indicator of /monitor/data/record (monitor form). The server sends the indicator (id, name,
 * alias); the model fills its values and times from the column named by alias, and the screen
 * sets the y labels.
 */
public class Indicator2 {
    private int indicator_id;
    private String indicator_name;
    private String alias;
    private String monitor_id;
    private String monitor_name;
    private List<Float> values;
    private List<String> times;
    private List<String> yData;

    public int getIndicator_id() {
        return indicator_id;
    }

    public String getIndicator_name() {
        return indicator_name;
    }

    public String getAlias() {
        return alias;
    }

    public void setMonitor_id(String monitor_id) {
        this.monitor_id = monitor_id;
    }

    public void setMonitor_name(String monitor_name) {
        this.monitor_name = monitor_name;
    }

    public List<Float> getValues() {
        return values;
    }

    public void setValues(List<Float> values) {
        this.values = values;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    public List<String> getYData() {
        return yData;
    }

    public void setYData(List<String> yData) {
        this.yData = yData;
    }
}
