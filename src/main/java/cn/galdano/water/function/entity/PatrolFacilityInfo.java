/*
 * Carries one patrol facility entry between Android components by implementing Parcelable.
 * writeToParcel writes the eleven fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. CREATOR is the static entry point the framework uses to call
 * that constructor. Parcel data carries no field names, so the write and read sequences must stay
 * in step: adding, removing or reordering a field in one without the other shifts every later
 * read.
 */
package cn.galdano.water.function.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PatrolFacilityInfo implements Parcelable
{
    private String UUID;
    private String end_time;
    private String excepytion;
    /**
     * A String here, unlike the int of the same name in DetailPatrolWorkInfo's facility entries.
     */
    private String facility_id;
    private int id;
    private int patrol_order;
    private boolean patrol_status;
    private int river_id;
    private String start_time;
    private int type_id;
    private boolean yes_no;

    /**
     * Leaves every field at its default (null strings, 0 ints, false booleans) for callers that
     * fill the object through setters.
     */
    public PatrolFacilityInfo()
    {

    }

    public String getUUID()
    {
        return UUID;
    }

    public void setUUID(String UUID)
    {
        this.UUID = UUID;
    }

    public String getEnd_time()
    {
        return end_time;
    }

    public void setEnd_time(String end_time)
    {
        this.end_time = end_time;
    }

    public String getExcepytion()
    {
        return excepytion;
    }

    public void setExcepytion(String excepytion)
    {
        this.excepytion = excepytion;
    }

    public String getFacility_id()
    {
        return facility_id;
    }

    public void setFacility_id(String facility_id)
    {
        this.facility_id = facility_id;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getPatrol_order()
    {
        return patrol_order;
    }

    public void setPatrol_order(int patrol_order)
    {
        this.patrol_order = patrol_order;
    }

    public boolean isPatrol_status()
    {
        return patrol_status;
    }

    public void setPatrol_status(boolean patrol_status)
    {
        this.patrol_status = patrol_status;
    }

    public int getRiver_id()
    {
        return river_id;
    }

    public void setRiver_id(int river_id)
    {
        this.river_id = river_id;
    }

    public String getStart_time()
    {
        return start_time;
    }

    public void setStart_time(String start_time)
    {
        this.start_time = start_time;
    }

    public int getType_id()
    {
        return type_id;
    }

    public void setType_id(int type_id)
    {
        this.type_id = type_id;
    }

    public boolean isYes_no()
    {
        return yes_no;
    }

    public void setYes_no(boolean yes_no)
    {
        this.yes_no = yes_no;
    }

    protected PatrolFacilityInfo(Parcel in)
    {
        UUID = in.readString();
        end_time = in.readString();
        excepytion = in.readString();
        facility_id = in.readString();
        id = in.readInt();
        patrol_order = in.readInt();
        // Booleans travel as one byte; any non-zero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        patrol_status = in.readByte() != 0;
        river_id = in.readInt();
        start_time = in.readString();
        type_id = in.readInt();
        yes_no = in.readByte() != 0;
    }

    /**
     * flags is ignored; the written bytes depend only on the field values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(UUID);
        dest.writeString(end_time);
        dest.writeString(excepytion);
        dest.writeString(facility_id);
        dest.writeInt(id);
        dest.writeInt(patrol_order);
        dest.writeByte((byte) (patrol_status ? 1 : 0));
        dest.writeInt(river_id);
        dest.writeString(start_time);
        dest.writeInt(type_id);
        dest.writeByte((byte) (yes_no ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Must be public, static and named CREATOR for the Android framework to find it when
     * unparcelling.
     */
    public static final Creator<PatrolFacilityInfo> CREATOR = new Creator<PatrolFacilityInfo>()
    {
        @Override
        public PatrolFacilityInfo createFromParcel(Parcel in)
        {
            return new PatrolFacilityInfo(in);
        }

        @Override
        public PatrolFacilityInfo[] newArray(int size)
        {
            return new PatrolFacilityInfo[size];
        }
    };
}
