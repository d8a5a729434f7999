/*
 * Shows Tianditu web-tiled base maps with feature layers from an ArcGIS server, and offers zoom,
 * locate, layer control, nearby search and tap-based area measuring. initView builds the map,
 * starts location display and adds one graphics overlay. start() reads the server URL and asks
 * MapPresenter to load layers. The presenter holds the feature layers and base-map type that
 * showLayers, LayerDialog and the dialog callbacks read back. The measuring state lives in
 * isMeasuring and mMeasurePoints, which onClick, clearLayer and the tap listener share.
 */
package cn.galdano.water.map;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import java.util.Locale;
import java.util.Objects;

/**
 * <pre>
 *     desc   :地图查询
 * </pre>
 */
public class MapActivity extends BaseActivity<MapPresenter> implements
    View.OnClickListener,MapContract.View {

    private static final String TAG = "MapMonitorActivity";

    public static final int SUCCESS = 123;

    public static final int FAIL = -123;

    /**
     * Assigned by MapActivity_ViewBinding; initView, onClick and the lifecycle methods all
     * dereference it.
     */
    MapView mapView;

    /**
     * Set in initLocationDisPlay. Search and the locate button read its last map location, which
     * may be null, and both paths handle that.
     */
    private LocationDisplay locationDisplay;

    /**
     * The overlay that measurement graphics go into; clearLayer re-adds it after wiping all
     * overlays.
     */
    private GraphicsOverlay overlay;
    private EditText search_et;


    /**
     * Measuring mode flag and the points tapped so far, in the map view's spatial reference. A
     * null collection means the next measuring tap starts a new one.
     */
    private boolean isMeasuring = false;
    private PointCollection mMeasurePoints;

    @Override protected void initPresenter() {
        // The view is attached right away so that start() can call loadLayers with the view
        // already set.
        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {


    }

    @Override protected void start() {
        // Constant.publish picks the outer server key, otherwise the inner one; both are read from
        // the same preference store.
        String url;
        if (Constant.publish)
            url = ConfigManager.getInstance().getDSpUtils().getStringFromSP(
                "arcgis_server_out");
        else

            url = ConfigManager.getInstance().getDSpUtils().getStringFromSP(
                "arcgis_server_in");

        mPresenter.loadLayers(url);
    }

    @Override
    public void initView() {
        findViewById(R.id.reduce).setOnClickListener(this);
        findViewById(R.id.enlarge).setOnClickListener(this);
        findViewById(R.id.measure).setOnClickListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        findViewById(R.id.layer).setOnClickListener(this);
        //初始化天地图
        initTianditu();
        MapViewOnTouchListener onTouchListener = new MapViewOnTouchListener(this,mapView);
        mapView.setOnTouchListener(onTouchListener);

        overlay = new GraphicsOverlay();
        mapView.getGraphicsOverlays().add(overlay);


        initSearch();
    }

    private void initSearch() {
        search_et = findViewById(R.id.search_EditText);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action does anything. The method returns false on every path, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = search_et.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
                search_et.setText(null);
                // Search needs the current location; without a fix it shows a toast and sends no
                // query, though the box was already cleared.
                Point mapLocation = locationDisplay.getMapLocation();
                if (mapLocation == null) {
                    ToastUtils.showToast("暂未获取到定位");
                    return false;
                }
                    // The location is converted with ConvertUtils.mercator2WGS84 and passed to
                    // QueryResult as the text "point[0],point[1]" along with the keyword.
                    double[] point = ConvertUtils.mercator2WGS84(mapLocation.getX(), mapLocation.getY());
                    LogUtils.debug(TAG, "" + point[0] + point[1]);

                    QueryResult queryResult = new QueryResult(MapActivity.this,mapView,text,point[0] + "," + point[1]);
                    queryResult.query();
                }
                return false;

            }
        });
    }


    private void initTianditu() {
        // Starts with the vector tiles plus their Chinese annotation layer, the same pair that
        // showD2BaseMap builds for type 1.
        TiandituFactory.LayerType imgLayerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType cvaLayerType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer imgLayer = TiandituFactory.CreateTianDiTuTiledLayer(imgLayerType);
        Basemap basemap = new Basemap(imgLayer);

        WebTiledLayer cvaLayer = TiandituFactory.CreateTianDiTuTiledLayer(cvaLayerType);

        // The annotation tiles are added after the base tiles so they draw on top.
        basemap.getBaseLayers().add(cvaLayer);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);

        initCenter(map);
        initLocationDisPlay();
    }

    private void initCenter(ArcGISMap map) {
        String lng = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        // lng and lat must be stored as parseable numbers. They are read as WGS84 longitude and
        // latitude, and the map opens at scale 1:120000 (12 * 10000).
        double x = Double.parseDouble(lng);
        double y = Double.parseDouble(lat);
        Point centerPoint = new Point(x,y, SpatialReferences.getWgs84());
        Viewpoint wgs84 = new Viewpoint(centerPoint,12 * 10000);
        map.setInitialViewpoint(wgs84);
        mapView.setMap(map);
    }

    private void initLocationDisPlay() {
        locationDisplay = mapView.getLocationDisplay();
        // With auto-pan off the view does not follow the device; the locate button recentres it on
        // demand.
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        locationDisplay.startAsync();

    }

    @Override
    public void showLayerDialog() {
        // The dialog gets the presenter's layer list and base-map type, so its switches and
        // selected button match the map as shown.
        LayerDialog layerDialog = new LayerDialog(Objects.requireNonNull(getContext()),mPresenter.getLayers(),mPresenter.getBaseMapType());
        layerDialog.show();
        layerDialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
            @Override
            public void switchMap(int type) {

                if(type == 1){
                    showD2BaseMap();
                    // Recording the type after switching keeps the next dialog's selected button
                    // in step with the shown base map.
                    mPresenter.setBaseMapType(1);
                }else if(type == 2){
                    showWXBaseMap();
                    mPresenter.setBaseMapType(2);
                }
            }

            @Override public void onClick(int id, boolean isChecked) {
                // The dialog reports the Layer id; the presenter maps it to the FeatureLayer that
                // is added or removed.
                if(isChecked){
                    showLayer(mPresenter.getFeatureLayer(id));
                }else{
                    hideLayer(mPresenter.getFeatureLayer(id));
                }
            }
        });
    }

    /**
     * Type 2 uses image tiles plus their Chinese annotation layer. Only the basemap is replaced,
     * so the operational layers stay on the map.
     */
    private void showWXBaseMap() {
        TiandituFactory.LayerType imgLayerType = TiandituFactory.LayerType.TIANDITU_IMAGE_MERCATOR;
        TiandituFactory.LayerType croLayerType = TiandituFactory.LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer imgLayer = TiandituFactory.CreateTianDiTuTiledLayer(imgLayerType);
        WebTiledLayer croLayer = TiandituFactory.CreateTianDiTuTiledLayer(croLayerType);

        Basemap basemap = new Basemap(imgLayer);
        basemap.getBaseLayers().add(croLayer);
        mapView.getMap().setBasemap(basemap);
    }

    private void showD2BaseMap(){
        TiandituFactory.LayerType imgLayerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType cvaLayerType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer imgLayer = TiandituFactory.CreateTianDiTuTiledLayer(imgLayerType);
        WebTiledLayer cvaLayer = TiandituFactory.CreateTianDiTuTiledLayer(cvaLayerType);

        Basemap basemap = new Basemap(imgLayer);
        basemap.getBaseLayers().add(cvaLayer);
        mapView.getMap().setBasemap(basemap);
    }



    /**
     * The map view pauses and resumes together with the activity.
     */
    @Override protected void onPause() {
        super.onPause();
        mapView.pause();
    }

    @Override protected void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    protected void onDestroy() {
        // Location display is stopped before the map view is disposed, and both happen before
        // super.onDestroy; each is null-checked first.
        if (locationDisplay != null) {
            locationDisplay.stop();
        }
        if (mapView != null) {
            mapView.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // The scale is read once for both zoom cases. Enlarge scales it to two thirds (1:30000
        // becomes 1:20000), and reduce grows it by half (1:30000 becomes 1:45000).
        double mapScale = mapView.getMapScale();

        switch (v.getId()) {

            case R.id.clear:

                clearLayer();

                break;
            case R.id.enlarge: //放大
                mapView.setViewpointScaleAsync(mapScale * 2 / 3);

                break;
            case R.id.home: // 返回
                finish();

                break;
            case R.id.layer: //图层

                showLayerDialog();

                break;
            case R.id.location://回到当前位置

                Point mapLocation = locationDisplay.getMapLocation();
                if (mapLocation == null) {
                    ToastUtils.showToast("暂未获取到定位");
                    break;
                }
                // Centres on the last known location at scale 1:2500.
                mapView.setViewpointCenterAsync(mapLocation, 2500);

                break;
            case R.id.measure://面积量测

                // Ending a measurement empties the point collection in place, removes every
                // graphic in the overlay and hides the callout. Starting one only sets the flag;
                // the first tap then creates or reuses the collection.
                if (isMeasuring) {
                    if (mMeasurePoints != null) {
                        mMeasurePoints.clear();
                    }
                    overlay.getGraphics().clear();
                    mapView.getCallout().dismiss();
                    isMeasuring = false;

                    ToastUtils.showToast("结束测量");

                } else {
                    isMeasuring = true;
                    ToastUtils.showToast("开始测量");
                }

                break;

            case R.id.reduce://缩小

                mapView.setViewpointScaleAsync(mapScale * 3 / 2);

                break;

        }
    }

    private void clearLayer() {
        // Wipes every graphics overlay, re-adds the measurement overlay so that it is the only one
        // left, and empties it. isMeasuring is left unchanged, so if measuring is on, the next tap
        // starts a fresh shape.
        mapView.getGraphicsOverlays().clear();  // 清除所有图层
        mapView.getGraphicsOverlays().add(overlay); // 设置当前图层
        overlay.getGraphics().clear(); // 移除地理图形图层中的所有地理图形
        mMeasurePoints = null; // 设置mMeasurePoints为null
        mapView.getCallout().dismiss(); // 隐藏共享Callout对象
    }

    @Override
    public void showLayers() {
        SparseArray<FeatureLayer> featureLayerArray = mPresenter.getFeatureLayerArray();
        // Walks the SparseArray by index, since its keys are layer ids rather than positions, and
        // adds each feature layer to the map.
        for(int i = 0; i < featureLayerArray.size(); i++) {
            int key = featureLayerArray.keyAt(i);
            showLayer(featureLayerArray.get(key));
        }
    }

    @Override
    public void showLayer(FeatureLayer featureLayer) {
        // Layers are shown and hidden by adding them to or removing them from the operational
        // layers; the FeatureLayer objects stay in the presenter.
        mapView.getMap().getOperationalLayers().add(featureLayer);
    }

    @Override
    public void hideLayer(FeatureLayer featureLayer) {
        mapView.getMap().getOperationalLayers().remove(featureLayer);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_map;
    }

    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {
        MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Screen pixels are rounded to whole numbers so the tap can be converted to a map
            // point.
            android.graphics.Point point = new android.graphics.Point(Math.round(e.getX()),
                Math.round(e.getY()));
            Point mapPoint = mMapView.screenToLocation(point); // 获取当前屏幕的地理坐标点
            // A new label is made for each tap and used as the callout's content.
            TextView textView = new TextView(getApplicationContext());
            textView.setTextColor(Color.BLACK);
            textView.setSingleLine();

            if (isMeasuring) { // 如果处于测量模式
                if (mMeasurePoints == null) { // 如果没有测量点集，则新建
                    mMeasurePoints = new PointCollection(mMapView.getSpatialReference());
                }

                SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 8);
                SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 3);

                // Each measuring tap adds a red dot plus a blue line built from all points so far.
                // With taps A, B and C, the line runs A-B-C and the polygon closes back to A.
                Graphic mPointAttrs = new Graphic(mapPoint, pointSymbol);
                mMeasurePoints.add(mapPoint); // 将地理坐标点添加到测量点集合中
                overlay.getGraphics().add(mPointAttrs);
                if (mMeasurePoints.size() > 0) {
                    Polyline polyline = new Polyline(mMeasurePoints);
                    Polygon polygon = new Polygon(mMeasurePoints);
                    Graphic mlineAttrs = new Graphic(polyline, lineSymbol);
                    overlay.getGraphics().add(mlineAttrs);

                    // The area is geodesic, in square metres, and is shown
                    // with one decimal place. With fewer than three points it comes out as 0.
                    double area = GeometryEngine.areaGeodetic(polygon,
                            new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC);
                    textView.setText(String.format(Locale.CHINA, "面积: %.1f平方米", area));
                    Callout callout = mMapView.getCallout();
                    // The callout moves to the latest tapped point.
                    callout.setLocation(mapPoint);  // 设置标注信息的显示位置
                    callout.setContent(textView);
                    callout.show(textView, mapPoint);
                }
            }
            // Every single tap is consumed, whether or not measuring is on.
            return true;
        }
    }

}
