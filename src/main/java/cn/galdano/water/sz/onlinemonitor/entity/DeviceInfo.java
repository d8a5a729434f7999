package cn.galdano.water.sz.onlinemonitor.entity;

/**
 * A device the user keeps among the collected targets: its code and name.
 */
public class DeviceInfo {
    private String device_code;
    private String device_name;

    public String getDevice_code() {
        return device_code;
    }

    public String getDevice_name() {
        return device_name;
    }
}
