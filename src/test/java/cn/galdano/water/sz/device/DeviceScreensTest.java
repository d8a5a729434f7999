package cn.galdano.water.sz.device;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.device.activity.DevicePatrolMapActivity;
import cn.galdano.water.sz.device.activity.LocationWaterQualityFragment;
import cn.galdano.water.sz.device.activity.PurchaseActivity;
import cn.galdano.water.sz.device.activity.StatisticsRepairActivity;
import cn.galdano.water.sz.monitorpoint.entity.MonitorInfo;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The device screens that nothing in the app opens, opened as a caller would: a purchase record
 * shown and deleted, the repair statistics chart, the device patrol map and a monitor point's map.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    /** Stores a purchase record of the named device, bought on the given day; returns its id. */
    private static String addPurchase(String deviceID, String deviceName, String purchaseTime) {
        JsonObject rec = (JsonObject) Json.parse("{\"deviceID\":\"" + deviceID + "\",\"deviceName\":\"" + deviceName + "\",\"supplyCorp\":\"苏州阀门厂\","
                + "\"supplyMan\":\"钱供\",\"supplyTel\":\"0512-66000003\",\"purchaseDepart\":\"设备科\",\"purchaseMan\":\"王志\","
                + "\"purchaseTel\":\"13900000203\",\"purchaseTime\":\"" + purchaseTime + "\",\"groupid\":\"4\",\"userid\":\"2\"}");
        synchronized (StubServers.store()) {
            return Json.text(StubServers.store().add("device_purchases", "id", rec).get("id"));
        }
    }

    @Test
    public void purchaseIsShownAndDeleted() {
        String id = addPurchase("SZ-VALVE-011", "齐门调节阀", "2019-08-01");
        final PurchaseActivity a = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent().putExtra("purchase_id", id)).setup().get();
        await(() -> texts(a.findViewById(R.id.supplyCorp_tv)).contains("苏州阀门厂"));
        assertShows(a.findViewById(R.id.purchaseId_tv), "设备采购 :" + id);
        assertShows(a.findViewById(R.id.purchaseTime_tv), "2019-08-01");

        a.findViewById(R.id.delete).performClick();
        await(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(records("device_purchases", "deviceName", "齐门调节阀").isEmpty());
    }

    @Test
    public void aPurchaseDeletedElsewhereIsRefused() {
        String id = addPurchase("SZ-VALVE-012", "相门调节阀", "2019-08-02");
        final PurchaseActivity a = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent().putExtra("purchase_id", id)).setup().get();
        await(() -> texts(a.findViewById(R.id.supplyCorp_tv)).contains("苏州阀门厂"));
        StubServers.store().remove("device_purchases", records("device_purchases", "deviceName", "相门调节阀").get(0));

        a.findViewById(R.id.delete).performClick();
        awaitToast("记录不存在");
        assertFalse(a.isFinishing());

        ShadowToast.reset();
        Robolectric.buildActivity(PurchaseActivity.class, new Intent().putExtra("purchase_id", id)).setup();
        awaitToast("记录不存在");
    }

    @Test
    public void repairChartAndPatrolMapOpen() {
        Constant.point = new android.graphics.Point(1080, 1920);
        StatisticsRepairActivity chart = Robolectric.buildActivity(StatisticsRepairActivity.class).setup().get();
        assertShows(chart.findViewById(R.id.title), "统计维修柱状图");
        assertNotNull(chart.findViewById(R.id.mycolumar_ml));

        DevicePatrolMapActivity map = Robolectric.buildActivity(DevicePatrolMapActivity.class,
                new Intent().putExtra("content_ids", "1,2")).setup().get();
        MapView mapView = map.findViewById(R.id.mapview);
        assertNotNull(mapView.getMap());
        assertEquals(1, mapView.getGraphicsOverlays().size());
        // order contents 1 (a check point) and 2 (a route of two points): three markers and a line
        await(() -> mapView.getGraphicsOverlays().get(0).getGraphics().size() == 4);
    }

    @Test
    public void monitorPointIsMarkedOnTheMapAndZoomed() {
        Parcel p = Parcel.obtain();
        p.writeString("娄门水质站");
        p.writeDouble(120.64);
        p.writeDouble(31.32);
        p.setDataPosition(0);
        MonitorInfo info = MonitorInfo.CREATOR.createFromParcel(p);
        p.recycle();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
                new Intent().putExtra("monitorinfo", info)).setup().get();
        LocationWaterQualityFragment fragment = new LocationWaterQualityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();

        MapView mapView = host.findViewById(R.id.mapview);
        Graphic mark = mapView.getGraphicsOverlays().get(0).getGraphics().get(0);
        assertEquals("娄门水质站", mark.getAttributes().get("phone"));
        assertEquals(120.64, ((Point) mark.getGeometry()).getX(), 1e-9);
        assertEquals(2500, mapView.getMapScale(), 1e-6);
        host.findViewById(R.id.enlarge).performClick();
        assertEquals(2500 * 2 / 3.0, mapView.getMapScale(), 1e-6);
        host.findViewById(R.id.reduce).performClick();
        assertEquals(2500, mapView.getMapScale(), 1e-6);
    }
}
