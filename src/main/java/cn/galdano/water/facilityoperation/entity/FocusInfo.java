/*
 * Pairs an int id and cure_id and a createtime string with one nested OrderDesc held in
 * patrol_cure_info; the accessors store and return values as given, and the nested object stays
 * null until its setter runs.
 */
package cn.galdano.water.facilityoperation.entity;

public class FocusInfo {

    private int id;
    private int cure_id;
    private String createtime;
    private OrderDesc patrol_cure_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCure_id() {
        return cure_id;
    }

    public void setCure_id(int cure_id) {
        this.cure_id = cure_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public OrderDesc getPatrol_cure_info() {
        return patrol_cure_info;
    }

    public void setPatrol_cure_info(OrderDesc patrol_cure_info) {
        this.patrol_cure_info = patrol_cure_info;
    }
}
