/*
 * Holds one device patrol plan record as fourteen mutable fields with plain getters and setters
 * and no logic of its own. It implements Android's Parcelable so an instance can be flattened into
 * a Parcel, for example to pass it inside an Intent or Bundle. writeToParcel writes the fields in
 * one fixed order, the protected Parcel constructor reads them back in that same order, and
 * CREATOR is the entry point Android uses to call that constructor.
 */
package cn.galdano.water.sz.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DevicePatrolOrder implements Parcelable {
    /**
     * Parcelable requires a public static non-null field named CREATOR; Android finds it by name
     * at runtime, so renaming it breaks unparceling of this type.
     */
    public static final Creator<DevicePatrolOrder> CREATOR = new Creator<DevicePatrolOrder>() {
        @Override
        public DevicePatrolOrder createFromParcel(Parcel in) {
            return new DevicePatrolOrder(in);
        }

        @Override
        public DevicePatrolOrder[] newArray(int size) {
            // Allocates an array whose slots all start as null.
            return new DevicePatrolOrder[size];
        }
    };
    /**
     * Ints here default to 0, so an order whose PlanID or PatrolUserId was never set reads as 0
     * rather than null.
     */
    private int PlanID;
    private String PlanName;
    private String Ciycle;
    private String TaskKind;
    private String PatrolType;
    private int PatrolUserId;
    private String ParolMan;
    private String PatrolTel;
    private String StartTime;
    private String EndTime;
    private String DeviceName;
    private String Road;
    private String create_time;
    private String status;

    public int getPlanID() {
        return PlanID;
    }

    public void setPlanID(int planID) {
        PlanID = planID;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getCiycle() {
        return Ciycle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCiycle(String ciycle) {
        Ciycle = ciycle;
    }

    public String getTaskKind() {
        return TaskKind;
    }

    public void setTaskKind(String taskKind) {
        TaskKind = taskKind;
    }

    public String getPatrolType() {
        return PatrolType;
    }

    public void setPatrolType(String patrolType) {
        PatrolType = patrolType;
    }

    public int getPatrolUserId() {
        return PatrolUserId;
    }

    public void setPatrolUserId(int patrolUserId) {
        PatrolUserId = patrolUserId;
    }

    public String getParolMan() {
        return ParolMan;
    }

    public void setParolMan(String parolMan) {
        ParolMan = parolMan;
    }

    public String getPatrolTel() {
        return PatrolTel;
    }

    public void setPatrolTel(String patrolTel) {
        PatrolTel = patrolTel;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getRoad() {
        return Road;
    }

    public void setRoad(String road) {
        Road = road;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Leaves every field at its default: 0 for the two ints and null for the twelve strings.
     */
    public DevicePatrolOrder() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names, so this sequence must match the reads in the Parcel
        // constructor one for one; adding, dropping or reordering a field on one side only shifts
        // every later value into the wrong field.
        dest.writeInt(this.PlanID);
        dest.writeString(this.PlanName);
        dest.writeString(this.Ciycle);
        dest.writeString(this.TaskKind);
        dest.writeString(this.PatrolType);
        dest.writeInt(this.PatrolUserId);
        dest.writeString(this.ParolMan);
        dest.writeString(this.PatrolTel);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.DeviceName);
        dest.writeString(this.Road);
        dest.writeString(this.create_time);
        dest.writeString(this.status);
    }

    /**
     * Mirrors writeToParcel: the ints sit at positions one and six, so reading either as a string
     * there would misread the stream, while a null string written earlier reads back as null.
     */
    protected DevicePatrolOrder(Parcel in) {
        this.PlanID = in.readInt();
        this.PlanName = in.readString();
        this.Ciycle = in.readString();
        this.TaskKind = in.readString();
        this.PatrolType = in.readString();
        this.PatrolUserId = in.readInt();
        this.ParolMan = in.readString();
        this.PatrolTel = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.DeviceName = in.readString();
        this.Road = in.readString();
        this.create_time = in.readString();
        this.status = in.readString();
    }
}
