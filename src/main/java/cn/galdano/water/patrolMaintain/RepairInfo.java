/*
 * Holds one repair work order and carries it between components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the fields in one fixed sequence, and CREATOR calls that
 * constructor, so a parcel written by one is read back field for field by the other. Nested users
 * travel as their own Parcelables and are loaded with User's class loader. The accessors read and
 * write fields with no checks.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galdano.water.sz.mine.entity.User;

public class RepairInfo implements Parcelable {

    /**
     * Sent to the server as publicid when the order's status is changed.
     */
    private int id;
    private String arrive_time;
    private String code;
    private int company;
    private String complaint_address;
    private int complaint_area;
    private String complaint_content;
    private String complaint_name;
    private int complaint_type;
    private String complaint_user_tel;
    private String complete_time;
    /**
     * Shown as plain text in the details pane, without parsing.
     */
    private String create_time;
    private String finish_time;
    private String handle_time;
    private int information_source;
    /**
     * Coordinates are stored as whole millionths of a degree, and the map divides by 1000000.0, so
     * 116400000 becomes 116.4; an int holds up to 2147483647, about 2147 degrees, which covers any
     * longitude or latitude.
     */
    private int lng;
    private int lat;
    /**
     * Shown in the details pane together with remark.
     */
    private String name;
    private String remark;
    /**
     * Any of the users may be null: writeParcelable records a null marker and readParcelable
     * returns null for it.
     */
    private User repair_arrive_user;
    private User repair_complete_user;
    private User repair_finish_user;
    private User repair_handle_user;
    private User repair_review_user;
    private String review_time;
    /**
     * Compared with 2, 3 and 4 elsewhere to choose the tabs, the button label and the requested
     * status; any other value is stored as it is.
     */
    private int status;
    private int subType;
    private int type;
    private String update_time;
    private int urgency;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public String getComplaint_address() {
        return complaint_address;
    }

    public void setComplaint_address(String complaint_address) {
        this.complaint_address = complaint_address;
    }

    public int getComplaint_area() {
        return complaint_area;
    }

    public void setComplaint_area(int complaint_area) {
        this.complaint_area = complaint_area;
    }

    public String getComplaint_content() {
        return complaint_content;
    }

    public void setComplaint_content(String complaint_content) {
        this.complaint_content = complaint_content;
    }

    public String getComplaint_name() {
        return complaint_name;
    }

    public void setComplaint_name(String complaint_name) {
        this.complaint_name = complaint_name;
    }

    public int getComplaint_type() {
        return complaint_type;
    }

    public void setComplaint_type(int complaint_type) {
        this.complaint_type = complaint_type;
    }

    public String getComplaint_user_tel() {
        return complaint_user_tel;
    }

    public void setComplaint_user_tel(String complaint_user_tel) {
        this.complaint_user_tel = complaint_user_tel;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(String handle_time) {
        this.handle_time = handle_time;
    }

    public int getInformation_source() {
        return information_source;
    }

    public void setInformation_source(int information_source) {
        this.information_source = information_source;
    }

    public int getLng() {
        return lng;
    }

    public void setLng(int lng) {
        this.lng = lng;
    }

    public int getLat() {
        return lat;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public User getRepair_arrive_user() {
        return repair_arrive_user;
    }

    public void setRepair_arrive_user(User repair_arrive_user) {
        this.repair_arrive_user = repair_arrive_user;
    }

    public User getRepair_complete_user() {
        return repair_complete_user;
    }

    public void setRepair_complete_user(User repair_complete_user) {
        this.repair_complete_user = repair_complete_user;
    }

    public User getRepair_finish_user() {
        return repair_finish_user;
    }

    public void setRepair_finish_user(User repair_finish_user) {
        this.repair_finish_user = repair_finish_user;
    }

    public User getRepair_handle_user() {
        return repair_handle_user;
    }

    public void setRepair_handle_user(User repair_handle_user) {
        this.repair_handle_user = repair_handle_user;
    }

    public User getRepair_review_user() {
        return repair_review_user;
    }

    public void setRepair_review_user(User repair_review_user) {
        this.repair_review_user = repair_review_user;
    }

    public String getReview_time() {
        return review_time;
    }

    public void setReview_time(String review_time) {
        this.review_time = review_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getUrgency() {
        return urgency;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the parcel layout. Each write must match the read at the same step in
     * the Parcel constructor, or later fields come from the wrong place; swapping id and company,
     * for example, gives each the other's value. A new field must be added to both at the same
     * point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.arrive_time);
        dest.writeString(this.code);
        dest.writeInt(this.company);
        dest.writeString(this.complaint_address);
        dest.writeInt(this.complaint_area);
        dest.writeString(this.complaint_content);
        dest.writeString(this.complaint_name);
        dest.writeInt(this.complaint_type);
        dest.writeString(this.complaint_user_tel);
        dest.writeString(this.complete_time);
        dest.writeString(this.create_time);
        dest.writeString(this.finish_time);
        dest.writeString(this.handle_time);
        dest.writeInt(this.information_source);
        dest.writeInt(this.lng);
        dest.writeInt(this.lat);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        // The flags are passed on, so nested users are written in the same context.
        dest.writeParcelable(this.repair_arrive_user, flags);
        dest.writeParcelable(this.repair_complete_user, flags);
        dest.writeParcelable(this.repair_finish_user, flags);
        dest.writeParcelable(this.repair_handle_user, flags);
        dest.writeParcelable(this.repair_review_user, flags);
        dest.writeString(this.review_time);
        dest.writeInt(this.status);
        dest.writeInt(this.subType);
        dest.writeInt(this.type);
        dest.writeString(this.update_time);
        dest.writeInt(this.urgency);
    }

    /**
     * Leaves ints at 0 and strings and users null until setters fill them.
     */
    public RepairInfo() {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them; parcels reach this
     * constructor through CREATOR.
     */
    protected RepairInfo(Parcel in) {
        this.id = in.readInt();
        this.arrive_time = in.readString();
        this.code = in.readString();
        this.company = in.readInt();
        this.complaint_address = in.readString();
        this.complaint_area = in.readInt();
        this.complaint_content = in.readString();
        this.complaint_name = in.readString();
        this.complaint_type = in.readInt();
        this.complaint_user_tel = in.readString();
        this.complete_time = in.readString();
        this.create_time = in.readString();
        this.finish_time = in.readString();
        this.handle_time = in.readString();
        this.information_source = in.readInt();
        this.lng = in.readInt();
        this.lat = in.readInt();
        this.name = in.readString();
        this.remark = in.readString();
        // User's class loader lets the framework resolve the User class named in the parcel.
        this.repair_arrive_user = in.readParcelable(User.class.getClassLoader());
        this.repair_complete_user = in.readParcelable(User.class.getClassLoader());
        this.repair_finish_user = in.readParcelable(User.class.getClassLoader());
        this.repair_handle_user = in.readParcelable(User.class.getClassLoader());
        this.repair_review_user = in.readParcelable(User.class.getClassLoader());
        this.review_time = in.readString();
        this.status = in.readInt();
        this.subType = in.readInt();
        this.type = in.readInt();
        this.update_time = in.readString();
        this.urgency = in.readInt();
    }

    /**
     * The Parcelable contract requires this; getParcelable in the activity and fragments uses it
     * to rebuild orders.
     */
    public static final Parcelable.Creator<RepairInfo> CREATOR = new Parcelable.Creator<RepairInfo>() {
        @Override
        public RepairInfo createFromParcel(Parcel source) {
            return new RepairInfo(source);
        }

        @Override
        public RepairInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new RepairInfo[size];
        }
    };
}
