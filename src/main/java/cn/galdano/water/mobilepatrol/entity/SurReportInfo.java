package cn.galdano.water.mobilepatrol.entity;

/**
 * 上报过的环境情况: one surrounding's report at a point (/patorl/get_sur_and_device_situations);
 * pics is the JSON array of the picture paths.
 */
public class SurReportInfo {
    private int id;
    private int sur_id;
    private int situation;
    private String pics;
    private String remark;
    private int status;

    public int getId() {
        return id;
    }

    public int getSur_id() {
        return sur_id;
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
