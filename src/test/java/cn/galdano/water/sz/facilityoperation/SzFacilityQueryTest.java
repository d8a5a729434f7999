package cn.galdano.water.sz.facilityoperation;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.facilityoperation.activity.DeviceMapActivity;
import cn.galdano.water.sz.facilityoperation.activity.DeviceQueryActivity;
import cn.galdano.water.sz.facilityoperation.activity.MapDrainageDetailDialog;
import cn.galdano.water.sz.facilityoperation.activity.MapStationDetailDialog;
import cn.galdano.water.sz.facilityoperation.dialog.SearchFacilityDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suzhou facilities: the device list, narrowed to the devices of an outfall picked by water body
 * and area, and the facility map searched by name, its stations and outfalls opened.
 */
@RunWith(RobolectricTestRunner.class)
public class SzFacilityQueryTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void devicesAreListedAndFilteredByOutfall() {
        DeviceQueryActivity a = Robolectric.buildActivity(DeviceQueryActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.device_rv);
        await(() -> texts(rv).contains("液位计") && texts(rv).contains("排口闸门"));

        a.findViewById(R.id.select_tv).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final View content = filter.getContentView();
        await(() -> texts(content.findViewById(R.id.station_rv)).contains("建国门排口"));
        assertShows(content.findViewById(R.id.water_rv), "护城河");
        assertShows(content.findViewById(R.id.area_rv), "东城片区");
        content.findViewById(R.id.ok_tv).performClick();
        assertFalse(filter.isShowing());
        await(() -> !texts(rv).contains("液位计"));
        assertShows(rv, "排口闸门");
    }

    @Test
    public void leavingTheMapDuringASearchDoesNotCrash() {
        ActivityController<DeviceMapActivity> left = Robolectric.buildActivity(DeviceMapActivity.class).setup();
        ((EditText) left.get().findViewById(R.id.search_et)).setText("监测站");
        left.get().findViewById(R.id.search).performClick();
        left.pause().stop().destroy();
        DeviceQueryActivity a = Robolectric.buildActivity(DeviceQueryActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.device_rv);
        await(() -> texts(rv).contains("液位计"));
    }

    @Test
    public void facilitiesAreSearchedOnTheMap() {
        DeviceMapActivity a = Robolectric.buildActivity(DeviceMapActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.search_et)).setText("监测站");
        a.findViewById(R.id.search).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SearchFacilityDialog);
        final Dialog results = ShadowDialog.getLatestDialog();
        assertTrue(results.isShowing());
        await(() -> texts(results.findViewById(R.id.recyclerView)).contains("建国门监测站"));
        assertShows(results.findViewById(R.id.recyclerView), "建国门排口");

        TestServer.clickRow((RecyclerView) results.findViewById(R.id.recyclerView), "建国门监测站");
        Dialog station = ShadowDialog.getLatestDialog();
        assertTrue(station instanceof MapStationDetailDialog);
        assertShows(station.findViewById(R.id.name_tv), "建国门监测站");
        TestServer.clickRow((RecyclerView) results.findViewById(R.id.recyclerView), "建国门排口");
        Dialog outfall = ShadowDialog.getLatestDialog();
        assertTrue(outfall instanceof MapDrainageDetailDialog);
        assertShows(outfall.findViewById(R.id.name_tv), "建国门排口");
    }
}
