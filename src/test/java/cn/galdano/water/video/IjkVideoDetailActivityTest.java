package cn.galdano.water.video;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.ijkPlayer.VideoDetailActivity;
import cn.galdano.water.ijkPlayer.VideoInfo;
import cn.galdano.water.ijkPlayer.media.IjkVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A recorded video handed over in the "bundle" extra opens with its time and remark.
 */
@RunWith(RobolectricTestRunner.class)
public class IjkVideoDetailActivityTest {

    @Test
    public void recordedVideoShowsItsTimeAndRemark() {
        // The function tab keeps the display size here before any video screen opens.
        Constant.point = new Point(720, 1280);
        VideoInfo info = new VideoInfo(1000, "2024-05-06 10:00:00", "", "", "", "", "井盖复位",
                "", "", "", "", "", "", "", "http://127.0.0.1:1/video/a.mp4", "", false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info", info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("bundle", bundle);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertEquals("时间 :2024-05-06 10:00:00", ((TextView) activity.findViewById(R.id.time_video)).getText().toString());
        assertEquals("备注 :井盖复位", ((TextView) activity.findViewById(R.id.mark_video)).getText().toString());
    }

    @Test
    public void aPlayingVideoPausesWhileTheScreenIsAwayAndGoesOnAfter() {
        Constant.point = new Point(720, 1280);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/video/b.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoInfo info = new VideoInfo(1001, "2024-05-06 11:00:00", "", "", "", "", "井盖复位",
                "", "", "", "", "", "", "", "http://127.0.0.1:1/video/b.mp4", "", false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info", info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("bundle", bundle);
        ActivityController<VideoDetailActivity> screen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        IjkVideoView player = screen.get().findViewById(R.id.video_view);
        TestServer.await(player::isPlaying);
        screen.pause();
        assertFalse(player.isPlaying());
        screen.resume();
        TestServer.await(player::isPlaying);
    }
}
