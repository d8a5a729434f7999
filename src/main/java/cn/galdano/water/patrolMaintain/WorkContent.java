/*
 * Plain bean for one work-content record: every private field has a matching getter and setter,
 * and there is no other logic. The field names use underscores, so a field-name-based mapper such
 * as Gson would match JSON keys like mud_amount and pipe_type directly. Unset primitives default
 * to 0, 0.0 and false.
 */
package cn.galdano.water.patrolMaintain;

public class WorkContent {
    private int id;
    /**
     * A numeric code stored as an int; nothing in this class limits its range.
     */
    private int subject;
    //持续时间
    private double duration;
    //清泥量
    private double mud_amount;
    //工作量
    private double work_amount;
    //管道分类
    private int pipe_type;
    //是否以计划内
    private boolean is_plan;
    //人数
    private int people_number;
    //特管属性
    private int property;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getMud_amount() {
        return mud_amount;
    }

    public void setMud_amount(double mud_amount) {
        this.mud_amount = mud_amount;
    }

    public double getWork_amount() {
        return work_amount;
    }

    public void setWork_amount(double work_amount) {
        this.work_amount = work_amount;
    }

    public int getPipe_type() {
        return pipe_type;
    }

    public void setPipe_type(int pipe_type) {
        this.pipe_type = pipe_type;
    }

    /**
     * Bean-style getter for the boolean field is_plan, hence the doubled "is" in its name.
     */
    public boolean isIs_plan() {
        return is_plan;
    }

    public void setIs_plan(boolean is_plan) {
        this.is_plan = is_plan;
    }

    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    /**
     * Returned as stored; the setter accepts any int without checks.
     */
    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }
}
