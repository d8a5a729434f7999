package cn.galdano.water.facilityoperation.entity;

/**
 * A device problem report: the device, its level, the remark and the uploaded photo paths.
 */
public class IssueReport {
    private int id;
    private String code;
    private String remark;
    private int dr_level;
    private String pics;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDr_level() {
        return dr_level;
    }

    public void setDr_level(int dr_level) {
        this.dr_level = dr_level;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
