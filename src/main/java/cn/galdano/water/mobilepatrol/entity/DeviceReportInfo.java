package cn.galdano.water.mobilepatrol.entity;

/**
 * 上报过的设备情况: one device's report at a point (/patorl/get_sur_and_device_situations);
 * pics is the JSON array of the picture paths.
 */
public class DeviceReportInfo {
    private int id;
    private int device_id;
    private int situation;
    private String pics;
    private String remark;
    private int status;

    public int getId() {
        return id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public int getSituation() {
        return situation;
    }

    public String getPics() {
        return pics;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }
}
