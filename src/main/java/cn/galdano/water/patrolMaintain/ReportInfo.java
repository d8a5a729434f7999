/*
 * Holds one report as returned by the report list service and carries it between screens through a
 * Parcel. Gson fills its fields by name from the JSON data array, using the no-arg constructor.
 * The list screens put the object into an Intent, and ReportDetialsActivity reads it back through
 * CREATOR.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportInfo implements Parcelable {

    private int id;
    private String create_time;
    private String update_time;
    private List<PictureInfo> pictures;
    private String name;
    private int type;
    private int sub_type;
    private int level;
    private String discover_time;
    private String remark;
    private String address;

    /**
     * Rebuilds a ReportInfo from a Parcel through the protected constructor; Android looks up this
     * static field by name when it reads a parcelable extra.
     */
    public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel in) {
            return new ReportInfo(in);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setPictures(List<PictureInfo> pictures) {
        this.pictures = pictures;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDiscover_time(String discover_time) {
        this.discover_time = discover_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public List<PictureInfo> getPictures() {
        return pictures;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public int getLevel() {
        return level;
    }

    public String getDiscover_time() {
        return discover_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in ReportInfo(Parcel) field for field.
        // Swapping two writes of the same type silently swaps their values, and any type mismatch
        // corrupts every later field.
        dest.writeInt(this.id);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        // A null pictures list is written as a length marker and read back by createTypedArrayList
        // as null, so null survives the round trip. Each element is written through PictureInfo's
        // own writeToParcel.
        dest.writeTypedList(this.pictures);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.sub_type);
        dest.writeInt(this.level);
        dest.writeString(this.discover_time);
        dest.writeString(this.remark);
        dest.writeString(this.address);
    }

    public ReportInfo() {
    }

    protected ReportInfo(Parcel in) {
        this.id = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readString();
        // Needs PictureInfo.CREATOR to rebuild each element in the order writeTypedList wrote
        // them.
        this.pictures = in.createTypedArrayList(PictureInfo.CREATOR);
        this.name = in.readString();
        this.type = in.readInt();
        this.sub_type = in.readInt();
        this.level = in.readInt();
        this.discover_time = in.readString();
        this.remark = in.readString();
        this.address = in.readString();
    }
}
