package cn.galdano.water.sz;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.alarm.presenter.MonitorAlarmPresenter;
import cn.galdano.water.sz.view.AlarmFragment;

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

    @Test
    public void alarmsArrivingAfterTheScreenIsClosedAreDropped() {
        SzMainActivity2 main = Robolectric.buildActivity(SzMainActivity2.class).setup().get();
        AlarmFragment alarms = (AlarmFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlarmFragment).findFirst().get();
        // The requests go out while the tab is shown; the screen closes (its view detaches) before
        // the stand-in answers.
        final MonitorAlarmPresenter presenter = new MonitorAlarmPresenter();
        presenter.attachView(alarms);
        presenter.loadData();
        presenter.loadPatrolData();
        presenter.detachView();
        await(() -> !presenter.getDatas().isEmpty() && !presenter.getDatasInfo().isEmpty());
    }
}
