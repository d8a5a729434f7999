package cn.galdano.water.fz.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.fz.dialog.MapDialog;
import cn.galdano.water.fz.dialog.MapInterceptWellDetailDialog;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.fz.mvp.fragment.AddDeviceFragment;
import cn.galdano.water.fz.mvp.fragment.DeviceRepairDetailFragment;
import cn.galdano.water.fz.mvp.fragment.DeviceRepairFlowFragment;
import cn.galdano.water.fz.mvp.fragment.MapFragment;
import cn.galdano.water.fz.mvp.fragment.TaskFragment2;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.util.PositionUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou fragments that no screen hosts yet, in the fuzhou fragment host: the map finds a
 * device by name, and the others open with their layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class FzFragmentsTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    /** A host as AddDeviceFragment asks for: one that takes the added device's step. */
    public static class Host extends BaseFragmentActivity implements AddDeviceFragment.AddDeviceFragmentListener {
        int added = -1;

        @Override
        public void hasAddDeviceData(int position) {
            added = position;
        }
    }

    private static Fragment host(Fragment f) {
        Intent intent = new Intent().putExtra("new_case", "101");
        BaseFragmentActivity host = Robolectric.buildActivity(Host.class, intent).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static MapDialog shownMapDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MapDialog && d.isShowing()) {
                return (MapDialog) d;
            }
        }
        return null;
    }

    @Test
    public void mapFindsADeviceByName() {
        TestServer.startFzLoggedIn();
        MapFragment map = (MapFragment) host(new MapFragment());
        EditText search = map.getView().findViewById(R.id.search_map_et);
        search.setText("西湖");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> shownMapDialog() != null);
        RecyclerView devices = shownMapDialog().findViewById(R.id.device_rv);
        TestServer.await(() -> devices.getAdapter().getItemCount() == 1);
        TestServer.assertShows(devices, "西湖闸");
    }

    @Test
    public void tappingAnInterceptWellShowsItsDetailAndOpensItsControl() {
        TestServer.startFzLoggedIn();
        MapFragment map = (MapFragment) host(new MapFragment());
        MapView view = map.getView().findViewById(R.id.mapview);
        // the seeded well 白马河截流井 at 119.2890, 26.0801 (WGS84), where the map shows it (gcj02)
        PositionUtils.Point shown = PositionUtils.wgs84togcj02(119.2890, 26.0801);
        DefaultMapViewOnTouchListener touch = (DefaultMapViewOnTouchListener) shadowOf(view).getOnTouchListener();
        // taps it until the wells have loaded
        TestServer.await(() -> {
            android.graphics.Point at = view.locationToScreen(new Point(shown.lng, shown.lat, SpatialReferences.getWgs84()));
            touch.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
            return ShadowDialog.getLatestDialog() instanceof MapInterceptWellDetailDialog;
        });
        Dialog detail = TestServer.lastDialog();
        RecyclerView rows = detail.findViewById(R.id.msg_rv);
        TestServer.assertShows(rows, "白马河截流井");
        TestServer.assertShows(rows, "白马路12号");
        rows.getChildAt(0).findViewById(R.id.run_control_tv).performClick();
        Intent control = shadowOf(map.getActivity()).getNextStartedActivity();
        assertEquals(InterceptWellControlActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("1", control.getStringExtra("ID"));
        assertFalse(detail.isShowing());
    }

    @Test
    public void aDeviceSavedAfterComingBackFromTheBackStackTellsItsHost() {
        TestServer.startFzLoggedIn();
        Host host = Robolectric.buildActivity(Host.class, new Intent().putExtra("new_case", "1")).setup().get();
        AddDeviceFragment add = new AddDeviceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, add).commitNow();
        TestServer.await(() -> "调蓄池液位计".equals(TestServer.text(add.getView(), R.id.DeviceName_et)));
        // another step is opened over the form, then the user comes back to it
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        TestServer.await(() -> "调蓄池液位计".equals(TestServer.text(add.getView(), R.id.DeviceName_et)));
        add.getView().findViewById(R.id.next_step_tv).performClick();
        TestServer.await(() -> host.added == 2);
    }

    @Test
    public void theUsersScoreAndOpinionAreSavedToTheCard() {
        TestServer.startFzLoggedIn();
        Host host = Robolectric.buildActivity(Host.class, new Intent().putExtra("new_case", "2")).setup().get();
        DeviceRepairFlowFragment flow = new DeviceRepairFlowFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, flow).commitNow();
        flow.getView().findViewById(R.id.Suggesting_user_rb).performClick();
        Dialog opinion = TestServer.lastDialog();
        opinion.findViewById(R.id.fifth_rb).performClick();
        TestServer.type(opinion, R.id.ideal_et, "响应及时");
        opinion.findViewById(R.id.ok).performClick();
        TestServer.await(() -> "5".equals(TestServer.field(TestServer.records("dm_orders", "ID", "2").get(0), "UserSatisfaction")));
        assertEquals("响应及时", TestServer.field(TestServer.records("dm_orders", "ID", "2").get(0), "OtherDescription"));
    }

    @Test
    public void otherFragmentsOpenWithTheirLayouts() {
        TestServer.startFzLoggedIn();
        Object[][] fragments = {{new AddDeviceFragment(), R.id.DeviceName_et}, {new DeviceRepairDetailFragment(), R.id.PumpID_tv},
                {new DeviceRepairFlowFragment(), R.id.Living_rb}, {new TaskFragment2(), R.id.device_maintain}};
        for (Object[] f : fragments) {
            Fragment fragment = host((Fragment) f[0]);
            assertNotNull(fragment.getClass().getName(), fragment.getView().findViewById((Integer) f[1]));
        }
    }
}
