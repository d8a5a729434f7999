package cn.galdano.water.query;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.aq.MainActivity;
import cn.galdano.water.query.entity.Feature;
import cn.galdano.water.query.view.QueryConditionDialog;
import cn.galdano.water.query.view.QueryConditionDialog2;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.lastDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device query, opened from the anqing home screen, lists the features of each map layer that
 * the anqing login keeps, and a listed feature opens on the map with its details; a query
 * condition is picked from its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceQueryActivityTest {

    @Before
    public void setUp() {
        TestServer.startAqLoggedIn();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void layerFeaturesAreListedAndLocated() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.search_main).performClick();
        DeviceQueryActivity activity = TestServer.next(home, DeviceQueryActivity.class);
        TestServer.await(() -> {
            ListView list = activity.findViewById(R.id.listView);
            return list != null && list.getAdapter().getCount() == 1;
        });
        ListView list = activity.findViewById(R.id.listView);
        TextView total = activity.findViewById(R.id.total);
        assertEquals("设备总数：1", total.getText().toString());

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Feature feature = next.getParcelableExtra("feature");
        assertEquals("esriGeometryPoint", feature.getType());
        assertTrue(feature.getAttr().contains("AQ-YS-001"));

        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, next).setup().get();
        assertTrue(location.findViewById(R.id.mapView_query).isShown());
        location.findViewById(R.id.device_detail).performClick();
        assertShows(lastDialog().findViewById(R.id.device_detail_listView), "CODE:AQ-YS-001");
    }

    @Test
    public void pipeIsDrawnAlongItsPathOnly() {
        Feature pipe = new Feature();
        pipe.setType("esriGeometryPolyline");
        pipe.setGeometry("{\"paths\":[[[0,0],[300,0],[300,400]]]}");
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, new Intent().putExtra("feature", pipe)).setup().get();
        MapView map = location.findViewById(R.id.mapView_query);
        // 300 + 400 m, with no closing 500 m back to the start
        assertEquals(700, GeometryEngine.length(map.getGraphicsOverlays().get(0).getGraphics().get(0).getGeometry()), 0.001);
    }

    @Test
    public void aQueryConditionIsPicked() {
        DeviceQueryActivity query = Robolectric.buildActivity(DeviceQueryActivity.class).setup().get();
        int[] picked = {-1, -1};
        QueryConditionDialog three = new QueryConditionDialog(query, 0, new String[]{"编号", "名称", "地址"})
                .setOnclickListener(i -> picked[0] = i);
        three.show();
        assertShows(three.getWindow().getDecorView(), "地址");
        three.findViewById(R.id.select_3).performClick();
        three.findViewById(R.id.confirm).performClick();
        QueryConditionDialog2 two = new QueryConditionDialog2(query, 1, new String[]{"编号", "名称"})
                .setOnclickListener(i -> picked[1] = i);
        two.show();
        two.findViewById(R.id.select_1).performClick();
        two.findViewById(R.id.confirm).performClick();
        assertArrayEquals(new int[]{2, 0}, picked);
    }
}
