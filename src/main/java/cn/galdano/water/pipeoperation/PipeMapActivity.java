/*
 * Shows an AMap map with location display and a camera aimed at a fixed point, then lays
 * HeritageScopeTileProvider's WMS tiles over it. The MapView only works if the activity forwards
 * onCreate, onResume, onPause, onSaveInstanceState and onDestroy to it, which each override here
 * does.
 */
package cn.galdano.water.pipeoperation;

import android.os.Bundle;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlayOptions;

public class PipeMapActivity extends BaseActivity {
    MapView mapView;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pipe_patrol);
        // mapView is dereferenced without a null check, so the binding that assigns it must
        // already have run by this point.
        mapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // initAMap must come first because setAMap and the tile overlay both use aMap.
        initAMap();
        setAMap();
        HeritageScopeTileProvider heritageScopeTileProvider = new HeritageScopeTileProvider();
        aMap.addTileOverlay(new TileOverlayOptions().tileProvider(heritageScopeTileProvider));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void setAMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeWidth(3f);// 设置圆形的边框粗细
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);//比例尺
    }

    private void initAMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
    }

    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        //设置高德地图的默认缩放比例
        aMap.animateCamera(CameraUpdateFactory.zoomTo(10));
        //高德地图地图相机位置修改
        CameraPosition cameraPosition = new CameraPosition(new LatLng(31.209572, 107.468023), 10f, 30, 0);
        CameraUpdate cameraupdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.animateCamera(cameraupdate);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null mapView only produces a toast here and skips MapView.onDestroy.
        if (mapView == null) {
            ToastUtils.showToast("onDestroy:mapView==null");
            return;
        }
        mapView.onDestroy();
    }
}
