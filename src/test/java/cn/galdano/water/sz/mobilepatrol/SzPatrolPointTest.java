package cn.galdano.water.sz.mobilepatrol;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.mobilepatrol.activity.PatrolDetailActivity;
import cn.galdano.water.sz.mobilepatrol.activity.PatrolPointActivity2;
import cn.galdano.water.util.PositionUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A suzhou patrol task's detail: its points, and a point's devices and surroundings, which are
 * reported only with a photo of each.
 */
@RunWith(RobolectricTestRunner.class)
public class SzPatrolPointTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void taskPointsAreShownAndAPointNeedsItsPhotos() {
        Intent open = new Intent().putExtra("task_id", 22).putExtra("status", 2).putExtra("create_time", "2024-05-06 08:00:00");
        PatrolDetailActivity task = Robolectric.buildActivity(PatrolDetailActivity.class, open).setup().get();
        final RecyclerView points = task.findViewById(R.id.recyclerView);
        await(() -> texts(points).contains("山塘河排口"));
        assertShows(task.findViewById(R.id.name_tv), "山塘河巡查");
        assertShows(task.findViewById(R.id.plantime_tv), "计划开始时间:2024-05-06 08:00:00");

        // Half the points are done, so the task is not submitted yet.
        task.findViewById(R.id.submit).performClick();
        confirm();
        assertEquals("任务还未完成", ShadowToast.getTextOfLatestToast());

        PatrolPointActivity2 point = openRow(task, points, "山塘河排口", PatrolPointActivity2.class);
        final RecyclerView items = point.findViewById(R.id.device_rv);
        await(() -> texts(items).contains("在线流量计"));
        assertShows(items, "排口闸门");
        assertShows(items, "河面漂浮物");
        assertShows(point.findViewById(R.id.status_tv), "未完成");
        point.findViewById(R.id.ok).performClick();
        confirm();
        assertEquals("有设备没有拍照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGalleryPickWithoutItsPathAddsNoPhoto() {
        PatrolPointActivity2 point = Robolectric.buildActivity(PatrolPointActivity2.class, new Intent()
                .putExtra("point_id", 32).putExtra("point_status", 1).putExtra("task_id", 22).putExtra("task_status", 2)).setup().get();
        final RecyclerView items = point.findViewById(R.id.device_rv);
        await(() -> texts(items).contains("在线流量计"));
        items.getChildAt(0).findViewById(R.id.arrow).performClick();
        RecyclerView photos = items.getChildAt(0).findViewById(R.id.photo_rv);
        TestServer.addUnservedPhoto(point, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void theOnlyPointOfATaskOpensOnlyTheStartPunch() {
        Intent open = new Intent().putExtra("task_id", 21).putExtra("status", 1).putExtra("create_time", "2024-05-08 08:00:00");
        PatrolDetailActivity task = Robolectric.buildActivity(PatrolDetailActivity.class, open).setup().get();
        await(() -> texts(task.findViewById(R.id.recyclerView)).contains("平江路闸门"));
        int shown = ShadowDialog.getShownDialogs().size();

        // a tap where the map shows the point (WGS84; the map's tiles are GCJ-02)
        MapView map = task.findViewById(R.id.mapview);
        PositionUtils.Point gcj = PositionUtils.wgs84togcj02(120.63, 31.32);
        android.graphics.Point at = map.locationToScreen(new Point(gcj.lng, gcj.lat, SpatialReferences.getWgs84()));
        ((DefaultMapViewOnTouchListener) shadowOf(map).getOnTouchListener())
                .onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("起始点打卡", text(lastDialog().getWindow().getDecorView(), R.id.title));
    }
}
