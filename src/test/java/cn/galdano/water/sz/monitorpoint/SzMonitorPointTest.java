package cn.galdano.water.sz.monitorpoint;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.monitorpoint.activity.AddMonitorPointDialog;
import cn.galdano.water.sz.monitorpoint.activity.AddMonitorTargetDialog;
import cn.galdano.water.sz.monitorpoint.activity.AddMonitorTypeDialog;
import cn.galdano.water.sz.monitorpoint.activity.EditMonitorTargetDialog;
import cn.galdano.water.sz.monitorpoint.activity.EditMonitorTypeDialog;
import cn.galdano.water.sz.monitorpoint.activity.MonitorDetailAndHistoryActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorHistoryTableDialog;
import cn.galdano.water.sz.monitorpoint.activity.MonitorPointActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorTargetActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorTargetDetailActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorTypeActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorTypeDetailActivity;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.sz.monitorpoint.model.MonitorTargetDetailModel;
import cn.galdano.water.sz.monitorpoint.model.MonitorTypeDetailModel;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suzhou monitoring points: the points with their readings and history, the point types and the
 * indicators, each listed, searched, added, edited and deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SzMonitorPointTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static Dialog latest(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), type.isInstance(d) && d.isShowing());
        return d;
    }

    @Test
    public void pointsAreListedSearchedAddedAndShownWithTheirHistory() {
        MonitorPointActivity a = Robolectric.buildActivity(MonitorPointActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("平江河监测点") && texts(rv).contains("外城河监测点"));

        type(a.getWindow().getDecorView(), R.id.search_et, "外城");
        a.findViewById(R.id.search).performClick();
        await(() -> !texts(rv).contains("平江河监测点"));
        assertShows(rv, "外城河监测点");

        // A new point of a type chosen from the server's types.
        a.findViewById(R.id.add).performClick();
        Dialog add = latest(AddMonitorPointDialog.class);
        View form = add.getWindow().getDecorView();
        type(form, R.id.monitorName_et, "相门监测点");
        add.findViewById(R.id.ok).performClick();
        assertEquals("存在必填项没有填写", ShadowToast.getTextOfLatestToast());
        type(form, R.id.monitorCode_et, "SZ-JC-03");
        type(form, R.id.longitude_et, "120.645");
        type(form, R.id.latitude_et, "31.31");
        await(() -> {
            add.findViewById(R.id.monitorTypeid_et).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != add && texts(d.findViewById(R.id.listview)).contains("雨量监测");
        });
        pick("雨量监测");
        add.findViewById(R.id.ok).performClick();
        await(() -> !records("sz_monitor_points", "monitorName", "相门监测点").isEmpty());
        JsonObject point = records("sz_monitor_points", "monitorName", "相门监测点").get(0);
        assertEquals("SZ-JC-03", field(point, "monitorCode"));
        assertEquals("2", field(point, "monitorTypeid"));
        await(() -> texts(rv).contains("相门监测点") && texts(rv).contains("平江河监测点"));

        // The name part of a row opens the point.
        rowShowing(rv, "平江河监测点").findViewById(R.id.item).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("monitorinfoId"));
        MonitorDetailAndHistoryActivity detail = Robolectric.buildActivity(MonitorDetailAndHistoryActivity.class, open).setup().get();
        final View shown = detail.getWindow().getDecorView();
        await(() -> texts(shown).contains("平江河监测点"));
        detail.findViewById(R.id.history).performClick();
        await(() -> texts(shown).contains("时间: 2019-09-01 08:00:00"));
        assertShows(shown, "氨氮: 0.7");
        // The dialog writes the screen size into Constant.point, which only the fuzhou start creates.
        Constant.point = new Point();
        detail.findViewById(R.id.table).performClick();
        Dialog trend = latest(MonitorHistoryTableDialog.class);
        assertShows(trend.findViewById(R.id.title_user_dialog), "历史数据趋势图");
    }

    @Test
    public void typesAreAddedEditedAndDeleted() {
        MonitorTypeActivity a = Robolectric.buildActivity(MonitorTypeActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("水质监测") && texts(rv).contains("雨量监测"));
        assertShows(rv, "监测指标名称:PH,氨氮");

        a.findViewById(R.id.add).performClick();
        Dialog add = latest(AddMonitorTypeDialog.class);
        type(add.getWindow().getDecorView(), R.id.type_et, "水位监测");
        type(add.getWindow().getDecorView(), R.id.code_et, "SWJC");
        ((CheckBox) add.findViewById(R.id.cb5)).setChecked(true);
        ((CheckBox) add.findViewById(R.id.cb9)).setChecked(true);
        add.findViewById(R.id.report).performClick();
        confirm();
        await(() -> texts(rv).contains("水位监测"));
        JsonObject stored = records("sz_monitor_types", "monitorTypeName", "水位监测").get(0);
        assertEquals("SWJC", field(stored, "monitorTypeCode"));
        assertEquals("NH4,PH", field(stored, "monitorArmValues"));

        MonitorTypeDetailActivity detail = openRow(a, rv, "雨量监测", MonitorTypeDetailActivity.class);
        assertShows(detail.findViewById(R.id.monitorTypeCode_tv), "监测点类型代码:YLJC");
        detail.findViewById(R.id.edit).performClick();
        Dialog edit = latest(EditMonitorTypeDialog.class);
        EditText code = edit.findViewById(R.id.code_et);
        assertEquals("YLJC", code.getText().toString());
        code.setText("YL-JC");
        edit.findViewById(R.id.ok).performClick();
        confirm();
        await(() -> texts(detail.findViewById(R.id.monitorTypeCode_tv)).contains("监测点类型代码:YL-JC"));
        assertEquals("YL-JC", field(records("sz_monitor_types", "monitorTypeName", "雨量监测").get(0), "monitorTypeCode"));
        detail.findViewById(R.id.delete).performClick();
        confirm();
        await(detail::isFinishing);
        assertTrue(records("sz_monitor_types", "monitorTypeName", "雨量监测").isEmpty());
        shadowOf(a).receiveResult(detail.getIntent(), 1, null);
        await(() -> !texts(rv).contains("雨量监测"));
    }

    @Test
    public void aTypeIsLoadedByItsId() {
        TestServer.Kept<MonitorTypeInfo> loaded = new TestServer.Kept<>();
        new MonitorTypeDetailModel().getMonitorTypeById("1", loaded);
        await(() -> loaded.data != null);
        assertEquals("SZJC", loaded.data.getMonitorTypeCode());
    }

    @Test
    public void aTargetIsLoadedByItsId() {
        TestServer.Kept<MonitorTargetInfo> loaded = new TestServer.Kept<>();
        new MonitorTargetDetailModel().getMonitorTargetById("1", loaded);
        await(() -> loaded.data != null);
        assertEquals("ph", loaded.data.getMonitorArmCode());
    }

    @Test
    public void indicatorsAreAddedEditedAndDeleted() {
        MonitorTargetActivity a = Robolectric.buildActivity(MonitorTargetActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("氨氮") && texts(rv).contains("雨量"));

        a.findViewById(R.id.add).performClick();
        Dialog add = latest(AddMonitorTargetDialog.class);
        View form = add.getWindow().getDecorView();
        type(form, R.id.monitorArmName_et, "总磷");
        add.findViewById(R.id.ok).performClick();
        assertEquals("存在必填项没有填写", ShadowToast.getTextOfLatestToast());
        type(form, R.id.monitorArmCode_et, "tp");
        type(form, R.id.monitorArmUnit_et, "mg/L");
        type(form, R.id.toplimit_et, "0.4");
        type(form, R.id.downlimit_et, "0");
        add.findViewById(R.id.ok).performClick();
        await(() -> texts(rv).contains("总磷"));
        assertEquals("0.4", field(records("sz_monitor_arms", "monitorArmName", "总磷").get(0), "toplimit"));

        MonitorTargetDetailActivity detail = openRow(a, rv, "氨氮", MonitorTargetDetailActivity.class);
        detail.findViewById(R.id.edit).performClick();
        Dialog edit = latest(EditMonitorTargetDialog.class);
        EditText top = edit.findViewById(R.id.toplimit_et);
        assertEquals("1.5", top.getText().toString());
        top.setText("2.0");
        edit.findViewById(R.id.ok).performClick();
        confirm();
        await(() -> texts(detail.findViewById(R.id.toplimit_tv)).contains("上限值:2.0"));
        assertEquals("2.0", field(records("sz_monitor_arms", "monitorArmName", "氨氮").get(0), "toplimit"));

        detail.findViewById(R.id.delete).performClick();
        confirm();
        await(detail::isFinishing);
        assertTrue(records("sz_monitor_arms", "monitorArmName", "氨氮").isEmpty());
        assertFalse(records("sz_monitor_arms", "monitorArmName", "PH").isEmpty());
    }
}
