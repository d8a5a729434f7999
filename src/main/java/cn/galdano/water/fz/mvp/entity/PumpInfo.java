/*
 * Holds one record as twelve fields with plain accessors and no checks. Unlike PumpDeviceInfo, it
 * does not extend MapBaseEntity and keeps its own lng and lat doubles in place of XCoor and YCoor.
 */
package cn.galdano.water.fz.mvp.entity;

public class PumpInfo {

    private String name;
    /**
     * lever_water, lng and lat are the only numeric fields, and each reads 0.0 until set.
     */
    private double lever_water;
    /**
     * range, threshold_value and the other String fields are kept as text with no parsing, so any
     * numeric comparison needs a conversion first.
     */
    private String range;
    private String threshold_value;
    private String warm;
    /**
     * time_monitor and time_current are Strings whose format is whatever the setter received.
     */
    private String time_monitor;
    private String staus_switch;
    private String vodie;
    private double lng;
    private double lat;
    private String time_current;
    /**
     * id is a String, unlike the int ID in PumpDeviceInfo, so the two do not compare directly.
     */
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
