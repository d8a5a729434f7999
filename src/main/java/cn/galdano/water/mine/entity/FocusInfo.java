/*
 * Holds one focused entry: its own id, a cure_id, a creation time string, the submitting user's
 * name, a nested OrderDesc with order details, and a selection flag, each with a plain getter and
 * setter.
 */
package cn.galdano.water.mine.entity;

public class FocusInfo {

    private int id;
    private int cure_id;
    private String createtime;
    /**
     * Nested order details; this is null on a new instance until it is set, so readers must allow
     * for a missing object.
     */
    private OrderDesc patrol_cure_info;
    /**
     * Selection state, read through the boolean getter isChecked; it is false on a new instance.
     */
    private boolean checked;
    private String commit_user_name;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCommit_user_name() {
        return commit_user_name;
    }

    public void setCommit_user_name(String commit_user_name) {
        this.commit_user_name = commit_user_name;
    }
}
