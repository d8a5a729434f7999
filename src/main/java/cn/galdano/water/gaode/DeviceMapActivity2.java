/*
 * 设备地图 screen built on an AMap MapView: it asks the presenter for four kinds of device lists, then
 * plots each list as markers on a background thread. Each marker carries a MarkInfo holding a type
 * constant and an index. onMarkerClick uses that pair to look up the matching record in the stored
 * list and open that type's detail dialog. Toolbar taps and the search box drive the zoom,
 * locating, map-type, legend and device-search actions. The MapView must receive the activity's
 * lifecycle calls, and the volatile isDestroy flag lets the marker threads stop once the activity
 * is destroyed.
 */
package cn.galdano.water.gaode;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.LayerDialog;
import cn.galdano.water.fz.dialog.MapDialog;
import cn.galdano.water.fz.mvp.contract.MapContract;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.fz.mvp.presenter.MapPresenter;
import cn.galdano.water.gaode.base.BaseActivityWithState;
import cn.galdano.water.gaode.dialog.GaodeGateDetailDialog;
import cn.galdano.water.gaode.dialog.GaodeInterceptDetailDialog;
import cn.galdano.water.gaode.dialog.GaodePumpDetailDialog;
import cn.galdano.water.gaode.dialog.GaodeStorageDetailDialog;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：设备地图
 */
public class DeviceMapActivity2 extends BaseActivityWithState<MapPresenter> implements MapContract.View, View.OnClickListener, AMap.OnMarkerClickListener {

    /**
     * These view fields are filled by DeviceMapActivity2_ViewBinding from the layout, so they must
     * not be private and are null again after unbind.
     */
    MapView mMapView;
    ImageView reduce;
    ImageView enlarge;
    ImageView location;
    ImageView layer;
    ImageView key_iv;
    TextView tip;
    TextView search;
    TextView key;
    EditText search_et;

    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;

    /**
     * Each list is kept so that a marker's MarkInfo position can be turned back into its record in
     * onMarkerClick; the order must stay as it was when the markers were added.
     */
    private List<DeviceInfo> infos;
    private List<GateInfo> gateInfos;
    private List<PumpDeviceInfo> pumpDeviceInfos;
    private List<StorageInfo> storageInfos;

    private LayerDialog dialog;
    /**
     * Starting zoom applied in init; the camera position animated right after it sets zoom 18, so
     * the view ends at 18.
     */
    private int levelMap = 10;
    private boolean isMeasuring = false;

    /**
     * Type tags stored in MarkInfo and switched on in onMarkerClick; each value selects which list
     * and which detail dialog is used.
     */
    private final int INTERCEPT  = 1;//截流闸
    private final int GATE       = 2;
    private final int PUMP       = 3;
    private final int STORAGE    = 4;

    @Override
    protected void initPresenter() {
        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_map_fz;
    }

    /**
     * The saved state must reach mMapView.onCreate before init, because init reads the map through
     * mMapView.getMap().
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this,null);
        mMapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNet() {

    }

    @Override
    public void setTitle() {

    }

    /**
     * Written by onDestroy on the UI thread and read by the marker threads; volatile makes the
     * write visible so their loops stop adding markers.
     */
    volatile boolean isDestroy = false;

    /**
     * 初始化AMap对象
     */
    private void init() {
        // getMap is called only on first use, so repeated calls reuse the same AMap instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.setOnMarkerClickListener(this);
        mUiSettings = aMap.getUiSettings(); // 实例化UiSettings类
        mUiSettings.setZoomControlsEnabled(false); //隐藏高德logo下面的缩放控件
        aMap.animateCamera(CameraUpdateFactory.zoomTo(levelMap));
        // Builds a target with zoom 18, tilt 30 and bearing 0, which replaces the zoom-10
        // animation started just above.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(26.03849907,119.3420838),18, 30, 0));

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.animateCamera(cameraUpdate);

        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        location.setOnClickListener(this);
        layer.setOnClickListener(this);
        search.setOnClickListener(this);
        key.setOnClickListener(this);

        // Empty strings are passed as filter values; each result arrives later in the matching
        // successGetAll callback.
        mPresenter.getAllIntercept("", "", "", "");
        mPresenter.getAllGate("", "", "");
        mPresenter.getAllPump("", "", "");
        mPresenter.getAllStorage("", "", "", "");

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false lets the
                // default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startDeviceSearch();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search :
                startDeviceSearch();
                break;
           case R.id.reduce:
                //手动缩小地图
                changeCamera(true,CameraUpdateFactory.zoomOut(),null);
               break;
            case R.id.enlarge:
                //手动放大图标
                changeCamera(true,CameraUpdateFactory.zoomIn(),null);
                break;
            case R.id.location:
                // Both coarse and fine location must be granted; if either is missing, permission
                // is requested and location is not enabled on this tap.
                boolean    pa1=PermissionUtils.checkPermission(getContext(),Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean    pa2=PermissionUtils.checkPermission(getContext(),Manifest.permission.ACCESS_FINE_LOCATION);
                if (pa1&&pa2) {
                    setLocation();
                } else {
                    PermissionUtils.requestGpsPermission(this);
                }
                break;

            case R.id.layer:
                dialog = new LayerDialog(this);
                dialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
                    @Override
                    public void switchMap(int i) {
                        // The dialog reports 1 for the normal map, and any other value selects
                        // satellite imagery.
                        if (i==1){
                            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        }else {
                            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.key:
                // Toggles the legend image between visible and gone on each tap of the key text.
                if (key_iv.getVisibility() == View.VISIBLE) {
                    key_iv.setVisibility(View.GONE);
                } else {
                    key_iv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void startDeviceSearch() {
        // Whitespace-only input trims to empty and is ignored; otherwise the field is cleared
        // before the query, and the result comes back in successGetDevice.
        String trim = search_et.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        search_et.setText(null);
        mPresenter.getDeviceInfo(trim);
    }

    //设置当前位置
    private void setLocation() {
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void success(List<PoiResult> poiResults) {

    }

    /**
     * One dialog is shared by all four marker loaders, so whichever loader finishes first hides it
     * for the rest.
     */
    private ProgressDialog progDialog = null;

    @Override
    public void successGetAllIntercept(List<DeviceInfo> infos) {
        // The list is stored before the thread starts so that clicks on markers added so far can
        // already resolve their index.
        this.infos = infos;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LatLng> points = new ArrayList<>();
                for (int i=0;i<infos.size();i++){
                    if (isDestroy) {
                        return;
                    }
                    // XCoor is read as longitude and YCoor as latitude, so the LatLng below is
                    // built with its arguments swapped. A null or non-numeric value makes
                    // Double.valueOf throw, which ends the thread before the dialog is dismissed.
                    double mLongitude = Double.valueOf(infos.get(i).getXCoor());//获取经纬度
                    double mLantitude = Double.valueOf(infos.get(i).getYCoor());
                    LatLng endPoint = new LatLng(mLantitude,mLongitude,false);

                    Marker marker = aMap.addMarker(new MarkerOptions().position(endPoint).title(infos.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.intercept_dv)).draggable(true));
                    // The loop index i is saved as the marker's position; for example, the third
                    // record gets position 2 and maps back through infos.get(2).
                    MarkInfo markInfo=new MarkInfo();
                    markInfo.setType(INTERCEPT);
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
               dissmissProgressDialog();
            }
        }).start();
    }

    private void showProgressDialog(){
        // The dialog is created once and reused, and its settings are applied again on every call.
        if(progDialog == null){
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在解析添加海量点中，请稍后...");
        progDialog.show();
    }

    private void dissmissProgressDialog(){
        if(progDialog != null){
            progDialog.dismiss();
        }
    }

    /**
     * Same flow as successGetAllIntercept, but the thread reads the gateInfos field rather than
     * the parameter, and the gate icon is used.
     */
    @Override
    public void successGetAllGate(List<GateInfo> gateInfos) {
        this.gateInfos = gateInfos;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LatLng> points = new ArrayList<>();
                for (int i=0;i<DeviceMapActivity2.this.gateInfos.size();i++){
                    if (isDestroy) {
                        return;
                    }
                    double mLongitude = Double.valueOf(DeviceMapActivity2.this.gateInfos.get(i).getXCoor());//获取经纬度
                    double mLantitude = Double.valueOf(DeviceMapActivity2.this.gateInfos.get(i).getYCoor());
                    LatLng endPoint = new LatLng(mLantitude,mLongitude,false);
                    Marker marker = aMap.addMarker(new MarkerOptions().position(endPoint).title(DeviceMapActivity2.this.gateInfos.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gate_dv)).draggable(true));

                    MarkInfo markInfo=new MarkInfo();
                    markInfo.setType(GATE);
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
               dissmissProgressDialog();
            }
        }).start();
    }

    /**
     * Unlike the intercept and gate loaders, this one does not show the progress dialog, yet it
     * still dismisses it when finished.
     */
    @Override
    public void successGetAllPump(List<PumpDeviceInfo> pumpDeviceInfos) {
        this.pumpDeviceInfos = pumpDeviceInfos;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LatLng> points = new ArrayList<>();
                for (int i=0;i<DeviceMapActivity2.this.pumpDeviceInfos.size();i++){
                    if (isDestroy) {
                        return;
                    }
                    double mLongitude = Double.valueOf(DeviceMapActivity2.this.pumpDeviceInfos.get(i).getXCoor());//获取经纬度
                    double mLantitude = Double.valueOf(DeviceMapActivity2.this.pumpDeviceInfos.get(i).getYCoor());
                    LatLng endPoint = new LatLng(mLantitude,mLongitude,false);
                    Marker marker = aMap.addMarker(new MarkerOptions().position(endPoint).title(DeviceMapActivity2.this.pumpDeviceInfos.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pump_dv)).draggable(true));

                    MarkInfo markInfo=new MarkInfo();
                    markInfo.setType(PUMP);
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
                dissmissProgressDialog();
            }
        }).start();
    }

    /**
     * Same flow as successGetAllPump with the storage list, STORAGE tag and storage icon; it also
     * dismisses the progress dialog without showing it.
     */
    @Override
    public void successGetAllStorage(List<StorageInfo> storageInfos) {
        this.storageInfos = storageInfos;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LatLng> points = new ArrayList<>();
                for (int i=0;i<DeviceMapActivity2.this.storageInfos.size();i++){
                    if (isDestroy) {
                        return;
                    }
                    double mLongitude = Double.valueOf(DeviceMapActivity2.this.storageInfos.get(i).getXCoor());//获取经纬度
                    double mLantitude = Double.valueOf(DeviceMapActivity2.this.storageInfos.get(i).getYCoor());
                    LatLng endPoint = new LatLng(mLantitude,mLongitude,false);
                    Marker marker = aMap.addMarker(new MarkerOptions().position(endPoint).title(DeviceMapActivity2.this.storageInfos.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.storage_dv)).draggable(true));

                    MarkInfo markInfo=new MarkInfo();
                    markInfo.setType(STORAGE);
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
                dissmissProgressDialog();
            }
        }).start();
    }

    @Override
    public void successGetDevice(SearchDeviceMapInfo deviceInfo) {
        final MapDialog dialog = new MapDialog(getContext());
        // Choosing a device in the dialog moves the camera to its coordinate with the same zoom 18
        // and tilt 30 used in init.
        dialog.setSelectDeviceListener(new MapDialog.SelectDeviceListener() {
            @Override
            public void DeviceListener(LatLng latLng) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,18, 30, 0));
                aMap.animateCamera(cameraUpdate);
            }
        });
        dialog.show();
        // Data is set after show, and the size is applied last.
        dialog.setData(getContext(),deviceInfo);
        setBottomDialogSize(dialog);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            // Every marker added here gets a MarkInfo, so the cast relies on all markers coming
            // from the successGetAll loaders.
            MarkInfo markInfo= (MarkInfo) marker.getObject();
            switch (markInfo.getType()){
                case INTERCEPT :
                    GaodeInterceptDetailDialog interceptDetailDialog = new GaodeInterceptDetailDialog(getContext());
                    interceptDetailDialog.setData(this,getContext(),infos.get(markInfo.getPosition()));
                    interceptDetailDialog.show();
                    setBottomDialogSize(interceptDetailDialog);
                    break;
                case GATE:
                    GaodeGateDetailDialog gateDetailDialog = new GaodeGateDetailDialog(getContext());
                    gateDetailDialog.setData(this,getContext(),gateInfos.get(markInfo.getPosition()));
                    gateDetailDialog.show();
                    setBottomDialogSize(gateDetailDialog);
                    break;
                case PUMP:
                    GaodePumpDetailDialog pumpDetailDialog = new GaodePumpDetailDialog(getContext());
                    pumpDetailDialog.setData(this,getContext(),pumpDeviceInfos.get(markInfo.getPosition()));
                    pumpDetailDialog.show();
                    setBottomDialogSize(pumpDetailDialog);
                    break;
                case STORAGE:
                    GaodeStorageDetailDialog storageDetailDialog = new GaodeStorageDetailDialog(getContext());
                    storageDetailDialog.setData(this, getContext(), storageInfos.get(markInfo.getPosition()));
                    storageDetailDialog.show();
                    setBottomDialogSize(storageDetailDialog);
                    break;
            }

        }
        // Returning false leaves the map's default marker handling in place after the dialog
        // opens.
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isDestroy is set only when mMapView exists, which stops any marker loop still running.
        if (null != mMapView) {
            mMapView.onDestroy();
            isDestroy = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Dismissing here keeps the shared progress dialog from staying on screen while the
        // activity is paused.
        dissmissProgressDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * With animate true the move takes 1000 ms and reports to callback, which may be null;
     * otherwise the camera jumps at once. Both zoom buttons pass true and null.
     */
    private void changeCamera(boolean animate, CameraUpdate update, AMap.CancelableCallback callback) {
        if (animate) {
            aMap.animateCamera(update, 1000, callback);
        } else {
            aMap.moveCamera(update);
        }
    }

}
