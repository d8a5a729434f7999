package cn.galdano.water.deviceMaintain.entity;

/**
 * A facility or device to pick for a new repair order; belongID is the facility a device belongs to.
 */
public class DeviceInfo {
    private int id;
    private String name;
    private int BelongID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBelongID() {
        return BelongID;
    }

    public void setBelongID(int BelongID) {
        this.BelongID = BelongID;
    }
}
