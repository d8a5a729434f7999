/*
 * Holds one work record for upload. Its header values cover times, leader, crew size, hours, area,
 * pipe diameter, start and end points and a remark. It also carries four lists: content, devices,
 * cars and materials. The class has no logic beyond getters, setters and a toString that prints
 * every field. Its scalar fields match UploadHead's, except that the plan key is called planId
 * here and plan_id there, and only this class holds the lists.
 */
package cn.galdano.water.patrolMaintain;

import java.util.List;

public class Upload {

    /**
     * id, work_people and work_time are primitives, so a record whose values were never set reads
     * 0 or 0.0 rather than null.
     */
    private int id;
    private String planId;
    private String start_time;
    private String complete_time;
    private String leader;
    private int work_people;
    private double work_time;
    private String small_watershed;
    private double pipe_diameter;
    private String initial_point;
    private String end_point;
    private String remark;
    /**
     * The setters store the lists by reference and the getters return that same reference. Changes
     * made through a list passed in therefore show up when it is read back.
     */
    private List<WorkContent> content;
    private List<WorkDevice> device;
    private List<WorkCar> car;
    private List<WorkMaterials> materials;

    /**
     * Strings are wrapped in single quotes and lists print through List.toString. A null string
     * therefore appears as 'null' and a null list as null.
     */
    @Override
    public String toString() {
        return "Upload{" +
                "id=" + id +
                ", planId='" + planId + '\'' +
                ", start_time='" + start_time + '\'' +
                ", complete_time='" + complete_time + '\'' +
                ", leader='" + leader + '\'' +
                ", work_people=" + work_people +
                ", work_time=" + work_time +
                ", small_watershed='" + small_watershed + '\'' +
                ", pipe_diameter=" + pipe_diameter +
                ", initial_point='" + initial_point + '\'' +
                ", end_point='" + end_point + '\'' +
                ", remark='" + remark + '\'' +
                ", content=" + content +
                ", device=" + device +
                ", car=" + car +
                ", materials=" + materials +
                '}';
    }

    public int getId() {
        return id;
    }

    /**
     * No setter checks its input. Null, empty or negative values are stored exactly as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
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

    /**
     * work_time is a double, so fractional hours such as 1.5 keep their fraction.
     */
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

    /**
     * pipe_diameter is a double with no unit attached in this class; the value is stored as
     * passed.
     */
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

    public List<WorkContent> getContent() {
        return content;
    }

    /**
     * Passing null here makes getContent return null, so code that iterates the list has to check
     * first.
     */
    public void setContent(List<WorkContent> content) {
        this.content = content;
    }


    public List<WorkDevice> getDevice() {
        return device;
    }

    public void setDevice(List<WorkDevice> device) {
        this.device = device;
    }

    public List<WorkCar> getCar() {
        return car;
    }

    public void setCar(List<WorkCar> car) {
        this.car = car;
    }

    public List<WorkMaterials> getMaterials() {
        return materials;
    }

    public void setMaterials(List<WorkMaterials> materials) {
        this.materials = materials;
    }


}
