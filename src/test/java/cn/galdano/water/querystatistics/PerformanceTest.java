package cn.galdano.water.querystatistics;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.querystatistics.activity.PerformanceDetailActivity;
import cn.galdano.water.querystatistics.activity.PerformanceStatisticsActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Performance (exam plans): the counts and the user's rank, the user's plans in a time range, and
 * a plan's projects, types and indexes.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
        JsonObject me = new JsonObject();
        me.addProperty("id", 1);
        StubServers.store().putToken("exam-token", me);
        ConfigManager.getInstance().getDSpUtils().putString2SP("token", "exam-token");
    }

    @Test
    public void plansAreCountedListedAndOpened() {
        PerformanceStatisticsActivity a = Robolectric.buildActivity(PerformanceStatisticsActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        final RecyclerView rv = a.findViewById(R.id.recyclerView);
        awaitShown(rv, "五月河道养护考核");
        await(() -> "2".equals(text(root, R.id.sum_num)));
        assertEquals("1", text(root, R.id.pass_num));
        assertEquals("1", text(root, R.id.unpass_num));
        assertEquals("1", text(root, R.id.rank_num));

        TestServer.rowShowing(rv, "五月河道养护考核").performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        PerformanceDetailActivity d = Robolectric.buildActivity(PerformanceDetailActivity.class, intent).setup().get();
        View detail = d.getWindow().getDecorView();
        awaitShown(d.findViewById(R.id.plan_no_tv), "KH2024-05-01");
        assertEquals("达标", text(detail, R.id.state_tv));
        RecyclerView projects = d.findViewById(R.id.recycleview);
        String shown = texts(projects);
        assertTrue(shown, shown.contains("河面保洁") && shown.contains("60%") && shown.contains("漂浮物面积"));
        assertTrue(shown, shown.contains("设施维护") && shown.contains("护栏完好率"));
    }

    @Test
    public void timeRangeNarrowsTheCountsAndTheList() {
        PerformanceStatisticsActivity a = Robolectric.buildActivity(PerformanceStatisticsActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        final RecyclerView rv = a.findViewById(R.id.recyclerView);
        awaitShown(rv, "五月河道养护考核");

        a.findViewById(R.id.select).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((TextView) time.findViewById(R.id.start)).setText("2024-04-01 00:00:00");
        ((TextView) time.findViewById(R.id.end)).setText("2024-04-30 00:00:00");
        time.findViewById(R.id.ok).performClick();
        await(() -> "1".equals(text(root, R.id.sum_num)));
        assertEquals("0", text(root, R.id.pass_num));
        assertEquals("1", text(root, R.id.unpass_num));
        await(() -> rv.getAdapter().getItemCount() == 0);
    }
}
