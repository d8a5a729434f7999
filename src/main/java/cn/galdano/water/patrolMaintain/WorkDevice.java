package cn.galdano.water.patrolMaintain;

/**
 * 作业设备: one device used in a work record, as the work screens send it and read it back.
 */
public class WorkDevice {

    private String device_number;
    private double hours_of_use;
    private String plate_number;
    private String type;
    private String subtype;
    private String remark;

    public String getDevice_number() {
        return device_number;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }

    public double getHours_of_use() {
        return hours_of_use;
    }

    public void setHours_of_use(double hours_of_use) {
        this.hours_of_use = hours_of_use;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
