package cn.galdano.water.sz.device;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.sz.device.activity.AcceptanceDetailActivity;
import cn.galdano.water.sz.device.activity.DeviceActivity;
import cn.galdano.water.sz.device.activity.FaultStaticsDetailActivity;
import cn.galdano.water.sz.device.activity.InstallDetailActivity;
import cn.galdano.water.sz.device.activity.RepairDetailActivity;
import cn.galdano.water.sz.emergency.SzStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.galdano.water.sz.emergency.SzStub.assertShows;
import static cn.galdano.water.sz.emergency.SzStub.await;
import static cn.galdano.water.sz.emergency.SzStub.lastDialog;
import static cn.galdano.water.sz.emergency.SzStub.openRow;
import static cn.galdano.water.sz.emergency.SzStub.pick;
import static cn.galdano.water.sz.emergency.SzStub.records;
import static cn.galdano.water.sz.emergency.SzStub.texts;
import static cn.galdano.water.sz.emergency.SzStub.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The device records screen: its install, acceptance, repair and fault statistics tabs list and
 * search the server's records and open their details; an install is added from the bar and
 * deleted from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordsTest {

    @Before
    public void setUp() {
        SzStub.start();
    }

    private static void search(Activity host, String condition, String text) {
        host.findViewById(R.id.condition).performClick();
        pick(condition);
        type(host.getWindow().getDecorView(), R.id.search_et, text);
        host.findViewById(R.id.search).performClick();
    }

    private static RecyclerView list(Activity host) {
        return host.findViewById(R.id.recyclerView);
    }

    @Test
    public void installIsAddedSearchedShownAndDeleted() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        await(() -> texts(list(host)).contains("设备名称:平江路泵站1号泵"));
        assertShows(list(host), "安装人: 孙巡");

        host.findViewById(R.id.add).performClick();
        Dialog add = lastDialog();
        View form = add.getWindow().getDecorView();
        type(form, R.id.deviceID_et, "SZ-VALVE-009");
        type(form, R.id.deviceName_et, "娄门调节阀");
        type(form, R.id.userid_et, "2");
        add.findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> records("device_installs", "deviceName", "娄门调节阀").size() == 1);

        search(host, "设备名称", "娄门调节阀");
        await(() -> !texts(list(host)).contains("平江路泵站1号泵"));
        InstallDetailActivity detail = openRow(host, list(host), "娄门调节阀", InstallDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.deviceID_tv)).contains("SZ-VALVE-009"));
        assertShows(detail.findViewById(R.id.title), "娄门调节阀");
        assertFalse(texts(detail.findViewById(R.id.Datetime_tv)).trim().isEmpty());

        detail.findViewById(R.id.delete).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> records("device_installs", "deviceName", "娄门调节阀").isEmpty());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceptanceAndRepairTabsSearchAndShowTheirRecords() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        host.findViewById(R.id.device_acceptance).performClick();
        await(() -> texts(list(host)).contains("验收人: 张建"));
        search(host, "验收人", "李清");
        await(() -> !texts(list(host)).contains("张建"));
        AcceptanceDetailActivity check = openRow(host, list(host), "李清", AcceptanceDetailActivity.class);
        await(() -> texts(check.findViewById(R.id.accepterTel_tv)).contains("13900000202"));
        assertShows(check.findViewById(R.id.deviceName_tv), "外城河节制闸");
        assertShows(check.findViewById(R.id.checkTime_tv), "2019-04-20 16:00:00");

        ((android.widget.RadioButton) host.findViewById(R.id.device_repair)).setChecked(true);
        host.findViewById(R.id.device_repair).performClick();
        await(() -> texts(list(host)).contains("维修人:孙巡"));
        search(host, "设备编号", "SZ-PUMP-001");
        await(() -> !texts(list(host)).contains("孙巡"));
        RepairDetailActivity fix = openRow(host, list(host), "维修人:周检", RepairDetailActivity.class);
        await(() -> texts(fix.findViewById(R.id.fixTel_tv)).contains("13900000206"));
        assertShows(fix.findViewById(R.id.charge_tv), "王志");
        assertShows(fix.findViewById(R.id.fixTime_tv), "2019-06-05 08:40:00");
    }

    @Test
    public void faultStatisticsAreSearchedByCorpAndShown() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        ((android.widget.RadioButton) host.findViewById(R.id.fault_statics)).setChecked(true);
        host.findViewById(R.id.fault_statics).performClick();
        await(() -> texts(list(host)).contains("供货商:苏州水泵厂"));
        search(host, "供货商", "环仪");
        await(() -> !texts(list(host)).contains("苏州水泵厂"));
        FaultStaticsDetailActivity detail = openRow(host, list(host), "娄门水质监测仪", FaultStaticsDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.repairRate)).contains("5%"));
        assertShows(detail.findViewById(R.id.supplyTel), "025-88000002");
    }

    @Test
    public void aSearchWithNoResultShowsTheBlankAndAnUnknownRecordIsRefused() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        host.findViewById(R.id.device_acceptance).performClick();
        await(() -> texts(list(host)).contains("张建"));
        search(host, "验收人", "无此人");
        await(() -> host.findViewById(R.id.blank_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.findViewById(R.id.search_ll).getVisibility());
        assertEquals(View.GONE, list(host).getVisibility());

        android.content.Intent intent = new android.content.Intent().putExtra("check_id", "999");
        Robolectric.buildActivity(AcceptanceDetailActivity.class, intent).setup();
        await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
