/*
 * Holds the data of one dispatch application as plain fields with getters and setters, and renders
 * all of them in toString. DispatchApplyActivity fills these fields from its form, spinners and
 * clock, then passes the object to the HTTP post call. Every field is a String except the int id.
 */
package cn.galdano.water.patrolMaintain;

public class DispatchApply {
    /**
     * Defaults to 0; DispatchApplyActivity does not set it, so objects built there carry 0.
     */
    private int id;

    //原单号
    private String original_number;

    //计划执行时间
    private String plan_time;

    //派工类型
    private String dispatch_type;

    //事由类型
    private String reason_type;

    //事由分类
    private String reason_subtype;

    //分歧部门
    private String department;

    //目标单号
    private String target_number;

    //派工人员
    private String dispatch_handler;

    //派工时间
    private String dispatch_time;

    //派工事由
    private String dispatch_reason;

    /**
     * Prints every field in declaration order, with String values in single quotes; fields never
     * set print as null, for example plan_time='null'.
     */
    @Override
    public String toString() {
        return "DispatchApply{" +
                "id=" + id +
                ", original_number='" + original_number + '\'' +
                ", plan_time='" + plan_time + '\'' +
                ", dispatch_type='" + dispatch_type + '\'' +
                ", reason_type='" + reason_type + '\'' +
                ", reason_subtype='" + reason_subtype + '\'' +
                ", department='" + department + '\'' +
                ", target_number='" + target_number + '\'' +
                ", dispatch_handler='" + dispatch_handler + '\'' +
                ", dispatch_time='" + dispatch_time + '\'' +
                ", dispatch_reason='" + dispatch_reason + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginal_number() {
        return original_number;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }

    public String getPlan_time() {
        return plan_time;
    }

    public void setPlan_time(String plan_time) {
        this.plan_time = plan_time;
    }

    /**
     * Receives the dispatch spinner's displayed label rather than a numeric code.
     */
    public String getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(String dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    /**
     * Likewise holds the reason spinner's displayed label, or null if no selection was reported
     * before submission.
     */
    public String getReason_type() {
        return reason_type;
    }

    public void setReason_type(String reason_type) {
        this.reason_type = reason_type;
    }

    public String getReason_subtype() {
        return reason_subtype;
    }

    public void setReason_subtype(String reason_subtype) {
        this.reason_subtype = reason_subtype;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTarget_number() {
        return target_number;
    }

    public void setTarget_number(String target_number) {
        this.target_number = target_number;
    }

    public String getDispatch_handler() {
        return dispatch_handler;
    }

    public void setDispatch_handler(String dispatch_handler) {
        this.dispatch_handler = dispatch_handler;
    }

    /**
     * DispatchApplyActivity sets this to the device's local time at submission, formatted as
     * yyyy/MM/dd HH:mm:ss.
     */
    public String getDispatch_time() {
        return dispatch_time;
    }

    public void setDispatch_time(String dispatch_time) {
        this.dispatch_time = dispatch_time;
    }

    public String getDispatch_reason() {
        return dispatch_reason;
    }

    public void setDispatch_reason(String dispatch_reason) {
        this.dispatch_reason = dispatch_reason;
    }
}
