package cn.galdano.water.sz;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou four-tab host, which only the manifest opens, and its alarm tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SzAlarmTabTest {

    @Before
    public void setUp() {
        int port = StubServers.start("suzhou");
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", String.valueOf(port));
        ConfigManager.getInstance().getSzSpUtils().putString2SP("arcgis_server_in",
                "http://127.0.0.1:" + port + "/arcgis/rest/services/suzhou/MapServer");
        ConfigManager.getInstance().getSzSpUtils().putString2SP("userid", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void alarmTabListsTheAlarms() {
        SzMainActivity2 main = Robolectric.buildActivity(SzMainActivity2.class).setup().get();
        main.findViewById(R.id.tab_alarm).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.alarm_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        main.findViewById(R.id.patrol_tv).performClick();
        assertTrue(main.findViewById(R.id.patrol_tv).isSelected());
    }

    private interface Condition {
        boolean met();
    }

    private static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.met());
    }
}
