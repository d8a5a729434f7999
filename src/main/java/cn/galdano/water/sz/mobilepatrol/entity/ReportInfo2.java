package cn.galdano.water.sz.mobilepatrol.entity;

/**
 * The report of one device or surrounding of a patrol point, as sent in the point report: its id,
 * situation (2 abnormal), the pictures as one JSON array text, a remark and its status.
 */
public class ReportInfo2 {

    private int id;
    private int situation;
    private String pics;
    private String remark;
    private int status;

    public ReportInfo2(int id, int situation, String pics, String remark, int status) {
        this.id = id;
        this.situation = situation;
        this.pics = pics;
        this.remark = remark;
        this.status = status;
    }

    public int getSituation() {
        return situation;
    }

    public void setSituation(int situation) {
        this.situation = situation;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
