package cn.galdano.water.sz.device.entity;

/**
 * One device acceptance record, read by Gson from /device/get_all_check and /device/get_check/{id}.
 */
public class AcceptanceInfo {

    private String checkId;
    private String deviceID;
    private String deviceName;
    private String accepter;
    private String accepterTel;
    private String checkTime;
    private String installMan;
    private String installTel;
    private String groupid;
    private String userid;

    public String getCheckId() {
        return checkId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAccepter() {
        return accepter;
    }

    public String getAccepterTel() {
        return accepterTel;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getInstallMan() {
        return installMan;
    }

    public String getInstallTel() {
        return installTel;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getUserid() {
        return userid;
    }
}
