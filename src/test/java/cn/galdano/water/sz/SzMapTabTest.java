package cn.galdano.water.sz;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.dialog.PoiResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou map/task/user host, which only the manifest opens, and its map tab: measuring and
 * POI search.
 */
@RunWith(RobolectricTestRunner.class)
public class SzMapTabTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
        TestServer.pointMap("suzhou");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void mapTabMeasuresAndSearches() {
        // a location fix near the seeded place: the search is centred on the device's position
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.63);
        fix.setLatitude(31.31);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        SzMainActivity main = Robolectric.buildActivity(SzMainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.tab_map).isSelected());
        main.findViewById(R.id.measure).performClick();
        assertEquals("测量中...", ((TextView) main.findViewById(R.id.tip)).getText().toString());
        main.findViewById(R.id.measure).performClick();
        assertEquals("测量结束", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.search_et)).setText("平江");
        main.findViewById(R.id.search).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PoiResultDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.tab_task).performClick();
        assertTrue(main.findViewById(R.id.tab_task).isSelected());
    }

    @Test
    public void aRotationShowsOneTabAndAddsNoneAgain() {
        ActivityController<SzMainActivity> main = Robolectric.buildActivity(SzMainActivity.class).setup();
        main.get().findViewById(R.id.tab_user).performClick();
        // the user is loaded before the rotation
        await(() -> TestServer.shows(main.get().getWindow().getDecorView(), "szadmin"));
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the restored map and user tabs, the map tab alone shown
        List<Fragment> tabs = main.get().getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        int shown = 0;
        for (Fragment f : tabs) {
            if (!f.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }
}
