package cn.galdano.water.sz.emergency;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.activity.EmergencyDisposalActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyEventActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyReportActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sudden environmental events: reported, listed, and handled through their disposal screen
 * (the event's details and its first, next and final reports).
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyEventTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    private static EmergencyDisposalActivity openEvent(String name) {
        EmergencyEventActivity list = Robolectric.buildActivity(EmergencyEventActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains(name));
        EmergencyDisposalActivity disposal = openRow(list, rv, name, EmergencyDisposalActivity.class);
        // the event's details are shown before the user picks a report
        await(() -> texts(disposal.findViewById(R.id.content)).contains(name));
        return disposal;
    }

    @Test
    public void eventIsReportedAndThenListed() {
        final EmergencyEventActivity list = Robolectric.buildActivity(EmergencyEventActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("三八河水体发黑"));
        assertShows(rv, "事故地点:三八河2号排口");

        list.findViewById(R.id.report).performClick();
        final EmergencyReportActivity report = Robolectric.buildActivity(EmergencyReportActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View form = report.getWindow().getDecorView();
        report.findViewById(R.id.report).performClick();
        assertEquals("请输入事故名称", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        type(form, R.id.firsteventcontent, "城南河油污");
        type(form, R.id.firsteventspot_et, "城南桥");
        ((TextView) report.findViewById(R.id.firsteventtime_et)).setText("2019-10-01 08:00:00");
        report.findViewById(R.id.report).performClick();
        confirm();
        await(report::isFinishing);
        assertEquals(1, shadowOf(report).getResultCode());
        JsonObject event = records("accident_firstevents", "firsteventcontent", "城南河油污").get(0);
        assertEquals("城南桥", field(event, "firsteventspot"));
        assertEquals("2", field(event, "userid"));

        shadowOf(list).receiveResult(report.getIntent(), 1, null);
        await(() -> texts(rv).contains("城南河油污"));
    }

    @Test
    public void disposalShowsTheEventAndEditsIt() {
        final EmergencyDisposalActivity disposal = openEvent("宿蒙大沟死鱼");
        await(() -> texts(disposal.findViewById(R.id.content)).contains("大面积死鱼"));

        disposal.findViewById(R.id.content).findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.pollutant_et, "溶解氧, 氨氮");
        edit.findViewById(R.id.ok).performClick();
        final JsonObject event = records("accident_firstevents", "firsteventid", "2").get(0);
        await(() -> "溶解氧, 氨氮".equals(field(event, "pollutant")));
        await(() -> texts(disposal.findViewById(R.id.pollutant_tv)).contains("溶解氧, 氨氮"));
        assertEquals("宿蒙大沟死鱼", field(event, "firsteventcontent"));
    }

    @Test
    public void eventEditNeedsAName() {
        EmergencyDisposalActivity disposal = openEvent("宿蒙大沟死鱼");
        disposal.findViewById(R.id.content).findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.firsteventcontent_et, "");
        edit.findViewById(R.id.ok).performClick();
        assertEquals("请输入事故名称", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
    }

    @Test
    public void firstReportIsShownAndChanged() {
        final EmergencyDisposalActivity disposal = openEvent("三八河水体发黑");
        disposal.findViewById(R.id.first_report).performClick();
        await(() -> disposal.findViewById(R.id.secondeventcontent_et) != null
                && texts(disposal.findViewById(R.id.secondeventcontent_et)).contains("已封堵2号排口"));

        type(disposal.getWindow().getDecorView(), R.id.progress, "已处置完毕");
        disposal.findViewById(R.id.content).findViewById(R.id.report).performClick();
        confirm();
        await(disposal::isFinishing);
        JsonObject first = records("accident_secondevents", "secondeventid", "1").get(0);
        assertEquals("已处置完毕", field(first, "progress"));
        assertEquals(1, records("accident_secondevents", "firsteventid", "1").size());
    }

    @Test
    public void nextReportIsAddedAndReadBack() {
        final EmergencyDisposalActivity disposal = openEvent("宿蒙大沟死鱼");
        disposal.findViewById(R.id.next_report).performClick();
        await(() -> disposal.findViewById(R.id.thirdeventcontent) != null);
        type(disposal.getWindow().getDecorView(), R.id.thirdeventcontent, "已投放增氧设备");
        disposal.findViewById(R.id.content).findViewById(R.id.report).performClick();
        confirm();
        await(disposal::isFinishing);
        assertEquals(1, records("accident_thirdevents", "thirdeventcontent", "已投放增氧设备").size());

        final EmergencyDisposalActivity again = openEvent("宿蒙大沟死鱼");
        again.findViewById(R.id.next_report).performClick();
        await(() -> again.findViewById(R.id.thirdeventcontent) != null
                && texts(again.findViewById(R.id.thirdeventcontent)).contains("已投放增氧设备"));
        assertTrue(records("accident_thirdevents", "firsteventid", "2").size() >= 1);
    }

    @Test
    public void finalReportIsAdded() {
        final EmergencyDisposalActivity disposal = openEvent("三八河水体发黑");
        disposal.findViewById(R.id.final_report).performClick();
        await(() -> disposal.findViewById(R.id.fourtheventcontent_et) != null);
        type(disposal.getWindow().getDecorView(), R.id.fourtheventcontent_et, "水质恢复, 应急结束");
        disposal.findViewById(R.id.content).findViewById(R.id.report).performClick();
        confirm();
        await(disposal::isFinishing);
        JsonObject last = records("accident_fourthevents", "fourtheventcontent", "水质恢复, 应急结束").get(0);
        assertEquals("1", field(last, "firsteventid"));
    }
}
