package cn.galdano.water.sz.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.mine.activity.BellActivity;
import cn.galdano.water.sz.mine.activity.CollectTargetActicity;
import cn.galdano.water.sz.mine.activity.GroupManageActivity;
import cn.galdano.water.sz.mine.activity.TargetDetailActivity2;
import cn.galdano.water.sz.mine.activity.UserAddActivity;
import cn.galdano.water.sz.mine.activity.UserManageActivity;
import cn.galdano.water.sz.onlinemonitor.activity.ProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou user-centre screens that list what the server holds: user groups, users, a collected
 * indicator's last value and history; the notification setting and the collected devices kept on
 * the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SzMineScreensTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void groupManageListsTheServersGroups() {
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        assertEquals("用户组管理", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = activity.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        assertEquals("管理员", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.groupname)).getText().toString());
        assertEquals("2", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.groupid)).getText().toString());
    }

    @Test
    public void userManageListsSuzhouUsersAndOpensTheAddScreen() {
        UserManageActivity activity = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1);
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.username);
            if ("szadmin".equals(name.getText().toString())) {
                assertEquals("邮箱地址:admin@suzhou.test",
                        ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.email)).getText().toString());
                found = true;
            }
        }
        assertTrue(found);

        activity.findViewById(R.id.add).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAddActivity.class.getName(), next.getComponent().getClassName());
        UserAddActivity add = Robolectric.buildActivity(UserAddActivity.class, next).setup().get();
        add.findViewById(R.id.back).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void bellChoiceIsKept() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("BELL_SATTUS", "");
        BellActivity activity = Robolectric.buildActivity(BellActivity.class).setup().get();
        activity.findViewById(R.id.bell_only_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bell_only_ll", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("BELL_SATTUS"));

        BellActivity again = Robolectric.buildActivity(BellActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.bell_only_tv)).isChecked());
    }

    @Test
    public void collectedIndicatorShowsItsLastValueAndHistory() {
        // as the collected-indicator list opens a row of facility type 2
        Intent row = new Intent().putExtra("monitor_code", "PK-JGM-01").putExtra("monitor_id", 1)
                .putExtra("index_name", "氨氮").putExtra("index_id", 3);
        TargetDetailActivity2 activity = Robolectric.buildActivity(TargetDetailActivity2.class, row).setup().get();
        await(() -> "护城河".equals(text(activity, R.id.name_tv)));
        ProgressView gauge = activity.findViewById(R.id.target_pv);
        assertEquals("氨氮", gauge.getTarget());
        assertEquals(1.9f, gauge.getValue(), 0.001f);
        // the scale reaches one limit span (0..1.5) beyond each limit
        assertEquals(3f, gauge.getMaxValue(), 0.001f);
        await(() -> activity.findViewById(R.id.target_ht).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.blank_data).getVisibility());
    }

    @Test
    public void collectedDevicesShowBlankWhenNoneIsKept() {
        CollectTargetActicity activity = Robolectric.buildActivity(CollectTargetActicity.class).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.target_rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blank_data).getVisibility());
    }
}
