/*
 * Shows water facilities of four kinds on an AMap map and opens a detail dialog for the one whose
 * marker is tapped. initView forwards onCreate to the map view, then init wires the buttons and
 * asks the presenter for all four device lists. Each success callback keeps its list in a field
 * and adds markers on a new thread, tagging every marker with its kind and its index in that list,
 * which onMarkerClick reads back to pick the dialog and the entry. A name search returns through
 * successGetDevice, whose dialog can move the camera to the chosen device.
 */
package cn.galdano.water.facilityoperation.activity;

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
import cn.galdano.water.gaode.MarkInfo;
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

import java.util.List;

/**
 * 设备分布地图
 */
public class DeviceMapActivity extends BaseActivityWithState<MapPresenter> implements MapContract.View, View.OnClickListener,
        AMap.OnMarkerClickListener {
    /**
     * Assigned by DeviceMapActivity_ViewBinding; initView and the lifecycle overrides dereference
     * these, so the binding must have run first.
     */
    MapView mMapView;
    ImageView reduce, enlarge, location, layer;
    ImageView key_iv;
    TextView tip;
    TextView search;
    TextView key;
    EditText search_et;

    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Zoom level animated to first in init, before the camera animates to its fixed starting
     * position.
     */
    private int levelMap = 10;
    private LayerDialog dialog;
    private boolean isMeasuring = false;
    /**
     * Kinds written into each marker's MarkInfo and switched on in onMarkerClick; each value pairs
     * one success callback with one list field and one detail dialog.
     */
    private final int INTERCEPT = 1;
    private final int GATE = 2;
    private final int PUMP = 3;
    private final int STORAGE = 4;


    /**
     * Lists whose indices the markers store; a list must stay in place while its markers remain,
     * or a tap would read the wrong entry.
     */
    private List<DeviceInfo> infos;
    private List<GateInfo> gateInfos;
    private List<PumpDeviceInfo> pumpDeviceInfos;
    private List<StorageInfo> storageInfos;
    /**
     * Volatile so the marker threads see the change made in onDestroy on the main thread and leave
     * their loops before the next item.
     */
    volatile boolean isDestroy = false;


    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_map_fz;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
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

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        mMapView.onCreate(savedInstanceState);
        init();
    }


    private void init() {
        // aMap is fetched once and reused on any later call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setOnMarkerClickListener(this);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        // 设置地图缩放比例
        aMap.animateCamera(CameraUpdateFactory.zoomTo(levelMap));
        // Target, zoom 18, tilt 30 and bearing 0; this animation is started after the zoomTo one.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(33.633891, 116.984084),
                18, 30, 0));
        // 确定当前地图位置
        myLocationStyle = new MyLocationStyle();
        // The style is only built here; setLocation applies it once both location permissions are
        // held.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.animateCamera(mCameraUpdate);
        // 监听点击事件
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        location.setOnClickListener(this);
        layer.setOnClickListener(this);
        search.setOnClickListener(this);
        key.setOnClickListener(this);
        // All four requests pass only empty strings; each result comes back through its own
        // success callback below.
        mPresenter.getAllIntercept("", "", "", "");
        mPresenter.getAllGate( "", "", "");
        mPresenter.getAllPump( "", "", "");
        mPresenter.getAllStorage( "", "",  "", "");

        // 设置监听输入完成按钮
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a lookup; returning false leaves the key's default
                // handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    startDeviceSearch();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 缩小
            case R.id.reduce:
                changeCamera(true, CameraUpdateFactory.zoomOut(), null);
                break;
            // 放大
            case R.id.enlarge:
                changeCamera(true, CameraUpdateFactory.zoomIn(), null);
                break;
            // Each tap toggles key_iv between visible and gone.
            case R.id.key: {
                if (key_iv.getVisibility() == View.VISIBLE) {
                    key_iv.setVisibility(View.GONE);
                } else {
                    key_iv.setVisibility(View.VISIBLE);
                }
                break;
            }
            // 定位
            case R.id.location: {
                boolean coarseLocation = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean fineLocation = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                // 如果当前未开启定位权限则请求获取定位权限
                if (coarseLocation && fineLocation) {
                    setLocation();
                } else {
                    PermissionUtils.requestGpsPermission(this);
                }
                break;
            }
            // 切换图层
            case R.id.layer:
                // A new dialog is made on every tap and the field overwritten, so the listener's
                // dismiss closes the latest one.
                dialog = new LayerDialog(this);
                dialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
                    @Override
                    public void switchMap(int code) {
                        // Code 1 gives the normal map and any other code satellite; the dialog
                        // closes after either choice.
                        if (code == 1) {
                            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        } else {
                            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.search: {
                startDeviceSearch();
                break;
            }
        }
    }

    private void startDeviceSearch() {
        // A blank entry does nothing and leaves the field as is; otherwise the field is cleared
        // before the request, and the result arrives in successGetDevice.
        String name = search_et.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        search_et.setText(null);
        mPresenter.getDeviceInfo(name);
    }


    /**
     * 显示我的位置,并设置定位样式
     */
    private void setLocation() {
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void success(List<PoiResult> results) {

    }

    @Override
    public void successGetAllIntercept(List<DeviceInfo> list) {
        infos = list;
        showProgressDialog();
        // Markers are added on a separate thread while the progress dialog shows; an early return
        // through isDestroy skips the dismiss, which onPause has already done by then.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    if (isDestroy) {
                        return;
                    }
                    // X is parsed as longitude and Y as latitude; a value that is not a number
                    // throws NumberFormatException and ends the loop on this thread, keeping the
                    // markers added so far.
                    double infoX = Double.valueOf(list.get(i).getXCoor());
                    double infoY = Double.valueOf(list.get(i).getYCoor());
                    LatLng latLng = new LatLng(infoY, infoX, false);
                    final Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(list.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.intercept_dv)).draggable(true));
                    MarkInfo markInfo = new MarkInfo();
                    markInfo.setType(INTERCEPT);
                    // i indexes list, the same object stored in infos, so onMarkerClick fetches
                    // this entry.
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
                dissmissProgressDialog();
            }
        }).start();

    }

    @Override
    public void successGetAllGate(List<GateInfo> list) {
        gateInfos = list;
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads gateInfos on each pass rather than the argument, so it walks whatever list
                // the field holds while running.
                for (int i = 0; i < gateInfos.size(); i++) {
                    if (isDestroy) {
                        return;
                    }
                    double infoX = Double.valueOf(gateInfos.get(i).getXCoor());
                    double infoY = Double.valueOf(gateInfos.get(i).getYCoor());
                    LatLng latLng = new LatLng(infoY, infoX, false);
                    final Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(gateInfos.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gate_dv)).draggable(true));
                    MarkInfo markInfo = new MarkInfo();
                    markInfo.setType(GATE);
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
                dissmissProgressDialog();
            }
        }).start();
    }

    @Override
    public void successGetAllPump(List<PumpDeviceInfo> list) {
        pumpDeviceInfos = list;
        // No progress dialog is opened here; the dismiss at the end closes one left open by
        // another callback, if any.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pumpDeviceInfos.size(); i++) {
                    if (isDestroy) {
                        return;
                    }
                    double infoX = Double.valueOf(pumpDeviceInfos.get(i).getXCoor());
                    double infoY = Double.valueOf(pumpDeviceInfos.get(i).getYCoor());
                    LatLng latLng = new LatLng(infoY, infoX, false);
                    final Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(pumpDeviceInfos.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pump_dv)).draggable(true));
                    MarkInfo markInfo = new MarkInfo();
                    markInfo.setType(PUMP);
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
                dissmissProgressDialog();
            }
        }).start();
    }

    @Override
    public void successGetAllStorage(List<StorageInfo> list) {
        storageInfos = list;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < storageInfos.size(); i++) {
                    if (isDestroy) {
                        return;
                    }
                    double infoX = Double.valueOf(storageInfos.get(i).getXCoor());
                    double infoY = Double.valueOf(storageInfos.get(i).getYCoor());
                    LatLng latLng = new LatLng(infoY, infoX, false);
                    final Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(storageInfos.get(i).getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.storage_dv)).draggable(true));
                    MarkInfo markInfo = new MarkInfo();
                    markInfo.setType(STORAGE);
                    markInfo.setPosition(i);
                    marker.setObject(markInfo);
                }
                dissmissProgressDialog();
            }
        }).start();
    }

    /**
     * 得到查询设备信息
     */
    @Override
    public void successGetDevice(SearchDeviceMapInfo info) {
        // A fresh dialog per result; its listener animates the camera to the chosen point at zoom
        // 18 and tilt 30, as in init.
        MapDialog mapdialog = new MapDialog(getContext());
        mapdialog.setSelectDeviceListener(new MapDialog.SelectDeviceListener() {
            @Override
            public void DeviceListener(LatLng latLng) {
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                        18, 30, 0));
                aMap.animateCamera(mCameraUpdate);
            }
        });
        mapdialog.show();
        mapdialog.setData(getContext(), info);
        setBottomDialogSize(mapdialog);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            final Marker markers = marker;
            // Every marker added in this class carries a MarkInfo; a marker without one would make
            // the switch throw NullPointerException.
            MarkInfo markInfo = (MarkInfo) markers.getObject();
            // The type picks the dialog class and the list, and the position indexes that list:
            // type GATE with position 3 shows gateInfos.get(3).
            switch (markInfo.getType()) {
                case INTERCEPT: {
                    GaodeInterceptDetailDialog detailDialog = new GaodeInterceptDetailDialog(getContext());
                    detailDialog.setData(this, getContext(), infos.get(markInfo.getPosition()));
                    detailDialog.show();
                    setBottomDialogSize(detailDialog);
                    break;
                }
                case GATE: {
                    GaodeGateDetailDialog detailDialog = new GaodeGateDetailDialog(getContext());
                    detailDialog.setData(this, getContext(), gateInfos.get(markInfo.getPosition()));
                    detailDialog.show();
                    setBottomDialogSize(detailDialog);
                    break;
                }
                case PUMP: {
                    GaodePumpDetailDialog detailDialog = new GaodePumpDetailDialog(getContext());
                    detailDialog.setData(this, getContext(), pumpDeviceInfos.get(markInfo.getPosition()));
                    detailDialog.show();
                    setBottomDialogSize(detailDialog);
                    break;
                }
                case STORAGE: {
                    GaodeStorageDetailDialog detailDialog = new GaodeStorageDetailDialog(getContext());
                    detailDialog.setData(this, getContext(), storageInfos.get(markInfo.getPosition()));
                    detailDialog.show();
                    setBottomDialogSize(detailDialog);
                    break;
                }
            }

        }
        // Returning false leaves the map's default marker handling in place after the dialog
        // opens.
        return false;
    }


    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()
        if (mMapView != null) {
            // isDestroy is set only when the map view exists, before the map goes. The worker
            // threads read it to stop adding markers.
            isDestroy = true;
            mMapView.onDestroy();
        }
        // Last, since its unbind clears mMapView.
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map view needs each lifecycle event forwarded; this one and the ones below pass it
        // on after the superclass call.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()
        mMapView.onPause();
        // Closes any open progress dialog so none is left over a paused window.
        dissmissProgressDialog();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * isDelay true animates over 1000 ms with the given callback; false jumps at once and ignores
     * the callback. Both zoom buttons pass true and null.
     */
    private void changeCamera(boolean isDelay, CameraUpdate update, AMap.CancelableCallback callback) {
        if (isDelay) {
            aMap.animateCamera(update, 1000, callback);
        } else {
            aMap.moveCamera(update);
        }
    }

    // 显示进度框
    private ProgressDialog progDialog = null;

    /**
     * Created once and reused; each call resets style and message and shows it again, so
     * overlapping callbacks share one dialog and the first dismiss closes it for all.
     */
    private void showProgressDialog() {
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在解析添加海量点中，请稍后...");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // Does nothing if no dialog has been created yet.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

}
