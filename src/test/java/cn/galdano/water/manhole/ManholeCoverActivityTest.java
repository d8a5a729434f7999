package cn.galdano.water.manhole;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.video.VideoDetailActivity;
import cn.galdano.water.video.view.IjkVideoView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The well-cover screen lists the stored covers page by page, finds them by address, adds a
 * cover through its dialog (refused without a numeric longitude), opens a listed cover on its own map with its state, deletes it there and
 * plays its video.
 */
@RunWith(RobolectricTestRunner.class)
public class ManholeCoverActivityTest {
    private ActivityController<ManholeCoverActivity> controller;

    @Before
    public void setUp() {
        TestServer.startGaldano();
        controller = Robolectric.buildActivity(ManholeCoverActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        StubServers.stop();
    }

    @Test
    public void coversAreListedAndSearched() {
        ManholeCoverActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycleview_ma);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        ((EditText) activity.findViewById(R.id.search_ma)).setText("朝阳门");
        activity.findViewById(R.id.et_status_tv).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCoverIsAdded() {
        ManholeCoverActivity activity = controller.get();
        activity.findViewById(R.id.add_manhole).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_dam)).setText("13700000009");
        ((EditText) dialog.findViewById(R.id.lng_dam)).setText("116.41");
        ((EditText) dialog.findViewById(R.id.lat_dam)).setText("39.92");
        ((EditText) dialog.findViewById(R.id.adress_dam)).setText("北京市东城区东四十条");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> StubServers.store().find("wellcovers", "phoneid", "13700000009") != null);
        JsonObject added = StubServers.store().find("wellcovers", "phoneid", "13700000009");
        assertEquals("北京市东城区东四十条", added.get("address").getAsString());
        assertNotNull(added.get("create_time"));
    }

    @Test
    public void aCoverWithoutLongitudeIsRefusedAndItsDialogStays() {
        controller.get().findViewById(R.id.add_manhole).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_dam)).setText("13700000010");
        ((EditText) dialog.findViewById(R.id.lat_dam)).setText("39.92");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> !ShadowLog.getLogsForTag("AddManholeDialog").isEmpty());
        assertEquals("ret=0", ShadowLog.getLogsForTag("AddManholeDialog").get(0).msg);
        assertTrue(dialog.isShowing());
        assertNull(StubServers.store().find("wellcovers", "phoneid", "13700000010"));
    }

    @Test
    public void aListedCoverOpensOnItsMapWithItsState() {
        ManholeCoverActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycleview_ma);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        rowShowing(list, "人民路12号").findViewById(R.id.item_ma_ly).performClick();
        ManholeDetailActicity detail = next(activity, ManholeDetailActicity.class);
        TestServer.await(() -> true);
        assertEquals("安徽省安庆市迎江区人民路12号井盖", text(detail, R.id.title));
        MapView map = detail.findViewById(R.id.MapView_detail_ma);
        List<Graphic> marks = map.getGraphicsOverlays().get(0).getGraphics();
        assertEquals(1, marks.size());
        assertEquals(117.0635, ((Point) marks.get(0).getGeometry()).getX(), 1e-6);
        assertEquals(30.5428, ((Point) marks.get(0).getGeometry()).getY(), 1e-6);
        assertEquals("13700000004", marks.get(0).getAttributes().get("phone"));
        assertShows(map, "正常");
    }

    @Test
    public void aCoverIsDeletedFromItsDetail() {
        ManholeCoverActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycleview_ma);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        rowShowing(list, "人民路12号").findViewById(R.id.item_ma_ly).performClick();
        ManholeDetailActicity detail = next(activity, ManholeDetailActicity.class);
        detail.findViewById(R.id.delete_manhole).performClick();
        Dialog dialog = lastDialog();
        assertShows(dialog.getWindow().getDecorView(), "将删除安徽省安庆市迎江区人民路12号,是否继续?");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        next(detail, ManholeCoverActivity.class);
        assertTrue(detail.isFinishing());
        assertNull(StubServers.store().find("wellcovers", "address", "安徽省安庆市迎江区人民路12号"));
    }

    @Test
    public void aCoversVideoPlaysOnceOnline() {
        // The player knows only the cover's video on the server: another address would not play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ConfigManager.getInstance().getDServer()
                + "/video/DFLW001-W002.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ManholeCoverActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycleview_ma);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        rowShowing(list, "人民路12号").findViewById(R.id.item_ma_ly).performClick();
        ManholeDetailActicity detail = next(activity, ManholeDetailActicity.class);
        detail.findViewById(R.id.vedio_manhole_adh).performClick();
        VideoDetailActivity video = next(detail, VideoDetailActivity.class);
        video.findViewById(R.id.online).performClick();
        IjkVideoView player = video.findViewById(R.id.video_view);
        TestServer.await(player::isPlaying);
    }
}
