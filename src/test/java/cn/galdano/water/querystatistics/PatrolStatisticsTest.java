package cn.galdano.water.querystatistics;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.querystatistics.activity.PatrolStatisticsActivity;
import cn.galdano.water.querystatistics.activity.PatrolStatisticsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patrol statistics of a water body: task counts and rates, and the finished, unfinished or all
 * tasks behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolStatisticsTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
    }

    private static PatrolStatisticsDetailActivity open(PatrolStatisticsActivity a, int tile) {
        a.findViewById(tile).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(PatrolStatisticsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void firstWaterBodysTasksAreCounted() {
        PatrolStatisticsActivity a = Robolectric.buildActivity(PatrolStatisticsActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.distance_tv), "4.5");
        assertEquals("2", ((TextView) a.findViewById(R.id.patrol_tv)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.complete_tv)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.unfinish_tv)).getText().toString());
        assertEquals("3.5", ((TextView) a.findViewById(R.id.time_tv)).getText().toString());
        assertEquals("100", ((TextView) a.findViewById(R.id.count_tv)).getText().toString());
        String rate = TestServer.drawn(a.findViewById(R.id.patrol1_psv));
        assertTrue(rate, rate.startsWith("50") && rate.contains("完成率"));

        PatrolStatisticsDetailActivity done = open(a, R.id.complete_ll);
        RecyclerView rv = done.findViewById(R.id.order_rv);
        awaitShown(rv, "护城河东段巡检");
        assertFalse(texts(rv).contains("护城河西段巡检"));

        PatrolStatisticsDetailActivity open = open(a, R.id.uncomplete_ll);
        RecyclerView rv2 = open.findViewById(R.id.order_rv);
        awaitShown(rv2, "护城河西段巡检");
        assertFalse(texts(rv2).contains("护城河东段巡检"));
    }

    @Test
    public void otherWaterBodyIsChosenInThePopup() {
        PatrolStatisticsActivity a = Robolectric.buildActivity(PatrolStatisticsActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.distance_tv), "4.5");
        TestServer.click(a.findViewById(R.id.select_tv));
        View popup = TestServer.popup();
        RecyclerView rivers = popup.findViewById(R.id.river_rv);
        awaitShown(rivers, "通惠河");
        TestServer.clickRow(rivers, "通惠河");
        popup.findViewById(R.id.ok_tv).performClick();
        awaitShown(a.findViewById(R.id.distance_tv), "4.0");
        assertEquals("1", ((TextView) a.findViewById(R.id.patrol_tv)).getText().toString());
        assertEquals("0", ((TextView) a.findViewById(R.id.unfinish_tv)).getText().toString());
    }

    @Test
    public void riverListThatCannotBeReachedEndsTheLoading() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", "1");
        // the screen shows its loading dialog until the river list answers or fails
        Robolectric.buildActivity(PatrolStatisticsActivity.class).setup();
        awaitToast("net error");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
