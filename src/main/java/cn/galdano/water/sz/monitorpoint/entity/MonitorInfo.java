package cn.galdano.water.sz.monitorpoint.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A monitor point as handed to the location screens in the "monitorinfo" extra: its name and
 * position (longitude, latitude).
 */
public class MonitorInfo implements Parcelable {
    private String name;
    private double lng;
    private double lat;

    protected MonitorInfo(Parcel in) {
        name = in.readString();
        lng = in.readDouble();
        lat = in.readDouble();
    }

    public static final Creator<MonitorInfo> CREATOR = new Creator<MonitorInfo>() {
        @Override
        public MonitorInfo createFromParcel(Parcel in) {
            return new MonitorInfo(in);
        }

        @Override
        public MonitorInfo[] newArray(int size) {
            return new MonitorInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }
}
