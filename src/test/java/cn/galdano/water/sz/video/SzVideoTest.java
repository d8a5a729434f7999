package cn.galdano.water.sz.video;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.video.activity.VideoActivity;
import cn.galdano.water.sz.video.activity.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou video list and a device's player screen, which brings the device on line, steers
 * its camera and takes it off line.
 */
@RunWith(RobolectricTestRunner.class)
public class SzVideoTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void listedDeviceOpensGoesOnlineIsSteeredAndGoesOffline() {
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView_video);
        await(() -> listView.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, listView.getVisibility());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("平江路泵站摄像头", ((TextView) row.findViewById(R.id.name)).getText().toString());

        listView.performItemClick(row, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // an off-line device shows no player until it is brought on line
        assertEquals(View.GONE, detail.findViewById(R.id.video_view).getVisibility());
        detail.findViewById(R.id.online).performClick();
        awaitToast("上线成功");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_view).getVisibility());
        assertTrue(StubServers.store().find("sz_video_devices", "id", "1").get("online").getAsBoolean());

        // a zoom step is sent to the camera, then the device is taken off line
        detail.findViewById(R.id.enlarge_video).performClick();
        await(() -> StubServers.store().find("video_operations", "device_id", "1") != null);
        assertEquals("11", TestServer.field(StubServers.store().find("video_operations", "device_id", "1"), "operateCode"));
        detail.findViewById(R.id.offline).performClick();
        awaitToast("下线成功");
        assertEquals(View.GONE, detail.findViewById(R.id.video_view).getVisibility());
        assertFalse(StubServers.store().find("sz_video_devices", "id", "1").get("online").getAsBoolean());
    }

    @Test
    public void unreachableServerLeavesTheListBlank() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", "1");
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, list.findViewById(R.id.blank).getVisibility());
    }
}
