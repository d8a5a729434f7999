package cn.galdano.water.mobilepatrol.entity;

import java.util.List;

/**
 * 设备或环境的巡查情况 being filled in at a point: situation 1 正常, 2 异常 (a remark is then
 * required); pics the uploaded picture paths.
 */
public class ReportInfo {

    private int id;
    private int situation;
    private List<String> pics;
    private String remark;
    private int status;

    public ReportInfo() {
    }

    public ReportInfo(int id, int situation, List<String> pics, String remark, int status) {
        this.id = id;
        this.situation = situation;
        this.pics = pics;
        this.remark = remark;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSituation() {
        return situation;
    }

    public void setSituation(int situation) {
        this.situation = situation;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
