/*
 * Parcelable rainfall record: message, device and phone text, current and total rainfall, and an
 * int alarm value. writeToParcel writes three Strings, then two doubles, then one int, and the
 * protected constructor reads that same sequence back.
 */
package cn.galdano.water.sz.monitorpoint.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RainFallData implements Parcelable {

    private String message;
    private String device;
    private String phone;
    /**
     * Primitive doubles, so they read 0.0 when never set.
     */
    private double rainfall;
    private double totalrainfall;

    /**
     * Its meaning is not defined in this class. It defaults to 0.
     */
    private int alarm;

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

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

    public double getRainfall() {
        return rainfall;
    }

    public void setRainfall(double rainfall) {
        this.rainfall = rainfall;
    }

    public double getTotalrainfall() {
        return totalrainfall;
    }

    public void setTotalrainfall(double totalrainfall) {
        this.totalrainfall = totalrainfall;
    }

    public RainFallData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must line up with the Parcel constructor. Reading a double where a
        // String was written would shift every value after it.
        dest.writeString(this.message);
        dest.writeString(this.device);
        dest.writeString(this.phone);
        dest.writeDouble(this.rainfall);
        dest.writeDouble(this.totalrainfall);
        dest.writeInt(this.alarm);
    }


    protected RainFallData(Parcel in) {
        this.message = in.readString();
        this.device = in.readString();
        this.phone = in.readString();
        // readDouble pairs with writeDouble. Both rainfall values come back as the same doubles
        // that were written.
        this.rainfall = in.readDouble();
        this.totalrainfall = in.readDouble();
        this.alarm = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances from an intent or bundle. newArray returns an array
     * filled with nulls.
     */
    public static final Creator<RainFallData> CREATOR = new Creator<RainFallData>() {
        @Override
        public RainFallData createFromParcel(Parcel source) {
            return new RainFallData(source);
        }

        @Override
        public RainFallData[] newArray(int size) {
            return new RainFallData[size];
        }
    };
}
