package cn.galdano.water.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频设备（/devices 返回的一项）。放进 Bundle 的 "video_info" 交给 VideoDetailActivity。
 */
public class VideoInfo implements Parcelable {
    private int id;
    private String name;
    private String code;
    private String ip;
    private String port;
    private String rtspPort;
    private String username;
    private String password;
    private String address;
    private String longitude;
    private String latitude;
    private String coordinate;
    private String mediaServer;
    private String pushUrl;
    private String watchUrl;
    private String pullUrl;
    private boolean online;

    public VideoInfo(int id, String name, String code, String ip, String port, String rtspPort,
                     String username, String password, String address, String longitude,
                     String latitude, String coordinate, String mediaServer, String pushUrl,
                     String watchUrl, String pullUrl, boolean online) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.ip = ip;
        this.port = port;
        this.rtspPort = rtspPort;
        this.username = username;
        this.password = password;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordinate = coordinate;
        this.mediaServer = mediaServer;
        this.pushUrl = pushUrl;
        this.watchUrl = watchUrl;
        this.pullUrl = pullUrl;
        this.online = online;
    }

    protected VideoInfo(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(ip);
        dest.writeString(port);
        dest.writeString(rtspPort);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(address);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(coordinate);
        dest.writeString(mediaServer);
        dest.writeString(pushUrl);
        dest.writeString(watchUrl);
        dest.writeString(pullUrl);
        dest.writeByte((byte) (online ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getAddress() {
        return address;
    }

    public String getWatchUrl() {
        return watchUrl;
    }

    public boolean getOnline() {
        return online;
    }
}
