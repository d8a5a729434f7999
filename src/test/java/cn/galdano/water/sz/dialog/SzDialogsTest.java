package cn.galdano.water.sz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou dialogs: the device record forms post to the server stand-in, the delete dialog
 * removes the record, the confirm dialog reports which button was pressed, and a custom dialog
 * shows the layout it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class SzDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestServer.start("suzhou");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void checkFormAddsARecordThatTheDeleteDialogRemoves() {
        CheckDialog check = new CheckDialog(activity);
        check.setData("add", activity);
        check.show();
        assertEquals("添加验收设备", ((TextView) check.findViewById(R.id.title_user_dialog)).getText().toString());
        ((EditText) check.findViewById(R.id.deviceID_et)).setText("SZ-D-9");
        ((EditText) check.findViewById(R.id.accepter_et)).setText("李工");
        check.findViewById(R.id.confirm_user_dialog).performClick();
        assertFalse(check.isShowing());
        awaitToast("添加成功");
        JsonObject record = StubServers.store().find("device_checks", "deviceID", "SZ-D-9");
        assertNotNull(record);
        assertEquals("李工", record.get("accepter").getAsString());

        DeleteDeviceDialog delete = new DeleteDeviceDialog(activity);
        delete.setData(activity, record.get("id").getAsString(), 2);
        delete.show();
        delete.findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("操作成功");
        assertNull(StubServers.store().find("device_checks", "deviceID", "SZ-D-9"));
        assertFalse(delete.isShowing());
    }

    @Test
    public void installAndRepairFormsPostTheirFields() {
        InstallDialog install = new InstallDialog(activity);
        install.setData("add", activity);
        install.show();
        ((EditText) install.findViewById(R.id.deviceName_et)).setText("液位计");
        install.findViewById(R.id.confirm_user_dialog).performClick();
        MaintainDialog fix = new MaintainDialog(activity);
        fix.setData("add", activity);
        fix.show();
        ((EditText) fix.findViewById(R.id.fixMan_et)).setText("王工");
        fix.findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> !StubServers.store().list("device_installs").isEmpty() && !StubServers.store().list("device_fixes").isEmpty());
        assertEquals("液位计", StubServers.store().list("device_installs").get(0).get("deviceName").getAsString());
        assertEquals("王工", StubServers.store().list("device_fixes").get(0).get("fixMan").getAsString());
    }

    @Test
    public void refusedRequestIsToasted() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", "1");
        CheckDialog check = new CheckDialog(activity);
        check.setData("add", activity);
        check.show();
        check.findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse("添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmDialogReportsTheButtonPressed() {
        final List<String> pressed = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity).setTitle("确定退出吗?")
                .setOnOkClickListener(() -> pressed.add("ok"))
                .setOnCancelClickListener(() -> pressed.add("cancel"));
        dialog.show();
        assertEquals("确定退出吗?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("[ok]", pressed.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theOtherDialogsOpenWithTheirLayouts() {
        AlarmDialog alarm = new AlarmDialog(activity);
        alarm.show();
        alarm.setData("泵站告警");
        assertEquals("泵站告警", ((TextView) alarm.findViewById(R.id.title_user_dialog)).getText().toString());
        alarm.findViewById(R.id.confirm_user_dialog).performClick();
        assertFalse(alarm.isShowing());

        EditMyMessageDialog edit = new EditMyMessageDialog(activity);
        edit.show();
        edit.setData("邮箱", "a@b.c");
        assertEquals("修改邮箱", ((TextView) edit.findViewById(R.id.title_user_dialog)).getText().toString());
        assertEquals("a@b.c", ((TextView) edit.findViewById(R.id.username_drp)).getText().toString());

        Dialog[] others = {new EditSexMessageDialog(activity), new ResetPassswordDialog(activity), new PurchaseDialog(activity),
                new EnableDialog(activity), new GroupNameDialog(activity), new DeleteMonitorParamsDialog(activity), new LayerDialog(activity)};
        String[] titles = {"性别", "重置密码", "添加采购设备", "提示", "编辑用户名", "确定要删除该数据吗？", null};
        for (int i = 0; i < others.length; i++) {
            others[i].show();
            assertTrue(others[i].isShowing());
            if (titles[i] != null) {
                TextView title = others[i].findViewById(R.id.title_user_dialog) != null
                        ? (TextView) others[i].findViewById(R.id.title_user_dialog) : (TextView) others[i].findViewById(R.id.title);
                assertEquals(titles[i], title.getText().toString());
            }
            others[i].dismiss();
        }
    }

    @Test
    public void timeDialogHandsBackTheShownTimes() {
        final List<String> times = new ArrayList<>();
        cn.galdano.water.sz.mine.activity.TimeDialog dialog =
                new cn.galdano.water.sz.mine.activity.TimeDialog(activity, "2019-06-01 08:00", "2019-06-02 08:00");
        dialog.setOkClickListener((start, end) -> times.add(start + "~" + end));
        dialog.show();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("[2019-06-01 08:00~2019-06-02 08:00]", times.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customDialogShowsItsLayoutAtItsGravity() {
        // nothing in the program makes one: a subclass fills the given layout in initView
        CustomDialog dialog = new CustomDialog(activity, R.layout.dialog_comfirm, R.style.loadingDialogStyle, Gravity.BOTTOM) {
            @Override
            public void initView() {
                ((TextView) findViewById(R.id.title)).setText("确定删除吗?");
            }
        };
        dialog.show();
        assertEquals("确定删除吗?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
