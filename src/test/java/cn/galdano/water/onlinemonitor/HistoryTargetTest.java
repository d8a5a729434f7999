package cn.galdano.water.onlinemonitor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.onlinemonitor.activity.HistoryTargetActivity;
import cn.galdano.water.util.TimeUtils;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * History of a monitor station: one line chart per indicator over the chosen time range.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTargetTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
    }

    @Test
    public void lastDaysOfTheFirstStationAreCharted() {
        String today = TimeUtils.getBeforeTime(0, "yyyy-MM-dd") + " 00:00:01";
        TestServer.put("mon_station_records", "{\"monitor_id\": 1, \"time\": \"" + today + "\", \"ph\": 7.5, \"do\": 6.25, \"nh3n\": 12}");
        TestServer.put("mon_station_records", "{\"monitor_id\": 1, \"time\": \"" + today.replace("00:00:01", "00:00:02") + "\", \"ph\": 7.6, \"do\": 6.5, \"nh3n\": 3}");

        HistoryTargetActivity a = Robolectric.buildActivity(HistoryTargetActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.point_tv), "东便门水质站");
        final RecyclerView rv = a.findViewById(R.id.target_rv);
        await(() -> rv.getVisibility() == View.VISIBLE && TestServer.texts(rv) != null && rv.getChildCount() == 3);
        String ammonia = TestServer.drawn(rv.getChildAt(2).findViewById(R.id.target_ht));
        assertTrue(ammonia, ammonia.contains("氨氮(mg/L)"));
        // y labels run from 0 to the largest value in five steps: 0 2 5 7 10 12; the earlier
        // reading (12) is the highlighted one
        assertTrue(ammonia, ammonia.startsWith("0|2|5|7|10|") && ammonia.contains("|12|12.0|"));
        assertFalse(ammonia, ammonia.contains("7.5"));
        assertEquals(View.GONE, a.findViewById(R.id.blank_data).getVisibility());
    }

    @Test
    public void stationAndRangeAreChosenInThePopup() {
        TestServer.put("waternames", "{\"name\": \"凉水河\"}");
        HistoryTargetActivity a = Robolectric.buildActivity(HistoryTargetActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.point_tv), "东便门水质站");
        TestServer.click(a.findViewById(R.id.select_tv));
        View popup = TestServer.popup();
        RecyclerView rivers = popup.findViewById(R.id.river_rv);
        awaitShown(rivers, "凉水河");

        // a water body without stations
        TestServer.clickRow(rivers, "凉水河");
        await(() -> ((RecyclerView) popup.findViewById(R.id.station_rv)).getAdapter().getItemCount() == 0);
        popup.findViewById(R.id.ok_tv).performClick();
        assertEquals("当前河道下没有设施，请重新选择河道", ShadowToast.getTextOfLatestToast());

        TestServer.clickRow(rivers, "护城河");
        awaitShown(popup.findViewById(R.id.station_rv), "建国门水质站");
        ((TextView) popup.findViewById(R.id.choosetime1_tv)).setText("");
        popup.findViewById(R.id.ok_tv).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        // the first station's readings of 6 May 2024
        ((TextView) popup.findViewById(R.id.choosetime1_tv)).setText("2024-05-06 00:00:00");
        ((TextView) popup.findViewById(R.id.choosetime2_tv)).setText("2024-05-06 23:59:59");
        popup.findViewById(R.id.ok_tv).performClick();
        final RecyclerView rv = a.findViewById(R.id.target_rv);
        await(() -> rv.getVisibility() == View.VISIBLE && TestServer.texts(rv) != null && rv.getChildCount() == 3);
        String ph = TestServer.drawn(rv.getChildAt(0).findViewById(R.id.target_ht));
        // three readings: the second to last one (7.4) is highlighted
        assertTrue(ph, ph.contains("PH|") && ph.contains("7.4|"));
    }
}
