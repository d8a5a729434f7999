package cn.galdano.water.mobilepatrol.entity;

/**
 * 上报的设备或环境情况, as sent in situation_str of /patorl/add_situation_info: like ReportInfo,
 * with the pictures as one JSON array text.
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
}
