package cn.galdano.water.sz.device.entity;

/**
 * One device repair work order of /device/get_all_devicefixorder and /device/get_devicefixorder/{id};
 * status is one of 未开始, 进行中, 已结束.
 */
public class DeviceRepairOrder {

    private int fixID;
    private String fixName;
    private String equipName;
    private String address;
    private String fixContent;
    private String troubleType;
    private String scanTime;
    private String publishTime;
    private String status;

    public int getFixID() {
        return fixID;
    }

    public String getFixName() {
        return fixName;
    }

    public String getEquipName() {
        return equipName;
    }

    public String getAddress() {
        return address;
    }

    public String getFixContent() {
        return fixContent;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public String getScanTime() {
        return scanTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getStatus() {
        return status;
    }
}
