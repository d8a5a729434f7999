/*
 * Parcelable record for one monitoring indicator: id, name, code, unit and the two limits, all
 * held as Strings. writeToParcel and the Parcel constructor both use the order id, name, code,
 * unit, toplimit, downlimit. Android rebuilds the object through CREATOR when it is read from an
 * intent or bundle.
 */
package cn.galdano.water.sz.monitorpoint.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MonitorTargetInfo implements Parcelable {


    private String monitorArmId;
    private String monitorArmName;
    private String monitorArmCode;
    // 上限
    private String toplimit;

    // 下限
    private String downlimit;

    public MonitorTargetInfo() {
    }


    /**
     * Declared after the constructor, but it is the fourth value in the parcel, between code and
     * toplimit.
     */
    private String monitorArmUnit;


    public String getMonitorArmId() {
        return monitorArmId;
    }

    public void setMonitorArmId(String monitorArmId) {
        this.monitorArmId = monitorArmId;
    }

    public String getMonitorArmName() {
        return monitorArmName;
    }

    public void setMonitorArmName(String monitorArmName) {
        this.monitorArmName = monitorArmName;
    }

    public String getMonitorArmCode() {
        return monitorArmCode;
    }

    public void setMonitorArmCode(String monitorArmCode) {
        this.monitorArmCode = monitorArmCode;
    }

    public String getMonitorArmUnit() {
        return monitorArmUnit;
    }

    public void setMonitorArmUnit(String monitorArmUnit) {
        this.monitorArmUnit = monitorArmUnit;
    }

    /**
     * The limits are Strings. Comparing a reading against them needs parsing by the caller.
     */
    public String getToplimit() {
        return toplimit;
    }

    public String getDownlimit() {
        return downlimit;
    }

    public void setToplimit(String toplimit) {
        this.toplimit = toplimit;
    }

    public void setDownlimit(String downlimit) {
        this.downlimit = downlimit;
    }


    /**
     * The reads must follow writeToParcel step for step. Because every field is a String, a
     * changed order would not fail but would silently place values into the wrong fields.
     */
    protected MonitorTargetInfo(Parcel in) {
        monitorArmId = in.readString();
        monitorArmName = in.readString();
        monitorArmCode = in.readString();
        monitorArmUnit = in.readString();
        toplimit = in.readString();
        downlimit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(monitorArmId);
        parcel.writeString(monitorArmName);
        parcel.writeString(monitorArmCode);
        parcel.writeString(monitorArmUnit);
        parcel.writeString(toplimit);
        parcel.writeString(downlimit);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcel looks this up by the exact name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<MonitorTargetInfo> CREATOR = new Creator<MonitorTargetInfo>() {
        @Override
        public MonitorTargetInfo createFromParcel(Parcel in) {
            return new MonitorTargetInfo(in);
        }

        @Override
        public MonitorTargetInfo[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new MonitorTargetInfo[size];
        }
    };

}
