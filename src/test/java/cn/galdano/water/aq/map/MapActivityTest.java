package cn.galdano.water.aq.map;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;

import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing map: the layers the user chose are shown from the map server of the session, the
 * layer dialog switches them, a search near the user's position lists places and marks the chosen
 * one, and measuring reports the area of the tapped points.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private static MapActivity open() {
        MapActivity a = Robolectric.buildActivity(MapActivity.class).setup().get();
        layout(a.getWindow().getDecorView());
        return a;
    }

    private static int graphics(MapView mapView) {
        int n = 0;
        for (GraphicsOverlay o : mapView.getGraphicsOverlays()) {
            n += o.getGraphics().size();
        }
        return n;
    }

    @Test
    public void layersAreShownAndSwitchedAndPlacesAreFound() {
        TestServer.startAqLoggedIn();
        TestServer.locate(117.0640, 30.5430);

        MapActivity a = open();
        MapView mapView = a.findViewById(R.id.mapview);
        assertEquals(1, mapView.getMap().getOperationalLayers().size());

        a.findViewById(R.id.layer).performClick();
        Dialog layers = ShadowDialog.getLatestDialog();
        ListView list = layers.findViewById(R.id.list_view);
        layout(list.getRootView());
        assertShows(list, "雨水管线");
        list.getChildAt(1).findViewById(R.id.btn).performClick();
        assertEquals(2, mapView.getMap().getOperationalLayers().size());
        JsonArray kept = new JsonParser().parse(ConfigManager.getInstance().getAqSpUtils().getStringFromSP("layers")).getAsJsonArray();
        assertTrue(kept.get(1).getAsJsonObject().get("show").getAsBoolean());
        layers.dismiss();

        EditText search = a.findViewById(R.id.search_EditText);
        search.setText("泵站");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> ShadowDialog.getLatestDialog() != layers && ShadowDialog.getLatestDialog() != null);
        Dialog places = ShadowDialog.getLatestDialog();
        ListView found = places.findViewById(R.id.poi_result_listView);
        layout(found.getRootView());
        assertShows(found, "名称：人民路泵站");
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertShows(mapView, "人民路泵站");
        assertEquals(1, graphics(mapView));
    }

    @Test
    public void measuringReportsTheAreaOfTheTappedPoints() {
        TestServer.startAqLoggedIn();
        MapActivity a = open();
        MapView mapView = a.findViewById(R.id.mapview);
        a.findViewById(R.id.measure).performClick();
        assertEquals("开始测量", ShadowToast.getTextOfLatestToast());
        int[][] taps = {{200, 400}, {700, 400}, {700, 900}};
        for (int[] t : taps) {
            long now = SystemClock.uptimeMillis();
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, t[0], t[1], 0));
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, t[0], t[1], 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(6, graphics(mapView));
        String shown = TestServer.texts(mapView);
        assertTrue(shown, shown.matches("(?s).*面积: [1-9][0-9.]*平方米.*"));

        a.findViewById(R.id.measure).performClick();
        assertEquals("结束测量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, graphics(mapView));
    }

    @Test
    public void searchAndLocationWaitForAFix() {
        TestServer.startAqLoggedIn();
        MapActivity a = open();
        EditText search = a.findViewById(R.id.search_EditText);
        search.setText("泵站");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("暂未获取到定位", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.location).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMissingMapServerIsReported() {
        TestServer.start("anqing");
        open();
        assertEquals("arcgis_serverUrl:null", ShadowToast.getTextOfLatestToast());
    }
}
