/*
 * Shows two ArcGIS Runtime map views centred on a location saved in preferences: mapview2 gets a
 * GaodeFactory vector basemap and mapview1 an image basemap, each with a red dot at that location.
 * initGaode and initGaodeImage run once from onCreate after the layout is set. Both read the same
 * "lng" and "lat" strings, pass them through PositionUtils.wgs84togcj02, and use the result as the
 * centre and as the marker position. Each view gets its own MapViewOnTouchListener, which only
 * logs tapped coordinates. onResume, onPause and onDestroy forward the activity lifecycle to both
 * views, so both fields must be bound before any of them runs.
 */
package cn.galdano.water.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.gaode.GaodeFactory;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PositionUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

public class MapApiActivity extends BaseActivity {

    public static final String TAG = "MapApiActivity";
    /**
     * Filled by MapApiActivity_ViewBinding from R.id.mapview1. initGaodeImage, initGaodeRoad and
     * initTianditu all write their map into this one view, so whichever runs last decides what it
     * shows.
     */
    MapView mapview1;
    /**
     * Filled from R.id.mapview2; only initGaode sets its map.
     */
    MapView mapview2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because both map views come from it.
        setContentView(R.layout.activity_map_api);
        initView();
    }

    private void initView() {
        // Each init method touches only its own view: initGaode fills mapview2 and initGaodeImage
        // fills mapview1.
        initGaode();
        initGaodeImage();
    }

    private void initGaode() {
        WebTiledLayer gaodeTiledLayer = GaodeFactory.createGaodeTiledLayer(GaodeFactory.LayerType.AMAP_VECTOR);
        Basemap basemap = new Basemap(gaodeTiledLayer);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);

        // Both values come back as strings. If either is null, empty or not numeric,
        // Double.parseDouble below throws and onCreate fails.
        String lng = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lat");
        // The converted lng and lat, not the raw stored values, become both the viewpoint centre
        // and the marker, so the two always coincide.
        PositionUtils.Point point = PositionUtils.wgs84togcj02(Double.parseDouble(lng), Double.parseDouble(lat));
        // The converted coordinates are wrapped with the WGS84 spatial reference, so the map reads
        // them as longitude and latitude degrees.
        Point point1 = new Point(point.lng, point.lat, SpatialReferences.getWgs84());
        // The second argument is the map scale, so the view opens at 1:120000 around the point.
        Viewpoint viewpoint = new Viewpoint(point1, 120000);
        map.setInitialViewpoint(viewpoint);
        // setMap replaces whatever map the view held; the initial viewpoint set above applies when
        // this map loads.
        mapview2.setMap(map);

        GraphicsOverlay graphicsOverlay = new GraphicsOverlay();
        // A red circle of size 10; every init method uses the same symbol style.
        SimpleMarkerSymbol simpleMarkerSymbol1 = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
        Graphic graphic1 = new Graphic(point1, simpleMarkerSymbol1);
        graphicsOverlay.getGraphics().add(graphic1);
        mapview2.getGraphicsOverlays().add(graphicsOverlay);
        // Extending DefaultMapViewOnTouchListener keeps its built-in pan and zoom handling and
        // adds the tap logging.
        mapview2.setOnTouchListener(new MapViewOnTouchListener(MapApiActivity.this, mapview2));
    }

    private void initGaodeImage() {
        WebTiledLayer gaodeTiledLayer = GaodeFactory.createGaodeTiledLayer(GaodeFactory.LayerType.AMAP_IMAGE);
        Basemap basemap = new Basemap(gaodeTiledLayer);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);

        String lng = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lat");
        PositionUtils.Point point = PositionUtils.wgs84togcj02(Double.parseDouble(lng), Double.parseDouble(lat));
        Point point1 = new Point(point.lng, point.lat, SpatialReferences.getWgs84());
        Viewpoint viewpoint = new Viewpoint(point1, 120000);
        map.setInitialViewpoint(viewpoint);
        mapview1.setMap(map);

        GraphicsOverlay graphicsOverlay = new GraphicsOverlay();
        SimpleMarkerSymbol simpleMarkerSymbol1 = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
        Graphic graphic1 = new Graphic(point1, simpleMarkerSymbol1);
        graphicsOverlay.getGraphics().add(graphic1);
        mapview1.getGraphicsOverlays().add(graphicsOverlay);
        mapview1.setOnTouchListener(new MapViewOnTouchListener(MapApiActivity.this, mapview1));
    }

    private void initGaodeRoad() {
        // Same steps as initGaodeImage but with the road layer, and it also targets mapview1.
        WebTiledLayer gaodeTiledLayer = GaodeFactory.createGaodeTiledLayer(GaodeFactory.LayerType.AMAP_ROAD);
        Basemap basemap = new Basemap(gaodeTiledLayer);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);

        String lng = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lat");
        PositionUtils.Point point = PositionUtils.wgs84togcj02(Double.parseDouble(lng), Double.parseDouble(lat));
        Point point1 = new Point(point.lng, point.lat, SpatialReferences.getWgs84());
        Viewpoint viewpoint = new Viewpoint(point1, 120000);
        map.setInitialViewpoint(viewpoint);
        mapview1.setMap(map);

        GraphicsOverlay graphicsOverlay = new GraphicsOverlay();
        SimpleMarkerSymbol simpleMarkerSymbol1 = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
        Graphic graphic1 = new Graphic(point1, simpleMarkerSymbol1);
        graphicsOverlay.getGraphics().add(graphic1);
        mapview1.getGraphicsOverlays().add(graphicsOverlay);
        mapview1.setOnTouchListener(new MapViewOnTouchListener(MapApiActivity.this, mapview1));
    }

    private void initTianditu() {
        // Two layers are stacked in one basemap: the vector layer first, then the Chinese
        // annotation layer added on top, because base layers draw in list order.
        WebTiledLayer tiandituTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap basemap = new Basemap(tiandituTiledLayer);
        WebTiledLayer tiandituTiledLayer1 = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        basemap.getBaseLayers().add(tiandituTiledLayer1);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);

        String lng = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lat");
        // Unlike the other init methods, this one uses the stored values directly, with no
        // PositionUtils conversion.
        double lon = Double.parseDouble(lng);
        double l = Double.parseDouble(lat);
        Point point = new Point(lon, l, SpatialReferences.getWgs84());
        Viewpoint viewpoint = new Viewpoint(point, 120000);
        map.setInitialViewpoint(viewpoint);
        mapview1.setMap(map);

        GraphicsOverlay graphicsOverlay = new GraphicsOverlay();
        SimpleMarkerSymbol simpleMarkerSymbol1 = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);
        Graphic graphic1 = new Graphic(point, simpleMarkerSymbol1);
        graphicsOverlay.getGraphics().add(graphic1);
        mapview1.getGraphicsOverlays().add(graphicsOverlay);
        mapview1.setOnTouchListener(new MapViewOnTouchListener(MapApiActivity.this, mapview1));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both views are resumed and paused together with the activity, so their rendering follows
        // the activity state.
        mapview1.resume();
        mapview2.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview1.pause();
        mapview2.pause();
    }

    @Override
    protected void onDestroy() {
        // The views are disposed before super.onDestroy so their resources are released while the
        // activity still exists. After this, neither view may be used.
        mapview1.dispose();
        mapview2.dispose();
        super.onDestroy();
    }

    /**
     * This is an inner (non-static) class, so it can read TAG. The MapView passed in is kept by
     * the parent class as mMapView.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {

        MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Touch coordinates are floats; Math.round turns, for example, x=120.6 into pixel 121
            // for the screen point.
            android.graphics.Point screenPoint = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
            // Converts the pixel to map coordinates in the map's spatial reference, which the next
            // line treats as projected x/y.
            Point mapPoint = mMapView.screenToLocation(screenPoint);

            // The projected x/y go through PositionUtils.mercator2WGS84, and that result then goes
            // through gcj02towgs84. Both points are only logged, so they can be compared.
            PositionUtils.Point point = PositionUtils.mercator2WGS84(mapPoint.getX(), mapPoint.getY());
            LogUtils.debug(TAG, "spatialReference:" + mapPoint.getSpatialReference().toJson());
            PositionUtils.Point point2 = PositionUtils.gcj02towgs84(point.lng, point.lat);
            LogUtils.debug(TAG, "point:" + point.toString());
            LogUtils.debug(TAG, "point:" + point2.toString());
            // Returning true marks the single tap as handled.
            return true;
        }

    }
}
