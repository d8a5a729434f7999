/*
 * Holds one record (work id, id, a patrol status flag, an exception text, and start and end time
 * strings) and lets it pass between Android components as a Parcelable. The setters fill it field
 * by field. writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor, so
 * both must handle the fields in the same order.
 */
package cn.galdano.water.mobilepatrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFaclityInfo implements Parcelable {

    private String work_id;
    private String id;

    private boolean patrol_status;
    private String excepytion;
    private String start_time;
    private String end_time;


    public UploadFaclityInfo() {
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPatrol_status() {
        return patrol_status;
    }

    public void setPatrol_status(boolean patrol_status) {
        this.patrol_status = patrol_status;
    }

    public String getExcepytion() {
        return excepytion;
    }

    public void setExcepytion(String excepytion) {
        this.excepytion = excepytion;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: work_id, id, status
     * byte, excepytion, start_time, end_time. A new field must go at the same position in both
     * places, or every later value shifts into the wrong field.
     */
    protected UploadFaclityInfo(Parcel in) {
        work_id = in.readString();
        id = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        patrol_status = in.readByte() != 0;
        excepytion = in.readString();
        start_time = in.readString();
        end_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(work_id);
        dest.writeString(id);
        dest.writeByte((byte) (patrol_status ? 1 : 0));
        dest.writeString(excepytion);
        dest.writeString(start_time);
        dest.writeString(end_time);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<UploadFaclityInfo> CREATOR = new Creator<UploadFaclityInfo>() {
        @Override
        public UploadFaclityInfo createFromParcel(Parcel in) {
            return new UploadFaclityInfo(in);
        }

        @Override
        public UploadFaclityInfo[] newArray(int size) {
            return new UploadFaclityInfo[size];
        }
    };
}
