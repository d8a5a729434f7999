package cn.galdano.water.onlinemonitor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An abnormal reading of /accident/abnormal/info/list: the station (monitor), the indicator with
 * its limits (monitorIndex), the value and when it began. Parcelable, so a record can travel in an
 * Intent ("datas").
 */
public class AbnormalDataInfo implements Parcelable {
    private String code;//异常数据编号
    private String watername;//所属水体
    private double warning_indicator_value;//异常数值
    private String abnormal_begin_time;
    private Monitor monitor;
    private MonitorIndex monitorIndex;

    public String getCode() {
        return code;
    }

    public String getWatername() {
        return watername;
    }

    public double getWarning_indicator_value() {
        return warning_indicator_value;
    }

    public String getAbnormal_begin_time() {
        return abnormal_begin_time;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public MonitorIndex getMonitorIndex() {
        return monitorIndex;
    }

    /**
     * 监测站
     */
    public static class Monitor {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 监测指标及其正常范围
     */
    public static class MonitorIndex {
        private String name;
        private String lower_limit;
        private String upper_limit;

        public String getName() {
            return name;
        }

        public String getLower_limit() {
            return lower_limit;
        }

        public String getUpper_limit() {
            return upper_limit;
        }
    }

    private AbnormalDataInfo(Parcel in) {
        code = in.readString();
        watername = in.readString();
        warning_indicator_value = in.readDouble();
        abnormal_begin_time = in.readString();
        if (in.readByte() == 1) {
            monitor = new Monitor();
            monitor.name = in.readString();
            monitor.code = in.readString();
        }
        if (in.readByte() == 1) {
            monitorIndex = new MonitorIndex();
            monitorIndex.name = in.readString();
            monitorIndex.lower_limit = in.readString();
            monitorIndex.upper_limit = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(watername);
        dest.writeDouble(warning_indicator_value);
        dest.writeString(abnormal_begin_time);
        dest.writeByte((byte) (monitor == null ? 0 : 1));
        if (monitor != null) {
            dest.writeString(monitor.name);
            dest.writeString(monitor.code);
        }
        dest.writeByte((byte) (monitorIndex == null ? 0 : 1));
        if (monitorIndex != null) {
            dest.writeString(monitorIndex.name);
            dest.writeString(monitorIndex.lower_limit);
            dest.writeString(monitorIndex.upper_limit);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbnormalDataInfo> CREATOR = new Creator<AbnormalDataInfo>() {
        @Override
        public AbnormalDataInfo createFromParcel(Parcel in) {
            return new AbnormalDataInfo(in);
        }

        @Override
        public AbnormalDataInfo[] newArray(int size) {
            return new AbnormalDataInfo[size];
        }
    };
}
