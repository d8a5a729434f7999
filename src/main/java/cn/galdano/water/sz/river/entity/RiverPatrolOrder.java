/*
 * Holds one patrol order and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the four int and twelve String fields in a fixed sequence. CREATOR
 * rebuilds the object through the protected Parcel constructor, which must read that same sequence
 * back. The sequence is not the declaration order: status is written before user_id, and
 * patrol_order_contentids goes last after the three contact fields. The getters and setters touch
 * only the fields and take no part in parceling.
 */
package cn.galdano.water.sz.river.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RiverPatrolOrder implements Parcelable {

    /**
     * Called by the platform to rebuild instances. It delegates to the Parcel constructor, so the
     * read sequence lives in one place.
     */
    public static final Creator<RiverPatrolOrder> CREATOR = new Creator<RiverPatrolOrder>() {
        @Override
        public RiverPatrolOrder createFromParcel(Parcel source) {
            return new RiverPatrolOrder(source);
        }

        @Override
        public RiverPatrolOrder[] newArray(int size) {
            // Gives a null-filled array of the requested length for Parcel code that reads typed
            // arrays.
            return new RiverPatrolOrder[size];
        }
    };
    private int patrol_order_id;
    private String patrol_order_name;
    private String patrol_order_type;
    private String patrol_order_subtype;
    private String create_time;
    private String endtime;
    private String remark;
    private int company_id;
    private int user_id;
    private String status;
    private String publish_time;
    /**
     * An int with no unit recorded here; it is parceled with writeInt like the ids.
     */
    private int patrol_order_interval;
    /**
     * Stored and parceled as a single String; this class neither splits nor checks its contents.
     */
    private String patrol_order_contentids;
    private String Road;
    private String PatrolMan;
    private String PatrolTel;

    public int getPatrol_order_id() {
        return patrol_order_id;
    }

    public void setPatrol_order_id(int patrol_order_id) {
        this.patrol_order_id = patrol_order_id;
    }

    public String getPatrol_order_name() {
        return patrol_order_name;
    }

    public void setPatrol_order_name(String patrol_order_name) {
        this.patrol_order_name = patrol_order_name;
    }

    public String getPatrol_order_type() {
        return patrol_order_type;
    }

    public void setPatrol_order_type(String patrol_order_type) {
        this.patrol_order_type = patrol_order_type;
    }

    public String getPatrol_order_subtype() {
        return patrol_order_subtype;
    }

    public void setPatrol_order_subtype(String patrol_order_subtype) {
        this.patrol_order_subtype = patrol_order_subtype;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public int getPatrol_order_interval() {
        return patrol_order_interval;
    }

    public void setPatrol_order_interval(int patrol_order_interval) {
        this.patrol_order_interval = patrol_order_interval;
    }

    public String getPatrol_order_contentids() {
        return patrol_order_contentids;
    }

    public void setPatrol_order_contentids(String patrol_order_contentids) {
        this.patrol_order_contentids = patrol_order_contentids;
    }

    public String getRoad() {
        return Road;
    }

    public void setRoad(String road) {
        Road = road;
    }

    public String getPatrolMan() {
        return PatrolMan;
    }

    public void setPatrolMan(String patrolMan) {
        PatrolMan = patrolMan;
    }

    public String getPatrolTel() {
        return PatrolTel;
    }

    public void setPatrolTel(String patrolTel) {
        PatrolTel = patrolTel;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must line up with the read at the same position in the Parcel constructor.
        // For example, swapping status and user_id on only one side would pair a writeString with
        // a readInt, and every field from there on would be misread.
        dest.writeInt(this.patrol_order_id);
        dest.writeString(this.patrol_order_name);
        dest.writeString(this.patrol_order_type);
        dest.writeString(this.patrol_order_subtype);
        dest.writeString(this.create_time);
        dest.writeString(this.endtime);
        dest.writeString(this.remark);
        dest.writeInt(this.company_id);
        dest.writeString(this.status);
        dest.writeInt(this.user_id);
        dest.writeString(this.publish_time);
        dest.writeInt(this.patrol_order_interval);
        dest.writeString(this.Road);
        dest.writeString(this.PatrolMan);
        dest.writeString(this.PatrolTel);
        // Written last even though it is declared before Road; the reader also takes it last, so
        // both ends agree.
        dest.writeString(this.patrol_order_contentids);

    }

    /**
     * Lets code create an empty order alongside the Parcel constructor. Every int field starts at
     * 0 and every String at null.
     */
    public RiverPatrolOrder() {
    }

    /**
     * Rebuilds the fields in write order: a Parcel from writeToParcel supplies four ints and
     * twelve strings, interleaved exactly as read here.
     */
    protected RiverPatrolOrder(Parcel in) {
        this.patrol_order_id = in.readInt();
        this.patrol_order_name = in.readString();
        this.patrol_order_type = in.readString();
        this.patrol_order_subtype = in.readString();
        this.create_time = in.readString();
        this.endtime = in.readString();
        this.remark = in.readString();
        this.company_id = in.readInt();
        this.status = in.readString();
        this.user_id = in.readInt();
        this.publish_time = in.readString();
        this.patrol_order_interval = in.readInt();
        this.Road = in.readString();
        this.PatrolMan = in.readString();
        this.PatrolTel = in.readString();
        this.patrol_order_contentids = in.readString();
    }

}
