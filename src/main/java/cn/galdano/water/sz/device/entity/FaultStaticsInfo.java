/*
 * Holds one fault statistics row as nine String fields with plain getters and setters and no logic
 * of its own.
 */
package cn.galdano.water.sz.device.entity;

public class FaultStaticsInfo {
    /**
     * A String, matching the String id that the detail contract's load and delete calls take.
     */
    private String questionId;
    private String deviceName;
    private String createtime;
    /**
     * Phone values are Strings, so leading zeros and plus signs survive unchanged.
     */
    private String supplyTel;
    private String supplyCorp;
    /**
     * The rate and repairCount are Strings, not numbers, so comparing or summing them needs
     * parsing first; compared as text, "10" sorts before "9".
     */
    private String repairRate;
    private String charge;
    private String chargeTel;
    private String repairCount;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSupplyTel() {
        return supplyTel;
    }

    public void setSupplyTel(String supplyTel) {
        this.supplyTel = supplyTel;
    }

    public String getSupplyCorp() {
        return supplyCorp;
    }

    public void setSupplyCorp(String supplyCorp) {
        this.supplyCorp = supplyCorp;
    }

    public String getRepairRate() {
        return repairRate;
    }

    public void setRepairRate(String repairRate) {
        this.repairRate = repairRate;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getChargeTel() {
        return chargeTel;
    }

    public void setChargeTel(String chargeTel) {
        this.chargeTel = chargeTel;
    }

    public String getRepairCount() {
        return repairCount;
    }

    public void setRepairCount(String repairCount) {
        this.repairCount = repairCount;
    }
}
