package cn.galdano.water.sz.mobilepatrol;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.sz.mobilepatrol.activity.RiverAdminPatrolActivity;
import cn.galdano.water.sz.mobilepatrol.activity.SelectAddressActivity;
import cn.galdano.water.sz.mobilepatrol.activity.SelectorDialog4;
import cn.galdano.water.sz.mobilepatrol.activity.StayPatrolActivity;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.PositionUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.addPhoto;
import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suzhou patrols: the user's patrol tasks are accepted and opened, and a river patrol is started
 * and a problem found on it reported with its place, picked on the map, and a photo, and the
 * patrol ended.
 */
@RunWith(RobolectricTestRunner.class)
public class SzPatrolTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void tasksAreAcceptedAndOpened() {
        StayPatrolActivity a = Robolectric.buildActivity(StayPatrolActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.list_rv);
        await(() -> texts(rv).contains("平江河道巡查"));
        assertShows(rv, "接单");
        assertFalse(texts(rv).contains("山塘河巡查"));

        clickRow(rv, "平江河道巡查");
        confirm();
        awaitToast("接单成功");
        assertEquals("2", field(records("patrol_tasks", "id", "21").get(0), "status"));
        await(() -> !texts(rv).contains("平江河道巡查"));

        a.findViewById(R.id.tab_ongoing).performClick();
        await(() -> texts(rv).contains("平江河道巡查") && texts(rv).contains("山塘河巡查"));
        clickRow(rv, "山塘河巡查");
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PatrolDetailActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals(22, open.getIntExtra("task_id", 0));
    }

    @Test
    public void riverPatrolIsStartedAProblemReportedAndThePatrolEnded() throws Exception {
        RiverAdminPatrolActivity start = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        final RecyclerView rivers = start.findViewById(R.id.recycleview);
        await(() -> texts(rivers).contains("通惠河"));
        clickRow(rivers, "通惠河");
        start.findViewById(R.id.start_tv).performClick();
        confirm();
        awaitToast("已开始巡查通惠河");
        List<JsonObject> patrols = records("river_patrols", "user_id", "2");
        assertEquals(1, patrols.size());
        assertEquals("通惠河", field(patrols.get(0), "watername"));
        assertEquals("1", field(patrols.get(0), "status"));

        // Back on the screen, the patrol under way is taken up again.
        RiverAdminPatrolActivity a = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        awaitToast("正在巡查通惠河");
        assertEquals(View.VISIBLE, a.findViewById(R.id.mid_rl).getVisibility());

        // The problem's place, picked on the map and named by the reverse geocoder.
        a.findViewById(R.id.addr_ll).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        select.findViewById(R.id.select_ll).performClick();
        MapView map = select.findViewById(R.id.mapview);
        ((DefaultMapViewOnTouchListener) shadowOf(map).getOnTouchListener())
                .onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));
        select.findViewById(R.id.back).performClick();
        await(select::isFinishing);
        assertEquals(1, shadowOf(select).getResultCode());
        Intent place = shadowOf(select).getResultIntent();
        // It comes back in the datum of a device fix (GCJ-02): taken back to WGS84 it lies under the marker.
        Point marker = (Point) map.getGraphicsOverlays().get(0).getGraphics().get(0).getGeometry();
        double[] tapped = ConvertUtils.mercator2WGS84(marker.getX(), marker.getY());
        PositionUtils.Point picked = PositionUtils.gcj02towgs84(place.getDoubleExtra("lng", 0), place.getDoubleExtra("lat", 0));
        assertEquals(tapped[0], picked.lng, 1e-4);
        assertEquals(tapped[1], picked.lat, 1e-4);
        shadowOf(a).receiveResult(pick, 1, place);
        assertShows(a.findViewById(R.id.addr_tv), place.getStringExtra("address"));

        a.findViewById(R.id.report_tv).performClick();
        confirm();
        assertEquals("没有填写标题", ShadowToast.getTextOfLatestToast());
        type(a.getWindow().getDecorView(), R.id.title_et, "河面漂浮物");
        type(a.getWindow().getDecorView(), R.id.decription_et, "桥下有大片垃圾");
        a.findViewById(R.id.report_tv).performClick();
        confirm();
        assertEquals("没有图片", ShadowToast.getTextOfLatestToast());
        addPhoto(a, (RecyclerView) a.findViewById(R.id.pic_rv));
        a.findViewById(R.id.report_tv).performClick();
        confirm();
        awaitToast("上报成功");
        JsonObject problem = records("river_problems", "title", "河面漂浮物").get(0);
        assertEquals("桥下有大片垃圾", field(problem, "remark"));
        assertEquals(field(patrols.get(0), "id"), field(problem, "p_river_id"));
        assertEquals("2", field(problem, "water_id"));
        assertEquals(String.valueOf(place.getDoubleExtra("lng", 0)), field(problem, "longitude"));
        assertTrue(field(problem, "pics"), field(problem, "pics").contains(".jpg"));

        a.findViewById(R.id.end_tv).performClick();
        confirm();
        awaitToast("结束巡河");
        assertTrue(a.isFinishing());
        assertEquals("2", field(records("river_patrols", "user_id", "2").get(0), "status"));
    }

    @Test
    public void aGalleryPickWithoutItsPathAddsNoPhoto() {
        RiverAdminPatrolActivity a = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        RecyclerView photos = a.findViewById(R.id.pic_rv);
        TestServer.addUnservedPhoto(a, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void pointDevicesAreListedInTheSelector() {
        RiverAdminPatrolActivity host = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        List<SurDeviceInfo.device> devices = new Gson().fromJson("[{\"id\":41,\"name\":\"排口闸门\"},{\"id\":42,\"name\":\"在线流量计\"}]",
                new TypeToken<List<SurDeviceInfo.device>>() {
                }.getType());
        SelectorDialog4 dialog = new SelectorDialog4(host).setStrings(devices, new ArrayList<SurDeviceInfo.Surrounding>());
        dialog.show();
        ListView list = dialog.findViewById(R.id.listview);
        assertShows(list, "在线流量计");
        assertShows(list, "排口闸门");
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
