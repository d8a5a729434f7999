package cn.galdano.water.ijkPlayer.media;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

/**
 * 播放控制条（播放/暂停、进度），即系统的 MediaController
 */
public class AndroidMediaController extends MediaController implements IMediaController {

    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    @Override
    public void showOnce(View view) {
        show();
    }
}
