package cn.galdano.water.onlinemonitor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.base.RoundScaleView;
import cn.galdano.water.onlinemonitor.activity.HandledExceptionActivity;
import cn.galdano.water.onlinemonitor.activity.PendingExceptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Monitoring alarms turned into orders: the pending ones (taken from the list) and the handled
 * ones, each with its indicator's dial.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
        order("氨氮超标告警", 2);
        order("溶解氧偏低告警", 4);
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static void order(String name, int progress) {
        TestServer.put("patrol_cure", "{\"name\": \"" + name + "\", \"addr\": \"东便门水质站\", \"createtime\": \"2024-05-06 10:00:00\", \"progress\": " + progress
                + ", \"situation_type_id\": 2, \"pics\": \"[]\", \"order_detail\": {\"monitor_index_name\": \"氨氮\", \"warning_indicator_value\": 2.3,"
                + " \"monitor_lower_limit\": 0, \"monitor_upper_limit\": 1.5}}");
    }

    @Test
    public void pendingAlarmIsTaken() {
        PendingExceptionActivity a = Robolectric.buildActivity(PendingExceptionActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.alarm_rv);
        awaitShown(rv, "氨氮超标告警");
        assertFalse(texts(rv).contains("溶解氧偏低告警"));
        RoundScaleView dial = TestServer.rowShowing(rv, "氨氮超标告警").findViewById(R.id.roundScale_rv);
        assertEquals("氨氮", dial.getTarget());
        // the dial reaches 75/60 of the limit span past each limit
        assertEquals(-1.875, dial.getMinScale(), 0.001);
        assertEquals(3.375, dial.getMaxScale(), 0.001);

        TestServer.rowShowing(rv, "氨氮超标告警").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        awaitToast("接单成功");
        assertEquals("3", TestServer.field(records("patrol_cure", "name", "氨氮超标告警").get(0), "progress"));
        await(() -> !texts(rv).contains("氨氮超标告警"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dialOfAnAlarmWithEqualLimitsIsDrawn() {
        TestServer.put("patrol_cure", "{\"name\": \"浊度告警\", \"addr\": \"东便门水质站\", \"createtime\": \"2024-05-07 10:00:00\", \"progress\": 2,"
                + " \"situation_type_id\": 2, \"pics\": \"[]\", \"order_detail\": {\"monitor_index_name\": \"浊度\", \"warning_indicator_value\": 1.5,"
                + " \"monitor_lower_limit\": 1, \"monitor_upper_limit\": 1}}");
        PendingExceptionActivity a = Robolectric.buildActivity(PendingExceptionActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.alarm_rv);
        awaitShown(rv, "浊度告警");
        // the dial's pointer is drawn, at the start of its scale
        rv.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void handledAlarmsAreListed() {
        HandledExceptionActivity a = Robolectric.buildActivity(HandledExceptionActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.alarm_rv);
        awaitShown(rv, "溶解氧偏低告警");
        assertFalse(texts(rv).contains("氨氮超标告警"));
    }
}
