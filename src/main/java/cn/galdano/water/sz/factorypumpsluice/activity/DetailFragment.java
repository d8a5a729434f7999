/*
 * Shows one WaterInfo or PumpInfo record, chosen by the "type" argument, as labelled text lines
 * beside a tile map. The presenter holds both the type and the loaded record: initData hands it
 * the type and keeps the id, start asks it to load by id, and showData reads the record back and
 * fills the text views. The map is built in initView from a vector base layer with an annotation
 * layer on top, and is disposed when the fragment's view is destroyed. The zoom buttons rescale
 * that map by a fixed factor per click.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.factorypumpsluice.contract.DetailContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.presenter.DetailPresenter;
import cn.galdano.water.tianditu.TiandituFactory;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;

public class DetailFragment extends BaseFragment<DetailPresenter> implements View.OnClickListener,DetailContract.View {
    public static final String TAG = "DetailFragment";
    ImageView image;
    TextView name;
    TextView warm;
    TextView range;
    TextView threshold_value;
    TextView lever_water;
    TextView vodie;
    TextView staus_switch;
    TextView time_monitor;
    TextView time_current;
    TextView location_tv;
    MapView mapview;
    ImageView enlarge;
    ImageView reduce;
    /**
     * Zero until initData reads it, and stays zero when no arguments bundle is set.
     */
    private int id;

    @Override
    protected void initPresenter() {
        // Created and attached here so initData can already call setType on it.
        mPresenter = new DetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // DetailAndHistoryActivity sets these arguments before adding the fragment.
        if(bundle != null){
            mPresenter.setType(bundle.getString("type"));
            id = bundle.getInt("id");
        }
    }

    @Override
    public void initView() {
        initTianditu();
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
    }

    private void initTianditu() {
        TiandituFactory.LayerType mapLayerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType referenceLayerTYpe = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;
        // The annotation layer is added to the basemap's base layers after the vector layer, so
        // its labels draw over it.
        WebTiledLayer webLayer = TiandituFactory.CreateTianDiTuTiledLayer(mapLayerType);
        double latitude = 33.648;
        double longitude = 116.936;
        Basemap basemap = new Basemap(webLayer);
        WebTiledLayer anotationLayer = TiandituFactory.CreateTianDiTuTiledLayer(referenceLayerTYpe);
        basemap.getBaseLayers().add(anotationLayer);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        // Point takes x as longitude and y as latitude in WGS84; the map opens centred there at a
        // scale of 1:120000.
        Viewpoint viewpoint = new Viewpoint(new Point(longitude, latitude, SpatialReferences.getWgs84()), 120000.0);
        map.setInitialViewpoint(viewpoint);
        mapview.setMap(map);
    }

    @Override
    public void onDestroyView() {
        // Disposed before the base class unbinds the views.
        mapview.dispose();
        super.onDestroyView();
    }

    @Override
    protected void start() {
        // Types other than "water" and "pump" start no load.
        switch (mPresenter.getType()){
            case "water":
                mPresenter.loadWater(id);
                break;
            case "pump":
                mPresenter.loadPump(id);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.enlarge:
                // Dividing the scale denominator zooms in: 1:120000 becomes 1:80000, and the
                // reduce case multiplies by 3/2, taking 1:80000 back to 1:120000.
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 2.0 / 3.0);
                break;
            case R.id.reduce:
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 3.0 / 2.0);
                break;
        }
    }

    @Override
    public void showData() {
        // Each branch leaves the views unchanged while the presenter has no record, and both fill
        // the same views, differing only in the name label.
        switch (mPresenter.getType()){
            case "water":
                WaterInfo waterInfo = mPresenter.getWaterInfo();
                if(waterInfo != null){
                    // String.format with %s writes "null" for a field that has no value.
                    name.setText(String.format("水厂名称 :%s",waterInfo.getName()));
                    lever_water.setText(String.format("现在水位 :%s",waterInfo.getLever_water()));
                    range.setText(String.format("量程 :%s",waterInfo.getRange()));
                    threshold_value.setText(String.format("门限值 :%s",waterInfo.getThreshold_value()));
                    warm.setText(String.format("是否报警 :%s",waterInfo.getWarm()));
                    time_monitor.setText(String.format("巡测时间 :%s",waterInfo.getTime_monitor()));
                    staus_switch.setText(String.format("开关状态 :%s",waterInfo.getStaus_switch()));
                    vodie.setText(String.format("视频 :%s",waterInfo.getVodie()));
                    time_current.setText(String.format("当前时间 :%s",waterInfo.getTime_current()));
                }
                break;
            case "pump":
                PumpInfo pumpInfo = mPresenter.getPumpInfo();
                if(pumpInfo != null){
                    name.setText(String.format("泵站名称 :%s",pumpInfo.getName()));
                    lever_water.setText(String.format("现在水位 :%s",pumpInfo.getLever_water()));
                    range.setText(String.format("量程 :%s",pumpInfo.getRange()));
                    threshold_value.setText(String.format("门限值 :%s",pumpInfo.getThreshold_value()));
                    warm.setText(String.format("是否报警 :%s",pumpInfo.getWarm()));
                    time_monitor.setText(String.format("巡测时间 :%s",pumpInfo.getTime_monitor()));
                    staus_switch.setText(String.format("开关状态 :%s",pumpInfo.getStaus_switch()));
                    vodie.setText(String.format("视频 :%s",pumpInfo.getVodie()));
                    time_current.setText(String.format("当前时间 :%s",pumpInfo.getTime_current()));
                }
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_detail;
    }
}
