package cn.galdano.water.sz.querystatistics;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.querystatistics.activity.ShowDeviceActivity;
import cn.galdano.water.sz.querystatistics.activity.DeviceStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suzhou device statistics: the device types of an area picked by water body, each opening the
 * devices of that type.
 */
@RunWith(RobolectricTestRunner.class)
public class SzDeviceStatisticsTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void deviceTypesOfAnAreaAreShownAndOpened() {
        DeviceStatisticsActivity a = Robolectric.buildActivity(DeviceStatisticsActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.device_rv);
        await(() -> texts(rv).contains("水泵") && texts(rv).contains("格栅"));
        await(() -> texts(a.findViewById(R.id.area)).contains("护城河东城片区"));

        // Another area, picked through the filter.
        a.findViewById(R.id.select_tv).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final View content = filter.getContentView();
        await(() -> texts(content.findViewById(R.id.river_rv)).contains("通惠河"));
        TestServer.clickRow((RecyclerView) content.findViewById(R.id.river_rv), "通惠河");
        await(() -> texts(content.findViewById(R.id.area_rv)).contains("朝阳片区"));
        content.findViewById(R.id.ok_tv).performClick();
        await(() -> texts(a.findViewById(R.id.area)).contains("通惠河朝阳片区"));

        clickRow(rv, "水泵");
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowDeviceActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("type_id", 0));
        assertEquals(2, open.getIntExtra("area_id", 0));
    }
}
