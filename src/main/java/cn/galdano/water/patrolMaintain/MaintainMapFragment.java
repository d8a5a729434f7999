/*
 * Shows an ArcGIS map for a maintenance plan. The map has two web-tiled base layers, an initial
 * view centered on a longitude and latitude kept in shared preferences, and the device location.
 * onCreateView inflates the layout and calls initView, which wires the locate, zoom-in and
 * zoom-out buttons to onClick. initView then builds the map through initTianditu, initCenter and
 * initLocationDisPlay in that order, and installs a touch listener. The mapview and
 * locationDisplay fields are shared by every later step, and onResume, onPause and onDestroyView
 * forward the fragment lifecycle to them.
 */
package cn.galdano.water.patrolMaintain;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.List;

public class MaintainMapFragment extends Fragment implements View.OnClickListener{
    private static final String TAG = "PatrolMapFragment";

    Plan plan;

    private MapView mapview;
    private LocationDisplay locationDisplay;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: whoever creates this fragment must set an arguments Bundle holding a
        // Parcelable under "plan", since getArguments() is dereferenced directly.
        plan = getArguments().getParcelable("plan");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map,container,false);
        initView(view);
        return view;
    }

    /**
     * 初始化计划工单
     * */
    private void initPlanLayer(){

        List<PlanWorkContent> workContentList = plan.getContent();
        for (PlanWorkContent pwc : workContentList){
            String str = pwc.getPipe();
            String arr[] = str.split(",");
            for (int i = 0 ; i < arr.length;i++){

            }
        }

    }

    private void initView(View view){

        // mapview must be assigned before initTianditu runs, because initCenter and
        // initLocationDisPlay both use it.
        mapview = (MapView) view.findViewById(R.id.mapview_map);
        View viewMyLoc = view.findViewById(R.id.my_loc_map);
        viewMyLoc.setOnClickListener(this);
        View viewEnlarge = view.findViewById(R.id.enlarge);
        viewEnlarge.setOnClickListener(this);
        View viewReduce = view.findViewById(R.id.reduce);
        viewReduce.setOnClickListener(this);
        initTianditu();
        // Swaps in the subclass below, which keeps the inherited gesture handling but consumes
        // single taps.
        mapview.setOnTouchListener(new MapViewOnTouchListener(getActivity(), mapview));
    }

    /**
     * 初始化地图
     * **/
    private void initTianditu(){
        WebTiledLayer vectorLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap basemap = new Basemap(vectorLayer);
        // The annotation layer is added after the vector layer, so its labels draw on top of the
        // base tiles.
        WebTiledLayer vectorAnnoLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        basemap.getBaseLayers().add(vectorAnnoLayer);
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        // initCenter also attaches the finished map to mapview; location display is started on
        // that view afterwards.
        initCenter(map);
        initLocationDisPlay();
    }

    /**
     * 初始化地图显示在经纬度上
     * */
    private void initCenter(ArcGISMap map){
        // Both values come back as strings and must parse as decimal numbers; if either is missing
        // or malformed, Double.parseDouble throws and view creation stops.
        String lng = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        // The two strings are joined with no separator, e.g. "116.4" and "39.9" log as
        // "lng|lat=116.439.9".
        LogUtils.debug(TAG,"lng|lat="+lng+lat);
        double lngs = Double.parseDouble(lng);
        double lats = Double.parseDouble(lat);
        // Point takes x then y, so longitude goes first; 120000 is the viewpoint scale, a map
        // scale of 1:120000.
        map.setInitialViewpoint(new Viewpoint(new Point(lngs,lats, SpatialReferences.getWgs84()), 120000));
        mapview.setMap(map);
    }


    private void initLocationDisPlay() {
        // The LocationDisplay belongs to the MapView and is kept in a field because onClick reads
        // its position and onDestroyView stops it; with auto-pan off, the map does not follow the
        // device, and only the locate button re-centers it.
        locationDisplay = this.mapview.getLocationDisplay();
        //设置显示的模式
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        //开始在地图上显示当前位置
        locationDisplay.startAsync();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapview.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mapview.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location updates stop before the view is disposed; once mapview is nulled, onClick must
        // not run again, since it reads mapview first.
        locationDisplay.stop();
        this.mapview.dispose();
        this.mapview = null;
    }

    @Override
    public void onClick(View view) {
        // The current scale is read once for both zoom buttons; a larger scale number shows more
        // area.
        double initScale = mapview.getMapScale();
        switch (view.getId()){
            case R.id.my_loc_map:
                Point myPoint = locationDisplay.getMapLocation();
                // getMapLocation yields null when no location has been received yet, so the user
                // gets a toast instead of a jump.
                if (myPoint == null) {
                    ToastUtils.showToast("暂未获取到定位");
                    break;
                }
                // Centers on the device at 1:40000, closer than the initial 1:120000.
                mapview.setViewpointCenterAsync(myPoint,40000);
                break;
            case R.id.enlarge:
                // Shrinking the scale number zooms in: from 1:120000, (120000*2)/3 gives 1:80000,
                // computed in double, so nothing is truncated.
                mapview.setViewpointScaleAsync(initScale * 2/3);
                break;
            case R.id.reduce:
                // The inverse step zooms out: 1:80000 becomes 1:120000 again, so one enlarge
                // followed by one reduce returns to the start.
                mapview.setViewpointScaleAsync(initScale * 3/2);
                break;
        }
    }



    /**
     * Inherits pan, zoom and the other gestures from DefaultMapViewOnTouchListener and overrides
     * only the confirmed single tap.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {

        public MapViewOnTouchListener(Context context, MapView mapView) {

            super(context, mapView);

        }

        @Override

        public boolean onSingleTapConfirmed(MotionEvent e) {


            // Returning true marks the tap as handled, so the inherited single-tap handling does
            // not run and a tap does nothing on the map.
            return true;

        }


    }


}
