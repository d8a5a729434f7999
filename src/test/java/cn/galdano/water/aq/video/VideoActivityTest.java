package cn.galdano.water.aq.video;

import android.content.Intent;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.aq.AqStub;
import cn.galdano.water.video.VideoInfo;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Json;
import stubserver.StubServers;

import static cn.galdano.water.aq.AqStub.assertShows;
import static cn.galdano.water.aq.AqStub.await;
import static cn.galdano.water.aq.AqStub.layout;
import static cn.galdano.water.aq.AqStub.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing video list: the cameras the server holds are listed, and a tapped one is handed to
 * the player screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void camerasAreListedAndOneIsOpened() {
        AqStub.startLoggedIn();
        JsonObject first = StubServers.store().list("video_devices").get(0);
        final String name = Json.text(first.get("name"));
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.listView_video);
        await(() -> texts(list).contains(name));
        assertShows(list, Json.text(first.get("address")));
        assertEquals(android.view.View.GONE, a.findViewById(R.id.blank).getVisibility());

        layout(list.getRootView());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        VideoInfo info = next.getBundleExtra("bundle").getParcelable("video_info");
        assertEquals(name, info.getName());
    }
}
