/*
 * Map browsing screen. onCreate first builds a basemap from a base tile layer plus an annotation
 * tile layer, centres it on the stored lng/lat and starts location display. It then loads the
 * feature layers marked as shown in the stored layer list, and finally wires keyword search to
 * QueryResult. The buttons zoom, locate, clear graphics, toggle area measurement and open a layer
 * dialog. isMeasuring, mMeasurePoints and overlay are shared between onClick and the tap listener.
 * layerMap lets the dialog remove layers it added before.
 */
package cn.galdano.water.aq.map;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.aq.map.view.LayerDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.LayerInfo;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图浏览界面
 */
public class MapActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "MapMonitorActivity";
    public final static int SUCCESS = 123;
    public final static int FAIL = -123;
    private MapView mapView;
    private LocationDisplay locationDisplay;
    private boolean isMeasuring = false;
    /**
     * Taps are collected here in the map's spatial reference. clearLayer resets it to null, and
     * the next tap in measure mode recreates it.
     */
    private PointCollection mMeasurePoints;
    private GraphicsOverlay overlay;
    private SharedPreferences mSharedPreferences;
    private EditText search_et;

    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    private String serverUrl;

    private boolean mTranslateEnable = false;
    /**
     * Maps a MapServer sublayer index to the FeatureLayer built for it. showFeatureLayer and the
     * dialog's check path fill it, and the dialog's uncheck path uses it to find the layer to
     * remove.
     */
    Map<Integer, FeatureLayer> layerMap = new HashMap<>();
    int ret = 0;

    /**
     * Only initTianditu reads this flag. switchBaseMap takes its choice as an argument and does
     * not update it.
     */
    private boolean showWX = false;// 是否显示影像地图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Order matters. initView attaches the map through initTianditu/initCenter and creates
        // locationDisplay. initLayer then calls mapView.getMap(), which is still null before that,
        // and the search handler relies on locationDisplay.
        initView();
        initLayer();
        initSearch();

    }

    private void initView() {

        mapView = (MapView) findViewById(R.id.mapview);
        findViewById(R.id.reduce).setOnClickListener(this);
        findViewById(R.id.enlarge).setOnClickListener(this);
        findViewById(R.id.measure).setOnClickListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        findViewById(R.id.layer).setOnClickListener(this);

        initTianditu();

        // Subclassing DefaultMapViewOnTouchListener keeps the standard pan and zoom gestures; only
        // single taps are overridden, to add measurement points.
        MapViewOnTouchListener mvot = new MapViewOnTouchListener(this, mapView);
        mapView.setOnTouchListener(mvot);

    }

    /**
     * 查询
     */
    private void initSearch() {
        search_et = (EditText) findViewById(R.id.search_EditText);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = search_et.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        // Returning false leaves the editor action to the default handling, both
                        // here and after a search is started.
                        return false;
                    }
                    // The box is cleared only after the keyword has been read, so an empty keyword
                    // keeps the box unchanged.
                    search_et.setText(null);
                    // getMapLocation stays null until the location display has delivered its first
                    // fix after startAsync.
                    Point point = locationDisplay.getMapLocation();
                    if (point == null) {
                        ToastUtils.showToast("暂未获取到定位");
                        return false;
                    }
                    // The location comes back in the map's Mercator units. mercator2WGS84 turns it
                    // into longitude/latitude degrees, because the search request expects a
                    // "lon,lat" string.
                    double[] pointLonlatArray = ConvertUtils.mercator2WGS84(point.getX(), point.getY());
                    LogUtils.debug(TAG, "" + pointLonlatArray[0] + pointLonlatArray[1]);
                    new QueryResult(MapActivity.this, mapView, keyword, pointLonlatArray[0] + "," + pointLonlatArray[1]).query();
                }
                return false;
            }
        });

    }

    private void initLayer() {
        // 创建并设置graphicsOverlay和view关聯
        overlay = new GraphicsOverlay();
        // This is the single overlay used for measurement graphics. clearLayer removes every
        // overlay and then adds this one back.
        mapView.getGraphicsOverlays().add(overlay);
        //创建MapServer
        serverUrl = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("serverUrl");
        // An empty value only produces a toast. Loading continues, so layer URLs then start
        // directly with "MapServer/".
        if (serverUrl.isEmpty()) {
            ToastUtils.showToast("arcgis_serverUrl:null");
        }

        //  创建MapServer的FeatureLayer
        showFeatureLayer();
    }

    /**
     * 初始化天地图
     */
    private void initTianditu() {
        TiandituFactory.LayerType baseMapType = showWX ? TiandituFactory.LayerType.SATELLITE_MAP//
                : TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType tiandituLayType = showWX ? TiandituFactory.LayerType.SATELLITE_ANNOTION//
                : TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer tianDiTuLayer = TiandituFactory.CreateTianDiTuTiledLayer(baseMapType);
        Basemap basemap = new Basemap(tianDiTuLayer);
        WebTiledLayer tiandituAnnotaiolLayer = TiandituFactory.CreateTianDiTuTiledLayer(tiandituLayType);
        // The annotation layer is added after the base layer in the same Basemap, so labels draw
        // on top of the tiles.
        basemap.getBaseLayers().add(tiandituAnnotaiolLayer);

        //创建ArcGISMap对象
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);

        //设定中心位置
        initCenter(map);

        initLocationDisPlay();
    }

    private void initCenter(ArcGISMap map) {
        String lng = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("lat");
        // parseDouble throws if the stored lng or lat is missing or not numeric, so both must have
        // been saved before this screen opens.
        double longitude = Double.parseDouble(lng);
        double latitude = Double.parseDouble(lat);
        //定义中心点位置信息... WGS84
        Point center = new Point(longitude, latitude, SpatialReferences.getWgs84());
        // The map opens at a scale of 1:120000 around the stored point, given in WGS84.
        Viewpoint viewpoint = new Viewpoint(center, 120000);
        map.setInitialViewpoint(viewpoint);
        // The map is attached only here. Anything calling mapView.getMap() must run after
        // initCenter.
        mapView.setMap(map);
    }

    /**
     * 定位管理
     */
    private void initLocationDisPlay() {
        locationDisplay = mapView.getLocationDisplay();
        //设置位置更新
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        //启用窗口显示定位数据
        locationDisplay.startAsync();
    }

    private void switchBaseMap(boolean isWX) {
        TiandituFactory.LayerType baseMapType = isWX ? TiandituFactory.LayerType.TIANDITU_IMAGE_MERCATOR//
                : TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType tiandituLayType = isWX ? TiandituFactory.LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR//
                : TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer baseMapLayer = TiandituFactory.CreateTianDiTuTiledLayer(//
                baseMapType);

        WebTiledLayer tiandituAnnotationLayer = TiandituFactory.CreateTianDiTuTiledLayer(//
                tiandituLayType);

        Basemap basemap = new Basemap(baseMapLayer);
        basemap.getBaseLayers().add(tiandituAnnotationLayer);
        // Only the basemap is replaced. Operational layers, overlays and the callout stay as they
        // are.
        mapView.getMap().setBasemap(basemap);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    protected void onDestroy() {
        // The location display is stopped before the MapView is disposed, and both are
        // null-checked.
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
        // The scale is a denominator, so larger means zoomed out. From 1:120000, reduce gives
        // 1:180000 and enlarge gives 1:80000.
        double scale = mapView.getMapScale();
        switch (v.getId()) {
            case R.id.reduce://缩小
                mapView.setViewpointScaleAsync(scale * 3 / 2);
                break;
            case R.id.enlarge://放大
                mapView.setViewpointScaleAsync(scale * 2 / 3);
                break;
            case R.id.home://返回首页,返回菜单界面首页去
                finish();
                break;
            case R.id.location://定位
                Point point3 = locationDisplay.getMapLocation();
                if (point3 == null) {
                    ToastUtils.showToast("暂未获取到定位");
                    break;
                }
                // Centres on the device position at a fixed 1:2500 scale, regardless of the
                // current zoom.
                mapView.setViewpointCenterAsync(point3, 2500);
                break;

            case R.id.clear://清除
                clearLayer();
                break;
            case R.id.measure://测量功能
                // Turning measurement off wipes the collected points, every graphic in the shared
                // overlay and the callout. Turning it on draws nothing until the first tap.
                if (isMeasuring) {
                    if (mMeasurePoints != null) {
                        mMeasurePoints.clear();
                    }
                    overlay.getGraphics().clear();
                    mapView.getCallout().dismiss();
                    ToastUtils.showToast("结束测量");
                    isMeasuring = false;
                } else {
                    ToastUtils.showToast("开始测量");
                    isMeasuring = true;
                }
                break;
            case R.id.layer://切换图层
                showDialog();
                break;
        }
    }

    private void clearLayer() {
        // Dropping all overlays also removes the marker overlays added by QueryResult. The shared
        // overlay is then re-added so measuring still has a place to draw. isMeasuring is left
        // unchanged.
        mapView.getGraphicsOverlays().clear();
        mapView.getGraphicsOverlays().add(overlay);
        overlay.getGraphics().clear();
        mMeasurePoints = null;
        mapView.getCallout().dismiss();
    }


    private void showDialog() {
        LayerDialog dialog = new LayerDialog(this);
        dialog.show();
        dialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
            @Override
            public void switchMap(boolean isWX) {
                //改变底图类型
                switchBaseMap(isWX);
            }

            @Override
            public void onClick(int index, boolean check) {
                if (check) {
                    // The sublayer URL is serverUrl followed by "MapServer/" and the index, for
                    // example "MapServer/3", so serverUrl must already end with a slash.
                    String url = serverUrl + "MapServer/" + index;
                    ServiceFeatureTable mFeatureTable = new ServiceFeatureTable(url);
                    FeatureLayer featureLayer = new FeatureLayer(mFeatureTable);
                    // Re-checking an index replaces the stored reference with the newly created
                    // layer.
                    layerMap.put(index, featureLayer);
                    mapView.getMap().getOperationalLayers().add(featureLayer);
                } else {
                    FeatureLayer featureLayer = layerMap.get(index);
                    if (featureLayer == null) {
                        ToastUtils.showToast("featureLayer==null");
                        return;
                    }
                    // The layer leaves the map, but its entry stays in layerMap.
                    mapView.getMap().getOperationalLayers().remove(featureLayer);
                }

            }
        });
    }

    private void showFeatureLayer() {
        // Clearing first means that repeated calls do not stack duplicate layers.
        mapView.getMap().getOperationalLayers().clear();
        String layers = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("layers");
        LogUtils.debug(TAG, "layers:" + layers.toString());
        List<LayerInfo> layerList = new Gson().fromJson(layers, new TypeToken<List<LayerInfo>>() {
        }.getType());
        // Gson gives null for an empty string, and that case, like an empty list, simply adds no
        // layers.
        if (layerList != null && layerList.size() > 0) {
            for (LayerInfo info : layerList) {
                // Layers with isShow false are not loaded at start; the layer dialog can still add
                // them by index.
                if (info.isShow()) {
                    String url = serverUrl + "MapServer/" + info.getId();
                    ServiceFeatureTable mFeatureTable = new ServiceFeatureTable(url);
                    FeatureLayer featureLayer = new FeatureLayer(mFeatureTable);
                    layerMap.put(info.getId(), featureLayer);
                    mapView.getMap().getOperationalLayers().add(featureLayer);
                }
            }
        }


    }

    /**
     * An inner class, so it reads and writes the activity's measurement state and overlay
     * directly.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {
        public MapViewOnTouchListener(Context context,//
                                      MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Get the screen point where user tapped.
            android.graphics.Point screenPoint = new android.graphics.Point
                    (Math.round(e.getX()), Math.round(e.getY()));

            // Convert the screen point to map point.
            Point mapPoint = mMapView.screenToLocation(screenPoint);

            TextView calloutContent = new TextView(getApplicationContext());
            calloutContent.setTextColor(Color.BLACK);
            calloutContent.setSingleLine();

            // Outside measure mode a tap does nothing, but returning true still consumes it.
            if (isMeasuring) {// 测量状态下
                if (mMeasurePoints == null) {
                    mMeasurePoints = new PointCollection(mMapView.getSpatialReference());
                }
                //Create a graphic for the user tapped location.
                SimpleMarkerSymbol intersection = new SimpleMarkerSymbol(//
                        SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 8);//点
                SimpleLineSymbol polyline = new SimpleLineSymbol(//
                        SimpleLineSymbol.Style.SOLID, Color.BLUE, 3);//线

                Graphic graphic = new Graphic(mapPoint, intersection);
                // Every tap adds a vertex. A new polyline through all points so far is drawn on
                // top of the earlier ones, so each tap adds two graphics.
                mMeasurePoints.add(mapPoint);
                overlay.getGraphics().add(graphic);
                String infoStr = "";
                if (mMeasurePoints.size() > 0) {
                    Polyline polyline1 = new Polyline(mMeasurePoints);
                    // The polygon closes from the last tap back to the first, so the area is of
                    // the shape traced in tap order. With fewer than three points it encloses no
                    // area.
                    Polygon polygon = new Polygon(mMeasurePoints);
                    Graphic graphic1 = new Graphic(polyline1, polyline);
                    overlay.getGraphics().add(graphic1);
                    // The area is geodesic, in square metres.
                    infoStr = "面积: " + String.format("%.1f平方米", GeometryEngine.areaGeodetic(polygon,
                            new AreaUnit(AreaUnitId.SQUARE_METERS), GeodeticCurveType.GEODESIC));
                }

                calloutContent.setText(infoStr);
                Callout callout = mMapView.getCallout();
                callout.setLocation(mapPoint);
                callout.setContent(calloutContent);
                // The single MapView callout moves to the latest tap and shows the running area.
                callout.show(calloutContent, mapPoint);
            }
            return true;
        }
    }


}
