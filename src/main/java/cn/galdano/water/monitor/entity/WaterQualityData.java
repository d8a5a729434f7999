/*
 * Bundles one water-quality report (three strings: device, message and phone, plus seven double
 * measurements) into a Parcelable so it can travel in Intents or Bundles between Android
 * components. Getters and setters give plain field access with no checks or conversion.
 * writeToParcel fixes the Parcel layout: three strings followed by seven doubles. The protected
 * Parcel constructor reads that layout back in the same order, and CREATOR calls it when the
 * platform unparcels an instance.
 */
package cn.galdano.water.monitor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterQualityData implements Parcelable {
    private String device;
    private String message;
    private String phone;
    /**
     * Stored as a double like every measurement here, so a value that was never set reads as 0.0
     * rather than null.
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

    /**
     * Strings are written first (device, message, phone), then the seven doubles from
     * alarmPressure through TSS. Since all seven share one type, a reorder on only one side would
     * go unnoticed and shift values between fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(device);
        dest.writeString(message);
        dest.writeString(phone);
        dest.writeDouble(alarmPressure);
        dest.writeDouble(batteryElectricity);
        dest.writeDouble(PH);
        dest.writeDouble(NH4);
        dest.writeDouble(temperature);
        dest.writeDouble(COD);
        dest.writeDouble(TSS);
    }

    /**
     * Needed for creating an empty report to fill with setters; it does not read from any Parcel.
     */
    public WaterQualityData() {

    }

    /**
     * Must follow writeToParcel field for field; with the doubles in matching order, a value
     * written as temperature comes back as temperature.
     */
    protected WaterQualityData(Parcel in) {
        device = in.readString();
        message = in.readString();
        phone = in.readString();
        alarmPressure = in.readDouble();
        batteryElectricity = in.readDouble();
        PH = in.readDouble();
        NH4 = in.readDouble();
        temperature = in.readDouble();
        COD = in.readDouble();
        TSS = in.readDouble();
    }

    /**
     * Returns 0 because only strings and doubles are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Called by the Android framework to turn parcel data back into WaterQualityData objects or
     * arrays.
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
}
