package cn.galdano.water.deviceMaintain;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairDetailActivity2;
import cn.galdano.water.deviceMaintain.activity.EditMsgActivity;
import cn.galdano.water.deviceMaintain.dialog.UsedDialog;
import cn.galdano.water.fz.mvp.activity.UploadWorkCardPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.addPhoto;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.click;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.popup;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The repair orders by status tab: an order not yet taken is listed under its tab, taken after
 * confirming, and then leaves that tab. An order's site form shows what it holds and takes a
 * description typed on its edit screen; its base tab shows its site, and a photo uploaded before
 * the repair (drawn under native graphics) is listed on its photo tab; a part used, added in its dialog, is listed on the
 * expense list, which is saved with its result; the site form is saved; a repaired order is
 * submitted for review, and an order is collected once.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRepairTest {

    @Before
    public void setUp() {
        TestServer.start("fuzhou", "3");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void waitingOrderIsTakenAndLeavesItsTab() {
        DeviceRepairActivity a = Robolectric.buildActivity(DeviceRepairActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listview);
        await(() -> texts(list).contains("通惠河泵站"));
        assertFalse(texts(list).contains("东便门调蓄池"));

        View row = list.getChildAt(0);
        row.findViewById(R.id.ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> "3".equals(field(records("dm_orders", "ID", "2").get(0), "Status")));
        await(() -> !texts(list).contains("通惠河泵站"));

        a.findViewById(R.id.send_rb).performClick();
        await(() -> texts(list).contains("东便门调蓄池"));
    }

    @Test
    public void anOrderWithoutANameShowsNoOtherOrdersName() {
        TestServer.put("dm_orders", "{\"ID\": 6, \"Name\": \"\", \"ServiceDate\": \"2024-05-09\", \"Status\": 4}");
        DeviceRepairActivity a = Robolectric.buildActivity(DeviceRepairActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listview);
        await(() -> texts(list).contains("通惠河泵站"));
        a.findViewById(R.id.has_done_rb).performClick();
        await(() -> texts(list).contains("2024-05-09"));
        assertFalse(texts(list).contains("通惠河泵站"));
    }

    @Test
    public void anOrderOpensOnItsBaseMessageWithItsRepairers() {
        DeviceRepairActivity a = Robolectric.buildActivity(DeviceRepairActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listview);
        await(() -> texts(list).contains("通惠河泵站"));
        a.findViewById(R.id.send_rb).performClick();
        await(() -> texts(list).contains("东便门调蓄池"));
        list.getChildAt(0).findViewById(R.id.ll).performClick();
        DeviceRepairDetailActivity2 detail = next(a, DeviceRepairDetailActivity2.class);
        await(() -> detail.findViewById(R.id.CheckPerson1_tv) != null && text(detail, R.id.CheckPerson1_tv).contains("林工"));
        assertEquals("陈工  林工  ", text(detail, R.id.CheckPerson1_tv));
        assertEquals("调蓄池液位计", text(detail, R.id.DeviceName_et));
    }

    @Test
    public void siteFormTakesTheDescriptionTypedOnTheEditScreen() {
        Intent order = new Intent().putExtra("new_case", "1").putExtra("step_what", "1")
                .putExtra("name_case", "东便门调蓄池").putExtra("collect_repair", "0");
        DeviceRepairDetailActivity2 a = Robolectric.buildActivity(DeviceRepairDetailActivity2.class, order).setup().get();
        await(() -> a.findViewById(R.id.Why) != null && "液位计接线松动".equals(text(a, R.id.Why)));

        a.findViewById(R.id.Details_ll).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditMsgActivity.class.getName(), edit.intent.getComponent().getClassName());
        EditMsgActivity editor = Robolectric.buildActivity(EditMsgActivity.class, edit.intent).setup().get();
        type(editor, R.id.problem_et, "液位计读数跳变");
        assertEquals("21", text(editor, R.id.count_tv));
        editor.findViewById(R.id.submit_tv).performClick();
        assertEquals(2222, shadowOf(editor).getResultCode());

        shadowOf(a).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("液位计读数跳变", text(a, R.id.Details));
    }

    @Test
    public void aPartAddedInItsDialogIsListedOnTheExpenseList() {
        Intent order = new Intent().putExtra("new_case", "1").putExtra("step_what", "2")
                .putExtra("name_case", "东便门调蓄池").putExtra("collect_repair", "0");
        DeviceRepairDetailActivity2 a = Robolectric.buildActivity(DeviceRepairDetailActivity2.class, order).setup().get();
        await(() -> a.findViewById(R.id.factory_tv) != null && ((RadioButton) a.findViewById(R.id.factory_tv)).isChecked());

        click(a.findViewById(R.id.add_replace_tv));
        Dialog used = lastDialog();
        assertEquals(UsedDialog.class, used.getClass());
        assertEquals("添加零件", text(used.getWindow().getDecorView(), R.id.title));
        type(used, R.id.name, "液位计接线端子");
        type(used, R.id.checkPerson, "林工");
        type(used, R.id.sum, "1.5");
        used.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请填入相关数据", ShadowToast.getTextOfLatestToast());
        assertTrue(used.isShowing());
        type(used, R.id.sum, "2");
        used.findViewById(R.id.confirm_tv).performClick();
        assertFalse(used.isShowing());
        View parts = a.findViewById(R.id.had_replace_rv);
        assertShows(parts, "液位计接线端子");
        assertShows(parts, "林工");
        assertEquals(View.GONE, a.findViewById(R.id.no_data_iv).getVisibility());
        // saved with the list, the part is listed when the order is opened again
        ((RadioButton) a.findViewById(R.id.SolutionResult_1)).setChecked(true);
        click(a.findViewById(R.id.next_step_tv));
        await(() -> "1".equals(field(records("dm_orders", "ID", "1").get(0), "SolutionResult")));
        DeviceRepairDetailActivity2 again = order("1", "2");
        await(() -> again.findViewById(R.id.had_replace_rv) != null && texts(again.findViewById(R.id.had_replace_rv)).contains("液位计接线端子"));
    }

    private static DeviceRepairDetailActivity2 order(String id, String step) {
        Intent order = new Intent().putExtra("new_case", id).putExtra("step_what", step)
                .putExtra("name_case", "东便门调蓄池").putExtra("collect_repair", "0");
        return Robolectric.buildActivity(DeviceRepairDetailActivity2.class, order).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrderShowsItsSiteAndAPhotoUploadedBeforeTheRepair() throws Exception {
        DeviceRepairDetailActivity2 a = order("1", "0");
        await(() -> a.findViewById(R.id.Unit_tv) != null && "鼓楼区排水所".equals(text(a, R.id.Unit_tv)));
        assertEquals("鼓楼区东便门路1号", text(a, R.id.Address_tv));
        assertEquals("液位计读数异常", text(a, R.id.ServiceReson_tv));
        click(a.findViewById(R.id.take_photo_tv));
        click(a.findViewById(R.id.upload_tv));
        UploadWorkCardPhotoActivity upload = next(a, UploadWorkCardPhotoActivity.class);
        addPhoto(upload, upload.findViewById(R.id.photo_rv));
        click(upload.findViewById(R.id.type_rl));
        ((ListView) popup().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        click(upload.findViewById(R.id.confirm_tv));
        await(upload::isFinishing);
        RecyclerView before = a.findViewById(R.id.have_photo_rv);
        await(() -> before.getAdapter() != null && before.getAdapter().getItemCount() == 1);
    }

    @Test
    public void siteFormIsSavedAndGoesOnToTheExpenseList() {
        DeviceRepairDetailActivity2 a = order("1", "1");
        await(() -> a.findViewById(R.id.Why) != null && "液位计接线松动".equals(text(a, R.id.Why)));
        ((RadioButton) a.findViewById(R.id.Solution_2)).setChecked(true);
        click(a.findViewById(R.id.next_step_tv));
        await(() -> "2".equals(field(records("dm_orders", "ID", "1").get(0), "Solution")));
        assertEquals("液位计接线松动", field(records("dm_orders", "ID", "1").get(0), "Why"));
        await(() -> a.findViewById(R.id.money_list_tv).isSelected());
    }

    @Test
    public void expenseListIsSavedWithItsResult() {
        DeviceRepairDetailActivity2 a = order("1", "2");
        await(() -> a.findViewById(R.id.factory_tv) != null && ((RadioButton) a.findViewById(R.id.factory_tv)).isChecked());
        click(a.findViewById(R.id.next_step_tv));
        assertEquals("解决结果为必选项，请选择", ShadowToast.getTextOfLatestToast());

        ((RadioButton) a.findViewById(R.id.SolutionResult_1)).setChecked(true);
        click(a.findViewById(R.id.next_step_tv));
        await(() -> "1".equals(field(records("dm_orders", "ID", "1").get(0), "SolutionResult")));
        await(() -> a.findViewById(R.id.take_photo_tv).isSelected());
    }

    @Test
    public void anOrderThatDoesNotLoadIsNotSaved() {
        DeviceRepairDetailActivity2 a = order("99", "2");
        // the loading dialog closes once the server has answered
        await(() -> a.findViewById(R.id.pump_tv) != null && !ShadowDialog.getLatestDialog().isShowing());
        click(a.findViewById(R.id.pump_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_data_iv).getVisibility());
        ((RadioButton) a.findViewById(R.id.SolutionResult_1)).setChecked(true);
        click(a.findViewById(R.id.next_step_tv));
        assertTrue(records("dm_orders", "ID", "99").isEmpty());
    }

    /** Opens an order on its review tab, once the order is loaded (its review block hidden while not submitted). */
    private static DeviceRepairDetailActivity2 reviewTab(String id) {
        DeviceRepairDetailActivity2 a = order(id, "1");
        click(a.findViewById(R.id.check_tv));
        await(() -> a.findViewById(R.id.check_ll).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void aRepairedOrderIsSubmittedForReview() {
        TestServer.put("dm_orders", "{\"ID\": 5, \"Name\": \"晋安泵站\", \"Status\": 3}");
        View report = reviewTab("5").findViewById(R.id.report_tv);
        click(report);
        awaitToast("提交成功");
        assertEquals("1", field(records("dm_orders", "ID", "5").get(0), "Table12"));
        assertEquals(View.GONE, report.getVisibility());
    }

    @Test
    public void anOrderNotRepairedIsNotSubmitted() {
        click(reviewTab("1").findViewById(R.id.report_tv));
        assertEquals("请在修理情况中，选择解决结果", ShadowToast.getTextOfLatestToast());
        assertNull(field(records("dm_orders", "ID", "1").get(0), "Table12"));
    }

    @Test
    public void anOrderIsCollected() {
        TestServer.startFzLoggedIn();
        DeviceRepairDetailActivity2 a = order("1", "1");
        click(a.findViewById(R.id.collect));
        awaitToast("收藏成功");
        assertEquals("3", field(records("fz_repair_collection", "repair_id", "1").get(0), "user_id"));
        click(a.findViewById(R.id.collect));
        assertEquals("早已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records("fz_repair_collection", "repair_id", "1").size());
    }
}
