/*
 * Shows water facilities on an AMap map and lets the user search them. When the presenter's data
 * is ready, showAllFacility places one marker per monitoring station and drainage outlet from a
 * background thread. Each marker is tagged with a MarkInfo that records which list it came from
 * and its index, and onMarkerClick uses that tag to open a bottom detail dialog. A search sets
 * flag, so the next showAllFacility zooms to the first facility, while searchSuccess lists the
 * matches in a dialog. The MapView receives the activity's lifecycle calls, and isDestroy halts
 * marker placement once teardown begins.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity2;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.DialogUtil;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.gaode.MarkInfo;
import cn.galdano.water.sz.facilityoperation.contract.DeviceMapContract;
import cn.galdano.water.sz.facilityoperation.dialog.SearchFacilityDialog;
import cn.galdano.water.sz.facilityoperation.entity.DrainageOutletInfo;
import cn.galdano.water.sz.facilityoperation.entity.MapFacilityInfo;
import cn.galdano.water.sz.facilityoperation.entity.StationInfo;
import cn.galdano.water.sz.facilityoperation.presenter.DeviceMapPresenter;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.esri.arcgisruntime.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 设施地图控制器
 */
public class DeviceMapActivity extends BaseActivity2<DeviceMapPresenter> implements DeviceMapContract.View, View.OnClickListener, AMap.OnMarkerClickListener {

    /**
     * Log tag for the location failure message.
     */
    private static String TAG = "DeviceMapActivity";
    @BindView(R.id.layer)
    ImageView layer;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * Volatile because onDestroy writes it on the UI thread while the marker thread in
     * showAllFacility reads it before each marker.
     */
    volatile boolean isDestroy = false;
    private AMap aMap;
    //定位监听
    private AMapLocationListener aMapLocationListener;
    /**
     * Created in initData, then stopped, destroyed and cleared in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Set by startSearch and read and reset by showAllFacility, which zooms to a facility only
     * while it is true.
     */
    private boolean flag = false;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    /**
     * Wires the search box and then runs init, which obtains the map from the view, so
     * mMapView.onCreate must come first.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        delete.setOnClickListener(this);

        // Shows the clear button only while the search box holds text, checked on every edit.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // The keyboard's search key starts a search; returning false leaves the keyboard's own
        // handling of the action in place.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }
                return false;
            }
        });

        init();

    }

    @Override
    protected void start() {
        mPresenter.loadAllFacility();//加载所有设施
    }


    @Override
    protected void initPresenter() {
        mPresenter = new DeviceMapPresenter();
        mPresenter.attachView(this);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {

        // The AMap is fetched only once, so a repeated init reuses the same map object.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(true);//缩放按钮
        settings.setScaleControlsEnabled(true);//比例尺控件
        settings.setLogoPosition(0);
        settings.setZoomPosition(2);

        aMap.setOnMarkerClickListener(this);
        // The initial camera centre comes from the stored lat and lng strings, which are passed to
        // wgs84togcj02 longitude first before the LatLng is built.
        String latStr = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        String longStr = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        try {
            double lat = Double.parseDouble(latStr);
            double lng = Double.parseDouble(longStr);
            PositionUtils.Point point = PositionUtils.wgs84togcj02(lng, lat);
            // AMap's CameraPosition takes target, zoom, tilt and bearing: here zoom 12, a 30
            // degree tilt and no rotation.
            CameraPosition cp = new CameraPosition(new LatLng(point.lat, point.lng), 12, 30, 0);
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
            aMap.animateCamera(cu);
        } catch (NumberFormatException e) {
            // A stored value that does not parse as a number skips the camera move and only shows
            // a toast saying no coordinates were set up.
            ToastUtils.showToast("没有初始化经纬度");
        }

        initLocationBluePoint();

        location.setOnClickListener(this);
        layer.setOnClickListener(this);
        search.setOnClickListener(this);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }
                return false;
            }
        });

    }

    /**
     * Sets only the style of the my-location layer; setLocation switches the layer on later, after
     * the permission check.
     */
    private void initLocationBluePoint() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void initData() {
        //初始化定位
        GaodeLocationAPI.getInstance().initLocation(false);
        AMapLocationClientOption locationClientOption = GaodeLocationAPI.getDefaultOption();
        // This client is separate from the GaodeLocationAPI singleton initialised above and only
        // borrows that helper's default option.
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(locationClientOption);

        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 is AMap's success value; any other code is logged with the SDK's
                // error text.
                if (aMapLocation.getErrorCode() == 0) {
                    double longitude = aMapLocation.getLongitude();//获取经度
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    Point point = new Point(longitude, latitude);
                } else {
                    LogUtils.debug(TAG, "定位失败:" + aMapLocation.getErrorInfo());
                }
            }
        };

        //设置监听
        locationClient.setLocationListener(aMapLocationListener);
        // Updates start as soon as data is initialised and run until onDestroy stops them.
        locationClient.startLocation();


    }

    /**
     * 开始搜索设施信息
     */
    private void startSearch() {
        // Input that is only whitespace counts as empty and starts no search.
        String searchKey = search_et.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        // Marks the request as a search so that showAllFacility zooms to the first facility it
        // receives.
        flag = true;
        mPresenter.searchFacility(searchKey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer:
                ToastUtils.showToast("功能开发中");
                break;
            case R.id.location:
                // The my-location layer is enabled only when both coarse and fine location
                // permissions are held; otherwise the GPS permission request is made and this tap
                // does nothing more.
                boolean b1 = PermissionUtils.checkPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION");
                boolean b2 = PermissionUtils.checkPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION");
                if (b1 && b2) {
                    setLocation();
                } else {
                    PermissionUtils.requestGpsPermission(this);
                }

                break;
            case R.id.search:
                startSearch();
            default:
                break;
        }
    }

    private void setLocation() {
        // Turns on the blue-dot layer whose style initLocationBluePoint set.
        aMap.setMyLocationEnabled(true);
    }


    @Override
    public void showAllFacility() {
        // Reads the presenter's current data; if stations and outlets together number zero, it
        // only shows a no-results toast, adds no markers and leaves flag as it was.
        final MapFacilityInfo datas = mPresenter.getData();
        if (datas.getData_monitor().size() + datas.getData_outfall().size() == 0) {
            ToastUtils.showToast("搜索无结果");
        } else {
            // Markers are added off the UI thread, and each loop checks isDestroy before every
            // marker so placement stops once onDestroy has begun.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<StationInfo> list_monitor = datas.getData_monitor();//地图监测站点list

                    for (int i = 0; i < datas.getData_monitor().size(); i++) {
                        if (isDestroy) {
                            return;
                        }
                        double lat = list_monitor.get(i).getLatitude();
                        double lng = list_monitor.get(i).getLongitude();
                        PositionUtils.Point point84 = PositionUtils.wgs84togcj02(lng, lat);
                        LatLng latLng = new LatLng(point84.lat, point84.lng, false);

                        // Monitor type 2 gets the routine-station icon and every other type gets
                        // the key-station icon; both carry MarkInfo type 1, so clicks look them up
                        // in the monitor list.
                        if (list_monitor.get(i).getMonitor_type() == 2) {//常规站
                            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(list_monitor.get(i).getName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.routinestation)).draggable(true));
                            MarkInfo info = new MarkInfo();
                            info.setType(1);//监测站点
                            // The stored index is the station's position in the presenter's
                            // monitor list, which onMarkerClick uses later to fetch the station,
                            // so that list must keep its order while these markers exist.
                            info.setPosition(i);
                            marker.setObject(info);
                        } else {
                            //重点站
                            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(list_monitor.get(i).getName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.keystation)).draggable(true));
                            MarkInfo info = new MarkInfo();
                            info.setType(1);//监测站点
                            info.setPosition(i);
                            marker.setObject(info);
                        }
                    }

                    // Outlets are read again from the presenter rather than from datas, and each
                    // is tagged with type 2 and its index in that list.
                    List<DrainageOutletInfo> list_outfall = mPresenter.getData().getData_outfall();//排水口list
                    for (int i = 0; i < list_outfall.size(); i++) {
                        if (isDestroy) {
                            return;
                        }
                        double lat = list_outfall.get(i).getLatitude();
                        double lng = list_outfall.get(i).getLongitude();
                        PositionUtils.Point point84 = PositionUtils.wgs84togcj02(lng, lat);
                        LatLng latLng = new LatLng(point84.lat, point84.lng, false);

                        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(list_outfall.get(i).getName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.drainageoutlet)).draggable(true));
                        MarkInfo info = new MarkInfo();
                        info.setType(2);//排水口站点
                        info.setPosition(i);
                        marker.setObject(info);
                    }

                }
            }).start();

            // This zoom runs on the calling thread right after the marker thread starts, without
            // waiting for the markers.
            if (flag) {//点击搜索
                LatLng latLng;
                // The combined count is non-zero here, so an empty station list means the outlet
                // list has at least one entry for get(0) below. For example, 0 stations and 2
                // outlets zooms to outlet 0.
                if (datas.getData_monitor() != null && !datas.getData_monitor().isEmpty()) {
                    double lat = datas.getData_monitor().get(0).getLatitude();
                    double lng = datas.getData_monitor().get(0).getLongitude();
                    PositionUtils.Point point84 = PositionUtils.wgs84togcj02(lng, lat);
                    latLng = new LatLng(point84.lat, point84.lng, false);
                } else {
                    double lat = datas.getData_outfall().get(0).getLatitude();
                    double lng = datas.getData_outfall().get(0).getLongitude();
                    PositionUtils.Point point84 = PositionUtils.wgs84togcj02(lng, lat);
                    latLng = new LatLng(point84.lat, point84.lng, false);
                }

                // Zoom 18 is much closer than the initial 12, with the same 30 degree tilt.
                CameraPosition cp = new CameraPosition(latLng, 18, 30, 0);
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
                aMap.animateCamera(cu);
                // Reset so that a later load without a search does not move the camera.
                flag = false;
            }

        }
    }

    @Override
    public void showTarget(OnlineTargetInfo onlineTargetInfo) {

    }

    @Override
    public void searchSuccess() {
        // Merges the search result into one list for the dialog, stations first as facility type 1
        // and then outlets as type 2.
        final MapFacilityInfo datas = mPresenter.getSearchFacility();
        final List<StationInfo> data_monitor = datas.getData_monitor();
        final List<DrainageOutletInfo> data_outfall = datas.getData_outfall();
        List<FacilityInfo> total = new ArrayList<>();
        for (StationInfo info : data_monitor) {
            FacilityInfo facilityInfo = new FacilityInfo();
            facilityInfo.setFacility_type_id(1);
            facilityInfo.setId(info.getId());
            facilityInfo.setName(info.getName());
            total.add(facilityInfo);
        }
        for (DrainageOutletInfo info : data_outfall) {
            FacilityInfo facilityInfo = new FacilityInfo();
            facilityInfo.setFacility_type_id(2);
            facilityInfo.setId(info.getId());
            facilityInfo.setName(info.getName());
            total.add(facilityInfo);
        }

        SearchFacilityDialog searchDialog = new SearchFacilityDialog(getContext());
        searchDialog.setData(total);
        searchDialog.show();
        DialogUtil.setDialogBottom(this, searchDialog);
        // Taps are resolved against the final copies of the search lists captured above, not
        // against the presenter's later data.
        searchDialog.setListener(new SearchFacilityDialog.OnItemclickListener() {
            @Override
            public void onItemclick(FacilityInfo info, int position) {
                // Position indexes the merged list; because stations come first, an outlet's own
                // index is position minus the station count.
                switch (info.getFacility_type_id()) {
                    case 1://监测站点
                        MapStationDetailDialog dialog = new MapStationDetailDialog(getContext());
                        dialog.setData(getContext(), data_monitor.get(position));
                        dialog.show();
                        DialogUtil.setDialogBottom(DeviceMapActivity.this, dialog);
                        break;
                    case 2://排水口
                        MapDrainageDetailDialog dialog2 = new MapDrainageDetailDialog(getContext());
                        // Example: with 3 stations and 2 outlets, tapping position 4 opens outlet
                        // 4 - 3 = 1.
                        dialog2.setData(getContext(), data_outfall.get(position - data_monitor.size()));
                        dialog2.show();
                        DialogUtil.setDialogBottom(DeviceMapActivity.this, dialog2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // The marker's object must be the MarkInfo set in showAllFacility; its type picks the list
        // and its position picks the entry in the presenter's current data.
        if (aMap != null) {
            MarkInfo markInfo = (MarkInfo) marker.getObject();
            switch (markInfo.getType()) {
                case 1://监测
                    MapStationDetailDialog stationDetailDialog = new MapStationDetailDialog(getContext());
                    stationDetailDialog.setData(getContext(), mPresenter.getData().getData_monitor().get(markInfo.getPosition()));
                    stationDetailDialog.show();
                    DialogUtil.setDialogBottom(this, stationDetailDialog);
                    break;
                case 2://排水口
                    MapDrainageDetailDialog drainageDetailDialog = new MapDrainageDetailDialog(getContext());
                    drainageDetailDialog.setData(getContext(), mPresenter.getData().getData_outfall().get(markInfo.getPosition()));
                    drainageDetailDialog.show();
                    DialogUtil.setDialogBottom(this, drainageDetailDialog);
                    break;
            }


        }
        // Returning false tells AMap the click was not consumed, so its default marker behaviour
        // still runs after the dialog opens.
        return false;

    }

    @Override
    protected void onDestroy() {
        // Updates stop before the client is destroyed, and the field is cleared so the client is
        // not used again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (mMapView != null) {
            // The marker thread reads this flag, so it stops at its next iteration once the map
            // is being destroyed.
            isDestroy = true;
            mMapView.onDestroy();
        }
        // Last, since its unbind clears mMapView.
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs the activity's resume, pause and save-state calls passed on to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public int setLayoutResource() {
        // This layout holds the views that DeviceMapActivity_ViewBinding looks up by id.
        return R.layout.activity_device_map_sz;
    }

}
