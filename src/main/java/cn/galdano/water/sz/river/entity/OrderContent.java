/*
 * Carries one order-content record as a plain mutable bean. Each of its nine private fields is
 * read and written through a matching get/set pair, with no checks or conversion. The three int
 * fields read 0 and the six String fields read null until set, so a caller cannot tell an unset id
 * from a real id of 0.
 */
package cn.galdano.water.sz.river.entity;

public class OrderContent {
    /**
     * Kept as an int, so the setter accepts negative values without complaint.
     */
    private int order_content_id;
    private String order_content_name;
    private String order_content_type;
    private String order_content_way;
    private String order_content_status;
    /**
     * Both timestamps are free text returned exactly as stored. Comparing them as Strings orders
     * them correctly only if every writer uses one fixed-width format.
     */
    private String order_content_createtime;
    private String order_content_updatetime;
    /**
     * order_content_userid and order_content_companyid are plain ints; this class holds no
     * reference to any user or company object.
     */
    private int order_content_userid;
    private int order_content_companyid;

    public int getOrder_content_id() {
        return order_content_id;
    }

    public void setOrder_content_id(int order_content_id) {
        this.order_content_id = order_content_id;
    }

    public String getOrder_content_name() {
        return order_content_name;
    }

    public void setOrder_content_name(String order_content_name) {
        this.order_content_name = order_content_name;
    }

    public String getOrder_content_type() {
        return order_content_type;
    }

    public void setOrder_content_type(String order_content_type) {
        this.order_content_type = order_content_type;
    }

    public String getOrder_content_way() {
        return order_content_way;
    }

    public void setOrder_content_way(String order_content_way) {
        this.order_content_way = order_content_way;
    }

    public String getOrder_content_status() {
        return order_content_status;
    }

    public void setOrder_content_status(String order_content_status) {
        this.order_content_status = order_content_status;
    }

    public String getOrder_content_createtime() {
        return order_content_createtime;
    }

    public void setOrder_content_createtime(String order_content_createtime) {
        this.order_content_createtime = order_content_createtime;
    }

    public String getOrder_content_updatetime() {
        return order_content_updatetime;
    }

    public void setOrder_content_updatetime(String order_content_updatetime) {
        this.order_content_updatetime = order_content_updatetime;
    }

    public int getOrder_content_userid() {
        return order_content_userid;
    }

    public void setOrder_content_userid(int order_content_userid) {
        this.order_content_userid = order_content_userid;
    }

    public int getOrder_content_companyid() {
        return order_content_companyid;
    }

    public void setOrder_content_companyid(int order_content_companyid) {
        this.order_content_companyid = order_content_companyid;
    }
}
