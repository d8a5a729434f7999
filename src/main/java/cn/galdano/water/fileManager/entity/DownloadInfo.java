package cn.galdano.water.fileManager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file to show or download: its url, name and remark.
 */
public class DownloadInfo implements Parcelable {
    private String url;
    private String name;
    private String mark;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public DownloadInfo() {
    }

    protected DownloadInfo(Parcel in) {
        url = in.readString();
        name = in.readString();
        mark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(mark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
