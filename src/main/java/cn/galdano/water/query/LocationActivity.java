/*
 * Shows a single feature, passed as the "feature" intent extra, on a Tianditu web-tiled vector
 * base map with a Chinese annotation layer. The map first opens at a longitude and latitude from
 * preferences; then, by the feature's geometry type, a point is drawn as a picture marker or a
 * polyline's paths are parsed into Polylines and drawn in red, and the view recentres on the
 * feature. On-screen buttons open a detail dialog or change the map scale by a factor of 3/2.
 * Resume, pause and destroy are forwarded to the MapView.
 */
package cn.galdano.water.query;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.query.entity.Feature;
import cn.galdano.water.query.view.FeatureDetailDialog;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationActivity extends Activity implements View.OnClickListener {

    private MapView mapView;
    private Feature feature;
    /**
     * One Polyline per entry in the geometry's JSON "paths" array, filled by showPipe.
     */
    private List<Polyline> polylines=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // initView reads this feature's type immediately, so the extra must be present.
        feature=getIntent().getParcelableExtra("feature");
        initTianditu();
        initView();
    }

    /**
     * mapView is looked up here before initCenter attaches the map to it.
     */
    private void initTianditu() {
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE_KEY");
        //通过布局文件中的ID，获取地图视图
        mapView = (MapView) findViewById(R.id.mapView_query);
        //定义一个ArcGISMap
        ArcGISMap map = new ArcGISMap();
        //天地图矢量墨卡托投影的底层图层
        WebTiledLayer webTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        //将矢量地图设置为底图
        Basemap basemap = new Basemap(webTiledLayer);
        //天地图矢量墨卡托投影的注记图层
        WebTiledLayer webTiledLayer2 = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        //把注记图层加入底图中
        basemap.getBaseLayers().add(webTiledLayer2);
        // The basemap holds both tiled layers: vector tiles underneath, annotations added on top.
        map.setBasemap(basemap);
        initCenter(map);
    }

    /**
     * Both values are stored as strings; Double.parseDouble throws on null or non-numeric text, so
     * "lng" and "lat" must hold numbers. The point is given in WGS84 degrees at scale 1:120000,
     * although the tiles are Web Mercator.
     */
    private void initCenter(ArcGISMap map){
        String lngStr= ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String latStr= ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        double lng =Double.parseDouble(lngStr);
        double lat=Double.parseDouble(latStr);
        // The initial viewpoint is set before the map is attached to the view on the next line.
        map.setInitialViewpoint(new Viewpoint(new Point(lng,lat, SpatialReferences.getWgs84()),120000));
        mapView.setMap(map);
    }

    private void initView() {
        initTitle();
        ImageView device_detail = (ImageView) findViewById(R.id.device_detail);
        ImageView reduce = (ImageView) findViewById(R.id.reduce);
        ImageView enlarge = (ImageView) findViewById(R.id.enlarge);
        device_detail.setOnClickListener(this);
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        // The type string is the layer's geometryType stored by QueryFragment; any other type
        // leaves the map at the stored centre with nothing drawn.
        if(feature.getType().equals("esriGeometryPolyline")){
            showPipe();
        }else if(feature.getType().equals("esriGeometryPoint")){
            showOtherFeature();
        }
    }

    /**
     * Expects a geometry JSON with numeric "x" and "y", read as Web Mercator coordinates. A parse
     * failure shows a toast and leaves the map at its initial view.
     */
    private void showOtherFeature(){
        String geometry = feature.getGeometry();
        try {
            JSONObject jsonObject = new JSONObject(geometry);
            double x = jsonObject.getDouble("x");
            double y = jsonObject.getDouble("y");
            //创建图片标记样式
            PictureMarkerSymbol pictureMarkerSymbol=new PictureMarkerSymbol(new BitmapDrawable(this.getResources().openRawResource(R.drawable.default_layer)));
            //创建设备点位图形，并设置样式
            Point resultPoint=new Point(x,y, SpatialReferences.getWebMercator());
            Graphic resultLocationGraphic=new Graphic(resultPoint,pictureMarkerSymbol);
            //添加到新的GraphicsOverlay中并显示在地图上
            GraphicsOverlay graphicsOverlay=new GraphicsOverlay();
            graphicsOverlay.getGraphics().add(resultLocationGraphic);
            mapView.getGraphicsOverlays().add(graphicsOverlay);
            // Zooms to 1:2500 centred on the marker; the call is asynchronous and its result is
            // not awaited.
            mapView.setViewpointCenterAsync(resultPoint,2500);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("parse other feature geometry JSONException");
        }
    }

    private void initTitle() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("设备查询");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each path is serialised back to a JSON string and converted by getPolylineFromPath. Drawing
     * and centring happen only when the geometry has exactly one path.
     */
    private void showPipe() {
        String geometry=feature.getGeometry();
        try {
            JSONObject jsonObject=new JSONObject(geometry);
            JSONArray paths=jsonObject.getJSONArray("paths");
            for(int i=0;i<paths.length();i++){
                JSONArray jsonArray=paths.getJSONArray(i);
                String pathStr=jsonArray.toString();
                Polyline polyline=getPolylineFromPath(pathStr);
                polylines.add(polyline);
            }
            SimpleLineSymbol simpleLineSymbol=new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 2);
            if(polylines.size()==1){
                Graphic graphic=new Graphic(polylines.get(0), simpleLineSymbol);
                GraphicsOverlay graphicsOverlay=new GraphicsOverlay();
                graphicsOverlay.getGraphics().add(graphic);
                mapView.getGraphicsOverlays().add(graphicsOverlay);
                // Centres on the path's extent at scale 2500 in one step, so no second request
                // interrupts the first.
                mapView.setViewpointCenterAsync(polylines.get(0).getExtent().getCenter(), 2500);
            }
        } catch (JSONException e) {
            // A parse failure is only logged; unlike showOtherFeature no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.pause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is disposed before the activity's own teardown.
        mapView.dispose();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The map scale is a denominator, so a larger value shows a wider area.
        double currentScale=mapView.getMapScale();
        switch (v.getId()){
            case R.id.device_detail:
                showDialog();
                break;
            case R.id.reduce:
                // Example: at 1:2500 this requests 1:3750, zooming out.
                mapView.setViewpointScaleAsync(currentScale*3/2);
                break;
            case R.id.enlarge:
                // Example: at 1:2500 this requests about 1:1667, zooming in.
                mapView.setViewpointScaleAsync(currentScale*2/3);
                break;
        }
    }

    private void showDialog(){
        FeatureDetailDialog dialog=new FeatureDetailDialog(this,feature);
        dialog.show();
    }

    /**
     * 从Path转到Polyline
     * @param path 路径字符串，格式为 [[x0, y0], [x1, y1]]
     * @return 转换后的Polyline
     */
    public Polyline getPolylineFromPath(String path) {
        // Removing every bracket flattens "[[1,2],[3,4]]" into "1,2,3,4", so the split yields x
        // and y values in alternating order; the loop below needs an even count, or coordinates[i
        // + 1] is out of range.
        path = path.replace("[", "");
        path = path.replace("]", "");
        String[] coordinates=path.split(",");

        // All coordinates are taken as Web Mercator, the same reference used for single points.
        PointCollection pointCollection = new PointCollection(SpatialReferences.getWebMercator());

        for (int i=0;i<coordinates.length;i=i+2){
            String x = coordinates[i];
            String y = coordinates[i + 1];
            //科学计数法转换
            Double _x=ConvertUtils.scienceString2double(x);
            Double _y=ConvertUtils.scienceString2double(y);
            Point point = new Point(_x, _y, SpatialReferences.getWebMercator());
            pointCollection.add(point);
        }
        Polyline polyline = new Polyline(pointCollection);
        return polyline;
    }
}
