package cn.galdano.water.sz.river.entity;

/**
 * One device purchase record of /device/get_all_purchase and /device/get_purchase/{id}.
 */
public class PurchaseInfo {

    private String purchaseId;
    private String deviceID;
    private String deviceName;
    private String supplyCorp;
    private String supplyMan;
    private String supplyTel;
    private String purchaseDepart;
    private String purchaseMan;
    private String purchaseTel;
    private String purchaseTime;
    private String groupid;
    private String userid;

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSupplyCorp() {
        return supplyCorp;
    }

    public void setSupplyCorp(String supplyCorp) {
        this.supplyCorp = supplyCorp;
    }

    public String getSupplyMan() {
        return supplyMan;
    }

    public void setSupplyMan(String supplyMan) {
        this.supplyMan = supplyMan;
    }

    public String getSupplyTel() {
        return supplyTel;
    }

    public void setSupplyTel(String supplyTel) {
        this.supplyTel = supplyTel;
    }

    public String getPurchaseDepart() {
        return purchaseDepart;
    }

    public void setPurchaseDepart(String purchaseDepart) {
        this.purchaseDepart = purchaseDepart;
    }

    public String getPurchaseMan() {
        return purchaseMan;
    }

    public void setPurchaseMan(String purchaseMan) {
        this.purchaseMan = purchaseMan;
    }

    public String getPurchaseTel() {
        return purchaseTel;
    }

    public void setPurchaseTel(String purchaseTel) {
        this.purchaseTel = purchaseTel;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
