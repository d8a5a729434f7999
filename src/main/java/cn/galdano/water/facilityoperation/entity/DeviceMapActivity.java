/*
 * Shows monitoring stations and drainage outlets as markers on an ArcGIS map built from web tiles.
 * Users can search facilities by name, tap one to open a detail dialog, measure a tapped path, and
 * jump to the device's location. start() and each search call the presenter's loadAllFacility, and
 * showData redraws markers from the presenter's data. One graphics overlay holds facility markers
 * and measurement graphics together, so clearing it for either purpose removes both; a second
 * overlay holds only the location marker. The location listener fills point in the background, and
 * moveToCurrentLocation only works after a successful fix.
 */
package cn.galdano.water.facilityoperation.entity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.activity.MapDrainageDetailDialog;
import cn.galdano.water.facilityoperation.activity.MapStationDetailDialog;
import cn.galdano.water.facilityoperation.contract.DeviceMapContract;
import cn.galdano.water.facilityoperation.presenter.DeviceMapPresenter;
import cn.galdano.water.gaode.GaodeFactory;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.login.entity.LayerInfo;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.view.LayerDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceMapActivity extends BaseActivity<DeviceMapPresenter> implements
        DeviceMapContract.View, View.OnClickListener {
    /**
     * Log tag for every debug message written here.
     */
    private static String TAG = "DeviceMapActivity";
    @BindView(R.id.measure)
    ImageView measure;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.layer)
    ImageView layer;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.search)
            TextView search;
    @BindView(R.id.search_et)//搜索输入框
            EditText search_et;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.delete)//删除
            ImageView delete;
    private AMapLocationClient locationClient;
    private AMapLocationListener aMapLocationListener;
    /**
     * Latest successful location fix; stays null until the first callback with error code 0, and
     * keeps the last good value when later fixes fail.
     */
    private Point point;
    /**
     * overlay holds facility markers plus measurement dots and lines; location_overlay holds just
     * the current-location marker.
     */
    private GraphicsOverlay overlay, location_overlay;
    private PointCollection mPathPoints;
    private LayerDialog dialog;
    /**
     * Set false during a tap to skip further facility hit tests once a dialog has opened or while
     * measuring; the tap handler sets it back to true before returning.
     */
    private boolean flag = true;
    private boolean isClear = false;
    /**
     * Toggled by the measure button; while true, taps add measurement points instead of opening
     * facility dialogs.
     */
    private boolean isMeasuring = false;
    /**
     * Points of the path being measured, in Web Mercator; null means the next measuring tap starts
     * a new path.
     */
    private PointCollection mMeasurePoints;

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceMapPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_map_sz;
    }

    @Override
    public void initData() {
        // Starts a location client with the default options; each callback with error code 0
        // overwrites point, and any other code only logs the error info. onDestroy unregisters the
        // listener and stops the client.
        GaodeLocationAPI.getInstance().initLocation(false);
        AMapLocationClientOption locationClientOption = GaodeLocationAPI.getDefaultOption();
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(locationClientOption);
        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    double gcjLng = aMapLocation.getLongitude();
                    double gcjLat = aMapLocation.getLatitude();
                    point = new Point(gcjLng, gcjLat, SpatialReferences.getWgs84());
                } else {
                    LogUtils.debug(TAG, "定位失败:" + aMapLocation.getErrorInfo());
                }
            }
        };
        locationClient.setLocationListener(aMapLocationListener);
        locationClient.startLocation();
    }


    @Override
    public void initView() {
        // The map is installed before the overlays are added to the view.
        initTianditu();
        measure.setOnClickListener(this);
        clear.setOnClickListener(this);
        layer.setOnClickListener(this);
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        location.setOnClickListener(this);
        search.setOnClickListener(this);

        overlay = new GraphicsOverlay();
        mMapView.getGraphicsOverlays().add(overlay);
        // Added after overlay, so the location marker is drawn above facility and measurement
        // graphics.
        location_overlay = new GraphicsOverlay();
        mMapView.getGraphicsOverlays().add(location_overlay);
        delete.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is visible only while the box holds text.
                if (TextUtils.isEmpty(s))
                    delete.setVisibility(View.GONE);
                else
                    delete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        MapViewOnTouchListener listener = new MapViewOnTouchListener(this, mMapView);
        mMapView.setOnTouchListener(listener);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否点击了搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }

                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });
    }

    /**
     * 开始搜索设施
     */
    private void startSearch() {
        // Appending "" turns the Editable into a String; an empty box searches with "", the same
        // query start() uses.
        String name = search_et.getText() + "";
        mPresenter.loadAllFacility(name);
        // Installing a fresh map returns the view to its initial viewpoint; markers are redrawn
        // later in showData.
        initTianditu();
    }

    private void initLayer() {
        // Clearing first also wipes measurement dots and lines, so each call leaves only facility
        // markers.
        overlay.getGraphics().clear();

        MapFacilityInfo mapFacilityInfo = mPresenter.getData();
        LogUtils.debug(TAG, "datas:" + mapFacilityInfo.getData_monitor().size());
        for (int i = 0; i < mapFacilityInfo.getData_monitor().size(); i++) {
            StationInfo station = mapFacilityInfo.getData_monitor().get(i);
            Point mapPoint = new Point(station.getLongitude(), station.getLatitude(), SpatialReferences.getWgs84());
            PictureMarkerSymbol pinSymbol = null;
            // monitor_type 2 gets the routine-station icon; any other value gets the key-station
            // icon.
            if (station.getMonitor_type() == 2) {// 常规点
                pinSymbol =  getPictureMarkerSymbol(R.drawable.routinestation);
            } else {// 关键点
                pinSymbol =  getPictureMarkerSymbol(R.drawable.keystation);
            }
            // requireNonNull throws if the symbol helper returned null, which happens only for
            // resource id 0.
            Graphic pinGraphic = new Graphic(mapPoint, Objects.requireNonNull(pinSymbol));
            overlay.getGraphics().add(pinGraphic);
        }
        List<DrainageOutletInfo> outlet = mPresenter.getData().getData_outfall();
        for (int i = 0; i < outlet.size(); i++) {
            Point mapPoint = new Point(outlet.get(i).getLongitude(), outlet.get(i).getLatitude(), SpatialReferences.getWgs84());
            PictureMarkerSymbol pinSymbol = null;
            pinSymbol = getPictureMarkerSymbol(R.drawable.drainageoutlet);
            Graphic pinGraphic = new Graphic(mapPoint, Objects.requireNonNull(pinSymbol));
            overlay.getGraphics().add(pinGraphic);
        }
    }

    /**
     * Decodes a drawable resource into a bitmap-backed marker symbol; returns null for id 0.
     */
    private PictureMarkerSymbol getPictureMarkerSymbol(int resourceID) {
        if (resourceID == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resourceID);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), bitmap);
        return new PictureMarkerSymbol(bitmapDrawable);
    }

    @Override
    protected void start() {
        // An empty name loads every facility for the first display.
        mPresenter.loadAllFacility("");
    }

    @Override
    public void onClick(View v) {
        // Read before the switch so both zoom buttons scale from the current value.
        double mapScale = mMapView.getMapScale();
        switch (v.getId()) {

            case R.id.measure://测量
                measure();
                break;
            case R.id.clear://清除
                clear();
                isClear = true;
                break;
            case R.id.layer://图层切换
                ToastUtils.showToast("功能开发中");
                break;
            case R.id.reduce://缩小
                // A larger scale denominator shows more area: 120000 becomes 180000, zooming out.
                mMapView.setViewpointScaleAsync(mapScale * 3 / 2);
                break;
            case R.id.enlarge://放大
                // 120000 becomes 80000; this factor is the inverse of the zoom-out one, so one
                // press of each returns to the starting scale.
                mMapView.setViewpointScaleAsync(mapScale * 2 / 3);
                break;
            case R.id.location://定位
                moveToCurrentLocation();
                break;
            case R.id.delete://删除搜索内容
                search_et.setText("");
                break;
            case R.id.search:
                startSearch();
                break;

        }
    }

    @Override
    public void showTarget(OnlineTargetInfo targetInfo) {

    }

    @Override
    public void showData() {
        // Counts both result lists; markers are redrawn even when the count is zero, which just
        // empties the overlay.
        int size = mPresenter.getData().getData_monitor().size() + mPresenter.getData().getData_outfall().size();
        if (size == 0) {
            ToastUtils.showToast("搜索无结果");
        }
        initLayer();
    }

    private void initGaode() {
        // Builds a Gaode vector basemap and centres it on fixed coordinates passed through
        // wgs84togcj02, at scale 1:120000 (1200 * 100).
        WebTiledLayer webTiledLayer = GaodeFactory.createGaodeTiledLayer(
                GaodeFactory.LayerType.AMAP_VECTOR);
        Basemap baseMap = new Basemap(webTiledLayer);
        // 创建一个新的ArcGISMap对象
        ArcGISMap map = new ArcGISMap();

        // 把底图设置为前面创建的高德底图
        map.setBasemap(baseMap);
        PositionUtils.Point gcj02pt = PositionUtils.wgs84togcj02(116.955, 33.648);
        map.setInitialViewpoint(new Viewpoint(
                new Point(gcj02pt.lng,
                        gcj02pt.lat,
                        SpatialReferences.getWgs84()), 1200 * 100));

        // 把创建的地图赋值到MapView中
        mMapView.setMap(map);
    }

    private void initTianditu() {
        // Stacks Tianditu Web Mercator vector tiles with Chinese annotation tiles above them, then
        // installs a new map centred on fixed coordinates at scale 1:120000, replacing any map
        // already on the view.
        TiandituFactory.LayerType vactorType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType vactorNotateType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer vactorLayer = TiandituFactory.CreateTianDiTuTiledLayer(vactorType);
        Basemap baseMap = new Basemap(vactorLayer);
        WebTiledLayer tuNotateLayer = TiandituFactory.CreateTianDiTuTiledLayer(vactorNotateType);
        baseMap.getBaseLayers().add(tuNotateLayer);
        // 创建一个新的ArcGISMap对象
        ArcGISMap map = new ArcGISMap();

        // 把底图设置为前面创建的天地图底图
        map.setBasemap(baseMap);

        map.setInitialViewpoint(new Viewpoint(
                new Point(116.936,
                        33.648,
                        SpatialReferences.getWgs84()), 1200 * 100));

        // 把创建的地图赋值到MapView中
        mMapView.setMap(map);
    }

    /**
     * 测量
     */
    private void measure() {
        // Stopping clears the collected points, hides the length callout and redraws facility
        // markers, which also removes measurement graphics because they share one overlay.
        if (isMeasuring) {
            isMeasuring = false;
            if (mMeasurePoints != null)
                mMeasurePoints.clear();
            mMapView.getCallout().dismiss();
            initLayer();
            ToastUtils.showToast("测量结束");
            tip.setText(null);
        } else {
            // Starting only sets the mode; the tap handler adds the points.
            isMeasuring = true;
            showTip("测量中...");
            ToastUtils.showToast("开始测量");
        }

    }

    /**
     * 显示提示文字
     *
     * @param text
     */
    private void showTip(String text) {
        tip.setText(text);
        // measure() clears this text when measuring ends.
        tip.setTextColor(getResources().getColor(R.color.green));
    }

    /**
     * 切换底图图层
     */
    private void switchBaseMap(boolean isSatellite) {
        // Chooses the imagery or vector tile set together with its matching Chinese annotation
        // layer.
        TiandituFactory.LayerType vactorType = isSatellite ? TiandituFactory.LayerType.TIANDITU_IMAGE_MERCATOR : TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType vactorNotateType = isSatellite ? TiandituFactory.LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR : TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;
        WebTiledLayer vactorLayer = TiandituFactory.CreateTianDiTuTiledLayer(vactorType);
        WebTiledLayer tuNotateLayer = TiandituFactory.CreateTianDiTuTiledLayer(vactorNotateType);
        Basemap baseMap = new Basemap(vactorLayer);
        baseMap.getBaseLayers().add(tuNotateLayer);
        // Replaces only the basemap of the current map, so the viewpoint and overlays stay.
        mMapView.getMap().setBasemap(baseMap);
    }

    /**
     * 清空
     */
    private void clear() {
        // Removes facility markers as well as measurement graphics; markers return at the next
        // initLayer call. Nulling the collection makes the next measuring tap start a new path.
        overlay.getGraphics().clear();
        mMeasurePoints = null;
        mMapView.getCallout().dismiss();
    }

    /**
     * 移动至定位点
     */
    private void moveToCurrentLocation() {
        // point is null until a fix arrives, so before then the button only shows a toast.
        if (point == null) {
            ToastUtils.showToast("获取不到位置信息");
            return;
        }
        // Only one location marker is kept; the old one is removed first.
        location_overlay.getGraphics().clear();
        // Centres at scale 1:2500, much closer than the 1:120000 start view.
        mMapView.setViewpointCenterAsync(point, 2500d);

        final PictureMarkerSymbol locationSymbol;
        // try-with-resources closes the raw stream; if that throws, the failure is logged and no
        // marker is drawn, though the view has already moved.
        try (InputStream stream = getResources().openRawResource(R.drawable.map_mark)) {
            locationSymbol = new PictureMarkerSymbol(new BitmapDrawable(stream));
        } catch (IOException e) {
            LogUtils.debug(TAG, "map_mark: " + e.getMessage());
            return;
        }
        final Graphic locationGraphic = new Graphic(point, locationSymbol);
        location_overlay.getGraphics().add(locationGraphic);
    }


    /**
     * Handles single taps: first tries to open a detail dialog for a facility near the tap, then,
     * in measuring mode, extends the measured path.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {

        MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Screen pixels are rounded to ints for screenToLocation.
            android.graphics.Point applicationPoint = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
            Point mapPoint = mMapView.screenToLocation(applicationPoint);
            // Converted from Mercator to WGS84 so it can be compared with facility longitude and
            // latitude.
            double[] wgs84 = ConvertUtils.mercator2WGS84(mapPoint.getX(), mapPoint.getY());
            PositionUtils.Point wgsPt = new PositionUtils.Point(wgs84[0], wgs84[1]);
            double paramLatitude = mapPoint.getX();
            double paramLongitude = mapPoint.getY();
            // The tapped X and Y, rebuilt as a Web Mercator point, are what the measurement path
            // collects.
            Point paramMapPoint = new Point(paramLatitude, paramLongitude, SpatialReferences.getWebMercator());
            // Hit tolerance grows with map scale: at 1:120000 it is 120000 / 90000000 ≈ 0.00133,
            // passed to isIn both times four (≈ 0.00533) and as is.
            double mScaleForNeighbors = mMapView.getMapScale() / 90000000;

            List<StationInfo> datas = mPresenter.getData().getData_monitor();
            // Measuring mode blocks both hit-test loops for this tap.
            if (isMeasuring) {
                ToastUtils.showToast("测量中");
                flag = false;
            }
            if (flag && datas != null) {
                for (int i = 0; i < datas.size(); i++) {
                    if (TextUtils.isEmpty(datas.get(i).getLongitude() + "") || TextUtils.isEmpty(datas.get(i).getLatitude() + ""))
                        continue;
                    StationInfo info = datas.get(i);

                    // Breaks at the first station within tolerance, so among overlapping stations
                    // only the earliest in the list opens.
                    if (PositionUtils.isIn(wgsPt.lng, wgsPt.lat, info.getLongitude(), info.getLatitude(), mScaleForNeighbors * 4, mScaleForNeighbors)) {
                        MapStationDetailDialog layerDialog = new MapStationDetailDialog(getContext());
                        layerDialog.setData(getContext(), datas.get(i));
                        layerDialog.show();
                        flag = false;
                        setBottomDialogSize(layerDialog);

                        break;

                    }

                }
            }

            // Outlets are checked only if no station dialog opened, because a station hit sets
            // flag false.
            List<DrainageOutletInfo> drainageOutletInfoList = mPresenter.getData().getData_outfall();
            if (flag && drainageOutletInfoList != null) {
                for (int i = 0; i < drainageOutletInfoList.size(); i++) {
                    if (TextUtils.isEmpty(drainageOutletInfoList.get(i).getLongitude() + "") || TextUtils.isEmpty(drainageOutletInfoList.get(i).getLatitude() + ""))
                        continue;
                    DrainageOutletInfo info = drainageOutletInfoList.get(i);

                    if (PositionUtils.isIn(wgsPt.lng, wgsPt.lat, info.getLongitude(), info.getLatitude(), mScaleForNeighbors * 4, mScaleForNeighbors)) {
                        MapDrainageDetailDialog layerDialog = new MapDrainageDetailDialog(getContext());
                        layerDialog.setData(getContext(), drainageOutletInfoList.get(i));
                        layerDialog.show();
                        flag = false;
                        setBottomDialogSize(layerDialog);

                        break;

                    }

                }
            }
            // Reset so the next tap can hit-test again.
            flag = true;
            if (isMeasuring) {
                if (mMeasurePoints == null) { // 判断是否首次点击
                    mMeasurePoints = new PointCollection(SpatialReferences.getWebMercator());
                }
                // Each tap adds a red dot and a new polyline graphic over the whole path so far;
                // earlier polylines stay beneath it until the overlay is cleared.
                drawPoint(paramMapPoint, new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 8));
                mMeasurePoints.add(paramMapPoint);
                if (mMeasurePoints.size() > 0) {
                    Polyline polyline = new Polyline(mMeasurePoints);
                    drawPolyline(polyline, new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 3));

                    // Geodesic length of the whole path in metres. A single point gives "总长:
                    // 0.0米".
                    double total = GeometryEngine.lengthGeodetic(polyline,
                            new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);
                    // One decimal place: a total of 1234.56 m shows as "总长: 1234.6米".
                    String mResult = "总长: " + String.format("%.1f米", total);
                    showCallout(paramMapPoint, mResult);
                }
            }

            return true;
        }

    }

    /**
     * Draws a graphic on MapView.
     *
     * @param p
     * @param mMarkerSymbol
     */
    private void drawPoint(Point p, MarkerSymbol mMarkerSymbol) {
        // Adds to the shared overlay, so initLayer and clear remove these graphics too.
        Graphic g = new Graphic(p, mMarkerSymbol);
        overlay.getGraphics().add(g);
    }

    /**
     * Draws a graphic on MapView.
     *
     * @param p
     * @param mMarkerSymbol
     */
    private void drawPolyline(Polyline p, SimpleLineSymbol mMarkerSymbol) {
        Graphic g = new Graphic(p, mMarkerSymbol);
        overlay.getGraphics().add(g);
    }

    /**
     * @param p
     * @param mResult
     */
    private void showCallout(Point p, String mResult) {
        // A new TextView each call; the view's single callout moves to the latest tap point.
        TextView calloutContent = new TextView(this);
        calloutContent.setTextColor(Color.BLACK);
        calloutContent.setText(mResult);

        Callout mCallout = mMapView.getCallout();
        mCallout.setLocation(p);
        mCallout.setContent(calloutContent);
        mCallout.show(calloutContent,p);
    }


    /**
     * Saves a JSON list of two layer entries, ids 0 and 1, both shown, under the "layers_device"
     * key of the config preferences.
     */
    private void initLayerData() {
        List<LayerInfo> layers = new ArrayList<>();
        LayerInfo layerInfo = new LayerInfo();
        layerInfo.setId(0);
        layerInfo.setName("监测站");
        layerInfo.setShow(true);
        layers.add(layerInfo);
        layerInfo = new LayerInfo();
        layerInfo.setId(1);
        layerInfo.setName("排水口");
        layerInfo.setShow(true);
        layers.add(layerInfo);
        layerInfo = new LayerInfo();
        layerInfo.setId(2);

        String layerInfoStr = new Gson().toJson(layers);
        ConfigManager.getInstance().getSzSpUtils().putString2SP("layers_device", layerInfoStr);
    }

    public void setBottomDialogSize(Dialog dialog) {
        // requireNonNull throws if the dialog has no window.
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //设置dialog的宽度为屏幕宽度
        layoutParams.width = metrics.widthPixels;
        // Full width plus bottom gravity docks the dialog along the screen's lower edge; callers
        // apply this after show().
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onDestroy() {
        // Releases map view resources first, then removes the location listener and stops and
        // destroys the client.
        mMapView.dispose();
        super.onDestroy();
        locationClient.unRegisterLocationListener(aMapLocationListener);
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

}
