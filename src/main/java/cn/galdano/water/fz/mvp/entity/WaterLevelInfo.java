package cn.galdano.water.fz.mvp.entity;

/**
 * One point of a chart: time is the label on the x axis (a time, a station type or an indicator
 * name), level the value drawn for it.
 */
public class WaterLevelInfo {

    private String time;
    private double level;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLevel() {
        return level;
    }

    public void setLevel(double level) {
        this.level = level;
    }
}
