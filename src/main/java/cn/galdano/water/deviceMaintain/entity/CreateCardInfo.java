/*
 * Carries three String fields and four int fields, each read and replaced by a plain accessor with
 * no checks; unset ints read as 0 and unset Strings as null.
 */
package cn.galdano.water.deviceMaintain.entity;

public class CreateCardInfo {
    private int DeviceID;
    private int BelongID;
    private String DeviceName;
    private String District;
    private String Name;
   private int work_source;
   private int Type;

    public int getType() {
        return Type;
    }

    /**
     * The parameter is lower-case type, so Type = type assigns the field; naming the parameter
     * Type would turn the line into a self-assignment and leave the field at 0.
     */
    public void setType(int type) {
        Type = type;
    }

    public int getBelongID() {
        return BelongID;
    }

    public int getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(int deviceID) {
        DeviceID = deviceID;
    }

    public void setBelongID(int belongID) {
        BelongID = belongID;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getWork_source() {
        return work_source;
    }

    public void setWork_source(int work_source) {
        this.work_source = work_source;
    }
}
