/*
 * Describes one device used by a plan, including a fractional usage figure, and flattens it to a
 * Parcel so it can travel alone or inside a plan's device list. The writer and the Parcel
 * constructor share one fixed order of eight values, and toString prints them with the string
 * fields in quotes.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  计划执行所需的设备信息
 *
 */
public class PlanDevice implements Parcelable {
    private int id;
    private String device_number;
    /**
     * Kept as a double so fractional values such as 1.5 survive. It goes through writeDouble and
     * readDouble, which keep the full 64-bit value.
     */
    private double hours_of_use;

    private String plan_number;
    private String type;
    private String plate_number;
    private String remark;
    private String subtype;

    @Override
    public String toString() {
        return "PlanDevice{" +
                "id=" + id +
                ", device_number='" + device_number + '\'' +
                ", hours_of_use=" + hours_of_use +
                ", plan_number='" + plan_number + '\'' +
                ", type='" + type + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", remark='" + remark + '\'' +
                ", subtype='" + subtype + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_number() {
        return device_number;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }

    public double getHours_of_use() {
        return hours_of_use;
    }

    public void setHours_of_use(double hours_of_use) {
        this.hours_of_use = hours_of_use;
    }

    public String getPlan_number() {
        return plan_number;
    }

    public void setPlan_number(String plan_number) {
        this.plan_number = plan_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight values go out in declaration order, with the double in third place.
        // PlanDevice(Parcel) must read an int, a string, a double and then five strings, in that
        // same order.
        dest.writeInt(this.id);
        dest.writeString(this.device_number);
        dest.writeDouble(this.hours_of_use);
        dest.writeString(this.plan_number);
        dest.writeString(this.type);
        dest.writeString(this.plate_number);
        dest.writeString(this.remark);
        dest.writeString(this.subtype);
    }

    public PlanDevice() {
    }

    /**
     * Rebuilds a device from the position where writeToParcel began, so after it returns the
     * Parcel sits just past this device's data.
     */
    protected PlanDevice(Parcel in) {
        this.id = in.readInt();
        this.device_number = in.readString();
        this.hours_of_use = in.readDouble();
        this.plan_number = in.readString();
        this.type = in.readString();
        this.plate_number = in.readString();
        this.remark = in.readString();
        this.subtype = in.readString();
    }

    /**
     * Used both directly and by Plan(Parcel), which passes it to createTypedArrayList to rebuild
     * the device list.
     */
    public static final Creator<PlanDevice> CREATOR = new Creator<PlanDevice>() {
        @Override
        public PlanDevice createFromParcel(Parcel source) {
            return new PlanDevice(source);
        }

        @Override
        public PlanDevice[] newArray(int size) {
            return new PlanDevice[size];
        }
    };
}
