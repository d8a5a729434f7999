package cn.galdano.water.runControl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.activity.PumpControlActivity;
import cn.galdano.water.runControl.activity.RunControlMainPageActivity;
import cn.galdano.water.runControl.fragment.StorageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.click;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The run-control home: pump stations, gates and intercept wells listed, searched and opened, and
 * the river chosen in the side dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RunControlHomeTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
    }

    @Test
    public void pumpStationIsListedSearchedAndOpened() {
        RunControlMainPageActivity a = Robolectric.buildActivity(RunControlMainPageActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.run_control_rv);
        awaitShown(rv, "马尾泵站");
        assertTrue(texts(rv).contains("马尾区江滨路3号"));

        // search by name: a name no station has shows the empty placeholder
        click(a.findViewById(R.id.select_tv));
        TestServer.clickRow(TestServer.popup().findViewById(R.id.listview), "名称");
        ((EditText) a.findViewById(R.id.content_serach_et)).setText("不存在");
        click(a.findViewById(R.id.to_search_iv));
        await(() -> a.findViewById(R.id.run_control_rv).getRootView().findViewById(R.id.view_stub) == null);
        ((EditText) a.findViewById(R.id.content_serach_et)).setText("马尾");
        click(a.findViewById(R.id.to_search_iv));
        awaitShown(rv, "马尾泵站");

        TestServer.rowShowing(rv, "马尾泵站").findViewById(R.id.ll).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PumpControlActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("ID"));
        assertEquals("马尾泵站", open.getStringExtra("name"));
    }

    @Test
    public void interceptWellsAndTheRiverDialog() {
        TestServer.put("manager_rivers", "{\"ID\": 31, \"Name\": \"晋安河\"}");
        TestServer.put("manager_rivers", "{\"ID\": 32, \"Name\": \"光明港\"}");
        TestServer.put("manager_rivers", "{\"ID\": 33, \"Name\": \"闽江\"}");
        TestServer.put("fz_intercepts", "{\"ID\": 2, \"Name\": \"光明港截流井\", \"Address\": \"光明路1号\", \"SystemID\": \"32\"}");
        RunControlMainPageActivity a = Robolectric.buildActivity(RunControlMainPageActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.select).getVisibility());
        click(a.findViewById(R.id.InterceptWell_rb));
        RecyclerView wells = a.findViewById(R.id.run_control_rv);
        awaitShown(wells, "白马河截流井");
        TestServer.rowShowing(wells, "白马河截流井").findViewById(R.id.ll).performClick();
        assertEquals(InterceptWellControlActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The wells tab is left and shown again before a river is picked.
        click(a.findViewById(R.id.Pump_rb));
        click(a.findViewById(R.id.InterceptWell_rb));
        assertEquals(View.VISIBLE, a.findViewById(R.id.select).getVisibility());
        click(a.findViewById(R.id.select));
        RecyclerView rivers = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.river_rv);
        awaitShown(rivers, "光明港");
        // shortest names first
        assertEquals("闽江", ((android.widget.TextView) rivers.getChildAt(0).findViewById(R.id.river_rb)).getText().toString());
        TestServer.clickRow(rivers, "光明港");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals("Refresh_Data", refresh.getAction());
        assertEquals("32", refresh.getStringExtra("river_id"));
        // The list then shows only that river's wells.
        RecyclerView shown = a.findViewById(R.id.run_control_rv);
        await(() -> texts(shown).contains("光明港截流井") && !texts(shown).contains("白马河截流井"));
    }

    @Test
    public void storageTanksAreListedAndSearchedByAddress() {
        TestServer.put("fz_storages", "{\"ID\": 2, \"Name\": \"晋安调蓄池\", \"Address\": \"晋安路1号\", \"SystemID\": \"1\", \"XCoor\": 119.32, \"YCoor\": 26.10}");
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        StorageFragment storage = new StorageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, storage).commitNow();
        RecyclerView rv = storage.getView().findViewById(R.id.run_control_rv);
        awaitShown(rv, "晋安调蓄池");
        assertTrue(texts(rv).contains("五一中路8号"));

        click(storage.getView().findViewById(R.id.select_tv));
        TestServer.clickRow(TestServer.popup().findViewById(R.id.listview), "地址");
        ((EditText) storage.getView().findViewById(R.id.content_serach_et)).setText("五一");
        click(storage.getView().findViewById(R.id.to_search_iv));
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(rv).contains("五一调蓄池"));
    }
}
