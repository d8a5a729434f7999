package cn.galdano.water.querystatistics.entity;

/**
 * A device of an area, as /patorl/get_device_by_area_d_type lists it.
 */
public class DeviceInfo {
    private String name;//设备名称
    private String code;//设备编号
    private String material;//材质
    private String unit;//单位
    private String model;//型号
    private String manufacturer;//生产厂家
    private String brand;//设备品牌
    private String login_time;//登记时间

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
