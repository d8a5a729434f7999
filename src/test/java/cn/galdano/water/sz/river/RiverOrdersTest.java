package cn.galdano.water.sz.river;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.river.activity.AddRiverPatrolActivity;
import cn.galdano.water.sz.river.activity.RiverManageActivity;
import cn.galdano.water.sz.river.activity.RiverManageDetailActivity;
import cn.galdano.water.sz.river.activity.RiverManageReportActivity;
import cn.galdano.water.sz.river.activity.RiverPatrolActivity;
import cn.galdano.water.sz.river.activity.RiverPatrolDetailActivity;
import cn.galdano.water.sz.river.activity.RiverPatrolMapActivity;
import cn.galdano.water.sz.river.activity.RiverPatrolReportActivity;
import cn.galdano.water.util.TimeUtils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.layout;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.put;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * River maintenance orders and river patrol orders: listed, shown, reported on; a patrol order's
 * route shown on the map, and a new patrol order created from chosen order contents.
 */
@RunWith(RobolectricTestRunner.class)
public class RiverOrdersTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void maintenanceOrderIsShownAndReportedOn() {
        RiverManageActivity list = Robolectric.buildActivity(RiverManageActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.listview);
        await(() -> texts(rows).contains("宿蒙大沟护坡修复"));
        assertShows(list.findViewById(R.id.title), "河道治理");

        final RiverManageDetailActivity detail = openRow(list, rows, "三八河清淤", RiverManageDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.fixContent)).contains("清除河底淤泥"));
        assertShows(detail.findViewById(R.id.endTime), "2019-06-30 18:00:00");

        detail.findViewById(R.id.report).performClick();
        RiverManageReportActivity report = Robolectric.buildActivity(RiverManageReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        View form = report.getWindow().getDecorView();
        type(form, R.id.OrderName, "三八河清淤");
        type(form, R.id.SolutionContent, "清淤800方");
        ((TextView) report.findViewById(R.id.SolutionTime)).setText("2019-06-20");
        report.findViewById(R.id.report).performClick();
        awaitToast("上传成功");
        JsonObject sent = records("river_solutions", "SolutionContent", "清淤800方").get(0);
        assertEquals("2", field(sent, "userid"));
        assertEquals("2019-06-20", field(sent, "SolutionTime"));
    }

    @Test
    public void patrolOrderIsFilteredShownMappedAndReportedOn() {
        final RiverPatrolActivity list = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.listview);
        await(() -> texts(rows).contains("三八河日常巡查"));
        assertFalse("another user's order", texts(rows).contains("宿蒙大沟汛期巡查"));

        list.findViewById(R.id.type).performClick();
        pick("应急性");
        await(() -> !texts(rows).contains("三八河日常巡查"));
        list.findViewById(R.id.type).performClick();
        pick("计划性");
        await(() -> texts(rows).contains("三八河日常巡查"));

        final RiverPatrolDetailActivity detail = openRow(list, rows, "三八河日常巡查", RiverPatrolDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.patrol_order_type)).contains("计划性"));
        assertShows(detail.findViewById(R.id.endtime), "2019-09-30");

        detail.findViewById(R.id.path).performClick();
        RiverPatrolMapActivity map = Robolectric.buildActivity(RiverPatrolMapActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final MapView mapView = map.findViewById(R.id.mapview);
        // order contents 1 (a check point) and 2 (a route of two points): three markers and a line
        await(() -> mapView.getGraphicsOverlays().get(0).getGraphics().size() == 4);

        detail.findViewById(R.id.report).performClick();
        RiverPatrolReportActivity report = Robolectric.buildActivity(RiverPatrolReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        type(report.getWindow().getDecorView(), R.id.RiverSegment, "三八河中段");
        type(report.getWindow().getDecorView(), R.id.QuestionMemo, "岸边堆放建筑垃圾");
        report.findViewById(R.id.QuestionCatalog2).performClick();
        report.findViewById(R.id.report).performClick();
        await(() -> !records("river_messages", "RiverSegment", "三八河中段").isEmpty());
        JsonObject message = records("river_messages", "RiverSegment", "三八河中段").get(0);
        assertEquals("河道侵占", field(message, "QuestionCatalog"));
        assertEquals("岸边堆放建筑垃圾", field(message, "QuestionMemo"));
    }

    @Test
    public void aFilteredPatrolListOpensTheOrderTapped() {
        put("river_patrol_orders", "{\"patrol_order_id\": 3, \"patrol_order_name\": \"城南河应急巡查\", \"patrol_order_type\": \"应急性\", \"user_id\": 2, \"status\": \"未开始\"}");
        RiverPatrolActivity list = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.listview);
        await(() -> texts(rows).contains("城南河应急巡查"));

        list.findViewById(R.id.type).performClick();
        pick("计划性");
        await(() -> !texts(rows).contains("城南河应急巡查"));
        clickRow(rows, "三八河日常巡查");
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("orderid"));
    }

    @Test
    public void aPatrolOrderDeletedMeanwhileIsRefused() {
        Robolectric.buildActivity(RiverPatrolDetailActivity.class, new android.content.Intent().putExtra("orderid", "999")).setup();
        awaitToast("记录不存在");
    }

    @Test
    public void maintenanceAndPatrolReportsAreSentWithTheirPhotos() throws Exception {
        RiverManageReportActivity manage = Robolectric.buildActivity(RiverManageReportActivity.class).setup().get();
        RiverCardsTest.shoot(manage, manage.findViewById(R.id.add_pic));
        type(manage.getWindow().getDecorView(), R.id.SolutionContent, "护坡砌石完成");
        manage.findViewById(R.id.report).performClick();
        awaitToast("上传成功");
        RiverCardsTest.assertStored(field(records("river_solutions", "SolutionContent", "护坡砌石完成").get(0), "SolutionPics"));

        RiverPatrolReportActivity patrol = Robolectric.buildActivity(RiverPatrolReportActivity.class).setup().get();
        RiverCardsTest.shoot(patrol, patrol.findViewById(R.id.add_pic));
        type(patrol.getWindow().getDecorView(), R.id.QuestionMemo, "排口冒黑水");
        patrol.findViewById(R.id.report).performClick();
        await(() -> !records("river_messages", "QuestionMemo", "排口冒黑水").isEmpty());
        RiverCardsTest.assertStored(field(records("river_messages", "QuestionMemo", "排口冒黑水").get(0), "QutestionPics"));
    }

    @Test
    public void patrolOrderIsCreatedFromEnabledContents() {
        RiverPatrolActivity list = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        list.findViewById(R.id.add).performClick();
        final AddRiverPatrolActivity add = Robolectric.buildActivity(AddRiverPatrolActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        add.findViewById(R.id.patrol_order_contentids).performClick();
        final Dialog contents = lastDialog();
        final ListView rows = contents.findViewById(R.id.listview);
        await(() -> texts(rows).contains("三八河巡查路线"));
        assertFalse("disabled content offered", texts(rows).contains("旧巡查路线"));
        layout(rows.getRootView());
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) rows.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
        contents.findViewById(R.id.ok).performClick();
        assertEquals("1,2", ((TextView) add.findViewById(R.id.patrol_order_contentids)).getText().toString());

        type(add.getWindow().getDecorView(), R.id.patrol_order_name, "城南河夜间巡查");
        add.findViewById(R.id.ok).performClick();
        confirm();
        assertTrue("nothing sent without an interval", records("river_patrol_orders", "patrol_order_name", "城南河夜间巡查").isEmpty());
        assertFalse(add.isFinishing());

        type(add.getWindow().getDecorView(), R.id.patrol_order_interval, "3");
        add.findViewById(R.id.type2).performClick();
        add.findViewById(R.id.ok).performClick();
        confirm();
        await(add::isFinishing);
        JsonObject order = records("river_patrol_orders", "patrol_order_name", "城南河夜间巡查").get(0);
        assertEquals("应急性", field(order, "patrol_order_type"));
        assertEquals("未开始", field(order, "status"));
        assertEquals("1,2", field(order, "patrol_order_contentids"));
        assertEquals("3", field(order, "patrol_order_interval"));
    }

    @Test
    public void chosenPatrolContentsStayChosenWhenTheListScrolls() {
        for (int id = 4; id <= 7; id++) {
            put("river_order_contents", "{\"order_content_id\": " + id + ", \"order_content_name\": \"城南河巡查点" + id
                    + "\", \"order_content_type\": \"巡查点\", \"order_content_status\": \"启用\", \"order_content_way\": \"[]\"}");
        }
        AddRiverPatrolActivity add = Robolectric.buildActivity(AddRiverPatrolActivity.class).setup().get();
        add.findViewById(R.id.patrol_order_contentids).performClick();
        final Dialog contents = lastDialog();
        final ListView rows = contents.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() == 6);
        layout(rows.getRootView());
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);

        rows.scrollListBy(rows.getHeight());
        layout(rows.getRootView());
        assertTrue("rows recycled", rows.getFirstVisiblePosition() > 0);
        contents.findViewById(R.id.ok).performClick();
        assertEquals("1", ((TextView) add.findViewById(R.id.patrol_order_contentids)).getText().toString());
    }

    @Test
    public void patrolOrderDatesAreSentAsPicked() {
        AddRiverPatrolActivity add = Robolectric.buildActivity(AddRiverPatrolActivity.class).setup().get();
        type(add.getWindow().getDecorView(), R.id.patrol_order_name, "三八河周末巡查");
        type(add.getWindow().getDecorView(), R.id.patrol_order_interval, "7");
        add.findViewById(R.id.create_time).performClick();
        ArrayList<View> pickerOk = new ArrayList<>();
        lastDialog().getWindow().getDecorView().findViewsWithText(pickerOk, "确定", View.FIND_VIEWS_WITH_TEXT);
        pickerOk.get(0).performClick();

        add.findViewById(R.id.ok).performClick();
        confirm();
        await(add::isFinishing);
        JsonObject order = records("river_patrol_orders", "patrol_order_name", "三八河周末巡查").get(0);
        assertEquals(TimeUtils.getCurrentTime("yyyy-MM-dd"), field(order, "create_time"));
    }
}
