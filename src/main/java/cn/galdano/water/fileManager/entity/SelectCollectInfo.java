package cn.galdano.water.fileManager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A collected facility an upload or detail screen is opened with, and the file chosen for it.
 */
public class SelectCollectInfo implements Parcelable {
    private String name;
    private String riverID;
    private String typeID;
    private String belongID;
    private String path;
    private String fileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRiverID() {
        return riverID;
    }

    public void setRiverID(String riverID) {
        this.riverID = riverID;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getBelongID() {
        return belongID;
    }

    public void setBelongID(String belongID) {
        this.belongID = belongID;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public SelectCollectInfo() {
    }

    protected SelectCollectInfo(Parcel in) {
        name = in.readString();
        riverID = in.readString();
        typeID = in.readString();
        belongID = in.readString();
        path = in.readString();
        fileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(riverID);
        dest.writeString(typeID);
        dest.writeString(belongID);
        dest.writeString(path);
        dest.writeString(fileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectCollectInfo> CREATOR = new Creator<SelectCollectInfo>() {
        @Override
        public SelectCollectInfo createFromParcel(Parcel in) {
            return new SelectCollectInfo(in);
        }

        @Override
        public SelectCollectInfo[] newArray(int size) {
            return new SelectCollectInfo[size];
        }
    };
}
