package cn.galdano.water.deviceMaintain;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairDetailActivity2;
import cn.galdano.water.deviceMaintain.activity.EditMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The repair orders by status tab: an order not yet taken is listed under its tab, taken after
 * confirming, and then leaves that tab. An order's site form shows what it holds and takes a
 * description typed on its edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRepairTest {

    @Before
    public void setUp() {
        TestServer.start("fuzhou", "3");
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
}
