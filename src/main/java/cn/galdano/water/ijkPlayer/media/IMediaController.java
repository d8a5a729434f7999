/*
 * Lists what a playback controller must offer: attaching a player and anchor view, enabling,
 * reporting visibility, and showing (indefinitely, for a timeout, or once) or hiding.
 */
package cn.galdano.water.ijkPlayer.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    //设置控制类，播放与暂停
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    //设置是否可以使用
    void setEnabled(boolean enabled);

    //控制器是否正在显示
    boolean isShowing();

    //显示控制器
    void show();

    //显示指定时长
    void show(int timeout);

    //只显示一次
    void showOnce(View view);

    //隐藏
    void hide();

}
