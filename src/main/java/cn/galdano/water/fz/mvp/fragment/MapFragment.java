/*
 * Shows an ArcGIS map with a Gaode vector basemap, loads four kinds of water facilities through
 * MapPresenter, and draws them on one shared graphics overlay after shifting their WGS84
 * coordinates to GCJ-02. Presenter callbacks sort each list, store it in a field and draw either
 * static picture markers or animated JumpUtils markers. A single tap searches the stored lists by
 * X and then Y within the tolerance f and opens the first matching category's detail dialog. In
 * measuring mode the tap also extends a polyline and shows its geodesic length. The layer dialog
 * swaps basemaps and reloads the categories marked visible.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.LayerDialog;
import cn.galdano.water.fz.dialog.MapDialog;
import cn.galdano.water.fz.dialog.MapGateDetailDialog;
import cn.galdano.water.fz.dialog.MapInterceptWellDetailDialog;
import cn.galdano.water.fz.dialog.MapPumpDetailDialog;
import cn.galdano.water.fz.dialog.MapStorageDetailDialog;
import cn.galdano.water.fz.dialog.PoiResultDialog;
import cn.galdano.water.fz.mvp.base.BaseWithPointFragment;
import cn.galdano.water.fz.mvp.contract.MapContract;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.fz.mvp.presenter.MapPresenter;
import cn.galdano.water.fz.mvp.utils.HalfQueryForGate;
import cn.galdano.water.fz.mvp.utils.HalfQueryForIntercept;
import cn.galdano.water.fz.mvp.utils.HalfQueryForPump;
import cn.galdano.water.fz.mvp.utils.HalfQueryForStorage;
import cn.galdano.water.fz.mvp.utils.JumpInterface;
import cn.galdano.water.fz.mvp.utils.JumpUtils;
import cn.galdano.water.fz.mvp.utils.MapLengthXSorting;
import cn.galdano.water.fz.mvp.utils.MapLengthYSorting;
import cn.galdano.water.gaode.GaodeFactory;
import cn.galdano.water.login.entity.LayerInfo;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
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
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves both as the MapContract.View that MapPresenter reports results to and as the single
 * OnClickListener that onClick dispatches by view id.
 */
public class MapFragment extends BaseWithPointFragment<MapPresenter> implements MapContract.View, View.OnClickListener {

    private static final String TAG = "MapFragment";
    /**
     * Intercept-well list as last loaded, kept in sorted order with coordinates already rewritten
     * to GCJ-02. It is null until the first result arrives and again after a layer change, and the
     * tap handler skips any category whose list is null.
     */
    private List<DeviceInfo> infos;
    MapView mMapView;
    ImageView reduce, enlarge, location, measure, clear, layer;
    TextView tip, search;
    ImageView key_iv;
    TextView key;
    EditText search_et;
    /**
     * True between the first and second press of the measure button; while true, each map tap adds
     * a measurement vertex.
     */
    private boolean isMeasuring = false;

    private MapPresenter mapPresenter;
    /**
     * One overlay shared by facility markers, measurement points and lines, and search markers, so
     * clearing it removes all of them at once.
     */
    private GraphicsOverlay overlay;
    private PointCollection mPathPoints;
    /**
     * Web Mercator vertices of the current measurement; created on the first measuring tap and set
     * to null by clear().
     */
    private PointCollection mMeasurePoints;
    private LayerDialog dialog;
    /**
     * Category codes 1 to 4, passed to JumpUtils and intFacilityGraphic to pick the marker
     * drawable.
     */
    private final int INTERCEPT = 1;
    private final int GATE = 2;
    private final int PUMP = 3;
    private final int STORAGE = 4;
    private List<GateInfo> gateInfos;
    private List<PumpDeviceInfo> pumpDeviceInfos;
    private List<StorageInfo> storageInfos;
    /**
     * Tap tolerance handed to the halfQuery calls together with a tapped longitude or latitude, so
     * it is in the same degree units. enlarge and reduce scale it by the same factor as the map
     * scale.
     */
    private double f = 0.002;//半径
    /**
     * Set once a category's tap search opens a dialog, so the remaining categories are skipped;
     * reset to false at the start and end of each tap.
     */
    private boolean HavedData = false;
    /**
     * Animated markers for facilities with an ID below 4, kept so they can be stopped with
     * removeJump on a layer change and in onDestroyView.
     */
    private List<JumpInterface> jumpList = new ArrayList<>();
    /**
     * Set when the clear button is pressed and handed to the layer dialog the next time it opens,
     * then reset.
     */
    private boolean isClear = false;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MapFragment() {
    }

    @Override
    protected void initPresenter() {
        mapPresenter = new MapPresenter();
        // attachView registers this fragment so the presenter's results reach the success methods
        // below.
        mapPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        mPathPoints = new PointCollection(SpatialReferences.getWgs84());
        // 初始化数据分层信息
        initLayerData();
        // initLayerData above has just stored all four layers as visible for the layer dialog to
        // read. initGaode then installs the map before the overlay is added and before any
        // facility request goes out.
        initGaode();

        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        location.setOnClickListener(this);
        measure.setOnClickListener(this);
        clear.setOnClickListener(this);
        layer.setOnClickListener(this);
        key.setOnClickListener(this);
        search.setOnClickListener(this);

        // The overlay is created before the four requests at the end of this method, since each
        // success callback draws onto it.
        overlay = new GraphicsOverlay();
        mMapView.getGraphicsOverlays().add(overlay);

        MapViewOnTouchListener mapViewOnTouchListener = new MapViewOnTouchListener(getActivity(), mMapView);
        mMapView.setOnTouchListener(mapViewOnTouchListener);
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard's search key runs the same
        // search as the search button. Returning false leaves the default editor handling in
        // place.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.debug(TAG, "actionId:" + actionId);
                if (actionId == 3) {
                    //进行查询
                    startDeviceSearch();
                }
                return false;
            }
        });

        dialog = new LayerDialog(getContext());
        // All four categories are requested with empty filter arguments; each result arrives later
        // in the matching success method.
        mapPresenter.getAllIntercept("","","","");
        mapPresenter.getAllGate("","","");
        mapPresenter.getAllPump("","","");
        mapPresenter.getAllStorage("","","","");
    }

    private void initGaode() {
        // Builds the first basemap from a Gaode vector tile layer. switchBaseMap later replaces it
        // with Tianditu layers on the same map.
        WebTiledLayer customTiledLayer = GaodeFactory.createGaodeTiledLayer(GaodeFactory.LayerType.AMAP_VECTOR);
        Basemap basemap = new Basemap(customTiledLayer);

        // 创建 Map 类型瓦片底图
        final ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        // Initial view is centered at longitude 119.303474, latitude 26.080431, at scale 1:120000.
        Viewpoint mapCenterPoint = new Viewpoint(new Point(119.303474, 26.080431, SpatialReferences.getWgs84()), 120000);
        map.setInitialViewpoint(mapCenterPoint);
        mMapView.setMap(map);
        // The location display is started here so the location button can later read a map
        // location.
        initLocationDisPlay();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void startDeviceSearch() {
        // The search box is read and trimmed, so an empty or whitespace-only entry sends nothing.
        // The box is cleared before the request, and the answer comes back through
        // successGetDevice.
        String search_key = search_et.getText().toString().trim();
        LogUtils.debug(TAG, "search_key:" + search_key);
        if (TextUtils.isEmpty(search_key)) {
            return;
        }
        search_et.setText(null);
        mapPresenter.getDeviceInfo(search_key);
    }

    @Override
    protected void initNet(String xCoor, String yCoor) {
        // Centers the map on the given coordinate at scale 1:12000 after the WGS84 to GCJ-02
        // shift. If either string is empty the view stays unchanged; a non-numeric string makes
        // Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(xCoor) && !TextUtils.isEmpty(yCoor)) {

            // 注意 Gaode 当前是 gcj02 坐标系，需要 wgs84 --> gcj02 坐标转换
            PositionUtils.Point lonlat = PositionUtils.wgs84togcj02(Double.valueOf(xCoor), Double.valueOf(yCoor));
            Point centerPoint = new Point(lonlat.lng, lonlat.lat, SpatialReferences.getWgs84());
            mMapView.setViewpointCenterAsync(centerPoint, 12000);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.map_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches every toolbar click by view id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.location: {
                // Locating needs both coarse and fine location permission. If either is missing, a
                // GPS permission request is made instead and nothing here moves the map, so the
                // button has to be pressed again.
                boolean access_coarse_location = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean access_fine_location = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (access_coarse_location && access_fine_location) {
                    // 说明已经获取了授权，可以进行定位
                    moveToCurrentLocation();
                } else {
                    PermissionUtils.requestGpsPermission(getActivity());
                }

                break;
            }
            case R.id.measure:
                measure();
                break;
            case R.id.reduce:
                reduce();
                break;
            case R.id.enlarge:
                enlarge();
                break;
            case R.id.clear:
                // clear removes every overlay graphic, facility markers included, and isClear
                // passes that fact to the next opening of the layer dialog.
                clear();
                isClear = true;
                break;
            case R.id.layer:
                // 切换图层
                showDialog();
                break;
            case R.id.search:
                startDeviceSearch();
                break;
            case R.id.key:
                // Toggles the key image between visible and gone.
                if (key_iv.getVisibility() == View.VISIBLE) {
                    key_iv.setVisibility(View.GONE);
                } else {
                    key_iv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void showDialog() {
        // The listener is registered again on every opening, replacing the one set before. isClear
        // is passed to the dialog before being reset to false.
        dialog.setClearing(isClear);
        dialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
            @Override
            public void switchMap(boolean isImage) {
                switchBaseMap(isImage);
            }

            @Override
            public void onClick(int position, boolean isCheck) {
                // Any layer checkbox change rebuilds the facility display: graphics and animated
                // markers are removed, and all four lists are dropped. Only the categories marked
                // visible in the saved layers JSON are fetched again, so the tap handler finds
                // nothing for hidden categories.
                clear();
                for (int i = 0; i < jumpList.size(); i++) {
                    jumpList.get(i).removeJump();
                }
                jumpList.clear();
                infos = null;
                gateInfos = null;
                pumpDeviceInfos = null;
                storageInfos = null;
                String stringFromSP = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("layers");
                List<LayerInfo> oldLayers = new Gson().fromJson(stringFromSP, new TypeToken<List<LayerInfo>>() {
                }.getType());
                // Indices follow the order initLayerData writes: 0 pump station, 1 pump gate, 2
                // intercept well, 3 storage tank. Entries past index 3 are ignored.
                for (int i=0; i<oldLayers.size(); i++) {
                    switch (i) {
                        case 0: // 泵站
                            if (oldLayers.get(i).isShow()) {
                                mapPresenter.getAllPump("","","");
                            }
                            break;
                        case 1: // 泵闸
                            if (oldLayers.get(i).isShow()) {
                                mapPresenter.getAllGate("","","");
                            }
                            break;
                        case 2: // 截流井
                            if (oldLayers.get(i).isShow()) {
                                mapPresenter.getAllIntercept("","","","");
                            }
                            break;
                        case 3: // 调蓄池
                            if (oldLayers.get(i).isShow()) {
                                mapPresenter.getAllStorage("","","","");
                            }
                            break;
                    }
                }
            }
        });
        isClear = false;
        dialog.show();
    }

    private void measure() {
        // Ending a measurement empties the vertex list, removes all overlay graphics including
        // facility markers, hides the callout and blanks the tip. Starting one only sets the flag
        // and the green tip, because vertices are added by taps.
        if (isMeasuring) {
            // 测量结束，清除图层
            isMeasuring = false;
            if (mMeasurePoints != null)
                mMeasurePoints.clear();
            overlay.getGraphics().clear();
            mMapView.getCallout().dismiss();
            ToastUtils.showToast("测量结束");
            tip.setText(null);
        } else {
            isMeasuring = true;
            showTip("测量中...");
            ToastUtils.showToast("开始测量");
        }
    }

    private void switchBaseMap(boolean isImage) {
        // isImage 设定为true的时候，显示影像地图；为false的时候，显示矢量地图
        TiandituFactory.LayerType layerType = isImage ? TiandituFactory.LayerType.TIANDITU_IMAGE_MERCATOR : TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType labelType = isImage ? TiandituFactory.LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR : TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer customTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerType);
        WebTiledLayer labelLayer = TiandituFactory.CreateTianDiTuTiledLayer(labelType);
        Basemap basemap = new Basemap(customTiledLayer);
        basemap.getBaseLayers().add(labelLayer);
        mMapView.getMap().setBasemap(basemap);
    }

    private void showTip(String msg) {
        tip.setText(msg);
        tip.setTextColor(getResources().getColor(R.color.green));
    }


    private void moveToCurrentLocation() {
        //获取追踪点
        Point location = mMapView.getLocationDisplay().getMapLocation();
        if (location == null) {
            ToastUtils.showToast("暂未获取到定位");
            return;
        }
        //缩放到当前的定位点
        mMapView.setViewpointCenterAsync(location, 12000);
    }

    public void enlarge() {
        // Zooms in one step: the map scale is multiplied by 2/3, so 1:120000 becomes 1:80000. f
        // shrinks by the same factor, from 0.002 to about 0.00133, so the tap tolerance follows
        // the button zoom.
        double scale = mMapView.getMapScale();
        mMapView.setViewpointScaleAsync(scale * 2 / 3);
        f = f * 2.0 / 3;
    }

    public void reduce() {
        // Zooms out one step: the map scale is multiplied by 3/2, so 1:80000 goes back to
        // 1:120000, and f grows from 0.002 to 0.003. One enlarge followed by one reduce returns
        // both to their starting values, apart from rounding.
        double scale = mMapView.getMapScale();
        mMapView.setViewpointScaleAsync(scale * 3 / 2);
        f = f * 3.0 / 2;
    }

    /**
     * 设置当前点位显示的小蓝球
     */
    private void initLocationDisPlay() {
        LocationDisplay locationDisplay = mMapView.getLocationDisplay();
        // Auto-pan is off, so the map does not follow the device; the location is only used when
        // the location button is pressed.
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        locationDisplay.startAsync();
    }

    /**************************************************************************************************/
    @Override
    public void success(List<PoiResult> poiResultList) {
        // POI search results are shown in a list dialog, where picking one marks it on the map.
        showDialog(poiResultList);
    }

    @Override
    public void successGetAllIntercept(List<DeviceInfo> deviceInfos) {
        //进行排序
        Collections.sort(deviceInfos, new MapLengthXSorting());
        // The list is sorted with MapLengthXSorting before it is stored, and the tap handler
        // passes this stored order to halfQueryByX over the range 0 to size-1. The field and the
        // parameter are the same list, so the coordinate rewrites below change the stored entries.
        this.infos = deviceInfos;

        for (int i = 0; i < deviceInfos.size(); i++) {
            double x = Double.valueOf(deviceInfos.get(i).getXCoor());
            double y = Double.valueOf(deviceInfos.get(i).getYCoor());

            // The GCJ-02 point is computed for every entry, but only entries with both coordinates
            // positive are rewritten and drawn. Other entries stay in the list with their original
            // values and get no marker.
            PositionUtils.Point lonlat = PositionUtils.wgs84togcj02(x, y);
            Point mWgs = new Point(lonlat.lng, lonlat.lat, SpatialReferences.getWgs84());
            //点的坐标系全部转化为gcj02
            if((x > 0) && (y > 0)) {
                this.infos.get(i).setXCoor(mWgs.getX());
                this.infos.get(i).setYCoor(mWgs.getY());
                // Facilities with an ID below 4 get an animated JumpUtils marker that is kept in
                // jumpList. For example, ID 3 jumps, while ID 4 gets a static picture marker from
                // intFacilityGraphic.
                if (deviceInfos.get(i).getID() < 4) {
                    JumpInterface jump = new JumpUtils(getContext(), mWgs, overlay, INTERCEPT);
                    jump.setJump();
                    jumpList.add(jump);
                } else {
                    Graphic graphic = intFacilityGraphic(mWgs, INTERCEPT);
                    drawOverLay(graphic);
                }
            }
        }

        // The size check keeps the debug log from reading index 3 of a list with three or fewer
        // entries.
        if (deviceInfos.size() > 3) {
            LogUtils.debug("QXL", deviceInfos.get(3).getXCoor() + "  2222  " + deviceInfos.get(0).getYCoor());
        }
    }

    @Override
    public void successGetAllGate(List<GateInfo> gateInfos2) {
        //进行排序
        Collections.sort(gateInfos2, new MapLengthXSorting());
        // Same flow as successGetAllIntercept, but for gates: sort, store, rewrite positive
        // coordinates to GCJ-02, then draw an animated marker for an ID below 4 or a static gate
        // marker otherwise.
        this.gateInfos = gateInfos2;
        LogUtils.debug("QXL", gateInfos2.size() + "");
        for (int i = 0; i < gateInfos2.size(); i++) {

            double x = Double.valueOf(gateInfos2.get(i).getXCoor());
            double y = Double.valueOf(gateInfos2.get(i).getYCoor());

            PositionUtils.Point lonlat = PositionUtils.wgs84togcj02(x, y);
            Point mWgs = new Point(lonlat.lng, lonlat.lat, SpatialReferences.getWgs84());
            //点的坐标系全部转化为gcj02
            if((x > 0) && (y > 0)) {
                this.gateInfos.get(i).setXCoor(mWgs.getX());
                this.gateInfos.get(i).setYCoor(mWgs.getY());
                if (gateInfos2.get(i).getID() < 4) {
                    JumpInterface jump = new JumpUtils(getContext(), mWgs, overlay, GATE);
                    jump.setJump();
                    jumpList.add(jump);
                } else {
                    Graphic graphic = intFacilityGraphic(mWgs, GATE);
                    drawOverLay(graphic);
                }
            }
        }
    }

    @Override
    public void successGetAllPump(List<PumpDeviceInfo> pumpDeviceInfos) {
        //进行排序
        Collections.sort(pumpDeviceInfos, new MapLengthXSorting());
        // Same flow for pumps, with the PUMP code choosing the pump marker drawable.
        this.pumpDeviceInfos = pumpDeviceInfos;
        LogUtils.debug("QXL", pumpDeviceInfos.size() + "");
        for (int i = 0; i < pumpDeviceInfos.size(); i++) {

            double x = Double.valueOf(pumpDeviceInfos.get(i).getXCoor());
            double y = Double.valueOf(pumpDeviceInfos.get(i).getYCoor());

            PositionUtils.Point lonlat = PositionUtils.wgs84togcj02(x, y);
            Point mWgs = new Point(lonlat.lng, lonlat.lat, SpatialReferences.getWgs84());
            //点的坐标系全部转化为gcj02
            if((x > 0) && (y > 0)) {
                this.pumpDeviceInfos.get(i).setXCoor(mWgs.getX());
                this.pumpDeviceInfos.get(i).setYCoor(mWgs.getY());
                if (pumpDeviceInfos.get(i).getID() < 4) {
                    JumpInterface jump = new JumpUtils(getContext(), mWgs, overlay, PUMP);
                    jump.setJump();
                    jumpList.add(jump);
                } else {
                    Graphic graphic = intFacilityGraphic(mWgs, PUMP);
                    drawOverLay(graphic);
                }
            }
        }
    }

    @Override
    public void successGetAllStorage(List<StorageInfo> storageInfos3) {
        //进行排序
        Collections.sort(storageInfos3, new MapLengthXSorting());
        // Same flow for storage tanks, with the STORAGE code choosing the storage marker drawable.
        this.storageInfos = storageInfos3;
        LogUtils.debug("QXL", storageInfos3.size() + "");
        for (int i = 0; i < storageInfos3.size(); i++) {
            double x = Double.valueOf(storageInfos3.get(i).getXCoor());
            double y = Double.valueOf(storageInfos3.get(i).getYCoor());

            PositionUtils.Point lonlat = PositionUtils.wgs84togcj02(x, y);
            Point mWgs = new Point(lonlat.lng, lonlat.lat, SpatialReferences.getWgs84());
            //点的坐标系全部转化为gcj02
            if((x > 0) && (y > 0)) {
                this.storageInfos.get(i).setXCoor(mWgs.getX());
                this.storageInfos.get(i).setYCoor(mWgs.getY());
                if (storageInfos3.get(i).getID() < 4) {
                    JumpInterface jump = new JumpUtils(getContext(), mWgs, overlay, STORAGE);
                    jump.setJump();
                    jumpList.add(jump);
                } else {
                    Graphic graphic = intFacilityGraphic(mWgs, STORAGE);
                    drawOverLay(graphic);
                }
            }
        }
    }

    @Override
    public void successGetDevice(SearchDeviceMapInfo deviceMapInfo) {
        // The search result opens a MapDialog, which is filled with the device data and then given
        // its bottom-dialog size after being shown.
        MapDialog mapDialog = new MapDialog(getContext());
        mapDialog.show();
        mapDialog.setData(getContext(), deviceMapInfo);
        setBottomDialogSize(mapDialog);
    }

    /**************************************************************************************************/

    private void showWXBaseMap() {
        // Produces the same basemap as switchBaseMap(true): Tianditu image tiles with the Chinese
        // image annotation layer on top.
        TiandituFactory.LayerType layerType;
        TiandituFactory.LayerType labelType;
        layerType = TiandituFactory.LayerType.TIANDITU_IMAGE_MERCATOR;
        labelType = TiandituFactory.LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer customTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerType);
        WebTiledLayer labelLayer = TiandituFactory.CreateTianDiTuTiledLayer(labelType);
        Basemap basemap = new Basemap(customTiledLayer);
        basemap.getBaseLayers().add(labelLayer);
        mMapView.getMap().setBasemap(basemap);
    }

    private void showD2BaseMap() {
        // Produces the same basemap as switchBaseMap(false): Tianditu vector tiles with the
        // Chinese vector annotation layer on top.
        TiandituFactory.LayerType layerType;
        TiandituFactory.LayerType labelType;
        layerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        labelType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer customTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerType);
        WebTiledLayer labelLayer = TiandituFactory.CreateTianDiTuTiledLayer(labelType);
        Basemap basemap = new Basemap(customTiledLayer);
        basemap.getBaseLayers().add(labelLayer);
        mMapView.getMap().setBasemap(basemap);
    }

    private void showCallout(Point point, String msg) {
        // A fresh TextView is built for each call, and the map's single callout is moved to the
        // point, so each new callout replaces the previous one.
        TextView textView = new TextView(getActivity());

        textView.setTextColor(Color.BLACK);
        textView.setText(msg);

        Callout callout = mMapView.getCallout();
        callout.setLocation(point);
        callout.setContent(textView);
        callout.show(textView, point);
    }


    private void clear() {
        // Empties the shared overlay, which removes facility markers, measurement graphics and
        // search markers alike. Dropping the vertices makes the next measuring tap start a new
        // line. removeJump is not called here.
        overlay.getGraphics().clear();
        mMeasurePoints = null;
        mMapView.getCallout().dismiss();
    }


    private void drawPolyline(Polyline polyline, SimpleLineSymbol polylineSymbol) {
        // Both drawing helpers add to the shared overlay, so anything drawn through them is
        // removed by clear().
        Graphic polygonGraphic = new Graphic(polyline, polylineSymbol);
        overlay.getGraphics().add(polygonGraphic);
    }

    private void drawPoint(Point point, MarkerSymbol pointSymbol) {
        Graphic circleGraphic = new Graphic(point, pointSymbol);
        overlay.getGraphics().add(circleGraphic);
    }


    /**********************************************************************************************************/
    private void showDialog(List<PoiResult> poiResults) {
        PoiResultDialog poiResultDialog = new PoiResultDialog(getActivity(), poiResults);
        poiResultDialog.setOnclickListener(new PoiResultDialog.OnDialogClickListener() {
            @Override
            public void click(int position) {
                // Each result's lonlat must hold a longitude and a latitude separated by a space;
                // scienceString2double parses each part.
                String[] split = poiResults.get(position).getLonlat().split(" ");
                double lon = ConvertUtils.scienceString2double(split[0]);
                double lat = ConvertUtils.scienceString2double(split[1]);
                Point storePoint = new Point(lon, lat, SpatialReferences.getWgs84());
                InputStream markerStream = getResources().openRawResource(R.drawable.maker);
                // BitmapDrawable decodes the stream in its constructor, so the stream can be
                // closed right afterwards; a failure to close is ignored.
                BitmapDrawable drawable = new BitmapDrawable(markerStream);
                try {
                    markerStream.close();
                } catch (IOException ignored) {
                }
                PictureMarkerSymbol symbol1 = new PictureMarkerSymbol(drawable);
                // The POI gets the marker image, the map centers on it at scale 1:2500, the
                // callout shows its name, and the list dialog closes.
                drawPoint(storePoint, symbol1);
                mMapView.setViewpointCenterAsync(storePoint, 2500);
                showCallout(storePoint, poiResults.get(position).getName());
                poiResultDialog.dismiss();
            }
        });
        poiResultDialog.show();
    }

    private void drawOverLay(Graphic pointGraphic) {
        overlay.getGraphics().add(pointGraphic);
    }

    private Graphic intFacilityGraphic(Point point, int category) {
        // Maps the category code to its marker drawable. An unknown code leaves the symbol null,
        // and the Graphic is created without one.
        PictureMarkerSymbol symbol = null;
        switch (category) {
            case INTERCEPT:
                symbol = getPictureMarkerSymbol(R.drawable.intercept_dv);
                break;
            case GATE:
                symbol = getPictureMarkerSymbol(R.drawable.gate_dv);
                break;
            case PUMP:
                symbol = getPictureMarkerSymbol(R.drawable.pump_dv);
                break;
            case STORAGE:
                symbol = getPictureMarkerSymbol(R.drawable.storage_dv);
                break;
            default:
                break;
        }
        Graphic graphic = new Graphic(point, symbol);
        return graphic;
    }

    private PictureMarkerSymbol getPictureMarkerSymbol(int ResourceId) {
        // A resource id of 0 returns null. Otherwise the resource is decoded to a bitmap, and the
        // symbol's width and height are both set to ConvertUtils.px2dp(40).
        if (ResourceId == 0) return null;
        BitmapDrawable drawable2 = null;
        PictureMarkerSymbol symbol = null;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ResourceId);
        drawable2 = new BitmapDrawable(getResources(), bitmap);
        symbol = new PictureMarkerSymbol(drawable2);
        symbol.setHeight(ConvertUtils.px2dp(40.0F));
        symbol.setWidth(ConvertUtils.px2dp(40.0F));
        return symbol;
    }

    /****************************************************************************************************/

    private void initLayerData() {
        // Stores four entries, all visible, under the key layers, overwriting any earlier value
        // each time initView runs. Their order defines the indices the layer dialog handler
        // switches on.
        List<LayerInfo> layerInfos = new ArrayList<>();
        LayerInfo pz = new LayerInfo();
        pz.setId(0);
        pz.setName("泵站");
        pz.setShow(true);
        layerInfos.add(pz);
        LayerInfo pc = new LayerInfo();
        pc.setId(1);
        pc.setName("泵闸");
        pc.setShow(true);
        layerInfos.add(pc);
        LayerInfo jlj = new LayerInfo();
        jlj.setId(2);
        jlj.setName("截流井");
        jlj.setShow(true);
        layerInfos.add(jlj);
        LayerInfo dcc = new LayerInfo();
        dcc.setId(3);
        dcc.setName("调蓄池");
        dcc.setShow(true);
        layerInfos.add(dcc);
        String layerInfosJson = new Gson().toJson(layerInfos);
        ConfigManager.getInstance().getFzSpUtils().putString2SP("layers", layerInfosJson);
    }

    /**
     * Sizes a dialog to 90% of the display in each dimension; for example, a 1080x1920 display
     * gives a 972x1728 dialog.
     */
    private void setDialogSize(Dialog alertDialog) {
        //获取dialog的window对象
        Window window = alertDialog.getWindow();
        //获取屏幕的尺寸
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        //获取dialog的布局参数
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.9);   //对话框的宽度为屏幕的90%
        params.height = (int) (display.getHeight() * 0.9); //对话框的高度为屏幕的90%
        //将参数设置回给dialog
        window.setAttributes(params);
    }

    /**
     * Overrides only the single-tap callback; other gestures such as pan and pinch zoom keep the
     * inherited handling and do not change f.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {
        public MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LogUtils.debug("QXL", "f:" + f);
            // The tapped pixel becomes a map point, and mercator2WGS84 turns those Web Mercator
            // values into longitude and latitude for the facility search. The raw map coordinates
            // are also kept as webPoint for measuring.
            android.graphics.Point screenPoint = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
            Point mapPoint = mMapView.screenToLocation(screenPoint);
            PositionUtils.Point lonlat = PositionUtils.mercator2WGS84(mapPoint.getX(), mapPoint.getY());
            Point wgsPoint = new Point(lonlat.lng, lonlat.lat, SpatialReferences.getWgs84());//切换到wgs84
            Point webPoint = new Point(mapPoint.getX(), mapPoint.getY(), SpatialReferences.getWebMercator());
            HavedData = false;
            // Categories are searched in a fixed order: intercept wells, gates, pumps, storage
            // tanks. The first category with a match opens its detail dialog, and the rest are
            // skipped.
            if(!HavedData){
                if (infos != null) {
                    HalfQueryForIntercept hT = new HalfQueryForIntercept();
                    // halfQueryByX gets the tap longitude and f, its result is re-sorted by Y with
                    // MapLengthYSorting, and then halfQueryByY gets the tap latitude and f. A
                    // non-empty result opens the dialog with all its entries.
                    List<DeviceInfo> deviceInfos1 = hT.halfQueryByX(infos, 0, infos.size() - 1, wgsPoint.getX(), f);
                    if (deviceInfos1 != null && deviceInfos1.size() > 0) {
                        Collections.sort(deviceInfos1, new MapLengthYSorting());
                        List<DeviceInfo> deviceInfos = hT.halfQueryByY(deviceInfos1, 0, deviceInfos1.size() - 1, wgsPoint.getY(), f);
                        if (deviceInfos != null && deviceInfos.size() > 0) {
                            HavedData = true;
                            MapInterceptWellDetailDialog mapInterceptWellDetailDialog = new MapInterceptWellDetailDialog(getContext());
                            mapInterceptWellDetailDialog.setData(getActivity(),getContext(), deviceInfos);
                            mapInterceptWellDetailDialog.show();
                            setBottomDialogSize(mapInterceptWellDetailDialog);
                        }
                    }
                }
            }

            if(!HavedData){
                if (gateInfos != null) {
                    //先按X坐标查找，再按Y坐标查找
                    HalfQueryForGate hT = new HalfQueryForGate();
                    // Same two-step search as for intercept wells; it runs only if no intercept
                    // well matched.
                    List<GateInfo> deviceInfos1 = hT.halfQueryByX(gateInfos, 0, gateInfos.size() - 1, wgsPoint.getX(), f);
                    if (deviceInfos1 != null && deviceInfos1.size() > 0) {
                        Collections.sort(deviceInfos1, new MapLengthYSorting());
                        List<GateInfo> deviceInfos = hT.halfQueryByY(deviceInfos1, 0, deviceInfos1.size() - 1, wgsPoint.getY(), f);
                        if (deviceInfos != null && deviceInfos.size() > 0) {
                            HavedData = true;
                            MapGateDetailDialog mapGateDetailDialog = new MapGateDetailDialog(getContext());
                            mapGateDetailDialog.setData(getActivity(), getContext(), deviceInfos);
                            mapGateDetailDialog.show();
                            setBottomDialogSize(mapGateDetailDialog);
                        }
                    }
                }
            }

            if(!HavedData){
                if (pumpDeviceInfos != null) {
                    //先按X坐标查找，再按Y坐标查找
                    HalfQueryForPump hT = new HalfQueryForPump();
                    // Same two-step search for pumps; it runs only if neither an intercept well
                    // nor a gate matched.
                    List<PumpDeviceInfo> deviceInfos1 = hT.halfQueryByX(pumpDeviceInfos, 0, pumpDeviceInfos.size() - 1, wgsPoint.getX(), f);
                    if (deviceInfos1 != null && deviceInfos1.size() > 0) {
                        Collections.sort(deviceInfos1, new MapLengthYSorting());
                        List<PumpDeviceInfo> deviceInfos = hT.halfQueryByY(deviceInfos1, 0, deviceInfos1.size() - 1, wgsPoint.getY(), f);
                        if (deviceInfos != null && deviceInfos.size() > 0) {
                            HavedData = true;
                            MapPumpDetailDialog mapPumpDetailDialog = new MapPumpDetailDialog(getContext());
                            mapPumpDetailDialog.setData(getActivity(),getContext(), deviceInfos);
                            mapPumpDetailDialog.show();
                            setBottomDialogSize(mapPumpDetailDialog);
                        }
                    }
                }
            }

            if(!HavedData){
                if (storageInfos != null) {
                    //先按X坐标查找，再按Y坐标查找
                    HalfQueryForStorage hT = new HalfQueryForStorage();
                    // Same two-step search for storage tanks; it runs only if no earlier category
                    // matched.
                    List<StorageInfo> deviceInfos1 = hT.halfQueryByX(storageInfos, 0, storageInfos.size() - 1, wgsPoint.getX(), f);
                    if (deviceInfos1 != null && deviceInfos1.size() > 0) {
                        Collections.sort(deviceInfos1, new MapLengthYSorting());
                        List<StorageInfo> deviceInfos = hT.halfQueryByY(deviceInfos1, 0, deviceInfos1.size() - 1, wgsPoint.getY(), f);
                        if (deviceInfos != null && deviceInfos.size() > 0) {
                            HavedData = true;
                            MapStorageDetailDialog mapStorageDetailDialog = new MapStorageDetailDialog(getContext());
                            mapStorageDetailDialog.setData(getActivity(),getContext(), deviceInfos);
                            mapStorageDetailDialog.show();
                            setBottomDialogSize(mapStorageDetailDialog);
                        }
                    }
                }
            }

            // Reset so the next tap starts searching from the first category again.
            HavedData = false;

            // Measuring runs whether or not the same tap opened a detail dialog.
            if(isMeasuring) {
                // 测量中：记录点击点并计算折线总长
                if (mMeasurePoints == null) {
                    mMeasurePoints = new PointCollection(SpatialReferences.getWebMercator());
                }

                // Each tap draws a red 8-pixel vertex dot, then a new blue polyline through all
                // vertices so far. Earlier polylines stay in the overlay beneath the new one.
                drawPoint(webPoint, new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 8));
                mMeasurePoints.add(webPoint);
                if (mMeasurePoints.size() > 0) {
                    Polyline polyline1 = new Polyline(mMeasurePoints);
                    drawPolyline(polyline1, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 3));
                    // lengthGeodetic measures the whole line along the ellipsoid in meters. A
                    // single vertex reports 0.0, and two taps 100 m apart display 总长: 100.0米.
                    double length = GeometryEngine.lengthGeodetic(polyline1,
                            new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
                    showCallout(webPoint,"总长: "+String.format("%.1f米", length));
                }
            }
            // Returning true consumes the tap.
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        // Animated markers are stopped before the map view is disposed, and dispose runs before
        // the superclass tears down the view.
        for(int i=0; i<jumpList.size(); i++){
            jumpList.get(i).removeJump();
        }
        mMapView.dispose();
        super.onDestroyView();
    }
}
