/*
 * Carries one water level reading, a phone string plus four doubles, with plain accessors, and
 * implements Parcelable so writeToParcel and the protected Parcel constructor can flatten and
 * rebuild it in one shared field order, with CREATOR as the entry point Android calls.
 */
package cn.galdano.water.sz.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterLevelData implements Parcelable {
    /**
     * Android looks up this public static field by name to unparcel the type, so it must keep this
     * name.
     */
    public static final Creator<WaterLevelData> CREATOR = new Creator<WaterLevelData>() {
        @Override
        public WaterLevelData createFromParcel(Parcel in) {
            return new WaterLevelData(in);
        }

        @Override
        public WaterLevelData[] newArray(int size) {
            return new WaterLevelData[size];
        }
    };
    private String phone;
    /**
     * Primitive doubles default to 0.0, so an unset value cannot be told apart from a reading of
     * zero.
     */
    private double valtage;
    private double height;
    private double nowValue;
    private double lastValue;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getValtage() {
        return valtage;
    }

    public void setValtage(double valtage) {
        this.valtage = valtage;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getNowValue() {
        return nowValue;
    }

    public void setNowValue(double nowValue) {
        this.nowValue = nowValue;
    }

    public double getLastValue() {
        return lastValue;
    }

    public void setLastValue(double lastValue) {
        this.lastValue = lastValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor must read in this exact order; because the last four values are all
        // doubles, swapping two reads throws nothing and silently exchanges, say, height and
        // nowValue.
        dest.writeString(this.phone);
        dest.writeDouble(this.valtage);
        dest.writeDouble(this.height);
        dest.writeDouble(this.nowValue);
        dest.writeDouble(this.lastValue);
    }

    public WaterLevelData() {
    }

    protected WaterLevelData(Parcel in) {
        this.phone = in.readString();
        this.valtage = in.readDouble();
        this.height = in.readDouble();
        this.nowValue = in.readDouble();
        this.lastValue = in.readDouble();
    }
}
