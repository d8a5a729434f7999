package cn.galdano.water.map;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.PositionUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The two-map test screen: both maps open on the stored suzhou position shifted to GCJ-02 for the
 * Gaode tiles, with a marker there.
 */
@RunWith(RobolectricTestRunner.class)
public class MapApiActivityTest {

    @Test
    public void bothMapsOpenOnTheShiftedStoredPositionWithAMarker() {
        double lng = Double.parseDouble(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lng"));
        double lat = Double.parseDouble(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lat"));
        PositionUtils.Point gcj = PositionUtils.wgs84togcj02(lng, lat);
        assertTrue(Math.abs(gcj.lng - lng) > 0.001);

        MapApiActivity activity = Robolectric.buildActivity(MapApiActivity.class).setup().get();
        for (int id : new int[]{R.id.mapview1, R.id.mapview2}) {
            MapView mapView = activity.findViewById(id);
            Point center = mapView.getMap().getInitialViewpoint().getTargetGeometry();
            assertEquals(gcj.lng, center.getX(), 1e-9);
            assertEquals(gcj.lat, center.getY(), 1e-9);
            assertEquals(120000, mapView.getMapScale(), 1e-6);
            Point marker = (Point) mapView.getGraphicsOverlays().get(0).getGraphics().get(0).getGeometry();
            assertEquals(gcj.lng, marker.getX(), 1e-9);
            assertEquals(gcj.lat, marker.getY(), 1e-9);
        }
    }
}
