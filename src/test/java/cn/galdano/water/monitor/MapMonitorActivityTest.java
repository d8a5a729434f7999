package cn.galdano.water.monitor;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.monitor.view.MSlidingDrawer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServers;

import static android.os.Looper.getMainLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The run-monitoring map lists the rainfall devices it loads, and the water-quality switch lists
 * the water-quality ones; the pull-up drawer screen opens its drawer by the handle.
 */
@RunWith(RobolectricTestRunner.class)
public class MapMonitorActivityTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void devicesOfTheCheckedKindAreListed() {
        ActivityController<MapMonitorActivity> controller = Robolectric.buildActivity(MapMonitorActivity.class).setup();
        MapMonitorActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listView);
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        TextView phone = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.phone);
        assertTrue(phone.getText().toString().startsWith("卡号:139000000"));

        activity.findViewById(R.id.water_quality).performClick();
        assertEquals(1, list.getAdapter().getCount());
        TextView address = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.address);
        assertEquals("地址:北京市东城区护城河水质站", address.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void loadingEndsWhenTheDeviceListsCannotBeLoaded() {
        StubServers.stop();
        ActivityController<MapMonitorActivity> controller = Robolectric.buildActivity(MapMonitorActivity.class).setup();
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        TestServer.await(() -> !loading.isShowing());
        controller.pause().stop().destroy();
    }

    @Test
    public void drawerOpensAndClosesByItsHandle() {
        SlidingDrawerActivity activity = Robolectric.buildActivity(SlidingDrawerActivity.class).setup().get();
        MSlidingDrawer drawer = activity.findViewById(R.id.drawer);
        TestServer.layout(drawer.getRootView());
        assertFalse(drawer.isOpened());
        // the drawer slides for a while after each click
        activity.findViewById(R.id.handle).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawer.isOpened());
        activity.findViewById(R.id.handle).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isOpened());
    }
}
