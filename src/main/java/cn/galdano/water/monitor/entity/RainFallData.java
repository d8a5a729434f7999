/*
 * Holds one rainfall reading (message, device, phone, current and total rainfall and an int alarm)
 * as a bean that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order and types. CREATOR is what the platform
 * calls to rebuild an instance, or an array, from a Parcel.
 */
package cn.galdano.water.monitor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RainFallData implements Parcelable {
    private String message;
    private String device;
    private String phone;
    private double rainfall;
    private double totalrainfall;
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

    /**
     * Used when filling the object through setters; doubles and alarm start at 0 and the strings
     * at null until set.
     */
    public RainFallData() {

    }

    /**
     * Order is three strings, then two doubles, then the int. A new field must be appended here
     * and read at the same position in the Parcel constructor, or every later value is read from
     * the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(device);
        dest.writeString(phone);
        dest.writeDouble(rainfall);
        dest.writeDouble(totalrainfall);
        dest.writeInt(alarm);
    }

    /**
     * Mirrors writeToParcel exactly; a null string written there reads back as null here.
     */
    protected RainFallData(Parcel in) {
        message = in.readString();
        device = in.readString();
        phone = in.readString();
        rainfall = in.readDouble();
        totalrainfall = in.readDouble();
        alarm=in.readInt();

    }

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RainFallData> CREATOR = new Creator<RainFallData>() {
        @Override
        public RainFallData createFromParcel(Parcel in) {
            return new RainFallData(in);
        }

        @Override
        public RainFallData[] newArray(int size) {
            return new RainFallData[size];
        }
    };
}
