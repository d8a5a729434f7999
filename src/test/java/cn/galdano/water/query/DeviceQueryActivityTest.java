package cn.galdano.water.query;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.query.entity.Feature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device query lists the features of each configured map layer, and a listed feature opens on
 * the map.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceQueryActivityTest {

    @Before
    public void setUp() {
        int port = TestServer.startGaldano();
        ConfigManager.getInstance().getDSpUtils().putString2SP("layers",
                "[{\"id\":0,\"name\":\"雨水井\",\"show\":true},{\"id\":1,\"name\":\"雨水管线\",\"show\":true}]");
        ConfigManager.getInstance().getDSpUtils().putString2SP("serverUrl",
                "http://127.0.0.1:" + port + "/arcgis/rest/services/galdano/");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void layerFeaturesAreListedAndLocated() {
        DeviceQueryActivity activity = Robolectric.buildActivity(DeviceQueryActivity.class).setup().get();
        TestServer.await(() -> {
            ListView list = activity.findViewById(R.id.listView);
            return list != null && list.getAdapter().getCount() == 2;
        });
        ListView list = activity.findViewById(R.id.listView);
        TextView total = activity.findViewById(R.id.total);
        assertEquals("设备总数：2", total.getText().toString());

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Feature feature = next.getParcelableExtra("feature");
        assertEquals("esriGeometryPoint", feature.getType());
        assertTrue(feature.getAttr().contains("YS-001"));

        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, next).setup().get();
        assertTrue(location.findViewById(R.id.mapView_query).isShown());
    }
}
