package cn.galdano.water.sz.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.activity.AboutActivity;
import cn.galdano.water.mine.activity.FocusWorkActivity;
import cn.galdano.water.sz.SzMainActivity;
import cn.galdano.water.sz.SzMainActivity3;
import cn.galdano.water.sz.mine.activity.BellActivity;
import cn.galdano.water.sz.mine.activity.CollectTargetActicity;
import cn.galdano.water.sz.mine.activity.GroupManageActivity;
import cn.galdano.water.sz.mine.activity.TargetCollectActivity;
import cn.galdano.water.sz.mine.activity.TargetDetailActivity;
import cn.galdano.water.sz.mine.activity.TargetDetailActivity2;
import cn.galdano.water.sz.mine.activity.UserAddActivity;
import cn.galdano.water.sz.mine.activity.UserManageActivity;
import cn.galdano.water.sz.mine.activity.VersionInfoActivity;
import cn.galdano.water.sz.onlinemonitor.activity.ProgressView;
import cn.galdano.water.util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.click;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.put;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou user-centre screens that list what the server holds: user groups, users, a collected
 * indicator's last value and history; the notification setting and the collected devices kept on
 * the device; the user tabs of the main screens with the app version, the collected indicators
 * (deleted together) and the user's own details.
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

    @Test
    public void collectedDevicesAreListedAndOpenTheirDetail() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("collect_target",
                "[{\"device_code\":\"SZ-WQ-01\",\"device_name\":\"娄江水质站\"}]");
        CollectTargetActicity activity = Robolectric.buildActivity(CollectTargetActicity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.target_rv);
        click(row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SZ-WQ-01", next.getStringExtra("monitor_code"));
    }

    /** The user tab of the main screen the login opens, once its page is built. */
    private static SzMainActivity3 userTab() {
        SzMainActivity3 main = Robolectric.buildActivity(SzMainActivity3.class).setup().get();
        click(main.findViewById(R.id.tab_user));
        await(() -> main.findViewById(R.id.version_rl) != null);
        return main;
    }

    @Test
    public void userTabShowsTheAppVersion() {
        SzMainActivity3 main = userTab();
        click(main.findViewById(R.id.version_rl));
        VersionInfoActivity version = next(main, VersionInfoActivity.class);
        assertEquals("版本号：1.0", text(version, R.id.version));
        click(version.findViewById(R.id.back));
        assertTrue(version.isFinishing());
    }

    @Test
    public void followedOrdersOfTheSuzhouUserAreListed() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("userid", "2");
        put("fac_cure_focus", "{\"user_id\": 2, \"patrol_cure_id\": 3}");
        SzMainActivity3 main = userTab();
        click(main.findViewById(R.id.focusWork_tv));
        FocusWorkActivity focus = next(main, FocusWorkActivity.class);
        RecyclerView list = focus.findViewById(R.id.list_rv);
        TestServer.awaitShown(list, "泵站水泵异响");
        // the galdano user's follows are not this user's
        assertFalse(TestServer.shows(list, "雨水井盖破损"));
    }

    @Test
    public void collectedIndicatorsOpenedFromTheUserTabAreDeletedTogether() {
        put("sz_monitor_index_focus", "{\"user_id\": 2, \"monitor_id\": 1, \"facility_type_id\": 2, \"monitor_name\": \"建国门水质站\","
                + " \"index_id\": 1, \"index_ids\": \"1\", \"monitor_index_name\": \"PH\"}");
        put("sz_monitor_index_focus", "{\"user_id\": 2, \"monitor_id\": 1, \"facility_type_id\": 2, \"monitor_name\": \"建国门水质站\","
                + " \"index_id\": 3, \"index_ids\": \"3\", \"monitor_index_name\": \"氨氮\"}");
        SzMainActivity3 main = userTab();
        click(main.findViewById(R.id.collect_tv));
        TargetCollectActivity collected = next(main, TargetCollectActivity.class);
        RecyclerView list = collected.findViewById(R.id.list_rv);
        // two rows and the list's footer
        await(() -> list.getAdapter().getItemCount() == 3);
        assertShows(row(list, 1), "建国门水质站氨氮");

        click(collected.findViewById(R.id.edit_tv));
        click(collected.findViewById(R.id.allSelect_tv));
        assertEquals("已选择2", text(collected, R.id.count_tv));
        click(collected.findViewById(R.id.delete_tv));
        confirm();
        await(() -> StubServers.store().list("sz_monitor_index_focus").isEmpty());
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, collected.findViewById(R.id.blank_data).getVisibility());
    }

    @Test
    public void mapHostsUserTabShowsTheUserAndOpensAbout() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("userid", "2");
        SzMainActivity main = Robolectric.buildActivity(SzMainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_user));
        View top = main.findViewById(R.id.top_rl);
        TestServer.awaitShown(top, "admin@suzhou.test");
        assertShows(top, "szadmin");
        click(main.findViewById(R.id.about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectedDeviceDetailShowsTheReadingAndTheChosenHistory() {
        // as a collected row opens it: the station's code and the indicator (dissolved oxygen)
        Intent row = new Intent().putExtra("monitor_code", "HCH-01").putExtra("index_id", 2);
        TargetDetailActivity detail = Robolectric.buildActivity(TargetDetailActivity.class, row).setup().get();
        await(() -> "护城河".equals(text(detail, R.id.name_tv)));
        ProgressView gauge = detail.findViewById(R.id.target_pv);
        assertEquals("溶解氧", gauge.getTarget());
        assertEquals(5.6f, gauge.getValue(), 0.001f);
        // the first history covers the last ten days, when the station recorded nothing
        await(() -> detail.findViewById(R.id.blank_data).getVisibility() == View.VISIBLE);

        click(detail.findViewById(R.id.select));
        Dialog times = lastDialog();
        ((TextView) times.findViewById(R.id.start)).setText("2024-05-06 00:00:00");
        ((TextView) times.findViewById(R.id.end)).setText("2024-05-06 23:59:00");
        click(times.findViewById(R.id.ok));
        await(() -> detail.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.blank_data).getVisibility());
    }

    @Test
    public void collectedDeviceDetailFirstShowsTheRecentHistory() {
        put("mon_station_records", "{\"monitor_id\": 1, \"time\": \""
                + TimeUtils.getBeforeTime(-2, "yyyy-MM-dd") + " 08:00:00\", \"do\": 6.3}");
        Intent row = new Intent().putExtra("monitor_code", "HCH-01").putExtra("index_id", 2);
        TargetDetailActivity detail = Robolectric.buildActivity(TargetDetailActivity.class, row).setup().get();
        // the reading of two days ago is charted without picking a time range
        await(() -> detail.findViewById(R.id.blank_data).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl).getVisibility());
    }
}
