package cn.galdano.water.sz.river.entity;

/**
 * 保洁工单, /patorl/get_all_clean_order 的一条记录
 */
public class ClearCardInfo {

    private String id; // 工单ID
    private String name; // 工单名称
    private String chargename; // 负责人
    private String tel; // 联系电话
    private String place; // 保洁位置
    private String cycle; // 保洁周期
    private String starttime; // 开始时间
    private String endtime; // 结束时间
    private String createtime; // 创建时间
    private String status; // 工单状态
    private String description; // 描述

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChargename() {
        return chargename;
    }

    public String getTel() {
        return tel;
    }

    public String getPlace() {
        return place;
    }

    public String getCycle() {
        return cycle;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }
}
