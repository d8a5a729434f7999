package cn.galdano.water.sz.river.entity;

/**
 * 绿化工单反馈, 提交到 /patorl/add_clean_solution; 每个字段都作为表单字段提交, 故默认为空串而非 null
 */
public class GreenSolution {

    private String solutionname = ""; // 反馈名称
    private String completecontent = ""; // 完成内容
    private String completetime = ""; // 完成时间
    private String createtime = ""; // 创建时间
    private String description = ""; // 描述
    private String chargename = ""; // 负责人
    private String solutionpics = ""; // 图片, 逗号分隔
    private String solutionvideos = ""; // 视频
    private String place = ""; // 位置
    private String status = ""; // 状态

    public String getSolutionname() {
        return solutionname;
    }

    public void setSolutionname(String solutionname) {
        this.solutionname = solutionname;
    }

    public String getCompletecontent() {
        return completecontent;
    }

    public void setCompletecontent(String completecontent) {
        this.completecontent = completecontent;
    }

    public String getCompletetime() {
        return completetime;
    }

    public void setCompletetime(String completetime) {
        this.completetime = completetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChargename() {
        return chargename;
    }

    public void setChargename(String chargename) {
        this.chargename = chargename;
    }

    public String getSolutionpics() {
        return solutionpics;
    }

    public void setSolutionpics(String solutionpics) {
        this.solutionpics = solutionpics;
    }

    public String getSolutionvideos() {
        return solutionvideos;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getStatus() {
        return status;
    }
}
