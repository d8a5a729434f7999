package cn.galdano.water.facilityoperation.entity;

/**
 * A device of a facility (/patorl/get_device_by_facility device_info, /device/get_all_devices).
 */
public class DeviceInfo {
    private int id;
    private String name;
    private String code;
    private String material;
    private String unit;
    private String model;
    private String manufacturer;
    private String brand;
    private String login_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getMaterial() {
        return material;
    }

    public String getUnit() {
        return unit;
    }

    public String getModel() {
        return model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    public String getLogin_time() {
        return login_time;
    }
}
