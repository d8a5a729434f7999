package cn.galdano.water.aq.video;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.video.VideoInfo;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubserver.Json;
import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.layout;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing video monitoring: the cameras the server holds are listed, a tapped one opens in the
 * player, which brings it online, turns it and takes it offline at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void camerasAreListedPlayedAndTurned() {
        TestServer.startAqLoggedIn();
        JsonObject first = StubServers.store().list("video_devices").get(0);
        final String name = Json.text(first.get("name"));
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.listView_video);
        await(() -> texts(list).contains(name));
        assertShows(list, Json.text(first.get("address")));
        assertEquals(View.GONE, a.findViewById(R.id.blank).getVisibility());

        layout(list.getRootView());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        VideoInfo info = next.getBundleExtra("bundle").getParcelable("video_info");
        assertEquals(name, info.getName());

        // the player: bring the camera online, turn it one step, take it offline
        VideoDetailActivity player = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        final String id = Json.text(first.get("id"));
        player.findViewById(R.id.online).performClick();
        awaitToast("上线成功");
        assertEquals("true", Json.text(first.get("online")));
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_view).getVisibility());

        player.findViewById(R.id.up_video).performClick();
        await(() -> records("video_operations", "device_id", id).size() == 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        await(() -> records("video_operations", "device_id", id).size() == 2);
        List<JsonObject> steps = records("video_operations", "device_id", id);
        assertEquals("21", Json.text(steps.get(0).get("operateCode")));
        assertEquals("0", Json.text(steps.get(0).get("startStop")));
        assertEquals("1", Json.text(steps.get(1).get("startStop")));

        player.findViewById(R.id.offline).performClick();
        awaitToast("下线成功");
        assertEquals("false", Json.text(first.get("online")));
        assertEquals(View.GONE, player.findViewById(R.id.video_view).getVisibility());
    }
}
