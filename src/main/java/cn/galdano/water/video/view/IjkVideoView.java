package cn.galdano.water.video.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 视频监控画面，即 ijkPlayer.media.IjkVideoView
 */
public class IjkVideoView extends cn.galdano.water.ijkPlayer.media.IjkVideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
