package cn.galdano.water.querystatistics.entity;

/**
 * A device type of an area, as /patorl/get_device_type_by_area lists it.
 */
public class DeviceType {
    private int id;
    private String type;//设备类型名称

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
