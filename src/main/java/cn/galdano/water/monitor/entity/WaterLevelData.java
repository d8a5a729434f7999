/*
 * Carries one water-level reading (a phone, valtage, height and the current and previous values)
 * between Android components as a Parcelable. The Parcel layout is one string followed by four
 * doubles. The Parcel constructor must read them in the same order writeToParcel writes them, and
 * CREATOR uses that constructor when the platform unparcels the object.
 */
package cn.galdano.water.monitor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterLevelData implements Parcelable {
    private String phone;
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

    /**
     * Order here (phone, valtage, height, nowValue, lastValue) is the wire layout; swapping two
     * doubles would not fail but would silently exchange their values on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeDouble(valtage);
        dest.writeDouble(height);
        dest.writeDouble(nowValue);
        dest.writeDouble(lastValue);
    }

    /**
     * For building the object through setters; every double starts at 0 and phone at null.
     */
    public WaterLevelData() {

    }

    /**
     * Reads in the same order writeToParcel wrote, so each double lands in the matching field.
     */
    protected WaterLevelData(Parcel in) {
        phone=in.readString();
        valtage=in.readDouble();
        height=in.readDouble();
        nowValue=in.readDouble();
        lastValue=in.readDouble();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel and Intent extras recreate WaterLevelData objects and typed arrays of them.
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
}
