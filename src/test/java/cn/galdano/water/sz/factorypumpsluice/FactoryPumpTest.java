package cn.galdano.water.sz.factorypumpsluice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.factorypumpsluice.activity.DetailAndHistoryActivity;
import cn.galdano.water.sz.factorypumpsluice.activity.HistoryTableDialog;
import cn.galdano.water.sz.factorypumpsluice.activity.VideoFragment;
import cn.galdano.water.sz.factorypumpsluice.activity.WaterPumpActivity;
import cn.galdano.water.sz.factorypumpsluice.activity.WaterPumpAlarmActivity;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Water plants and pump stations: listed by letter, searched, opened on their detail and
 * history; their alarms listed and searched by name or cause; the history trend dialog; a list
 * the server refuses stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryPumpTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    /** The view of the tab shown now (hidden tabs keep their views). */
    private static View shownTab(Activity a) {
        ViewGroup content = a.findViewById(R.id.content);
        View shown = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertNull(shown);
                shown = content.getChildAt(i);
            }
        }
        return shown;
    }

    private static RecyclerView shown(Activity a) {
        return shownTab(a).findViewById(R.id.recyclerView);
    }

    /** Taps the station row showing text (its item view takes the tap). */
    private static void tapStation(RecyclerView list, String text) {
        rowShowing(list, text).findViewById(R.id.item).performClick();
    }

    @Test
    public void stationsAreListedSearchedAndOpenedOnDetailAndHistory() {
        final WaterPumpActivity a = Robolectric.buildActivity(WaterPumpActivity.class).setup().get();
        await(() -> texts(shown(a)).contains("水厂4"));
        assertShows(shown(a), "报警中");
        View tab = shownTab(a);
        type(tab, R.id.search_et, "水厂2");
        tab.findViewById(R.id.search).performClick();
        tapStation(shown(a), "水厂2");
        Intent plant = shadowOf(a).getNextStartedActivity();
        assertEquals(2, plant.getIntExtra("id", 0));
        final DetailAndHistoryActivity water = Robolectric.buildActivity(DetailAndHistoryActivity.class, plant).setup().get();
        await(() -> texts(water.findViewById(R.id.name)).contains("水厂名称 :宿州水厂"));
        ((RadioButton) water.findViewById(R.id.history)).setChecked(true);
        await(() -> water.findViewById(R.id.recycleview) != null
                && texts(water.findViewById(R.id.recycleview)).contains("水厂名称: 水厂1"));

        ((RadioButton) a.findViewById(R.id.pump_rb)).setChecked(true);
        await(() -> texts(shown(a)).contains("泵站0"));
        tab = shownTab(a);
        type(tab, R.id.search_et, "泵站3");
        tab.findViewById(R.id.search).performClick();
        assertFalse(texts(shown(a)).contains("泵站0"));

        tapStation(shown(a), "泵站3");
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(3, open.getIntExtra("id", 0));
        final DetailAndHistoryActivity detail = Robolectric.buildActivity(DetailAndHistoryActivity.class, open).setup().get();
        await(() -> texts(detail.findViewById(R.id.name)).contains("泵站名称 :宿州泵站"));
        assertShows(detail.findViewById(R.id.lever_water), "23.2");

        ((RadioButton) detail.findViewById(R.id.history)).setChecked(true);
        await(() -> detail.findViewById(R.id.recycleview) != null
                && texts(detail.findViewById(R.id.recycleview)).contains("泵站名称: 泵站1"));
        View history = detail.findViewById(R.id.recycleview);
        String base = ConfigManager.getInstance().getSzServer();
        assertTrue(texts(history).contains("视频: " + base + "/video/DFLW001-W002.mp4"));
    }

    @Test
    public void aRotatedStationKeepsItsTwoTabsOneShown() {
        ActivityController<DetailAndHistoryActivity> c = Robolectric.buildActivity(DetailAndHistoryActivity.class,
                new Intent().putExtra("id", 3).putExtra("type", "pump")).setup();
        await(() -> texts(c.get().findViewById(R.id.name)).contains("泵站名称 :宿州泵站"));
        ((RadioButton) c.get().findViewById(R.id.history)).setChecked(true);
        await(() -> c.get().findViewById(R.id.recycleview) != null
                && texts(c.get().findViewById(R.id.recycleview)).contains("泵站名称: 泵站1"));
        c.recreate();
        DetailAndHistoryActivity d = c.get();
        await(() -> texts(d.findViewById(R.id.name)).contains("泵站名称 :宿州泵站")
                && texts(d.findViewById(R.id.recycleview)).contains("泵站名称: 泵站1"));
        // the restored detail and history tabs, none added again, the history tab alone shown
        assertEquals(2, d.getSupportFragmentManager().getFragments().size());
        assertShows(shownTab(d), "泵站名称: 泵站1");
    }

    @Test
    public void alarmsAreSearchedByNameAndByCause() {
        final WaterPumpAlarmActivity a = Robolectric.buildActivity(WaterPumpAlarmActivity.class).setup().get();
        await(() -> texts(shown(a)).contains("水厂4"));
        View tab = shownTab(a);
        tab.findViewById(R.id.condition).performClick();
        pick("水厂名称");
        type(tab, R.id.search_et, "水厂2");
        tab.findViewById(R.id.search).performClick();
        assertFalse(texts(shown(a)).contains("水厂4"));
        assertShows(shown(a), "水厂2");

        ((RadioButton) a.findViewById(R.id.pump_rb)).setChecked(true);
        await(() -> texts(shown(a)).contains("泵站4"));
        tab = shownTab(a);
        tab.findViewById(R.id.condition).performClick();
        pick("报警原因");
        type(tab, R.id.search_et, "地震");
        tab.findViewById(R.id.search).performClick();
        assertFalse(texts(shown(a)).contains("泵站"));
        type(tab, R.id.search_et, "洪水");
        tab.findViewById(R.id.search).performClick();
        clickRow(shown(a), "泵站1");
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyTrendDialogAndVideoTabOpen() {
        Constant.point = new android.graphics.Point(1080, 1920);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HistoryTableDialog dialog = new HistoryTableDialog(host);
        dialog.show();
        List<PumpInfo> data = new ArrayList<>();
        PumpInfo p = new PumpInfo();
        p.setName("泵站1");
        p.setLever_water(3);
        data.add(p);
        dialog.setData(host, data);
        assertShows(dialog.findViewById(R.id.title_user_dialog), "历史数据趋势图");
        dialog.findViewById(R.id.back).performClick();
        assertFalse(dialog.isShowing());

        android.support.v4.app.FragmentActivity tabHost = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        tabHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoFragment()).commitNow();
        assertNotNull(tabHost.findViewById(R.id.pump_video_rv));
    }

    @Test
    public void aRefusedListStaysEmptyAndSaysWhy() {
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", "1");
        WaterPumpActivity a = Robolectric.buildActivity(WaterPumpActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, shown(a).getAdapter().getItemCount());
    }
}
