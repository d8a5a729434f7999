package cn.galdano.water.pump;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.pump.fragment.BlankFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pump-station screen shows each station's signals from the pump service, one tab a station;
 * the blank page shows its empty layout.
 */
@RunWith(RobolectricTestRunner.class)
public class PumpActivityTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
        StubServers.start("8089");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void stationSignalsAreShown() {
        ActivityController<PumpActivity> controller = Robolectric.buildActivity(PumpActivity.class).setup();
        PumpActivity activity = controller.get();
        TestServer.await(() -> activity.findViewById(R.id.run_signal_1_saobagou) != null
                && "运行信号:异常".equals(((TextView) activity.findViewById(R.id.run_signal_1_saobagou)).getText().toString()));
        assertEquals("起停状态:停止", ((TextView) activity.findViewById(R.id.start_stop_2_saobagou)).getText().toString());

        activity.findViewById(R.id.tian_jing_hu).performClick();
        TestServer.await(() -> activity.findViewById(R.id.ph_pool) != null
                && ((TextView) activity.findViewById(R.id.ph_pool)).getText().toString().contains("7.2"));
        controller.pause().stop().destroy();
    }

    @Test
    public void blankPageShowsItsEmptyLayout() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlankFragment blank = new BlankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, blank).commitNow();
        assertTrue(blank.getView().isShown());
        assertEquals(0, ((ViewGroup) blank.getView()).getChildCount());
    }
}
