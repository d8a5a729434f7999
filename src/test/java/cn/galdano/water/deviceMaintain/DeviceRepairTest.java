package cn.galdano.water.deviceMaintain;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertFalse;

/**
 * The repair orders by status tab: an order not yet taken is listed under its tab, taken after
 * confirming, and then leaves that tab.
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
}
