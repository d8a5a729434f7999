package cn.galdano.water.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.mine.activity.ProgressView;
import cn.galdano.water.mine.activity.TargetCollectActivity;
import cn.galdano.water.mine.activity.TargetDetailActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collected indicators: listed from the server, opened and deleted; an indicator's detail
 * shows the station's last value against its limits and the history of the chosen days.
 */
@RunWith(RobolectricTestRunner.class)
public class TargetTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
        TestServer.start("suzhou");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static void collect(String indexId, String indexName) {
        StubServers.store().add("sz_monitor_index_focus", "id", new JsonParser().parse("{\"user_id\": 1, \"monitor_id\": 1, \"facility_type_id\": 2,"
                + " \"monitor_code\": \"PK-JGM-01\", \"monitor_name\": \"建国门水质站\", \"index_ids\": \"" + indexId + "\", \"index_id\": " + indexId + ","
                + " \"monitor_index_name\": \"" + indexName + "\"}").getAsJsonObject());
    }

    @Test
    public void collectedIndicatorsAreListedOpenedAndDeleted() {
        collect("1", "PH");
        collect("3", "氨氮");
        TargetCollectActivity activity = Robolectric.buildActivity(TargetCollectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_rv);
        TestServer.await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("建国门水质站PH", ((TextView) row(list, 0).findViewById(R.id.name_tv)).getText().toString());

        row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PK-JGM-01", detail.getStringExtra("monitor_code"));
        assertEquals(1, detail.getIntExtra("monitor_id", 0));
        assertEquals(1, detail.getIntExtra("index_id", 0));

        activity.findViewById(R.id.edit_tv).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_ll).getVisibility());
        activity.findViewById(R.id.delete_tv).performClick();
        assertEquals("请选择要删除的指标", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.edit_tv).performClick();

        row(list, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.awaitToast("删除成功");
        assertEquals(1, StubServers.store().list("sz_monitor_index_focus").size());
        assertEquals("1", StubServers.store().list("sz_monitor_index_focus").get(0).get("index_ids").getAsString());
    }

    @Test
    public void aSelectionOutlivesAReload() {
        collect("1", "PH");
        collect("3", "氨氮");
        TargetCollectActivity activity = Robolectric.buildActivity(TargetCollectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_rv);
        TestServer.await(() -> list.getAdapter().getItemCount() >= 2);
        activity.findViewById(R.id.edit_tv).performClick();
        row(list, 0).findViewById(R.id.select).performClick();
        assertEquals("已选择1", TestServer.text(activity, R.id.count_tv));

        // another indicator is collected meanwhile, and the list is pulled down
        collect("2", "溶解氧");
        activity.onRefresh();
        TestServer.await(() -> TestServer.shows(list, "建国门水质站溶解氧"));
        ImageView first = TestServer.rowShowing(list, "建国门水质站PH").findViewById(R.id.select);
        assertEquals(R.drawable.check_file, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals("已选择1", TestServer.text(activity, R.id.count_tv));
    }

    @Test
    public void detailShowsTheLastValueAndTheChosenHistory() {
        // the history names its indicators by id
        JsonObject ph = StubServers.store().find("mon_indicators", "alias", "ph");
        ph.addProperty("indicator_id", 1);
        Intent intent = new Intent().putExtra("monitor_code", "PK-JGM-01").putExtra("monitor_id", 1).putExtra("index_id", 1);
        TargetDetailActivity activity = Robolectric.buildActivity(TargetDetailActivity.class, intent).setup().get();
        TextView river = activity.findViewById(R.id.name_tv);
        TestServer.await(() -> "护城河".equals(river.getText().toString()));
        ProgressView gauge = activity.findViewById(R.id.target_pv);
        assertEquals("PH", gauge.getTarget());
        assertEquals(7.3f, gauge.getValue(), 0.001f);
        assertEquals(9f, gauge.getMax(), 0.001f);
        TestServer.await(() -> activity.findViewById(R.id.target_ht).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.blank_data).getVisibility());

        activity.findViewById(R.id.select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
    }
}
