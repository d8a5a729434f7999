package cn.galdano.water.aq.pump;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.aq.pump.fragment.BlankFragment;
import cn.galdano.water.config.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing pump stations: each station's tab shows its levels, alarms and pump states from the
 * pump service at the edition's address; an unreachable service is announced.
 */
@RunWith(RobolectricTestRunner.class)
public class PumpActivityTest {

    @Test
    public void stationsShowTheirPumpService() {
        StubServers.start("8089");
        ConfigManager.getInstance().getAqSpUtils().putString2SP("ip_in", "127.0.0.1");
        ActivityController<PumpActivity> controller = Robolectric.buildActivity(PumpActivity.class).setup();
        PumpActivity a = controller.get();
        final View content = a.findViewById(R.id.fragment_content_run_control);
        await(() -> texts(content).contains("前池液位:3.1"));
        assertShows(content, "出口液位:2.6");
        assertShows(content, "运行信号:异常");
        assertShows(content, "起停状态:停止");
        assertShows(content, "高限报警:正常");

        a.findViewById(R.id.tian_jing_hu).performClick();
        await(() -> texts(content).contains("PH值:7.2"));
        assertShows(content, "前池液位:2.4");
        // the pages reload every 5 s until paused, also into later tests
        controller.pause().stop().destroy();
    }

    @Test
    public void aRotatedScreenShowsOneStation() {
        ConfigManager.getInstance().getAqSpUtils().putString2SP("ip_in", "127.0.0.2");
        ActivityController<PumpActivity> controller = Robolectric.buildActivity(PumpActivity.class).setup();
        controller.get().findViewById(R.id.tian_jing_hu).performClick();
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ((android.view.ViewGroup) controller.get().findViewById(R.id.fragment_content_run_control)).getChildCount());
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        controller.pause().stop().destroy();
    }

    @Test
    public void anUnreachableServiceIsAnnounced() {
        ConfigManager.getInstance().getAqSpUtils().putString2SP("ip_in", "127.0.0.2");
        ActivityController<PumpActivity> controller = Robolectric.buildActivity(PumpActivity.class).setup();
        await(() -> {
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("Blank_VIEW".equals(i.getAction())) {
                    return true;
                }
            }
            return false;
        });
        controller.pause().stop().destroy();
    }

    @Test
    public void theBlankPageShowsNothing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlankFragment blank = new BlankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, blank).commitNow();
        assertTrue(blank.getView().isShown());
        assertEquals("", texts(blank.getView()));
    }
}
