/*
 * Holds one focus record: two int ids, a creation time string, and the related OrderDesc, which is
 * null until setPatrol_cure_info is called.
 */
package cn.galdano.water.sz.facilityoperation.entity;

/**
 * Unlike OrderDesc, this class is not Parcelable, so only its nested OrderDesc can be written to a
 * Parcel.
 */
public class FocusInfo {

    private int cure_id;
    private int id;
    private String createtime;
    private OrderDesc patrol_cure_info;

    public int getCure_id() {
        return cure_id;
    }

    public void setCure_id(int cure_id) {
        this.cure_id = cure_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
