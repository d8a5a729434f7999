/*
 * Shows a repair order's location on a tiled basemap, with the device position and zoom buttons.
 * onCreate reads the order from the "repair" argument. onCreateView then finds the map view, wires
 * the buttons, builds the basemap with a default center from stored settings, recenters on the
 * order's point, adds a graphics overlay and starts location display, in that sequence. onResume,
 * onPause and onDestroyView pass the fragment lifecycle on to the map view and the location
 * display.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.json.JSONArray;
import org.json.JSONException;

public class RepairMapFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "PatrolMapFragment";
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    /**
     * Both codes show msg.obj as toast text, so any poster must attach a String or the cast fails.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SUCCESS:
                    ToastUtils.showToast((String)msg.obj);
                    break;
                case FAIL:
                    ToastUtils.showToast((String)msg.obj);
                    break;
            }
        }
    };
    private GraphicsOverlay mGraphicsOverlay;

    private MapView mapView;

    private RepairInfo repairInfo;


    private LocationDisplay mLocationDisplay;

    private Point mRepairPoint;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate because the setup in onCreateView reads repairInfo.
        repairInfo = getArguments().getParcelable("repair");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.patrol_fragment_map, container, false);
        mapView = (MapView) root.findViewById(R.id.mapview_map);
        // initAllPoint runs after initTianditu has given the view its map, so the order's point
        // replaces the stored default center.
        initView(root);
        initTianditu();
        initAllPoint();
        initGraphic();
        initLocationDisPlay();

        return root;
    }

    private void initView(View root) {
        ImageView myLoc = (ImageView) root.findViewById(R.id.my_loc_map);
        ImageView enlarge = (ImageView) root.findViewById(R.id.enlarge);
        ImageView reduce = (ImageView) root.findViewById(R.id.reduce);
        myLoc.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        reduce.setOnClickListener(this);

        ImageView report = (ImageView) root.findViewById(R.id.report);
        // INVISIBLE keeps the report button's space in the layout, which GONE would remove.
        if (repairInfo.getStatus() == 2) {
            report.setVisibility(View.INVISIBLE);
        }

    }

    private void initGraphic() {
        // The overlay is created and attached only while the field is still null.
        if (mGraphicsOverlay == null) {
            mGraphicsOverlay = new GraphicsOverlay();
            mapView.getGraphicsOverlays().add(mGraphicsOverlay);
        }

    }


    /**
     * 初始化点位
     */
    public void initAllPoint() {
        // 坐标以百万分之一度存储
        double lng = repairInfo.getLng() / 1000000.0;
        // Example: stored values 116400000 and 39900000 give 116.4 and 39.9; 4326 is WGS84
        // longitude/latitude, the same frame as the default center.
        double lat = repairInfo.getLat() / 1000000.0;
        LogUtils.debug(TAG, "lng=" + lng + "lat=" + lat);
        mRepairPoint = new Point(lng, lat, SpatialReference.create(4326));
        // Centers at scale 1:2500, much closer than the 1:120000 default.
        mapView.setViewpointCenterAsync(mRepairPoint, 2500);

    }

    /**
     * 解析路线点位
     * @param str
     * @return
     * @throws JSONException
     */
    private PointCollection getPointsFromString(String str) throws JSONException {
        PointCollection builder = new PointCollection(SpatialReferences.getWgs84());

        JSONArray array = new JSONArray(str );

        // Each entry is a [lng, lat] pair of integer-millionth strings, so
        // ["116400000","39900000"] yields (116.4, 39.9); a non-integer string throws
        // NumberFormatException and an entry with too few items throws JSONException.
        for (int i = 0; i< array.length(); i++) {
            JSONArray points = array.getJSONArray(i);
            String lat = points.getString(1);
            String lng = points.getString(0);

            double lng1 = Integer.parseInt(lng)/1000000.0;
            double lat1 = Integer.parseInt(lat)/1000000.0;
            builder.add(new Point(lng1, lat1));

        }

        return builder;

    }

    private void initTianditu() {

        // Vector tiles form the base, and the Chinese annotation tiles sit on top of them as a
        // second base layer.
        WebTiledLayer vector = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap basemap = new Basemap(vector);
        WebTiledLayer vectorLabels = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        basemap.getBaseLayers().add(vectorLabels);

        ArcGISMap arcgisMap = new ArcGISMap();
        arcgisMap.setBasemap(basemap);
        initCenter(arcgisMap);
    }

    private void initCenter(ArcGISMap arcgisMap) {
        String lng= ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String lat= ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");

        // The stored strings must parse as numbers: null throws NullPointerException and other
        // text throws NumberFormatException, which aborts view creation.
        double lng1 = Double.parseDouble(lng);
        double lat1 = Double.parseDouble(lat);
        // 默认1：120000的比例
        double scale = 120000;
        arcgisMap.setInitialViewpoint(new Viewpoint(new Point(lng1, lat1, SpatialReferences.getWgs84()), scale));
        mapView.setMap(arcgisMap);
    }

    /**
     * 初始化定位点位
     */

    private void initLocationDisPlay() {

        mLocationDisplay = mapView.getLocationDisplay();
        // 设置初始化模式
        mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        mLocationDisplay.startAsync();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates before disposing the view that owns them, and clears the field so
        // a recreated view starts afresh.
        mLocationDisplay.stop();
        mapView.dispose();
        mapView = null;
    }

    @Override
    public void onClick(View v) {
        // Scales are denominators, so multiplying by 2/3 zooms in (1:120000 becomes 1:80000) and
        // multiplying by 3/2 zooms out (1:120000 becomes 1:180000).
        double scale = mapView.getMapScale();
        switch (v.getId()) {
            case R.id.my_loc_map:
                Point point = mLocationDisplay.getMapLocation();
                // Before the first fix the location is null, so a toast is shown instead of
                // recentering.
                if (point == null) {
                    ToastUtils.showToast("暂未获取到定位");
                    break;
                }
                // Centers on the device at scale 1:40000.
                mapView.setViewpointCenterAsync(point, 40000);
                break;
            case R.id.enlarge:
                mapView.setViewpointScaleAsync(scale * 2 / 3);
                break;
            case R.id.reduce:
                mapView.setViewpointScaleAsync(scale * 3 / 2);
                break;

        }

    }

    private void showReportDialog() {

    }

}
