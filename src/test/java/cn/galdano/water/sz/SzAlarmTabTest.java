package cn.galdano.water.sz;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The suzhou four-tab host, which only the manifest opens, and its alarm tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SzAlarmTabTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
        TestServer.pointMap("suzhou");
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
        await(() -> {
            RecyclerView list = main.findViewById(R.id.alarm_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        main.findViewById(R.id.patrol_tv).performClick();
        assertTrue(main.findViewById(R.id.patrol_tv).isSelected());
    }
}
