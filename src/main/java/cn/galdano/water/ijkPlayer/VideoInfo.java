package cn.galdano.water.ijkPlayer;

import android.os.Parcel;

/**
 * 交给 ijkPlayer.VideoDetailActivity 播放的视频（Bundle 的 "video_info"），字段同 video.VideoInfo
 */
public class VideoInfo extends cn.galdano.water.video.VideoInfo {

    public VideoInfo(int id, String name, String code, String ip, String port, String rtspPort,
                     String username, String password, String address, String longitude,
                     String latitude, String coordinate, String mediaServer, String pushUrl,
                     String watchUrl, String pullUrl, boolean online) {
        super(id, name, code, ip, port, rtspPort, username, password, address, longitude,
                latitude, coordinate, mediaServer, pushUrl, watchUrl, pullUrl, online);
    }

    protected VideoInfo(Parcel in) {
        super(in);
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
}
