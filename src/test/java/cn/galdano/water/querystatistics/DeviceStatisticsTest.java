package cn.galdano.water.querystatistics;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.querystatistics.activity.DeviceStatisticsActivity;
import cn.galdano.water.querystatistics.activity.ShowDeviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Device statistics: an area's devices in use and faulty, its device types, and the devices of
 * one type.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatisticsTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
    }

    @Test
    public void areaStatisticsAndTheDevicesOfAType() {
        DeviceStatisticsActivity a = Robolectric.buildActivity(DeviceStatisticsActivity.class).setup().get();
        final TextView area = a.findViewById(R.id.area);
        awaitShown(area, "护城河东城片区");
        // 东城片区: two of three devices in use, one faulty
        assertEquals("66%|运行正常|", TestServer.drawn(a.findViewById(R.id.deviceview_1)));
        assertEquals("33%|故障|", TestServer.drawn(a.findViewById(R.id.deviceview_3)));
        RecyclerView types = a.findViewById(R.id.device_rv);
        awaitShown(types, "格栅");

        TestServer.rowShowing(types, "水泵").performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowDeviceActivity.class.getName(), open.getComponent().getClassName());
        ShowDeviceActivity list = Robolectric.buildActivity(ShowDeviceActivity.class, open).setup().get();
        assertEquals("护城河东城片区水泵", ((TextView) list.findViewById(R.id.title)).getText().toString());
        final RecyclerView devices = list.findViewById(R.id.device_rv);
        awaitShown(devices, "2#潜水泵");
        String shown = texts(devices);
        assertTrue(shown, shown.contains("1#潜水泵"));
        assertFalse(shown, shown.contains("格栅机"));
        // the details open under their row's arrow
        View row = TestServer.rowShowing(devices, "1#潜水泵");
        assertEquals(View.GONE, row.findViewById(R.id.layout_hideArea).getVisibility());
        row.findViewById(R.id.arrow).performClick();
        awaitShown(devices, "生产厂家:北京水泵厂");
        assertTrue(texts(devices).contains("型号:WQ200"));
    }

    @Test
    public void otherAreaIsChosenInThePopup() {
        DeviceStatisticsActivity a = Robolectric.buildActivity(DeviceStatisticsActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.area), "护城河东城片区");
        RecyclerView types = a.findViewById(R.id.device_rv);
        awaitShown(types, "格栅");
        TestServer.click(a.findViewById(R.id.select_tv));
        View popup = TestServer.popup();
        TestServer.clickRow(popup.findViewById(R.id.river_rv), "通惠河");
        awaitShown(popup.findViewById(R.id.area_rv), "朝阳片区");
        popup.findViewById(R.id.ok_tv).performClick();
        // 朝阳片区's one device is idle
        awaitShown(a.findViewById(R.id.area), "通惠河朝阳片区");
        assertEquals("0%|运行正常|", TestServer.drawn(a.findViewById(R.id.deviceview_1)));
        // its device types, and their devices by its area
        await(() -> !texts(types).contains("格栅"));
        TestServer.rowShowing(types, "水泵").performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("area_id", 0));
    }

    @Test
    public void typeWithoutDevicesShowsTheBlankImage() {
        Intent open = new Intent().putExtra("area_id", 2).putExtra("type_id", 2).putExtra("title", "通惠河朝阳片区格栅");
        ShowDeviceActivity list = Robolectric.buildActivity(ShowDeviceActivity.class, open).setup().get();
        await(() -> list.findViewById(R.id.blank_data).getVisibility() == View.VISIBLE);
    }
}
