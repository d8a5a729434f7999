package cn.galdano.water.fileManager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a river upload screen is opened with: the river and the file.
 */
public class UploadRiverInfo implements Parcelable {
    private String riverId;
    private String riverName;
    private String path;
    private String fileName;

    public String getRiverId() {
        return riverId;
    }

    public void setRiverId(String riverId) {
        this.riverId = riverId;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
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

    public UploadRiverInfo() {
    }

    protected UploadRiverInfo(Parcel in) {
        riverId = in.readString();
        riverName = in.readString();
        path = in.readString();
        fileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(riverId);
        dest.writeString(riverName);
        dest.writeString(path);
        dest.writeString(fileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadRiverInfo> CREATOR = new Creator<UploadRiverInfo>() {
        @Override
        public UploadRiverInfo createFromParcel(Parcel in) {
            return new UploadRiverInfo(in);
        }

        @Override
        public UploadRiverInfo[] newArray(int size) {
            return new UploadRiverInfo[size];
        }
    };
}
