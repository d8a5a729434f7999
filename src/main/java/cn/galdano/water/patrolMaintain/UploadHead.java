/*
 * Holds the header of a work record: the same scalar values as Upload but without its four lists,
 * and with the plan key named plan_id. It only stores and returns values. Times and points are
 * plain strings with no format enforced. There is no toString, so printing an instance gives
 * Object's default form.
 */
package cn.galdano.water.patrolMaintain;

public class UploadHead {

    /**
     * id : 任务ID
     * plan_id : 外键  巡检泰任务ID
     * start_time : 开始时间
     * complete_time : 结束时间
     * leader : 负责人
     * work_people : 工作人员
     * work_time : 工时
     * small_watershed : 小流域
     * pipe_diameter : 管径
     * initial_point : 起点
     * end_point : 终点
     * remark : 备注
     */

    private int id;
    /**
     * Named plan_id, unlike Upload's planId, so this value cannot be matched between the two
     * classes by field name.
     */
    private String plan_id;
    private String start_time;
    private String complete_time;
    private String leader;
    /**
     * Unset ints and doubles read 0 and 0.0. A crew of zero or zero hours therefore looks the same
     * as a value that was never filled in.
     */
    private int work_people;
    private double work_time;
    private String small_watershed;
    private double pipe_diameter;
    private String initial_point;
    private String end_point;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    /**
     * Like every setter here, this stores the value unchecked, so null and empty strings pass
     * through unchanged.
     */
    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public int getWork_people() {
        return work_people;
    }

    public void setWork_people(int work_people) {
        this.work_people = work_people;
    }

    public double getWork_time() {
        return work_time;
    }

    public void setWork_time(double work_time) {
        this.work_time = work_time;
    }

    public String getSmall_watershed() {
        return small_watershed;
    }

    public void setSmall_watershed(String small_watershed) {
        this.small_watershed = small_watershed;
    }

    public double getPipe_diameter() {
        return pipe_diameter;
    }

    public void setPipe_diameter(double pipe_diameter) {
        this.pipe_diameter = pipe_diameter;
    }

    public String getInitial_point() {
        return initial_point;
    }

    public void setInitial_point(String initial_point) {
        this.initial_point = initial_point;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
