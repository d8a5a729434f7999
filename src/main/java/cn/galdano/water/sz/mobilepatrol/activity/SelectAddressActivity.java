/*
 * Lets the user pick a location on a Tianditu map shown in an ArcGIS MapView and returns it to the
 * caller as an address with a longitude and latitude. The status field selects one of two modes.
 * In mode 1 the location button asks AMap for a device fix and marks it; in mode 2 the user taps
 * the map, and the tap handler converts the point to GCJ-02 and marks it. The back button finishes
 * with result code 1, taking the address from the fix in mode 1 or from a reverse-geocoding
 * request in mode 2. The click handler, the location callback and the tap listener all share the
 * marker overlay, the mode and the stored coordinates.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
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
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "SelectAddressActivity";
    /**
     * These view fields are package-private so SelectAddressActivity_ViewBinding can assign them,
     * and they must be bound before initData and initView use them.
     */
    TextView back;
    EditText search_et;
    ImageView delete;
    TextView search;
    MapView mapview;
    LinearLayout location_ll;
    LinearLayout select_ll;
    ImageView reduce;
    ImageView enlarge;
    private GraphicsOverlay overlay;
    /**
     * Initial search text, read from the "s" intent extra.
     */
    private String s ="";
    /**
     * Last successful device fix. It is cleared whenever a new fix is requested, and the back
     * button requires it in mode 1.
     */
    private AMapLocation location;
    /**
     * In mode 1 the result comes from the device fix and map taps are ignored; in mode 2 it comes
     * from the stored coordinates, which the last map tap sets.
     */
    private int status = 1;
    /**
     * GCJ-02 coordinates sent to the reverse geocoder in mode 2. Both a device fix and a map tap
     * write them, and they stay 0 until one of these happens.
     */
    private double mLongitude;
    private double mLatitude;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void start() {

    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initData() {
        s = getIntent().getStringExtra("s");
        // The overlay must be attached to the map view here before any marker added to it can be
        // shown.
        overlay = new GraphicsOverlay();
        mapview.getGraphicsOverlays().add(overlay);
    }

    @Override
    public void initView() {
        initTianditu();
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        location_ll.setOnClickListener(this);
        select_ll.setOnClickListener(this);
        // The text is set before the watcher is added, so the watcher does not fire for it, and
        // the delete icon's initial visibility is set separately below.
        search_et.setText(s);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while there is text to clear.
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
        if (TextUtils.isEmpty(search_et.getText())) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }

    }

    private void initTianditu(){
        TiandituFactory.LayerType layerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR; //地图类型
        TiandituFactory.LayerType layerTypeLabel = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR; //注记类型

        //Create TianDiTu tiled layers by passing the type of TianDiTu maps you want
        WebTiledLayer tdtLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerType);
        //Set the tdtLayer to a new basemap
        Basemap tianDiTuBaseMap = new Basemap(tdtLayer);

        //Create and add TianDiTu tiled labelling layer to basemap
        WebTiledLayer tdtLabelLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerTypeLabel);
        tianDiTuBaseMap.getBaseLayers().add(tdtLabelLayer);

        //Set the tianDiTuMap to this basemap
        ArcGISMap tianDiTuMap = new ArcGISMap();
        tianDiTuMap.setBasemap(tianDiTuBaseMap);

        // The map opens centred on this WGS84 point at scale 1:120000 and stays there until a fix
        // or a tap recentres it.
        Point a = new Point(116.936,33.648,SpatialReferences.getWgs84());//点的x，y坐标，坐标系
        Viewpoint viewpoint = new Viewpoint(a,120000);
        tianDiTuMap.setInitialViewpoint(viewpoint);
        mapview.setMap(tianDiTuMap);

        // The listener extends the library's default listener, so pan and zoom gestures keep
        // working while single taps are handled in onSingleTapConfirmed.
        SelectAddressActivity.MyMapViewOnTouchListener touchListener = new SelectAddressActivity.MyMapViewOnTouchListener(this,mapview);
        //设置地图的点击事件
        mapview.setOnTouchListener(touchListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle: it is resumed and paused with the activity
        // and disposed before the activity is torn down.
        mapview.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.pause();
    }

    @Override
    protected void onDestroy() {
        mapview.dispose();
        super.onDestroy();
    }

    /**
     * Builds a new drawable for each marker from the raw resource. The stream is closed in finally
     * even if decoding throws, and a failure to close is ignored.
     */
    private BitmapDrawable loadMarkerDrawable() {
        InputStream in = getResources().openRawResource(R.drawable.gps_big);
        try {
            return new BitmapDrawable(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Read once before the switch, and used only by the zoom cases.
        double mapScale = mapview.getMapScale();
        switch (view.getId()) {
            case R.id.location_ll:
                // Switching to mode 1 drops the previous fix and marker, so the back button
                // refuses to finish until a new fix arrives.
                status = 1;
                location = null;
                overlay.getGraphics().clear();
                showLoading();
                GaodeLocationAPI.getInstance().initLocation(true, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // The loading indicator is hidden before the error check, so it also goes
                        // away when the fix fails.
                        hideShowing();
                        if (aMapLocation.getErrorCode() != 0) {
                            ToastUtils.showToast("当前位置没有定位");
                            return;
                        }
                        double longtitude = aMapLocation.getLongitude(); // 获取经度
                        double altitude = aMapLocation.getLatitude(); // 获取纬度
                        ToastUtils.showToast("longitude|altitude:"+longtitude+"|"+altitude);
                        mLongitude = longtitude;
                        mLatitude = altitude;
                        location = aMapLocation;
                        // The fix is in GCJ-02, so it is converted to WGS84 to match the spatial
                        // reference of the map point, while mLongitude and mLatitude keep the
                        // unconverted values.
                        PositionUtils.Point mercatorPoint = PositionUtils.gcj02towgs84(longtitude,altitude);
                        Point pointMap = new Point(mercatorPoint.lng,mercatorPoint.lat,SpatialReferences.getWgs84());
                        PictureMarkerSymbol markerSymbol = new PictureMarkerSymbol(loadMarkerDrawable());
                        Graphic pointGraphic = new Graphic(pointMap,markerSymbol);
                        overlay.getGraphics().add(pointGraphic);
                        // Recentres the map on the fix at scale 1:2500.
                        mapview.setViewpointCenterAsync(pointMap, 2500);
                    }
                });

                break;
            case R.id.select_ll:
                // Mode 2 removes only the marker and keeps the previous coordinates, so the back
                // button uses them until a tap replaces them.
                status = 2;
                overlay.getGraphics().clear();
                break;
            case R.id.back:
                Intent intent = new Intent();
                // The fix already carries its address, so no request is made. The result has code
                // 1 and the extras address, lng and lat.
                if (status == 1) {
                    if (location == null) {
                        ToastUtils.showToast("当前位置没有定位");
                        return;
                    }
                    intent.putExtra("address", location.getAddress());
                    intent.putExtra("lng", location.getLongitude());
                    intent.putExtra("lat", location.getLatitude());
                    setResult(1, intent);
                    finish();
                    return;
                }
                // Mode 2 has only coordinates, so the address comes from a reverse-geocoding GET
                // to the configured server, with the location parameter written as
                // "longitude,latitude".
                showLoading();
                // 逆地理编码
                Map<String, String> param = new HashMap<>();
                param.put("key", "YOUR_AMAP_API_KEY");
                param.put("location", mLongitude + "," + mLatitude);
                param.put("radius", "10");
                param.put("extensions", "base");
                param.put("batch", "false");
                param.put("roadlevel", "0");
                OkHttp.instance().get(new HttpCallbackOnUiThread() {
                    @Override
                    public void success(String result) {
                        hideShowing();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int s = jsonObject.getInt("infocode");
                            // Only infocode 10000 counts as success. A missing field or bad JSON
                            // reaches the catch block and shows a parse error.
                            if (s == 10000) {
                                JSONObject object = jsonObject.getJSONObject("regeocode");
                                String formatted_address = object.getString("formatted_address");
                                // An empty formatted_address leaves the activity open and shows no
                                // message.
                                if (!TextUtils.isEmpty(formatted_address)) {
                                    intent.putExtra("address", formatted_address);
                                    // The lng and lat returned are the same GCJ-02 values that
                                    // were sent to the geocoder.
                                    intent.putExtra("lng", mLongitude);
                                    intent.putExtra("lat", mLatitude);
                                    setResult(1, intent);
                                    finish();
                                }
                            } else {
                                ToastUtils.showToast("逆地址编码失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast("parse json error");
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        hideShowing();
                        // On failure the message from the callback is shown and the activity stays
                        // open.
                        ToastUtils.showToast(msg);
                    }
                }, ConfigManager.getInstance().getSzServer() + "/v3/geocode/regeo", param);
                break;
            case R.id.delete:
                // Clearing the text fires the watcher, which hides the delete icon.
                search_et.setText("");
                break;
            case R.id.enlarge: //放大
                // A smaller scale value shows a closer view: from 1:120000, enlarge goes to
                // 1:80000 and reduce goes to 1:180000.
                mapview.setViewpointScaleAsync(mapScale * 2.0 / 3);
                break;
            case R.id.reduce: //缩小
                mapview.setViewpointScaleAsync(mapScale * 3.0 / 2);
                break;
            case R.id.search:
                ToastUtils.showToast("功能开发中");
                break;
        }
    }

    /**
     * Declared as an inner class so it can read the activity's status, overlay and mapview.
     */
    class MyMapViewOnTouchListener extends DefaultMapViewOnTouchListener{

        public MyMapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // In mode 1 the tap is not consumed and nothing on the map changes.
            if (status == 1) {
                return false;
            }
            //Get the screen point where user tapped
            overlay.getGraphics().clear();
            // Screen coordinates are rounded to whole pixels because screenToLocation takes an
            // android.graphics.Point.
            android.graphics.Point point = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
            // The returned point is in the map's spatial reference, which the conversion below
            // treats as Web Mercator.
            Point pointMap = mMapView.screenToLocation(point);
            LogUtils.debug(TAG,"spatialReference:"+pointMap.getSpatialReference());
            LogUtils.debug(TAG,"getWebMercator:"+SpatialReferences.getWebMercator());
            LogUtils.debug(TAG,"getWgs84:"+SpatialReferences.getWgs84());
            // The tapped location is in the map's projection, so it is converted to degrees and
            // then to GCJ-02, the datum of a device fix and of the geocoder, before being stored.
            // The marker keeps the unconverted point.
            double[] doubles = ConvertUtils.mercator2WGS84(pointMap.getX(),pointMap.getY());
            LogUtils.debug(TAG,"doubles:"+doubles[0]+"|"+doubles[1]);
            PositionUtils.Point gcjPoint = PositionUtils.wgs84togcj02(doubles[0],doubles[1]);
            mLongitude = gcjPoint.lng;
            mLatitude = gcjPoint.lat;
            PictureMarkerSymbol markerSymbol = new PictureMarkerSymbol(loadMarkerDrawable());
            Graphic pointGraphic = new Graphic(pointMap,markerSymbol);
            overlay.getGraphics().add(pointGraphic);
            mapview.setViewpointCenterAsync(pointMap, 2500);
            // Returning true marks the tap as handled.
            return true;
        }
    }

}
