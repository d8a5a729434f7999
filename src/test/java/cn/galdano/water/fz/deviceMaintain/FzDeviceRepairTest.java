package cn.galdano.water.fz.deviceMaintain;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.deviceMaintain.entity.OrderEditInfo;
import cn.galdano.water.fz.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.fz.deviceMaintain.dialog.UsedDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The fuzhou service work cards (fz.deviceMaintain): the cards of each status tab, taking a card
 * that waits to be taken, and the dialog that adds a used part.
 */
@RunWith(RobolectricTestRunner.class)
public class FzDeviceRepairTest {

    @Before
    public void setUp() {
        TestServer.startFzLoggedIn();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void aWaitingCardIsTakenAndLeavesItsTab() {
        DeviceRepairActivity a = Robolectric.buildActivity(DeviceRepairActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.listview);
        TestServer.await(() -> TestServer.shows(list, "通惠河泵站"));
        assertFalse(TestServer.shows(list, "东便门调蓄池"));

        list.getChildAt(0).findViewById(R.id.ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> "3".equals(Json.text(TestServer.records("dm_orders", "ID", "2").get(0).get("Status"))));
        TestServer.await(() -> !TestServer.shows(list, "通惠河泵站"));

        a.findViewById(R.id.send_rb).performClick();
        TestServer.await(() -> TestServer.shows(list, "东便门调蓄池"));
    }

    @Test
    public void theUsedPartDialogHandsOnWhatWasTyped() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UsedDialog dialog = new UsedDialog(host);
        final OrderEditInfo[] added = new OrderEditInfo[1];
        dialog.setData(host, "更换部件", 1);
        dialog.setAddUsed((edit, info) -> added[0] = info);
        dialog.show();
        assertEquals("更换部件", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请填入相关数据", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.name)).setText("轴承");
        ((EditText) dialog.findViewById(R.id.checkPerson)).setText("林工");
        ((EditText) dialog.findViewById(R.id.sum)).setText("2");
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("轴承", added[0].getName_et());
        assertEquals(2, added[0].getNum_et());
        assertEquals(1, added[0].getType());
        assertFalse(dialog.isShowing());
    }
}
