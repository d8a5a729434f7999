/*
 * Plain data holder for one pump station reading, with a private field and a getter and setter for
 * each value and no logic of its own; WaterInfo declares the identical field set.
 */
package cn.galdano.water.sz.factorypumpsluice.entity;

public class PumpInfo {
    /**
     * Kept as a String, not a boolean, so any test of this flag has to compare text.
     */
    private String is_collect;
    private String letter;//字母排序
    private String name;//站点名称
    /**
     * A primitive double, so it reads 0.0 when never set and cannot tell a missing level from a
     * zero one.
     */
    private double lever_water;//当前水位
    private String range;//量程
    /**
     * Stored as text while lever_water is a double, so comparing the level against it needs a
     * numeric parse first.
     */
    private String threshold_value;//阀值
    private String warm;//预警
    /**
     * Both timestamps here and time_current are Strings, so ordering or age checks must parse them
     * to numbers before use.
     */
    private String time_monitor;//监测到的数据（纯时间戳）
    private String staus_switch;// 开关量（现在暂不确定用途）
    private String vodie;//电压
    /**
     * lng and lat default to 0.0 when never set, which cannot be told apart from a real coordinate
     * at that point.
     */
    private double lng;
    private double lat;
    private String time_current;//当前系统时间（纯时间戳）
    /**
     * Primitive int defaulting to 0; the int id parameters in DetailContract and HistoryContract
     * match this type.
     */
    private int id;

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLever_water() {
        return lever_water;
    }

    public void setLever_water(double lever_water) {
        this.lever_water = lever_water;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getThreshold_value() {
        return threshold_value;
    }

    public void setThreshold_value(String threshold_value) {
        this.threshold_value = threshold_value;
    }

    public String getWarm() {
        return warm;
    }

    public void setWarm(String warm) {
        this.warm = warm;
    }

    public String getTime_monitor() {
        return time_monitor;
    }

    public void setTime_monitor(String time_monitor) {
        this.time_monitor = time_monitor;
    }

    public String getStaus_switch() {
        return staus_switch;
    }

    public void setStaus_switch(String staus_switch) {
        this.staus_switch = staus_switch;
    }

    public String getVodie() {
        return vodie;
    }

    public void setVodie(String vodie) {
        this.vodie = vodie;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getTime_current() {
        return time_current;
    }

    public void setTime_current(String time_current) {
        this.time_current = time_current;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
