/*
 * Holds one facility entry of a patrol and can pass between Android components as a Parcelable.
 * Besides plain getters and setters, writeToParcel flattens the fields in a fixed order and the
 * Parcel constructor reads them back in that same order. CREATOR is the entry point Android uses
 * to rebuild instances and arrays.
 */
package cn.galdano.water.mobilepatrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设施巡查列表
 */
public class PatrolFacilityInfo implements Parcelable {

    private String end_time;
    private String excepytion;
    private String facility_id;
    private int id;
    private int patrol_order;
    /**
     * Both booleans default to false when unset and are parceled as a single byte each.
     */
    private boolean patrol_status;
    private int river_id;
    private String start_time;
    /**
     * UUID is written first to the parcel although it is declared near the end; the parcel layout
     * follows writeToParcel, not the declaration order.
     */
    private String UUID;
    private int type_id;
    private boolean yes_no;

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getExcepytion() {
        return excepytion;
    }

    public void setExcepytion(String excepytion) {
        this.excepytion = excepytion;
    }

    public String getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatrol_order() {
        return patrol_order;
    }

    public void setPatrol_order(int patrol_order) {
        this.patrol_order = patrol_order;
    }

    public boolean isPatrol_status() {
        return patrol_status;
    }

    public void setPatrol_status(boolean patrol_status) {
        this.patrol_status = patrol_status;
    }

    public int getRiver_id() {
        return river_id;
    }

    public void setRiver_id(int river_id) {
        this.river_id = river_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public boolean isYes_no() {
        return yes_no;
    }

    public void setYes_no(boolean yes_no) {
        this.yes_no = yes_no;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the parcel layout: swapping two writes without the same swap in the Parcel
     * constructor shifts every later read, e.g. an int read where a string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UUID);
        dest.writeString(this.end_time);
        dest.writeString(this.excepytion);
        dest.writeString(this.facility_id);
        dest.writeInt(this.id);
        dest.writeInt(this.patrol_order);
        // true becomes byte 1 and false byte 0.
        dest.writeByte(this.patrol_status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.river_id);
        dest.writeString(this.start_time);
        dest.writeInt(this.type_id);
        dest.writeByte(this.yes_no ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public PatrolFacilityInfo() {
    }

    /**
     * Reads in exactly writeToParcel's order; a string that was null when written comes back null.
     */
    protected PatrolFacilityInfo(Parcel in) {
        this.UUID = in.readString();
        this.end_time = in.readString();
        this.excepytion = in.readString();
        this.facility_id = in.readString();
        this.id = in.readInt();
        this.patrol_order = in.readInt();
        // Any non-zero byte reads as true, matching the 1/0 written above.
        this.patrol_status = in.readByte() != 0;
        this.river_id = in.readInt();
        this.start_time = in.readString();
        this.type_id = in.readInt();
        this.yes_no = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static field; newArray only allocates, leaving each slot null.
     */
    public static final Parcelable.Creator<PatrolFacilityInfo> CREATOR = new Parcelable.Creator<PatrolFacilityInfo>() {
        @Override
        public PatrolFacilityInfo createFromParcel(Parcel source) {
            return new PatrolFacilityInfo(source);
        }

        @Override
        public PatrolFacilityInfo[] newArray(int size) {
            return new PatrolFacilityInfo[size];
        }
    };
}
