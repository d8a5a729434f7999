package cn.galdano.water.video;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video screen lists the cameras; a camera's screen brings it online and shows its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void aListedCameraIsBroughtOnline() {
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView_video);
        TestServer.await(() -> listView.getAdapter().getCount() == 2);
        shadowOf(listView).performItemClick(0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());

        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        View video = detail.findViewById(R.id.video_view);
        assertEquals(View.GONE, video.getVisibility());
        detail.findViewById(R.id.online).performClick();
        TestServer.await(() -> video.getVisibility() == View.VISIBLE);
        assertTrue(StubServers.store().find("video_devices", "code", "CAM-001").get("online").getAsBoolean());
    }
}
