package cn.galdano.water.sz.device;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.sz.device.activity.AcceptanceDetailActivity;
import cn.galdano.water.sz.device.activity.DeviceActivity;
import cn.galdano.water.sz.device.activity.FaultStaticsDetailActivity;
import cn.galdano.water.sz.device.activity.InstallDetailActivity;
import cn.galdano.water.sz.device.activity.RepairDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.search;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The device records screen: its install, acceptance, repair and fault statistics tabs list and
 * search the server's records and open their details; installs and repairs are added from the bar
 * and deleted from their details.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordsTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    private static RecyclerView list(Activity host) {
        return host.findViewById(R.id.recyclerView);
    }

    /** Waits until no list is loading (the loading dialog is gone). */
    private static void idle() {
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Fills the add dialog that the bar's add button opens for the tab shown, and sends it. */
    private static void add(Activity host, int[] ids, String... values) {
        idle();
        host.findViewById(R.id.add).performClick();
        Dialog add = lastDialog();
        for (int i = 0; i < ids.length; i++) {
            type(add.getWindow().getDecorView(), ids[i], values[i]);
        }
        add.findViewById(R.id.confirm_user_dialog).performClick();
    }

    /**
     * Shows the tab of button id once the screen is idle (a tab loads its list again; the loading
     * dialog keeps the tabs from being switched mid-load).
     */
    private static void tab(Activity host, int id) {
        idle();
        ((RadioButton) host.findViewById(id)).setChecked(true);
        host.findViewById(id).performClick();
    }

    private static boolean lists(Activity host, String text) {
        return list(host) != null && texts(list(host)).contains(text);
    }

    @Test
    public void installIsAddedFoundShownAndDeleted() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        add(host, new int[]{R.id.deviceID_et, R.id.deviceName_et, R.id.userid_et}, "SZ-VALVE-009", "娄门调节阀", "2");
        await(() -> records("device_installs", "deviceName", "娄门调节阀").size() == 1);
        tab(host, R.id.fault_statics);
        tab(host, R.id.device_install);
        await(() -> lists(host, "设备名称:娄门调节阀"));
        search(host, "设备ID", "SZ-VALVE-009");
        await(() -> lists(host, "设备编号: SZ-VALVE-009"));

        InstallDetailActivity detail = openRow(host, list(host), "娄门调节阀", InstallDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.deviceID_tv)).contains("SZ-VALVE-009"));
        assertShows(detail.findViewById(R.id.title), "娄门调节阀");
        assertFalse(texts(detail.findViewById(R.id.Datetime_tv)).trim().isEmpty());

        detail.findViewById(R.id.delete).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("操作成功");
        assertTrue(records("device_installs", "deviceName", "娄门调节阀").isEmpty());
    }

    @Test
    public void acceptanceIsSearchedAndShown() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        tab(host, R.id.device_acceptance);
        await(() -> lists(host, "验收人: 张建"));
        search(host, "验收人", "李清");
        await(() -> list(host) != null && !texts(list(host)).contains("张建"));
        AcceptanceDetailActivity check = openRow(host, list(host), "李清", AcceptanceDetailActivity.class);
        await(() -> texts(check.findViewById(R.id.accepterTel_tv)).contains("13900000202"));
        assertShows(check.findViewById(R.id.deviceName_tv), "外城河节制闸");
        assertShows(check.findViewById(R.id.checkTime_tv), "2019-04-20 16:00:00");
    }

    @Test
    public void repairIsAddedFoundShownAndDeleted() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        tab(host, R.id.device_repair);
        add(host, new int[]{R.id.deviceID_et, R.id.deviceName_et, R.id.fixMan_et, R.id.fixTel_et, R.id.charge_et},
                "SZ-WQ-003", "娄门水质监测仪", "周检", "13900000206", "张建");
        await(() -> records("device_fixes", "fixMan", "周检").size() == 1);
        tab(host, R.id.device_install);
        tab(host, R.id.device_repair);
        await(() -> lists(host, "维修人:周检"));
        search(host, "维修人", "周检");
        await(() -> lists(host, "维修电话:13900000206"));

        RepairDetailActivity fix = openRow(host, list(host), "维修人:周检", RepairDetailActivity.class);
        await(() -> texts(fix.findViewById(R.id.fixTel_tv)).contains("13900000206"));
        assertShows(fix.findViewById(R.id.charge_tv), "张建");
        assertShows(fix.findViewById(R.id.deviceID_tv), "SZ-WQ-003");

        fix.findViewById(R.id.delete).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("操作成功");
        assertTrue(records("device_fixes", "fixMan", "周检").isEmpty());
    }

    @Test
    public void faultStatisticsAreSearchedByCorpAndShown() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        tab(host, R.id.fault_statics);
        await(() -> lists(host, "供货商:苏州水泵厂"));
        search(host, "供货商", "环仪");
        await(() -> list(host) != null && !texts(list(host)).contains("苏州水泵厂"));
        FaultStaticsDetailActivity detail = openRow(host, list(host), "娄门水质监测仪", FaultStaticsDetailActivity.class);
        await(() -> texts(detail.findViewById(R.id.repairRate)).contains("5%"));
        assertShows(detail.findViewById(R.id.supplyTel), "025-88000002");
    }

    @Test
    public void aSearchWithNoResultShowsTheBlankAndAnUnknownRecordIsRefused() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        tab(host, R.id.device_acceptance);
        await(() -> lists(host, "张建"));
        search(host, "验收人", "无此人");
        await(() -> host.findViewById(R.id.blank_img).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, host.findViewById(R.id.search_ll).getVisibility());
        assertEquals(View.GONE, list(host).getVisibility());

        android.content.Intent intent = new android.content.Intent().putExtra("check_id", "999");
        Robolectric.buildActivity(AcceptanceDetailActivity.class, intent).setup();
        awaitToast("记录不存在");
    }

    @Test
    public void afterAnEmptySearchTheSearchBarStaysAndTakesTextAgain() {
        final DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        for (int id : new int[]{R.id.fault_statics, R.id.device_repair}) {
            tab(host, id);
            idle();
            host.findViewById(R.id.condition).performClick();
            pick("全部");
            search(host, "负责人", "无此人");
            assertTrue(host.findViewById(R.id.search_et).isFocusableInTouchMode());
            await(() -> host.findViewById(R.id.blank_img).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, host.findViewById(R.id.search_ll).getVisibility());
        }
    }

    @Test
    public void anUnknownRepairRecordIsRefused() {
        Robolectric.buildActivity(RepairDetailActivity.class, new android.content.Intent().putExtra("maintain_id", "999")).setup();
        awaitToast("记录不存在");
    }
}
