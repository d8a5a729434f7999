/*
 * Gathers the values of one device repair report in mutable fields with plain getters and setters
 * and no other logic, so every field except the picture string starts at Java's default of 0 or
 * null.
 */
package cn.galdano.water.sz.device.entity;

public class DeviceRepairReport {
    /**
     * Stored as an int, so a report built without setting it carries id 0.
     */
    private int DeviceSoutionId;
    private String DeviceName;
    private String DeviceType;
    private String DeviceDesc;
    private String Address;
    private String DeviceWay;
    private String DeviceReason;
    /**
     * Pictures are kept in one String; no splitting or joining happens here. Empty until photos
     * are uploaded, since the report's form post takes no null value.
     */
    private String DevicePics = "";
    private String DeviceMan;
    /**
     * Held as text with no parsing or format check here; the caller's string is kept unchanged.
     */
    private String DeviceFinishTime;
    /**
     * An int that reads 0 until a user id is set.
     */
    private int userid;

    public int getDeviceSoutionId() {
        return DeviceSoutionId;
    }

    public void setDeviceSoutionId(int deviceSoutionId) {
        DeviceSoutionId = deviceSoutionId;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceDesc() {
        return DeviceDesc;
    }

    public void setDeviceDesc(String deviceDesc) {
        DeviceDesc = deviceDesc;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDeviceWay() {
        return DeviceWay;
    }

    public void setDeviceWay(String deviceWay) {
        DeviceWay = deviceWay;
    }

    public String getDeviceReason() {
        return DeviceReason;
    }

    public void setDeviceReason(String deviceReason) {
        DeviceReason = deviceReason;
    }

    public String getDevicePics() {
        return DevicePics;
    }

    /**
     * Assigns the argument directly with no null check, so passing null replaces the empty
     * default.
     */
    public void setDevicePics(String devicePics) {
        DevicePics = devicePics;
    }

    public String getDeviceMan() {
        return DeviceMan;
    }

    public void setDeviceMan(String deviceMan) {
        DeviceMan = deviceMan;
    }

    public String getDeviceFinishTime() {
        return DeviceFinishTime;
    }

    public void setDeviceFinishTime(String deviceFinishTime) {
        DeviceFinishTime = deviceFinishTime;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
