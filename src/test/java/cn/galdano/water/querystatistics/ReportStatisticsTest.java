package cn.galdano.water.querystatistics;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.querystatistics.activity.ReportStatisticsActivity;
import cn.galdano.water.querystatistics.activity.ReportStatisticsDetailActivity;
import cn.galdano.water.querystatistics.activity.ReportStatisticsInfoActivity;
import cn.galdano.water.querystatistics.entity.TaskInfo;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Citizens' reports of a water body: the counts and shares, the latest reports, all of them by
 * status, and one report with its photos.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportStatisticsTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
    }

    @Test
    public void reportsAreCountedAndListedByStatus() {
        ReportStatisticsActivity a = Robolectric.buildActivity(ReportStatisticsActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> "2".equals(text(root, R.id.count1_tv)));
        assertEquals("1", text(root, R.id.count2_tv));
        assertEquals("1", text(root, R.id.count3_tv));
        String ways = TestServer.drawn(a.findViewById(R.id.report1_view));
        assertTrue(ways, ways.contains("电话") && ways.contains("微信"));
        RecyclerView latest = a.findViewById(R.id.patrolreport_rv);
        awaitShown(latest, "排口异常");
        assertTrue(texts(latest).contains("已处理"));
        assertTrue(texts(latest).contains("未受理"));

        a.findViewById(R.id.more_tv).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        ReportStatisticsDetailActivity all = Robolectric.buildActivity(ReportStatisticsDetailActivity.class, intent).setup().get();
        RecyclerView rv = all.findViewById(R.id.patrolreport_rv);
        awaitShown(rv, "水面保洁");
        all.findViewById(R.id.tab_nodeal).performClick();
        await(() -> !texts(rv).contains("水面保洁"));
        assertTrue(texts(rv).contains("排口异常"));
        all.findViewById(R.id.tab_refuse).performClick();
        await(() -> all.findViewById(R.id.blank_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void handledReportShowsItsHandlingAndPhotos() {
        ReportStatisticsActivity a = Robolectric.buildActivity(ReportStatisticsActivity.class).setup().get();
        RecyclerView latest = a.findViewById(R.id.patrolreport_rv);
        awaitShown(latest, "水面保洁");
        TestServer.rowShowing(latest, "水面保洁").performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        ReportStatisticsInfoActivity info = Robolectric.buildActivity(ReportStatisticsInfoActivity.class, intent).setup().get();
        View root = info.getWindow().getDecorView();
        assertEquals("问题信息:河面漂浮垃圾", text(root, R.id.name_tv));
        assertEquals("处理说明:已清理", text(root, R.id.complete_remark_tv));
        assertEquals(View.VISIBLE, info.findViewById(R.id.dealInfo_ll).getVisibility());
        RecyclerView pics = info.findViewById(R.id.pics_rv);
        texts(pics);
        assertEquals(1, pics.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());
        pics.getChildAt(0).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        photo.findViewById(R.id.photo_iv).performClick();
        assertFalse(photo.isShowing());
    }

    @Test
    public void aReportWithEmptyPhotoListsOpens() {
        TaskInfo report = new Gson().fromJson("{\"title\": \"岸边杂物\", \"status\": 5, \"pics\": \"[]\", \"complete_pics\": \"[]\"}", TaskInfo.class);
        ReportStatisticsInfoActivity info = Robolectric.buildActivity(ReportStatisticsInfoActivity.class,
                new Intent().putExtra("data", report)).setup().get();
        assertEquals("问题信息:岸边杂物", text(info.getWindow().getDecorView(), R.id.name_tv));
        assertEquals(0, ((RecyclerView) info.findViewById(R.id.pics_rv)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) info.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());
    }
}
