/*
 * Shows a Tianditu tile basemap in an ArcGIS MapView and lets the user search for places, measure
 * distances by tapping, switch basemaps, toggle facility layers and tap facilities to open their
 * details. On creation the presenter starts six fetches (stations, sewerage users, outfalls,
 * inspection wells, sluice gates, pipes), and the successGetAll callbacks store each result in a
 * field. The tap handler reads those fields and hit-tests them one category after another. One
 * GraphicsOverlay holds both the measurement graphics and the search-result markers, so clear()
 * wipes both, together with the measure points and the callout. The map view is disposed in
 * onDestroyView before the base class tears the view down.
 */
package cn.galdano.water.sz.map.activity;

import android.app.Dialog;
import android.content.Context;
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
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.dialog.MapInspectionWellDetailDialog;
import cn.galdano.water.sz.dialog.MapMonitorStationDetailDialog;
import cn.galdano.water.sz.dialog.MapOutfallDetailDialog;
import cn.galdano.water.sz.dialog.MapSewerageUserDialog;
import cn.galdano.water.sz.dialog.MapSluiceGateDetailDialog;
import cn.galdano.water.sz.dialog.PoiResultDialog;
import cn.galdano.water.sz.map.constract.MapContract;
import cn.galdano.water.sz.map.entity.Feature;
import cn.galdano.water.sz.map.entity.InspectionWellFeature;
import cn.galdano.water.sz.map.entity.OutfallFeature;
import cn.galdano.water.sz.map.entity.PipeFeature;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.sz.map.entity.SewerageUserFeature;
import cn.galdano.water.sz.map.entity.SluiceGateFeature;
import cn.galdano.water.sz.map.presenter.MapPresenter;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.tianditu.TiandituFactory.LayerType;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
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
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the MVP view for MapPresenter. It receives fetched facility lists, search results and
 * layer show or hide requests, and it is also the single click listener for every toolbar button.
 */
public class MapFragment extends BaseFragment<MapPresenter> implements MapContract.View, View.OnClickListener {
    private static final String TAG = "MapFragment";
    /**
     * Shared drawing surface for measurement points and lines and for POI search markers. It is
     * created in initView, so drawPoint, drawPolyline and clear must not run before initView.
     */
    private GraphicsOverlay overlay;

    //测量涉及变量
    private boolean isMeasuring = false;
    /**
     * Vertices of the current measurement in Web Mercator. Null means no point has been tapped
     * yet; clear() resets it to null so the next tap starts a new line.
     */
    private PointCollection mMeasurePoints;

    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.key)
    TextView key;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.layer)
    ImageView layer;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.measure)
    ImageView measure;
    @BindView(R.id.key_iv)
    ImageView key_iv;
    @BindView(R.id.et)
    EditText search_et;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * Each of these lists stays null until its successGetAll callback arrives, and the tap handler
     * skips any category whose list is still null.
     */
    private List<Feature> features;
    private List<SewerageUserFeature> sewerageUserFeatures;
    private List<OutfallFeature> outfallFeatures;
    private List<InspectionWellFeature> inspectionWellFeatures;
    private List<SluiceGateFeature> sluiceGateFeatures;
    private List<PipeFeature> pipeFeatures;
    /**
     * Set to false inside a single tap once a facility dialog has opened, so the later categories
     * are not checked for that tap; it is reset to true at the end of the same tap.
     */
    private boolean flag = true;

    @Override
    protected void initData() {
    }
    @Override
    protected void initPresenter() {
        // The view must be attached before the fetches start, because the results come back
        // through this fragment's successGetAll methods.
        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
        mPresenter.getAllStation();
        mPresenter.getAllSewerageUser();
        mPresenter.getAllOutfall();
        mPresenter.getAllInspectionWell();
        mPresenter.getAllSluiceGate();
        mPresenter.getAllPipe();
    }

    /**
     * Builds the map before the listeners and the overlay are set up, because the overlay is added
     * to mMapView's overlay list and the touch listener wraps the same MapView.
     */
    @Override
    protected void initView() {
        //创建天地图底图，并显示到MapView中
        initTianditu();

        //初始化UI注册点击监听
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        location.setOnClickListener(this);
        measure.setOnClickListener(this);
        clear.setOnClickListener(this);
        layer.setOnClickListener(this);
        key.setOnClickListener(this);
        search.setOnClickListener(this);

        //创建一个 Graphics overlay to draw the measurement graphics，并添加到MapView中
        overlay = new GraphicsOverlay();
        // Adding the overlay to the view is what makes graphics drawn into it visible; graphics
        // added only to the GraphicsOverlay object would never be rendered.
        mMapView.getGraphicsOverlays().add(overlay);

        // The delete button is registered here rather than with the other buttons, but it goes
        // through the same onClick switch.
        delete.setOnClickListener(this);
        // Only onTextChanged matters. The delete button is hidden whenever the field is empty and
        // shown as soon as it holds any text.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (TextUtils.isEmpty(s)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //添加点击事件，可通过此画点
        MapViewOnTouchListener mapViewOnTouchListener = new MapViewOnTouchListener(getActivity(), mMapView);
        // Replacing the MapView's touch listener with this subclass keeps the default pan and zoom
        // gestures and adds the custom single-tap handling.
        mMapView.setOnTouchListener(mapViewOnTouchListener);

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.debug(TAG, "actionId:" + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startPoiSearch();
                }
                // Returning false leaves the event unconsumed, so the system's default IME action
                // handling still runs after startPoiSearch.
                return false;
            }
        });
    }

    @Override
    protected void start() {
        // Asks the presenter to load the facility feature layers; showAllLayer then adds every
        // layer in the presenter's id list to the map's operational layers.
        mPresenter.loadAllLayer();
    }

    private void startPoiSearch() {
        // A key made only of spaces trims to empty and ends the search without clearing the field.
        String search_key = search_et.getText().toString().trim();
        LogUtils.debug(TAG, "search_key:" + search_key);
        if (TextUtils.isEmpty(search_key)) { return; }
        // The field is emptied as soon as a non-blank key has been read, before the location check
        // below.
        search_et.setText(null);
        // The map location stays null until LocationDisplay, started in initLocationDisPlay,
        // reports its first fix.
        Point centerPoint = mMapView.getLocationDisplay().getMapLocation();
        if (centerPoint == null) {
            ToastUtils.showToast("暂未获取到定位");
            return;
        }
        // The location is in the map's Mercator coordinates and is converted to WGS84 before being
        // sent. The presenter's results come back through success(), which opens the result
        // dialog.
        PositionUtils.Point wgsCenterPoint = PositionUtils.mercator2WGS84(centerPoint.getX(), centerPoint.getY());
        mPresenter.poiSearch(wgsCenterPoint, search_key);
    }

    //将天地图矢量和天地图中文注记瓦片图层添加到底图中
    private void initTianditu() {
        // The vector basemap plus its Chinese annotation layer. This is the same pair that
        // showD2BaseMap builds for layer type 1, so the map first opens in the type 1 style.
        LayerType baseMapType = LayerType.TIANDITU_VECTOR_MERCATOR;
        LayerType annotationLayerType = LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;
        WebTiledLayer baseWebTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(baseMapType);
        Basemap basemap = new Basemap(baseWebTiledLayer);
        WebTiledLayer annotationWebTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(annotationLayerType);
        basemap.getBaseLayers().add(annotationWebTiledLayer);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        //设置初始位置
        map.setInitialViewpoint(new Viewpoint(new Point(116.968, 33.648, SpatialReferences.getWgs84()), 120000));
        // The initial viewpoint is given in WGS84 longitude and latitude at scale 1:120000, and
        // the map view reprojects it to the Mercator tiles when the map is set.
        mMapView.setMap(map);

        // Location display starts only after the map has been set on the view, so later
        // getMapLocation calls can return points in the map's spatial reference.
        initLocationDisPlay();
    }

    @Override
    public void onClick(View view) {
        // The layer button only opens the dialog; basemap switching and layer toggling happen
        // later in that dialog's callbacks.
        switch (view.getId()) {
            case R.id.reduce:
                reduce();
                break;
            case R.id.enlarge:
                enlarge();
                break;
            case R.id.location:
                moveToCurrentLocation();
                break;
            case R.id.layer:
                showLayerDialog();
                // show a dialog,select diff layer
                break;
            case R.id.measure:
                measure();
                break;
            case R.id.clear:
                clear();
                break;
            case R.id.search:
                startPoiSearch();
                break;
            case R.id.key:
                // Toggles the legend image: each press of the key button flips key_iv between
                // visible and gone.
                if (key_iv.getVisibility() == View.VISIBLE) {
                    key_iv.setVisibility(View.GONE);
                } else {
                    key_iv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.delete:
                search_et.setText("");
                break;
        }
    }

    //测量距离
    private void measure() {
        // A second press ends measuring. It removes all overlay graphics, the measure points and
        // the callout and clears the tip text.
        if (isMeasuring) {
            //正在测量状态下，再次点击测量，则认为结束测量
            isMeasuring = false;
            clear();
            ToastUtils.showToast("测量结束");
            tip.setText(null);
        } else {
            //开始测量，指引画点
            isMeasuring = true;
            // Measuring itself happens in the tap handler, which adds a point on each tap while
            // isMeasuring is true.
            showTip();
            ToastUtils.showToast("开始测量");
        }
    }

    private void showTip() {
        tip.setText("测量中...");
        tip.setTextColor(getResources().getColor(R.color.green));
    }

    //定位到当前位置
    private void moveToCurrentLocation() {
        // Returns without moving the map while no location fix exists yet.
        Point centerPoint = mMapView.getLocationDisplay().getMapLocation();
        if (centerPoint == null) {
            ToastUtils.showToast("暂未获取到定位");
            return;
        }
        // Centers on the current location and also sets the scale to 1:2500, whatever the current
        // zoom.
        mMapView.setViewpointCenterAsync(centerPoint, 2500);
    }

    public void enlarge() {
        double scale = 3.0;
        double nowScale = mMapView.getMapScale();
        // Multiplies the scale by 2/3, which zooms in. Example: a scale of 30000 becomes 30000 * 2
        // / 3 = 20000.
        mMapView.setViewpointScaleAsync(nowScale * 2 / scale);
    }

    public void reduce() {
        double scale = 3.0;
        double nowScale = mMapView.getMapScale();
        // Multiplies the scale by 3/2, the inverse of enlarge, which zooms out. Example: 30000
        // becomes 30000 * 3 / 2 = 45000.
        mMapView.setViewpointScaleAsync(nowScale * scale / 2);
    }

    //初始化定位展示
    private void initLocationDisPlay() {
        LocationDisplay locationDisplay = mMapView.getLocationDisplay();
        // With auto-pan off, incoming fixes do not move the map; the user recenters with the
        // location button.
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        // Starts asynchronously, so getMapLocation can still return null for some time after this
        // call.
        locationDisplay.startAsync();
    }

    @Override
    public void success(List<PoiResultInfo> infoList) {
        // Called by the presenter with the POI search results; the list goes straight to the
        // selection dialog.
        showDialog(infoList);
    }

    @Override
    public void showLayerDialog() {
        // The presenter supplies the layer list and the current basemap type, so the dialog opens
        // with the current state shown.
        LayerDialog dialog = new LayerDialog(Objects.requireNonNull(getContext()), mPresenter.getLayerList(), mPresenter.getBaseMapType());
        dialog.show();
        dialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
            @Override
            public void switchMap(int type) {
                // Type 1 is the vector basemap and type 2 the imagery basemap; any other value
                // changes nothing. The type is saved in the presenter so the next dialog shows the
                // right selection.
                if (type == 1) {
                    showD2BaseMap();
                    mPresenter.setBaseMapType(1);
                } else if (type == 2) {
                    showWXBaseMap();
                    mPresenter.setBaseMapType(2);
                }
            }

            @Override
            public void onClick(int id, boolean isShow) {
                // The id is resolved through the presenter each time, so showing and hiding act on
                // the same FeatureLayer instance the presenter holds for that id.
                if (isShow) {
                    showLayer(mPresenter.getFeatureLayer(id));
                } else {
                    hideLayer(mPresenter.getFeatureLayer(id));
                }
            }
        });
    }

    /**
     * Swaps only the basemap, imagery tiles plus their Chinese annotation, on the existing
     * ArcGISMap, so operational layers and the overlay stay in place.
     */
    private void showWXBaseMap() {
        LayerType baseMapType = LayerType.TIANDITU_IMAGE_MERCATOR;
        LayerType annotationLayerType = LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR;
        WebTiledLayer wxWebTile = TiandituFactory.CreateTianDiTuTiledLayer(baseMapType);
        WebTiledLayer annoWebTile = TiandituFactory.CreateTianDiTuTiledLayer(annotationLayerType);
        Basemap wxTileBaseMap = new Basemap(wxWebTile);
        wxTileBaseMap.getBaseLayers().add(annoWebTile);
        mMapView.getMap().setBasemap(wxTileBaseMap);
    }

    /**
     * Rebuilds the vector basemap with new tile layer objects rather than reusing those created in
     * initTianditu.
     */
    private void showD2BaseMap() {
        LayerType baseMapType = LayerType.TIANDITU_VECTOR_MERCATOR;
        LayerType annotationLayerType = LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;
        WebTiledLayer baseWebTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(baseMapType);
        WebTiledLayer annoWebTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(annotationLayerType);
        Basemap D2BaseMap = new Basemap(baseWebTiledLayer);
        D2BaseMap.getBaseLayers().add(annoWebTiledLayer);
        mMapView.getMap().setBasemap(D2BaseMap);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_map_sz;
    }

    @Override
    public void showAllLayer() {
        // Adds every layer whose id the presenter lists, one showLayer call each.
        for (int id : mPresenter.getIdList()) {
            showLayer(mPresenter.getFeatureLayer(id));
        }
    }

    @Override
    public void showLayer(FeatureLayer featureLayer) {
        // Operational layers draw above the basemap, so they stay visible when the basemap is
        // switched.
        mMapView.getMap().getOperationalLayers().add(featureLayer);
    }

    @Override
    public void hideLayer(FeatureLayer featureLayer) {
        mMapView.getMap().getOperationalLayers().remove(featureLayer);
    }

    private void showCallout(Point location, String info) {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(Color.BLACK);
        textView.setText(info);
        // The MapView has a single callout, so each call moves and replaces the previous content
        // instead of adding a second callout.
        Callout basecallout = mMapView.getCallout();
        basecallout.setLocation(location);
        basecallout.setContent(textView);
        // Shows the text at the given map point; it is used both for the measured length and for a
        // search result's name.
        basecallout.show(textView, location);
    }

    /**
     * Used both to end a measurement and from the clear button. It also removes POI markers,
     * because they share the overlay.
     */
    private void clear() {
        // remove all graphics from the graphics overlay
        overlay.getGraphics().clear();
        // remove all previous measure points
        mMeasurePoints = null;
        // dismiss the previous callout
        mMapView.getCallout().dismiss();
    }

    /**
     * Each call adds a new graphic; earlier polylines stay in the overlay until clear().
     */
    private void drawPolyline(Polyline polyline, SimpleLineSymbol lineSymbol) {
        Graphic analysisGraphic = new Graphic(polyline, lineSymbol);
        overlay.getGraphics().add(analysisGraphic);
    }

    /**
     * Draws a point with the given symbol in the shared overlay; it is used for measurement
     * vertices and for search result markers.
     */
    private void drawPoint(Point point, MarkerSymbol symbol) {
        Graphic graphic = new Graphic(point, symbol);
        overlay.getGraphics().add(graphic);
    }

    private void showDialog(List<PoiResultInfo> list) {
        // Tapping a result row draws its marker, centers the map on it, labels it and closes the
        // dialog.
        PoiResultDialog dialog = new PoiResultDialog(Objects.requireNonNull(getActivity()), list);
        dialog.setOnclickListener(new PoiResultDialog.OnDialogClickListener() {
            @Override
            public void click(int position) {
                // getLonlat is expected to hold two numbers separated by one space, longitude
                // first. Example: "116.9 33.6" gives x = 116.9 and y = 33.6, which may be in
                // scientific notation, hence the conversion.
                String coordinate = list.get(position).getLonlat();
                LogUtils.debug(TAG, "lnglat:" + coordinate);
                // A string without a space yields a one-element array, and reading location[1]
                // would then throw ArrayIndexOutOfBoundsException.
                String[] location = coordinate.split(" ");
                double x = ConvertUtils.scienceString2double(location[0]);
                double y = ConvertUtils.scienceString2double(location[1]);
                Point point = new Point(x, y, SpatialReferences.getWgs84());
                // The marker bitmap is decoded from the drawable resource stream when the
                // BitmapDrawable is built, which is why the stream can be closed right after the
                // symbol exists.
                InputStream markerStream = getResources().openRawResource(R.drawable.maker);
                PictureMarkerSymbol symbol = new PictureMarkerSymbol(new BitmapDrawable(markerStream));
                try {
                    markerStream.close();
                } catch (IOException ignored) {
                }
                drawPoint(point, symbol);
                // Centers the map on the result at a fixed scale of 1:5000.
                mMapView.setViewpointCenterAsync(point, 5000);
                showCallout(point, list.get(position).getName());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stretches a dialog to the full screen width and anchors it to the bottom. The tap handler
     * calls it after show(), once the dialog's window is set up.
     */
    public void setBottomDialogSize(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        // 获取屏幕宽、高用
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        // 宽度为屏幕宽度
        params.width = d.widthPixels;
        // Only the width and gravity are changed; the height keeps whatever the dialog's window
        // already had.
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void successGetAllStation(List<Feature> features) {
        // Replaces any earlier list; the tap handler reads the field on each tap, so later taps
        // see the newest data.
        this.features = features;
    }

    @Override
    public void successGetAllSewerageUser(List<SewerageUserFeature> sewerageUserFeatures) {
        this.sewerageUserFeatures = sewerageUserFeatures;
    }

    @Override
    public void successGetAllOutfall(List<OutfallFeature> outfallFeatures) {
        this.outfallFeatures = outfallFeatures;
    }

    @Override
    public void successGetAllInspectionWell(List<InspectionWellFeature> inspectionWellFeatures) {
        this.inspectionWellFeatures = inspectionWellFeatures;
    }

    @Override
    public void successGetAllSluiceGate(List<SluiceGateFeature> sluiceGateFeatures) {
        this.sluiceGateFeatures = sluiceGateFeatures;
    }

    @Override
    public void successGetAllPipe(List<PipeFeature> pipeFeatures) {
        this.pipeFeatures = pipeFeatures;
    }

    @Override
    public void onDestroyView() {
        // Releases the map view's resources before the base class tears down the view hierarchy.
        mMapView.dispose();
        super.onDestroyView();
    }

    /**
     * Inner class, so it reads the fragment's facility lists, flag and measurement state directly.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {

        MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // get the point that was clicked and convert it to a point in map coordinates
            final android.graphics.Point screenPoint      = new android.graphics.Point(Math.round(motionEvent.getX()), Math.round(motionEvent.getY()));
            // screenToLocation gives a point in the map's spatial reference, Web Mercator here,
            // which the measurement code uses unchanged.
            Point                        clickPoint       = mMapView.screenToLocation(screenPoint);
            // lon_lat[0] is the longitude and lon_lat[1] the latitude of the tap; the facility
            // hit-tests compare them with each feature's geometry.
            double lon_lat[] = ConvertUtils.mercator2WGS84(clickPoint.getX() ,clickPoint.getY());

            // hit tolerance around the tapped point, scaled with the map scale
            double delta_xy = mMapView.getMapScale() / 100000;

            // Categories are checked in a fixed order: stations, sewerage users, outfalls,
            // inspection wells, then sluice gates. The first feature inside the box wins and no
            // later category is checked.
            if(flag && features != null) {
                //遍历监测站
                for (int i = 0; i < features.size(); i++) {
                    if (!TextUtils.isEmpty(features.get(i).getGeometry().getX() + "") && !TextUtils.isEmpty(features.get(i).getGeometry().getY() + "")) {
                        if (lon_lat[0] - delta_xy <= features.get(i).getGeometry().getX() && features.get(i).getGeometry().getX() <= lon_lat[0] + delta_xy
                                && lon_lat[1] - delta_xy <= features.get(i).getGeometry().getY() && features.get(i).getGeometry().getY() <= lon_lat[1] + delta_xy) {
                            //将监测站详情展示在dialog上
                            LogUtils.debug("XJL", "监测站在范围内");
                            MapMonitorStationDetailDialog mapMonitorStationDetailDialog = new MapMonitorStationDetailDialog(getContext());
                            mapMonitorStationDetailDialog.setData(getContext(), features.get(i));
                            mapMonitorStationDetailDialog.show();
                            // Clearing flag stops the remaining categories for this tap; break
                            // ends the scan of the current list at its first match.
                            flag = false;
                            setBottomDialogSize(mapMonitorStationDetailDialog);
                            break;
                        }
                    }
                }
            }

            // The same box test as for stations, applied to sewerage users only when no station
            // matched.
            if(flag && sewerageUserFeatures != null) {
                //遍历排水户
                for (int i = 0; i < sewerageUserFeatures.size(); i++) {
                    if (!TextUtils.isEmpty(sewerageUserFeatures.get(i).getGeometry().getX() + "") && !TextUtils.isEmpty(sewerageUserFeatures.get(i).getGeometry().getY() + "")) {
                        if (lon_lat[0] - delta_xy <= sewerageUserFeatures.get(i).getGeometry().getX() && sewerageUserFeatures.get(i).getGeometry().getX() <= lon_lat[0] + delta_xy
                                && lon_lat[1] - delta_xy <= sewerageUserFeatures.get(i).getGeometry().getY() && sewerageUserFeatures.get(i).getGeometry().getY() <= lon_lat[1] + delta_xy) {
                            //将排水户详情展示在dialog上
                            LogUtils.debug("XJL","排水户在范围内");
                            MapSewerageUserDialog mapSewerageUserDialog = new MapSewerageUserDialog(getContext());
                            mapSewerageUserDialog.setData(getContext(), sewerageUserFeatures.get(i));
                            mapSewerageUserDialog.show();
                            flag = false;
                            setBottomDialogSize(mapSewerageUserDialog);
                            break;
                        }
                    }
                }
            }

            if(flag && outfallFeatures != null) {
                //遍历排水口
                for (int i = 0; i < outfallFeatures.size(); i++) {
                    if (!TextUtils.isEmpty(outfallFeatures.get(i).getGeometry().getX() + "") && !TextUtils.isEmpty(outfallFeatures.get(i).getGeometry().getY() + "")) {
                        if (lon_lat[0] - delta_xy <= outfallFeatures.get(i).getGeometry().getX() && outfallFeatures.get(i).getGeometry().getX() <= lon_lat[0] + delta_xy
                                && lon_lat[1] - delta_xy <= outfallFeatures.get(i).getGeometry().getY() && outfallFeatures.get(i).getGeometry().getY() <= lon_lat[1] + delta_xy) {
                            //将排水口详情展示在dialog上
                            LogUtils.debug("XJL","排水口在范围内");
                            MapOutfallDetailDialog mapOutfallDetailDialog = new MapOutfallDetailDialog(getContext());
                            mapOutfallDetailDialog.setData(getContext(), outfallFeatures.get(i));
                            mapOutfallDetailDialog.show();
                            flag = false;
                            setBottomDialogSize(mapOutfallDetailDialog);
                            break;
                        }
                    }
                }
            }

            if(flag && inspectionWellFeatures != null) {
                //遍历检查井
                for (int i = 0; i < inspectionWellFeatures.size(); i++) {
                    if (!TextUtils.isEmpty(inspectionWellFeatures.get(i).getGeometry().getX() + "") && !TextUtils.isEmpty(inspectionWellFeatures.get(i).getGeometry().getY() + "")) {
                        if (lon_lat[0] - delta_xy <= inspectionWellFeatures.get(i).getGeometry().getX() && inspectionWellFeatures.get(i).getGeometry().getX() <= lon_lat[0] + delta_xy
                                && lon_lat[1] - delta_xy <= inspectionWellFeatures.get(i).getGeometry().getY() && inspectionWellFeatures.get(i).getGeometry().getY() <= lon_lat[1] + delta_xy) {
                            //将检查井详情展示在dialog上
                            LogUtils.debug("XJL","检查井在范围内");
                            MapInspectionWellDetailDialog mapInspectionWellDetailDialog = new MapInspectionWellDetailDialog(getContext());
                            mapInspectionWellDetailDialog.setData(getContext(), inspectionWellFeatures.get(i));
                            mapInspectionWellDetailDialog.show();
                            flag = false;
                            setBottomDialogSize(mapInspectionWellDetailDialog);
                            break;
                        }
                    }
                }
            }

            if(flag && sluiceGateFeatures != null) {
                //遍历闸门
                for (int i = 0; i < sluiceGateFeatures.size(); i++) {
                    if (!TextUtils.isEmpty(sluiceGateFeatures.get(i).getGeometry().getX() + "") && !TextUtils.isEmpty(sluiceGateFeatures.get(i).getGeometry().getY() + "")) {
                        if (lon_lat[0] - delta_xy <= sluiceGateFeatures.get(i).getGeometry().getX() && sluiceGateFeatures.get(i).getGeometry().getX() <= lon_lat[0] + delta_xy
                                && lon_lat[1] - delta_xy <= sluiceGateFeatures.get(i).getGeometry().getY() && sluiceGateFeatures.get(i).getGeometry().getY() <= lon_lat[1] + delta_xy) {
                            //将闸门详情展示在dialog上
                            LogUtils.debug("XJL","闸门在范围内");
                            MapSluiceGateDetailDialog mapSluiceGateDetailDialog = new MapSluiceGateDetailDialog(getContext());
                            mapSluiceGateDetailDialog.setData(getContext(), sluiceGateFeatures.get(i));
                            mapSluiceGateDetailDialog.show();
                            flag = false;
                            setBottomDialogSize(mapSluiceGateDetailDialog);
                            break;
                        }
                    }
                }
            }

            if(flag) {
                List<PipeFeature> list = pipeFeatures;
            }
            // Resetting here means every tap starts with all categories enabled again.
            flag = true;
            // if in measuring status, draw points
            if (isMeasuring) {
                // create the mMeasurePoints that'll be used to create the Polyline
                if (mMeasurePoints == null) {
                    // The collection is created lazily on the first tap after start or after
                    // clear(), in the same Web Mercator reference as clickPoint.
                    mMeasurePoints = new PointCollection(SpatialReferences.getWebMercator());
                }

                // add the tapped map point to mMeasurePoints
                Point mapPoint = clickPoint;
                //SimpleMarkerSymbol provides a visual for the user to see the points drawn
                SimpleMarkerSymbol pointSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 8);

                drawPoint(mapPoint, pointSymbol);

                // The new vertex is appended before the polyline is built, so the line always ends
                // at the latest tap.
                mMeasurePoints.add(clickPoint);
                if (mMeasurePoints.size() > 0) {
                    // The polyline is rebuilt from all the points on every tap. With one point it
                    // has no segments and its length is 0.
                    Polyline polyline = new Polyline(mMeasurePoints);
                    //缓存线画笔
                    SimpleLineSymbol pointSymbol2 = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLUE, 3);
                    // A new line graphic is stacked on each tap, covering the previous, shorter
                    // one.
                    drawPolyline(polyline, pointSymbol2);

                    // get the geodesic length of the polyline in metres and show it in a callout
                    double length = GeometryEngine.lengthGeodetic(polyline,
                            new LinearUnit(LinearUnitId.METERS), GeodeticCurveType.GEODESIC);

                    // Geodesic length is measured on the ellipsoid rather than as flat Mercator
                    // distance. The callout sits at the last tapped point and shows the raw double
                    // in meters.
                    showCallout(clickPoint, "总长: " + length + "米");
                }
            }
            // Returning true marks the tap as handled.
            return true;
        }
    }
}
