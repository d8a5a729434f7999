package cn.galdano.water.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.TestServer;
import cn.galdano.water.MainActivity;
import cn.galdano.water.R;
import cn.galdano.water.dbflow.FunctionMenu;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.home.activity.EditMenuActivity;
import cn.galdano.water.home.activity.FunctionMenuManager;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main screen: its home tab shows the user's recent tasks, the pending repair orders and the
 * weather; a task and a pending order are accepted; the tabs switch pages; the home menu is edited
 * and kept. The root package's home page, hosted in it, shows tasks and weather and opens a task.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.startGaldano();
        // Each test gets a fresh database; the menu manager fills it with the menus when created.
        Field manager = FunctionMenuManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void homeTabShowsTasksOrdersAndWeather() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tasks = main.findViewById(R.id.task_rv);
        TestServer.await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);
        // The home tab asks for the weather of the city in the suzhou settings (苏州).
        TestServer.await(() -> "24°".equals(((TextView) main.findViewById(R.id.tem_today)).getText().toString()));
        assertEquals(5, ((LinearLayout) main.findViewById(R.id.menu_ll)).getChildCount());

        main.findViewById(R.id.maintain_tv).performClick();
        RecyclerView orders = main.findViewById(R.id.order_rv);
        TestServer.await(() -> orders.getAdapter().getItemCount() == 2);

        main.findViewById(R.id.tab_user).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_user).isSelected());
    }

    @Test
    public void aWinterLowOfTwoDigitsIsShownWhole() {
        StubServers.store().find("weather", "city", "苏州").getAsJsonArray("forecast").get(1)
                .getAsJsonObject().addProperty("low", "低温 -12℃");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> "24°".equals(((TextView) main.findViewById(R.id.tem_today)).getText().toString()));
        assertEquals(" -12~ 23℃", ((TextView) main.findViewById(R.id.tem_second)).getText().toString());
    }

    @Test
    public void aTaskIsAccepted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tasks = main.findViewById(R.id.task_rv);
        TestServer.await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 720, 1280);
        // The newest task (id 1) is not started: its row asks to accept it.
        tasks.getChildAt(0).findViewById(R.id.ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.await(() -> "2".equals(StubServers.store().find("patrol_tasks", "id", "1").get("status").getAsString()));
    }

    @Test
    public void theClickedTaskIsAcceptedAfterTheListReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tasks = main.findViewById(R.id.task_rv);
        TestServer.awaitShown(tasks, "建国门片区管网巡检");
        TestServer.clickRow(tasks, "建国门片区管网巡检");
        android.app.Dialog accept = TestServer.lastDialog();
        // while the dialog is open a newer task arrives and the tab reloads, so the row moves down
        TestServer.put("patrol_tasks", "{\"name\": \"新任务\", \"createtime\": \"2024-05-07 08:00:00\", \"status\": 1, \"user_id\": 1}");
        main.findViewById(R.id.maintain_tv).performClick();
        main.findViewById(R.id.inspection_tv).performClick();
        TestServer.awaitShown(tasks, "新任务");
        accept.findViewById(R.id.ok).performClick();
        TestServer.await(() -> "2".equals(StubServers.store().find("patrol_tasks", "id", "1").get("status").getAsString()));
        assertEquals("1", StubServers.store().find("patrol_tasks", "name", "新任务").get("status").getAsString());
    }

    /** The pending orders of the home tab, once listed. */
    private static RecyclerView pendingOrders(MainActivity main) {
        main.findViewById(R.id.maintain_tv).performClick();
        RecyclerView orders = main.findViewById(R.id.order_rv);
        TestServer.await(() -> orders.getAdapter().getItemCount() == 2);
        return orders;
    }

    @Test
    public void aPendingOrderIsAccepted() {
        RecyclerView orders = pendingOrders(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestServer.clickRow(orders, "雨水井盖破损");
        TestServer.confirm();
        TestServer.await(() -> "3".equals(StubServers.store().find("patrol_cure", "id", "1").get("progress").getAsString()));
    }

    @Test
    public void anOrderGoneFromTheServerIsNotAccepted() {
        RecyclerView orders = pendingOrders(Robolectric.buildActivity(MainActivity.class).setup().get());
        StubServers.store().remove("patrol_cure", StubServers.store().find("patrol_cure", "id", "1"));
        TestServer.clickRow(orders, "雨水井盖破损");
        TestServer.confirm();
        TestServer.awaitToast("记录不存在");
    }

    @Test
    public void homeMenuIsEditedAndKept() {
        EditMenuActivity edit = Robolectric.buildActivity(EditMenuActivity.class).setup().get();
        edit.findViewById(R.id.ok).performClick();
        edit.findViewById(R.id.ok).performClick();
        assertEquals("没有修改,无法提交", ShadowToast.getTextOfLatestToast());

        RecyclerView shown = edit.findViewById(R.id.recyclerView1);
        RecyclerView more = edit.findViewById(R.id.recyclerView2);
        shown.measure(0, 0);
        shown.layout(0, 0, 720, 1280);
        more.measure(0, 0);
        more.layout(0, 0, 720, 1280);
        shown.getChildAt(0).findViewById(R.id.button).performClick();
        more.measure(0, 0);
        more.layout(0, 0, 720, 1280);
        more.getChildAt(0).findViewById(R.id.button).performClick();
        edit.findViewById(R.id.ok).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ok).performClick();

        int shownCount = 0;
        for (FunctionMenu menu : FunctionMenuManager.getInstance().getShowMenu()) {
            shownCount++;
            assertTrue(menu.getActivityIndex() != 1);
        }
        assertEquals(4, shownCount);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void rootHomePageShowsTasksAndWeatherAndATaskInProgressOpens() {
        // the root package's home page, which nothing in the program hosts, in the main screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        cn.galdano.water.HomeFragment home = new cn.galdano.water.HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        android.view.View page = home.getView();
        TestServer.awaitShown(page.findViewById(R.id.tem_today), "24°");
        assertEquals(5, ((LinearLayout) page.findViewById(R.id.menu_ll)).getChildCount());
        RecyclerView tasks = page.findViewById(R.id.task_rv);
        TestServer.awaitShown(tasks, "东单泵站设备巡检");
        TestServer.clickRow(tasks, "东单泵站设备巡检");
        PatrolDetailActivity2 detail = TestServer.next(main, PatrolDetailActivity2.class);
        assertEquals(2, detail.getIntent().getIntExtra("task_id", 0));
    }
}
