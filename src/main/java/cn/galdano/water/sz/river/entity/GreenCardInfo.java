package cn.galdano.water.sz.river.entity;

/**
 * 绿化工单, /patorl/get_all_green_order 的一条记录
 */
public class GreenCardInfo {

    private String greenid; // 工单ID
    private String greename; // 工单名称
    private String greenchargename; // 负责人
    private String greentel; // 联系电话
    private String greencycle; // 养护周期
    private String place; // 绿化位置
    private String isbroken; // 是否有破损
    private String status; // 工单状态
    private String username; // 用户
    private String starttime; // 开始时间
    private String endtime; // 结束时间
    private String completetime; // 完成时间
    private String completecontent; // 完成内容
    private String description; // 描述
    private String greenimg; // 图片
    private String greenvideo; // 视频
    private String remark; // 备注
    private String createtime; // 创建时间

    public String getGreenid() {
        return greenid;
    }

    public String getGreename() {
        return greename;
    }

    public String getGreenchargename() {
        return greenchargename;
    }

    public String getGreentel() {
        return greentel;
    }

    public String getGreencycle() {
        return greencycle;
    }

    public String getPlace() {
        return place;
    }

    public String getIsbroken() {
        return isbroken;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCompletetime() {
        return completetime;
    }

    public String getCompletecontent() {
        return completecontent;
    }

    public String getDescription() {
        return description;
    }

    public String getGreenimg() {
        return greenimg;
    }

    public String getGreenvideo() {
        return greenvideo;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreatetime() {
        return createtime;
    }
}
