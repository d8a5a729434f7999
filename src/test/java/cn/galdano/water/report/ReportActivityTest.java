package cn.galdano.water.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.patrolMaintain.PatrolActivity;
import cn.galdano.water.patrolMaintain.PatrolInfo;
import cn.galdano.water.report.view.ReportTypeDialog;

import com.google.gson.Gson;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.click;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report menu opens the form of each report type; a report of the chosen type is posted with
 * its form's fields, and the server keeps it; a report made from a patrol's map carries the patrol.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void aViolationReportIsPosted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("report_type", 1);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        assertEquals("违章上报", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ((EditText) activity.findViewById(R.id.name_wz)).setText("占道施工");
        ((EditText) activity.findViewById(R.id.address_wz)).setText("建国门内大街");
        activity.findViewById(R.id.report).performClick();
        TestServer.awaitToast("上报成功");
        JsonObject report = StubServers.store().find("reports", "name", "占道施工");
        assertEquals("1", report.get("type").getAsString());
        assertEquals("建国门内大街", report.get("address").getAsString());
    }

    @Test
    public void aRotatedFormKeepsWhatWasTyped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("report_type", 1);
        ActivityController<ReportActivity> c = Robolectric.buildActivity(ReportActivity.class, intent).setup();
        type(c.get(), R.id.name_wz, "井盖缺失");
        c.recreate();
        // the restored form alone, no fresh empty one added over it
        assertEquals(1, c.get().getFragmentManager().getFragments().size());
        c.get().findViewById(R.id.report).performClick();
        TestServer.awaitToast("上报成功");
        assertEquals("1", StubServers.store().find("reports", "name", "井盖缺失").get("type").getAsString());
    }

    @Test
    public void eachMenuEntryOpensTheFormOfItsType() {
        ReportMainActivity menu = Robolectric.buildActivity(ReportMainActivity.class).setup().get();
        assertEquals("实时上报", text(menu, R.id.title));
        int[][] entries = {{R.id.WZ_report, 1}, {R.id.YH_report, 2}, {R.id.JS_report, 3}, {R.id.XC_report, 4}, {R.id.GDQS_report, 5}};
        for (int[] e : entries) {
            menu.findViewById(e[0]).performClick();
            Intent form = shadowOf(menu).getNextStartedActivity();
            assertEquals(ReportActivity.class.getName(), form.getComponent().getClassName());
            assertEquals(e[1], form.getIntExtra("report_type", 0));
        }
    }

    @Test
    public void aReportFromAPatrolMapCarriesThePatrol() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("patrol", new Gson().fromJson(
                "{\"id\":2,\"status\":3,\"patrolOrder\":{\"name\":\"东单泵站巡检单\",\"contents\":[]}}", PatrolInfo.class));
        PatrolActivity patrol = Robolectric.buildActivity(PatrolActivity.class, new Intent().putExtra("patrol", bundle)).setup().get();
        click(patrol.findViewById(R.id.report));
        click(lastDialog().findViewById(R.id.bt0));
        ReportActivity form = next(patrol, ReportActivity.class);
        assertEquals("违章上报", text(form, R.id.title));
        type(form, R.id.name_wz, "泵站围栏缺失");
        form.findViewById(R.id.report).performClick();
        TestServer.awaitToast("上报成功");
        assertEquals("2", StubServers.store().find("reports", "name", "泵站围栏缺失").get("plan_number").getAsString());
    }

    @Test
    public void aReportTypeIsPicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("report_type", 3);
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        int[] picked = {-1};
        ReportTypeDialog dialog = new ReportTypeDialog(form, text(form, R.id.title)).setOnclickListener(i -> picked[0] = i);
        dialog.show();
        assertTrue(dialog.findViewById(R.id.select_js).isSelected());
        dialog.findViewById(R.id.select_gdqs).performClick();
        assertFalse(dialog.findViewById(R.id.select_js).isSelected());
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(4, picked[0]);
        assertFalse(dialog.isShowing());
    }
}
