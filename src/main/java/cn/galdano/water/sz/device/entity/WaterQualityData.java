/*
 * Carries one water quality sample, three strings followed by seven double readings, with plain
 * getters and setters. It implements Parcelable, writing the fields in a fixed order in
 * writeToParcel and reading them back in that order in the protected Parcel constructor. CREATOR
 * is the static entry point Android uses to invoke that constructor and to allocate typed arrays.
 */
package cn.galdano.water.sz.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterQualityData implements Parcelable {
    /**
     * Must stay public, static and named CREATOR, since Android finds it by that name.
     */
    public static final Creator<WaterQualityData> CREATOR = new Creator<WaterQualityData>() {
        @Override
        public WaterQualityData createFromParcel(Parcel in) {
            return new WaterQualityData(in);
        }

        @Override
        public WaterQualityData[] newArray(int size) {
            return new WaterQualityData[size];
        }
    };
    private String device;
    private String message;
    private String phone;
    /**
     * These seven doubles default to 0.0, so a reading that was never set cannot be told apart
     * from a measured zero.
     */
    private double alarmPressure;
    private double batteryElectricity;
    private double PH;
    private double NH4;
    private double temperature;
    private double COD;
    private double TSS;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getAlarmPressure() {
        return alarmPressure;
    }

    public void setAlarmPressure(double alarmPressure) {
        this.alarmPressure = alarmPressure;
    }

    public double getBatteryElectricity() {
        return batteryElectricity;
    }

    public void setBatteryElectricity(double batteryElectricity) {
        this.batteryElectricity = batteryElectricity;
    }

    public double getPH() {
        return PH;
    }

    public void setPH(double PH) {
        this.PH = PH;
    }

    public double getNH4() {
        return NH4;
    }

    public void setNH4(double NH4) {
        this.NH4 = NH4;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getCOD() {
        return COD;
    }

    public void setCOD(double COD) {
        this.COD = COD;
    }

    public double getTSS() {
        return TSS;
    }

    public void setTSS(double TSS) {
        this.TSS = TSS;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings, then seven doubles; the Parcel holds no names, so the constructor must
        // read in exactly this order. A misordered double read fails silently: reading NH4 before
        // PH would store each value in the other's field.
        dest.writeString(this.device);
        dest.writeString(this.message);
        dest.writeString(this.phone);
        dest.writeDouble(this.alarmPressure);
        dest.writeDouble(this.batteryElectricity);
        dest.writeDouble(this.PH);
        dest.writeDouble(this.NH4);
        dest.writeDouble(this.temperature);
        dest.writeDouble(this.COD);
        dest.writeDouble(this.TSS);
    }

    /**
     * Leaves the strings null and all readings at 0.0 until setters are called.
     */
    public WaterQualityData() {
    }

    protected WaterQualityData(Parcel in) {
        this.device = in.readString();
        this.message = in.readString();
        this.phone = in.readString();
        this.alarmPressure = in.readDouble();
        this.batteryElectricity = in.readDouble();
        this.PH = in.readDouble();
        this.NH4 = in.readDouble();
        this.temperature = in.readDouble();
        this.COD = in.readDouble();
        this.TSS = in.readDouble();
    }
}
