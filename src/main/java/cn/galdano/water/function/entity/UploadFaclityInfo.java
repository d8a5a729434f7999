/*
 * Carries one facility result between Android components by implementing Parcelable, with six
 * fields written and read in the same fixed order. Unlike PatrolFacilityInfo, both work_id and id
 * are Strings here. Values taken from the int ids of the other entity classes must be converted
 * before they are set.
 */
package cn.galdano.water.function.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFaclityInfo implements Parcelable
{
    private String work_id;
    private String id;
    private boolean patrol_status;
    private String excepytion;
    private String start_time;
    private String end_time;

    /**
     * The super() call only runs Object's constructor; all fields start as null or false until
     * their setters are called.
     */
    public UploadFaclityInfo()
    {
        super();
    }

    public String getWork_id()
    {
        return work_id;
    }

    public void setWork_id(String work_id)
    {
        this.work_id = work_id;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public boolean isPatrol_status()
    {
        return patrol_status;
    }

    public void setPatrol_status(boolean patrol_status)
    {
        this.patrol_status = patrol_status;
    }

    public String getExcepytion()
    {
        return excepytion;
    }

    public void setExcepytion(String excepytion)
    {
        this.excepytion = excepytion;
    }

    public String getStart_time()
    {
        return start_time;
    }

    public void setStart_time(String start_time)
    {
        this.start_time = start_time;
    }

    public String getEnd_time()
    {
        return end_time;
    }

    public void setEnd_time(String end_time)
    {
        this.end_time = end_time;
    }


    protected UploadFaclityInfo(Parcel in)
    {
        work_id = in.readString();
        id = in.readString();
        // The byte written as 1 or 0 for patrol_status is read back as true for any non-zero
        // value; this read must stay third, between id and excepytion, to match writeToParcel.
        patrol_status = in.readByte() != 0;
        excepytion = in.readString();
        start_time = in.readString();
        end_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(work_id);
        // this.id names the same field as id would; the order of these writes must match the
        // Parcel constructor above exactly.
        dest.writeString(this.id);
        dest.writeByte((byte) (patrol_status ? 1 : 0));
        dest.writeString(excepytion);
        dest.writeString(start_time);
        dest.writeString(end_time);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The framework looks up this public static CREATOR field to rebuild instances; newArray
     * returns an array of nulls for it to fill.
     */
    public static final Creator<UploadFaclityInfo> CREATOR = new Creator<UploadFaclityInfo>()
    {
        @Override
        public UploadFaclityInfo createFromParcel(Parcel in)
        {
            return new UploadFaclityInfo(in);
        }

        @Override
        public UploadFaclityInfo[] newArray(int size)
        {
            return new UploadFaclityInfo[size];
        }
    };
}
