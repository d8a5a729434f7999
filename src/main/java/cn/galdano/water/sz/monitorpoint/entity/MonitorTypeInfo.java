/*
 * Parcelable record for a monitor-point type, carrying the fields listed in the class comment plus
 * a UI selection flag. Only the five String fields travel through the parcel, written and read in
 * the order id, name, code, armIds, armValues. MonitorTypeDetailActivity receives it this way from
 * its intent.
 */
package cn.galdano.water.sz.monitorpoint.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * monitorTypeId	监测点类型id
 * monitorTypeName	监测点类型名称
 * monitorTypeCode	监测点类型代码
 * monitorArmIds	监测指标id
 * monitorArmValues	监测指标名称
 */
public class MonitorTypeInfo implements Parcelable {

    private String monitorTypeId;
    private String monitorTypeName;
    private String monitorTypeCode;
    /**
     * Each is a single String. This class does no splitting into separate indicator ids or names.
     */
    private String monitorArmIds;
    private String monitorArmValues;
    /**
     * Not written to the parcel. A copy rebuilt from a parcel always starts with false, whatever
     * the sender held.
     */
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public MonitorTypeInfo() {
    }

    public String getMonitorTypeId() {
        return monitorTypeId;
    }

    public void setMonitorTypeId(String monitorTypeId) {
        this.monitorTypeId = monitorTypeId;
    }

    public String getMonitorTypeName() {
        return monitorTypeName;
    }

    public void setMonitorTypeName(String monitorTypeName) {
        this.monitorTypeName = monitorTypeName;
    }

    public String getMonitorTypeCode() {
        return monitorTypeCode;
    }

    public void setMonitorTypeCode(String monitorTypeCode) {
        this.monitorTypeCode = monitorTypeCode;
    }

    public String getMonitorArmIds() {
        return monitorArmIds;
    }

    public void setMonitorArmIds(String monitorArmIds) {
        this.monitorArmIds = monitorArmIds;
    }

    public String getMonitorArmValues() {
        return monitorArmValues;
    }

    public void setMonitorArmValues(String monitorArmValues) {
        this.monitorArmValues = monitorArmValues;
    }

    /**
     * This sequence must match writeToParcel exactly. Adding a field means adding it at the same
     * position in both methods.
     */
    protected MonitorTypeInfo(Parcel in) {
        monitorTypeId = in.readString();
        monitorTypeName = in.readString();
        monitorTypeCode = in.readString();
        monitorArmIds = in.readString();
        monitorArmValues = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(monitorTypeId);
        parcel.writeString(monitorTypeName);
        parcel.writeString(monitorTypeCode);
        parcel.writeString(monitorArmIds);
        parcel.writeString(monitorArmValues);
    }

    @Override
    public int describeContents() {
        // 0 since no file descriptors are involved.
        return 0;
    }

    /**
     * Parcel finds this field by the name CREATOR. It is how getParcelableExtra in the detail
     * activity rebuilds the object.
     */
    public static final Creator<MonitorTypeInfo> CREATOR = new Creator<MonitorTypeInfo>() {
        @Override
        public MonitorTypeInfo createFromParcel(Parcel in) {
            return new MonitorTypeInfo(in);
        }

        @Override
        public MonitorTypeInfo[] newArray(int size) {
            return new MonitorTypeInfo[size];
        }
    };

}
