/*
 * Holds one pipe record's attributes as strings, plus a list of path strings, so the record can be
 * passed between Android components through a Parcel. writeToParcel writes the thirteen string
 * fields and then the list in a fixed order. The Parcel constructor reads them back in exactly
 * that order. The two sequences must stay aligned, or values land in the wrong fields. CREATOR is
 * the hook the Parcelable machinery calls to rebuild instances and arrays.
 */
package cn.galdano.water.query.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PipeInfo implements Parcelable {

    public String OBJECTID;
    public String COMPLETDAT;
    public String MATERIAL;
    public String LINER_MATE;
    public String LENGTH;
    public String STAR_ID;
    public String END_ID;
    public String OWNER;
    public String DISTRICT;
    public String LOCATION;
    public String STAR_TOP_H;
    public String END_TOP_H;
    public String DIAMETER;
    /**
     * Starts as an empty list so a new instance can be filled without a null check; unparcelling
     * replaces it with whatever list was written.
     */
    public List<String> paths = new ArrayList<>();

    public PipeInfo() {
    }

    /**
     * Reached only through CREATOR; each read must match the position of the corresponding write
     * in writeToParcel.
     */
    protected PipeInfo(Parcel in) {
        OBJECTID = in.readString();
        COMPLETDAT = in.readString();
        MATERIAL = in.readString();
        LINER_MATE = in.readString();
        LENGTH = in.readString();
        STAR_ID = in.readString();
        END_ID = in.readString();
        OWNER = in.readString();
        DISTRICT = in.readString();
        LOCATION = in.readString();
        STAR_TOP_H = in.readString();
        END_TOP_H = in.readString();
        DIAMETER = in.readString();
        // If a null list was written, this yields null rather than an empty list.
        paths = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OBJECTID);
        dest.writeString(COMPLETDAT);
        dest.writeString(MATERIAL);
        dest.writeString(LINER_MATE);
        dest.writeString(LENGTH);
        dest.writeString(STAR_ID);
        dest.writeString(END_ID);
        dest.writeString(OWNER);
        dest.writeString(DISTRICT);
        dest.writeString(LOCATION);
        dest.writeString(STAR_TOP_H);
        dest.writeString(END_TOP_H);
        dest.writeString(DIAMETER);
        // Writes the size and then each element; a null list is written as a marker that reads
        // back as null.
        dest.writeStringList(paths);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<PipeInfo> CREATOR = new Creator<PipeInfo>() {
        @Override
        public PipeInfo createFromParcel(Parcel in) {
            return new PipeInfo(in);
        }

        @Override
        public PipeInfo[] newArray(int size) {
            // Used when unparcelling arrays; the slots start as null and are filled by
            // createFromParcel.
            return new PipeInfo[size];
        }
    };
}
