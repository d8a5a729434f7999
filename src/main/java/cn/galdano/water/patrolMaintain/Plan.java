/*
 * Holds one plan record as plain fields plus four child lists, and moves it between Android
 * components by flattening it into a Parcel. writeToParcel appends every value in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The child lists go out through writeTypedList and come back through each element
 * class's own CREATOR. Setters and getters only store and return values, with no checks, so any
 * field may stay at its Java default of 0, false or null.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *  计划信息
 *
 */
public class Plan implements Parcelable {

    private int id;
    private String plan_number;
    private int type;
    private String name;
    /**
     * The time fields and deadline are kept as raw strings. The class never parses or compares
     * them, so their format is whatever the caller supplies.
     */
    private String plan_time;
    private String execute_time;
    private String complete_time;
    private int dispatch_count;
    /**
     * Stored as a boolean here, but sent across a Parcel as a single byte.
     */
    private boolean distributed;
    private int status;
    private int construction_method;
    private int team_id;
    private String leader;
    private int people_number;
    private String work_upload_time;
    private int upload_team_id;
    private String remark;

    private String deadline;
    private String ditch_name;
    private boolean temporary;

    private int temp_dispatch_reason;
    private int temp_dispatch_department;

    /**
     * The getter for this flag is isIs_dispatch, formed from the field name with the usual is
     * prefix.
     */
    private boolean is_dispatch;
    private String dispatch_type;
    private String dispatch_remark;
    private String dispatch_reason;
    private String dispatch_reason_type;
    private String dispatch_reason_handler;

    /**
     * Any of the four lists may be null. writeTypedList records a null list as a length of -1, and
     * createTypedArrayList turns that back into null, while an empty list comes back as an empty
     * ArrayList.
     */
    private List<PlanWorkContent> content;
    private List<PlanDevice> device;
    private List<PlanCar> car;
    private List<PlanMaterials> materials;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlan_number() {
        return plan_number;
    }

    public void setPlan_number(String plan_number) {
        this.plan_number = plan_number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlan_time() {
        return plan_time;
    }

    public void setPlan_time(String plan_time) {
        this.plan_time = plan_time;
    }

    public String getExecute_time() {
        return execute_time;
    }

    public void setExecute_time(String execute_time) {
        this.execute_time = execute_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public int getDispatch_count() {
        return dispatch_count;
    }

    public void setDispatch_count(int dispatch_count) {
        this.dispatch_count = dispatch_count;
    }

    public boolean isDistributed() {
        return distributed;
    }

    public void setDistributed(boolean distributed) {
        this.distributed = distributed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getConstruction_method() {
        return construction_method;
    }

    public void setConstruction_method(int construction_method) {
        this.construction_method = construction_method;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public String getWork_upload_time() {
        return work_upload_time;
    }

    public void setWork_upload_time(String work_upload_time) {
        this.work_upload_time = work_upload_time;
    }

    public int getUpload_team_id() {
        return upload_team_id;
    }

    public void setUpload_team_id(int upload_team_id) {
        this.upload_team_id = upload_team_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDitch_name() {
        return ditch_name;
    }

    public void setDitch_name(String ditch_name) {
        this.ditch_name = ditch_name;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public int getTemp_dispatch_reason() {
        return temp_dispatch_reason;
    }

    public void setTemp_dispatch_reason(int temp_dispatch_reason) {
        this.temp_dispatch_reason = temp_dispatch_reason;
    }

    public int getTemp_dispatch_department() {
        return temp_dispatch_department;
    }

    public void setTemp_dispatch_department(int temp_dispatch_department) {
        this.temp_dispatch_department = temp_dispatch_department;
    }

    public boolean isIs_dispatch() {
        return is_dispatch;
    }

    public void setIs_dispatch(boolean is_dispatch) {
        this.is_dispatch = is_dispatch;
    }

    public String getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(String dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public String getDispatch_remark() {
        return dispatch_remark;
    }

    public void setDispatch_remark(String dispatch_remark) {
        this.dispatch_remark = dispatch_remark;
    }

    public String getDispatch_reason() {
        return dispatch_reason;
    }

    public void setDispatch_reason(String dispatch_reason) {
        this.dispatch_reason = dispatch_reason;
    }

    public String getDispatch_reason_type() {
        return dispatch_reason_type;
    }

    public void setDispatch_reason_type(String dispatch_reason_type) {
        this.dispatch_reason_type = dispatch_reason_type;
    }

    public String getDispatch_reason_handler() {
        return dispatch_reason_handler;
    }

    public void setDispatch_reason_handler(String dispatch_reason_handler) {
        this.dispatch_reason_handler = dispatch_reason_handler;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this plan and in any
     * later writeToParcel.
     */
    public List<PlanWorkContent> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list reference, not a copy. The element type must stay Parcelable with a
     * CREATOR for the parcel methods to work.
     */
    public void setContent(List<PlanWorkContent> content) {
        this.content = content;
    }

    public List<PlanDevice> getDevice() {
        return device;
    }

    public void setDevice(List<PlanDevice> device) {
        this.device = device;
    }

    public List<PlanCar> getCar() {
        return car;
    }

    public void setCar(List<PlanCar> car) {
        this.car = car;
    }

    public List<PlanMaterials> getMaterials() {
        return materials;
    }

    public void setMaterials(List<PlanMaterials> materials) {
        this.materials = materials;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the wire format. Each write must line up with the read at the
        // same position in Plan(Parcel), because a Parcel stores no field names. Adding a write
        // without the matching read shifts every later value, so a string could be read where an
        // int was written.
        dest.writeInt(this.id);
        dest.writeString(this.plan_number);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.plan_time);
        dest.writeString(this.execute_time);
        dest.writeString(this.complete_time);
        dest.writeInt(this.dispatch_count);
        // Each boolean is written as byte 1 for true and byte 0 for false.
        dest.writeByte(this.distributed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.construction_method);
        dest.writeInt(this.team_id);
        dest.writeString(this.leader);
        dest.writeInt(this.people_number);
        dest.writeString(this.work_upload_time);
        dest.writeInt(this.upload_team_id);
        dest.writeString(this.remark);
        dest.writeString(this.deadline);
        dest.writeString(this.ditch_name);
        dest.writeByte(this.temporary ? (byte) 1 : (byte) 0);
        dest.writeInt(this.temp_dispatch_reason);
        dest.writeInt(this.temp_dispatch_department);
        dest.writeByte(this.is_dispatch ? (byte) 1 : (byte) 0);
        dest.writeString(this.dispatch_type);
        dest.writeString(this.dispatch_remark);
        dest.writeString(this.dispatch_reason);
        dest.writeString(this.dispatch_reason_type);
        dest.writeString(this.dispatch_reason_handler);
        // Each child list is written as a count followed by every element flattened by its own
        // writeToParcel. Changing a child class's layout therefore moves where the following lists
        // begin.
        dest.writeTypedList(this.content);
        dest.writeTypedList(this.device);
        dest.writeTypedList(this.car);
        dest.writeTypedList(this.materials);
    }

    /**
     * Leaves every field at its default; callers fill the object through setters.
     */
    public Plan() {
    }

    /**
     * Restores a plan from a Parcel positioned at the start of its data, reading values in exactly
     * the order writeToParcel wrote them. Outside code reaches it through CREATOR.
     */
    protected Plan(Parcel in) {
        this.id = in.readInt();
        this.plan_number = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.plan_time = in.readString();
        this.execute_time = in.readString();
        this.complete_time = in.readString();
        this.dispatch_count = in.readInt();
        // Comparing the byte with 0 turns it back into a boolean: 1 gives true and 0 gives false.
        this.distributed = in.readByte() != 0;
        this.status = in.readInt();
        this.construction_method = in.readInt();
        this.team_id = in.readInt();
        this.leader = in.readString();
        this.people_number = in.readInt();
        this.work_upload_time = in.readString();
        this.upload_team_id = in.readInt();
        this.remark = in.readString();
        this.deadline = in.readString();
        this.ditch_name = in.readString();
        this.temporary = in.readByte() != 0;
        this.temp_dispatch_reason = in.readInt();
        this.temp_dispatch_department = in.readInt();
        this.is_dispatch = in.readByte() != 0;
        this.dispatch_type = in.readString();
        this.dispatch_remark = in.readString();
        this.dispatch_reason = in.readString();
        this.dispatch_reason_type = in.readString();
        this.dispatch_reason_handler = in.readString();
        // Each list must be rebuilt with its own element's CREATOR, because the element classes
        // lay out different values and the wrong one would misread all following bytes.
        this.content = in.createTypedArrayList(PlanWorkContent.CREATOR);
        this.device = in.createTypedArrayList(PlanDevice.CREATOR);
        this.car = in.createTypedArrayList(PlanCar.CREATOR);
        this.materials = in.createTypedArrayList(PlanMaterials.CREATOR);
    }

    /**
     * The Parcelable framework looks up this public static field by the name CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of null slots.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
