package cn.galdano.water.map;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The galdano map screen against the server stand-in: its layers, zoom, area measuring and the
 * tianditu POI search with its result list.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private MapActivity activity;
    private MapView mapView;

    @Before
    public void setUp() {
        TestServer.start("galdano");
        TestServer.pointMap("galdano");
        // the device stands 80 m south of 建国门泵站
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4272);
        fix.setLatitude(39.9080);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        mapView = activity.findViewById(R.id.mapview);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void serverLayersShowSwitchOffAndTheMapZooms() {
        await(() -> mapView.getMap().getOperationalLayers().size() == 2);
        assertEquals(120000, mapView.getMapScale(), 1e-6);

        activity.findViewById(R.id.enlarge).performClick();
        assertEquals(80000, mapView.getMapScale(), 1e-6);
        activity.findViewById(R.id.reduce).performClick();
        activity.findViewById(R.id.reduce).performClick();
        assertEquals(180000, mapView.getMapScale(), 1e-6);

        activity.findViewById(R.id.layer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("雨水管线", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        Switch second = list.getChildAt(1).findViewById(R.id._switch);
        assertTrue(second.isChecked());
        second.setChecked(false);
        assertEquals(1, mapView.getMap().getOperationalLayers().size());
        second.setChecked(true);
        assertEquals(2, mapView.getMap().getOperationalLayers().size());
    }

    @Test
    public void measuringTapsShowTheAreaAndEndingClearsThem() {
        // outside measuring a tap draws nothing
        tap(100, 100);
        assertTrue(activityOverlay().isEmpty());

        activity.findViewById(R.id.measure).performClick();
        assertEquals("开始测量", ShadowToast.getTextOfLatestToast());
        tap(100, 100);
        tap(200, 100);
        tap(200, 300);
        // three points and a line after each
        assertEquals(6, activityOverlay().size());
        // a right triangle of 100 x 200 px at 1:120000 (31.75 Web Mercator units a pixel); on the
        // ground a unit is cos(latitude) metres, so the area shrinks by cos² of its latitude
        double metres = 120000 * 0.0254 / 96;
        Point centroid = (Point) GeometryEngine.project(
                mapView.screenToLocation(new android.graphics.Point(167, 167)), SpatialReferences.getWgs84());
        double cos = Math.cos(Math.toRadians(centroid.getY()));
        double area = 100 * metres * 200 * metres / 2 * cos * cos;
        TextView callout = findCallout();
        String shown = callout.getText().toString();
        assertTrue(shown, shown.startsWith("面积: ") && shown.endsWith("平方米"));
        assertEquals(area, Double.parseDouble(shown.substring(4, shown.length() - 3)), area * 1e-3);

        activity.findViewById(R.id.measure).performClick();
        assertEquals("结束测量", ShadowToast.getTextOfLatestToast());
        assertTrue(activityOverlay().isEmpty());
        assertEquals(null, callout.getParent());
    }

    @Test
    public void poiSearchListsNearbyPlacesAndTheChosenOneIsMarked() {
        EditText search = activity.findViewById(R.id.search_EditText);
        search.setText("泵站");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", search.getText().toString());

        await(() -> ShadowDialog.getLatestDialog() instanceof PoiResultDialog);
        PoiResultDialog dialog = (PoiResultDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.poi_result_listView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // only the pumping station within 1000 m of the device matches
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("名称：建国门泵站", ((TextView) row.findViewById(R.id.tv_1)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_2)).getText().toString().startsWith("距离：7"));

        int overlays = mapView.getGraphicsOverlays().size();
        list.performItemClick(row, 0, 0);
        assertFalse(dialog.isShowing());
        assertEquals(2500, mapView.getMapScale(), 1e-6);
        assertEquals(overlays + 1, mapView.getGraphicsOverlays().size());
        Graphic marker = mapView.getGraphicsOverlays().get(overlays).getGraphics().get(0);
        Point at = (Point) GeometryEngine.project(marker.getGeometry(), SpatialReferences.getWgs84());
        assertEquals(116.4272, at.getX(), 1e-9);
        assertEquals(39.9087, at.getY(), 1e-9);
        assertEquals("建国门泵站", findCallout().getText().toString());
    }

    private java.util.List<Graphic> activityOverlay() {
        // the measuring overlay is the first the screen adds
        return mapView.getGraphicsOverlays().get(0).getGraphics();
    }

    private TextView findCallout() {
        for (int i = mapView.getChildCount() - 1; i >= 0; i--) {
            if (mapView.getChildAt(i) instanceof TextView) {
                return (TextView) mapView.getChildAt(i);
            }
        }
        throw new AssertionError("no callout shown");
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
