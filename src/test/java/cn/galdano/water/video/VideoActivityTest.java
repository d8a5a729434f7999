package cn.galdano.water.video;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video screen lists the cameras; a camera's screen brings it online and shows its picture,
 * takes it offline, and turns it a step.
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

    /** Opens the screen of the first listed camera. */
    private static VideoDetailActivity openFirstCamera() {
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView_video);
        TestServer.await(() -> listView.getAdapter().getCount() == 2);
        shadowOf(listView).performItemClick(0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
    }

    @Test
    public void aListedCameraIsBroughtOnline() {
        VideoDetailActivity detail = openFirstCamera();
        View video = detail.findViewById(R.id.video_view);
        assertEquals(View.GONE, video.getVisibility());
        detail.findViewById(R.id.online).performClick();
        TestServer.await(() -> video.getVisibility() == View.VISIBLE);
        assertTrue(StubServers.store().find("video_devices", "code", "CAM-001").get("online").getAsBoolean());
    }

    @Test
    public void anOnlineCameraIsTakenOffline() {
        StubServers.store().find("video_devices", "code", "CAM-001").addProperty("online", true);
        VideoDetailActivity detail = openFirstCamera();
        View video = detail.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        detail.findViewById(R.id.offline).performClick();
        TestServer.awaitToast("下线成功");
        assertEquals(View.GONE, video.getVisibility());
        assertFalse(StubServers.store().find("video_devices", "code", "CAM-001").get("online").getAsBoolean());
    }

    @Test
    public void aCameraTurnsUpForOneSecond() {
        VideoDetailActivity detail = openFirstCamera();
        detail.findViewById(R.id.up_video).performClick();
        TestServer.await(() -> TestServer.records("video_operations", "startStop", "0").size() == 1);
        // the stop follows a second later
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> TestServer.records("video_operations", "startStop", "1").size() == 1);
        for (JsonObject step : StubServers.store().list("video_operations")) {
            assertEquals("1", TestServer.field(step, "device_id"));
            assertEquals("21", TestServer.field(step, "operateCode"));
        }
    }
}
