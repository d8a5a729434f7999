/*
 * Holds one picture record, an int id plus create time, update time and URL strings, and can be
 * passed between Android components as a Parcelable. The fields are written in a fixed order and
 * read back in that same order.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureInfo implements Parcelable {
    private int id;
    private String create_time;
    private String update_time;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor, or the fields come back
        // shifted.
        dest.writeInt(this.id);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.url);
    }

    public PictureInfo() {
    }

    protected PictureInfo(Parcel in) {
        this.id = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.url = in.readString();
    }

    /**
     * Android uses this creator to rebuild single objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PictureInfo> CREATOR = new Parcelable.Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel source) {
            return new PictureInfo(source);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };
}
