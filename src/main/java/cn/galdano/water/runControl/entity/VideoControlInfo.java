package cn.galdano.water.runControl.entity;

/**
 * One camera entry of a run-control video list: its name and where it stands.
 */
public class VideoControlInfo {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
