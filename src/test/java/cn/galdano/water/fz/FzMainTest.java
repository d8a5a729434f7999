package cn.galdano.water.fz;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.account.ContactActivity;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairDetailActivity2;
import cn.galdano.water.fileManager.activity.ShowPhotoAcitivity;
import cn.galdano.water.fileManager.activity.ShowRiverActivity;
import cn.galdano.water.fileManager.activity.ShowVideoAcitivity;
import cn.galdano.water.fileManager.activity.ShowWordAcitivity;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.fz.daily.activity.DailyActivity;
import cn.galdano.water.fz.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.fz.home.SelectTredParamsDialog;
import cn.galdano.water.fz.mvp.activity.MainActivity;
import cn.galdano.water.fz.mvp.activity.SettingActivity;
import cn.galdano.water.fz.userCenter.activity.AboutActivity;
import cn.galdano.water.gaode.DeviceMapActivity2;
import cn.galdano.water.login.activity.FzLoginUserActivity;
import cn.galdano.water.runControl.activity.GateControlActivity;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.activity.PumpControlActivity;
import cn.galdano.water.runControl.activity.RunControlMainPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou main screen after login: the home page with the user's collected works and the run
 * charts, the task page's tiles and the user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class FzMainTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static MainActivity open() {
        TestServer.startFzLoggedIn();
        StubServers.start("10080");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        shadowOf(getMainLooper()).idle();
        Fragment f = main.getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    private static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeShowsTheCollectedWorksAndOpensThem() {
        MainActivity main = open();
        View home = page(main, 0);
        RecyclerView works = home.findViewById(R.id.task_rv);
        TestServer.await(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 1);
        TestServer.assertShows(works, "白马河日常巡检");
        TestServer.assertShows(works, "2024-05-09");

        home.findViewById(R.id.maintain_tv).performClick();
        TestServer.await(() -> TestServer.shows(works, "马尾泵站1#泵维修"));
        works.getChildAt(0).findViewById(R.id.item_rl).performClick();
        Intent repair = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceRepairDetailActivity2.class.getName(), repair.getComponent().getClassName());
        assertEquals("101", repair.getStringExtra("new_case"));

        RecyclerView charts = home.findViewById(R.id.run_home_rv);
        TestServer.await(() -> charts.getAdapter() != null && charts.getAdapter().getItemCount() == 3);
        home.findViewById(R.id.run_control_tv).performClick();
        assertEquals(RunControlMainPageActivity.class.getName(), started(main));
    }

    @Test
    public void longPressDeletesACollectedWork() {
        MainActivity main = open();
        View home = page(main, 0);
        RecyclerView works = home.findViewById(R.id.task_rv);
        TestServer.await(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 1);
        TestServer.layout(works.getRootView());
        works.getChildAt(0).findViewById(R.id.item_rl).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.awaitToast("删除成功");
        assertTrue(StubServers.store().list("fz_patrol_collection").isEmpty());
    }

    @Test
    public void trendDialogShowsTheChosenHistory() {
        MainActivity main = open();
        View home = page(main, 0);
        home.findViewById(R.id.select_tred_params).performClick();
        Dialog trend = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SelectTredParamsDialog) {
                trend = d;
            }
        }
        RecyclerView charts = trend.findViewById(R.id.hostory_rv);
        TestServer.await(() -> charts.getAdapter() != null && charts.getAdapter().getItemCount() == 3);
        trend.findViewById(R.id.submit_tv).performClick();
        assertFalse(trend.isShowing());
    }

    @Test
    public void taskTilesOpenTheirScreens() {
        MainActivity main = open();
        main.findViewById(R.id.tab_task).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View task = page(main, 1);
        Object[][] tiles = {
                {R.id.workcard_tv, DeviceRepairActivity.class}, {R.id.patrolcard_tv, InspectionActivity.class},
                {R.id.pump_tv, PumpControlActivity.class}, {R.id.gate_tv, GateControlActivity.class},
                {R.id.intercept_tv, InterceptWellControlActivity.class}, {R.id.river_tv, ShowRiverActivity.class},
                {R.id.pic_tv, ShowPhotoAcitivity.class}, {R.id.video_tv, ShowVideoAcitivity.class},
                {R.id.word_tv, ShowWordAcitivity.class}, {R.id.map_gaode_tv, DeviceMapActivity2.class},
                {R.id.daily_tv, DailyActivity.class}};
        for (Object[] t : tiles) {
            task.findViewById((Integer) t[0]).performClick();
            assertEquals(((Class<?>) t[1]).getName(), started(main));
        }
        // the planning tiles are kept for the test group
        task.findViewById(R.id.plan_patrolcard_tv).performClick();
        assertEquals("此功能暂仅供测试组使用，如有需求请和开发组联系", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(main));
    }

    @Test
    public void userCentreShowsTheUserOpensItsEntriesAndLogsOut() {
        MainActivity main = open();
        View user = page(main, 2);
        TestServer.assertShows(user, "姓名");
        user.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), started(main));
        user.findViewById(R.id.phone_list).performClick();
        assertEquals(ContactActivity.class.getName(), started(main));
        user.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(main));
        ((TextView) user.findViewById(R.id.exit)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(FzLoginUserActivity.class.getName(), started(main));
    }
}
