package cn.galdano.water;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.galdano.water.home.activity.FunctionMenuManager;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.next;
import static org.junit.Assert.assertEquals;

/**
 * The home page of the root package, in the main screen: its menu, the user's recent tasks and
 * the weather; a task in progress opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.startGaldano();
        // A fresh database for the menus, which the menu manager fills when created.
        Field manager = FunctionMenuManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void tasksAndWeatherAreShownAndATaskInProgressOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View page = home.getView();
        awaitShown(page.findViewById(R.id.tem_today), "24°");
        assertEquals(5, ((LinearLayout) page.findViewById(R.id.menu_ll)).getChildCount());
        RecyclerView tasks = page.findViewById(R.id.task_rv);
        awaitShown(tasks, "东单泵站设备巡检");
        clickRow(tasks, "东单泵站设备巡检");
        PatrolDetailActivity2 detail = next(main, PatrolDetailActivity2.class);
        assertEquals(2, detail.getIntent().getIntExtra("task_id", 0));
    }
}
