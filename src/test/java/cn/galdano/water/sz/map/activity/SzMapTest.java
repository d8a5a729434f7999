package cn.galdano.water.sz.map.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.SzMainActivity;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.sz.dialog.MapInspectionWellDetailDialog;
import cn.galdano.water.sz.map.constract.MapContract;
import cn.galdano.water.sz.map.entity.Feature;
import cn.galdano.water.sz.map.entity.InspectionWellFeature;
import cn.galdano.water.sz.map.entity.Layer;
import cn.galdano.water.sz.map.entity.OutfallFeature;
import cn.galdano.water.sz.map.entity.PipeFeature;
import cn.galdano.water.sz.map.entity.SewerageUserFeature;
import cn.galdano.water.sz.map.entity.SluiceGateFeature;
import cn.galdano.water.sz.map.presenter.MapPresenter;
import cn.galdano.water.util.PositionUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The suzhou map's data jobs: its layers, node queries and POI search against the server
 * stand-in, the layer and node dialogs that show them, and the map tab's taps that open them.
 */
@RunWith(RobolectricTestRunner.class)
public class SzMapTest {

    private Activity activity;
    private MapPresenter presenter;
    private final Recorder view = new Recorder();

    @Before
    public void setUp() {
        TestServer.start("suzhou");
        TestServer.pointMap("suzhou");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new MapPresenter();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void layersLoadAndTheLayerDialogSwitchesThem() {
        presenter.loadAllLayer();
        await(() -> view.layersShown);
        List<Layer> layers = presenter.getLayerList();
        assertEquals(6, layers.size());
        assertEquals("监测站", layers.get(0).getName());
        for (Layer layer : layers) {
            assertNotNull(presenter.getFeatureLayer(layer.getId()));
        }

        LayerDialog dialog = new LayerDialog(activity, layers, presenter.getBaseMapType());
        final List<String> clicks = new ArrayList<>();
        dialog.show();
        dialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
            @Override
            public void onClick(int id, boolean isShow) {
                clicks.add(id + ":" + isShow);
            }

            @Override
            public void switchMap(int type) {
                clicks.add("map:" + type);
            }
        });
        ListView list = dialog.findViewById(R.id.list_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        Switch second = list.getChildAt(1).findViewById(R.id._switch);
        assertEquals("排水户", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertTrue(second.isChecked());
        second.setChecked(false);
        assertTrue(layers.get(1).isHide());
        dialog.findViewById(R.id.wx).performClick();
        assertEquals("[1:false, map:2]", clicks.toString());
    }

    @Test
    public void nodeQueriesGiveTheStoredFeaturesAndTheirDialogs() {
        presenter.getAllStation();
        presenter.getAllInspectionWell();
        await(() -> view.stations != null && view.wells != null);
        assertEquals(1, view.stations.size());
        assertEquals("平江路监测站", view.stations.get(0).getAttributes().getName());
        assertEquals(120.6320, view.stations.get(0).getGeometry().getX(), 1e-9);

        MapInspectionWellDetailDialog dialog = new MapInspectionWellDetailDialog(activity);
        dialog.setData(activity, view.wells.get(0));
        dialog.show();
        assertEquals("检查井名称: 检查井 SZ-J-001", ((TextView) dialog.findViewById(R.id.name_well_tv)).getText().toString());
        assertEquals("管道桩号: K0+120", ((TextView) dialog.findViewById(R.id.number_tv)).getText().toString());
    }

    @Test
    public void poiSearchFindsStoredPlacesAndAMissingServiceIsToasted() {
        presenter.poiSearch(new PositionUtils.Point(120.63, 31.31), "平江");
        await(() -> view.pois != null);
        assertEquals("平江泵站", view.pois.get(0).getName());

        ConfigManager.getInstance().getSzSpUtils().putString2SP("arcgis_server_in", "http://127.0.0.1:1/arcgis");
        view.hidden = 0;
        presenter.getAllOutfall();
        await(() -> view.hidden > 0 && ShadowToast.getLatestToast() != null);
        assertEquals(null, view.outfalls);
    }

    @Test
    public void aTapOnAFeatureOfTheMapTabShowsItsDetailsAndDialsItsKeeper() {
        SzMainActivity main = Robolectric.buildActivity(SzMainActivity.class).setup().get();
        MapView map = main.findViewById(R.id.mapview);
        DefaultMapViewOnTouchListener taps = (DefaultMapViewOnTouchListener) shadowOf(map).getOnTouchListener();
        // the stored station, sewerage user, outfall and sluice gate, each tapped at the map's centre
        String[][] features = {{"120.632", "31.3176", "监测站名称: 平江路监测站"}, {"120.625", "31.312", "排水户名称: 观前街餐饮排水户"},
                {"120.64", "31.305", "排水口名称: 外城河排水口1"}, {"120.645", "31.31", "闸门名称: 相门闸"}};
        for (String[] f : features) {
            map.setViewpointCenterAsync(new Point(Double.parseDouble(f[0]), Double.parseDouble(f[1]), SpatialReferences.getWgs84()), 200);
            await(() -> {
                taps.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
                return ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), f[2]);
            });
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_checker_tv).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    private class Recorder implements MapContract.View {
        boolean layersShown;
        int hidden;
        List<Feature> stations;
        List<InspectionWellFeature> wells;
        List<OutfallFeature> outfalls;
        List<PoiResultInfo> pois;

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideShowing() {
            hidden++;
        }

        @Override
        public void showAllLayer() {
            layersShown = true;
        }

        @Override
        public void successGetAllPipe(List<PipeFeature> features) {
        }

        @Override
        public void successGetAllStation(List<Feature> features) {
            stations = features;
        }

        @Override
        public void successGetAllOutfall(List<OutfallFeature> features) {
            outfalls = features;
        }

        @Override
        public void successGetAllSewerageUser(List<SewerageUserFeature> features) {
        }

        @Override
        public void successGetAllSluiceGate(List<SluiceGateFeature> features) {
        }

        @Override
        public void successGetAllInspectionWell(List<InspectionWellFeature> features) {
            wells = features;
        }

        @Override
        public void success(List<PoiResultInfo> results) {
            pois = results;
        }

        @Override
        public void showLayerDialog() {
        }

        @Override
        public void showLayer(FeatureLayer layer) {
        }

        @Override
        public void hideLayer(FeatureLayer layer) {
        }
    }
}
