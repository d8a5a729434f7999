package cn.galdano.water.deviceMaintain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairDetailActivity2;
import cn.galdano.water.deviceMaintain.dialog.AddMaintainDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;

/**
 * A repair order is created in the dialog: district, group, members, facility type, facility and
 * device are picked from the server's lists; the order is stored and dispatched.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMaintainDialogTest {

    @Before
    public void setUp() {
        TestServer.start("fuzhou", "3");
    }

    /** Clicks the name of the row of a list in the dialog that shows text, once it is listed. */
    private static void choose(Dialog dialog, int list, String text) {
        RecyclerView rv = dialog.findViewById(list);
        await(() -> texts(rv).contains(text));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View name = rv.getChildAt(i).findViewById(R.id.name);
            if (texts(name).contains(text)) {
                name.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    @Test
    public void repairOrderIsCreatedAndDispatched() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddMaintainDialog dialog = new AddMaintainDialog(host);
        dialog.setData(host);
        dialog.show();

        dialog.findViewById(R.id.conform).performClick();
        assertEquals("请选择设施所在行政区", ShadowToast.getTextOfLatestToast());

        choose(dialog, R.id.choose_address_rv, "鼓楼区");
        choose(dialog, R.id.choose_group_rv, "鼓楼维修组");
        dialog.findViewById(R.id.conform).performClick();
        assertEquals("请选择组员", ShadowToast.getTextOfLatestToast());
        choose(dialog, R.id.choosed_member_rv, "林工");
        choose(dialog, R.id.choose_type_device_rv, "调蓄池");
        choose(dialog, R.id.choosed_name_device_rv, "东便门调蓄池");
        choose(dialog, R.id.choosed_kinds_device_rv, "调蓄池液位计");

        dialog.findViewById(R.id.conform).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> records("dm_orders", "Name", "东便门调蓄池").size() == 2);
        List<JsonObject> orders = records("dm_orders", "District", "鼓楼区");
        JsonObject created = orders.get(orders.size() - 1);
        assertEquals("2", field(created, "BelongID"));
        assertEquals("2", field(created, "DeviceID"));
        assertEquals("3", field(created, "user"));
        await(() -> "2".equals(field(created, "Status")));
        // the created order opens with the member it was dispatched to
        DeviceRepairDetailActivity2 detail = Robolectric.buildActivity(DeviceRepairDetailActivity2.class,
                new Intent().putExtra("new_case", field(created, "ID")).putExtra("step_what", "0")
                        .putExtra("name_case", "东便门调蓄池").putExtra("collect_repair", "0")).setup().get();
        await(() -> detail.findViewById(R.id.CheckPerson1_tv) != null && text(detail, R.id.CheckPerson1_tv).contains("林工"));
    }

    @Test
    public void anotherTypeOrFacilityDropsTheEarlierPicks() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddMaintainDialog dialog = new AddMaintainDialog(host);
        dialog.setData(host);
        dialog.show();
        choose(dialog, R.id.choose_address_rv, "鼓楼区");
        choose(dialog, R.id.choose_group_rv, "鼓楼维修组");
        choose(dialog, R.id.choosed_member_rv, "林工");
        choose(dialog, R.id.choose_type_device_rv, "调蓄池");
        choose(dialog, R.id.choosed_name_device_rv, "东便门调蓄池");
        choose(dialog, R.id.choosed_kinds_device_rv, "调蓄池液位计");

        // another type asks for its own facility, which goes without the earlier device
        choose(dialog, R.id.choose_type_device_rv, "截流井");
        dialog.findViewById(R.id.conform).performClick();
        assertEquals("请选择设施名称", ShadowToast.getTextOfLatestToast());
        choose(dialog, R.id.choosed_name_device_rv, "护城河1号截流井");
        dialog.findViewById(R.id.conform).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> records("dm_orders", "Name", "护城河1号截流井").size() == 1);
        JsonObject created = records("dm_orders", "Name", "护城河1号截流井").get(0);
        assertEquals("1", field(created, "BelongID"));
        assertEquals("0", field(created, "DeviceID"));
    }
}
