/*
 * Shows one patrol order's track as a dashed line over a Tianditu basemap. onCreate binds the
 * MapView, then initView sets the title bar, builds the basemap and its starting viewpoint, and
 * adds one graphics overlay. loadData then builds a Locus for the order id from the launching
 * intent and draws its points. The overlay must exist before drawing starts, so initView has to
 * run before loadData. The map view is paused, resumed and disposed along with the activity's
 * lifecycle.
 */
package cn.galdano.water.aq.plan.patrol;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.patrolMaintain.Locus;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.tianditu.TiandituFactory;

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
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.util.ArrayList;
import java.util.List;

public class LocusActivity extends Activity {

    @BindView(R.id.MapView)
    MapView mapView;
    /**
     * The single overlay that track lines are added to. It is created in initView and must exist
     * before drawLine runs.
     */
    private GraphicsOverlay overlay;
    /**
     * The track currently on screen. loadData builds it and showLocus reads it.
     */
    private Locus locus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locus);
        // Binding must come first, because initView and initCenter use mapView.
        ButterKnife.bind(this);
        initView();
        // Falls back to 0 when the extra is missing. LocusManageActivity puts the order id under
        // this key.
        int id = getIntent().getIntExtra("locus_id", 0);
        loadData(id);
    }

    @Override
    protected void onPause() {
        // The map view's rendering is paused and resumed along with the activity.
        mapView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view's resources. No map call may follow this.
        mapView.dispose();
        super.onDestroy();
    }

    private void loadData(int id) {
        locus = new Locus();
        List<Point> points = new ArrayList<>();
        // Ten points at a fixed longitude, each 0.001 degrees further north: i = 0 gives latitude
        // 31.328 and i = 9 gives 31.337. This makes a straight north–south line. The id only
        // labels and numbers the order.
        double baseLon = 118.883;
        double baseLat = 31.328;
        for(int i = 0; i < 10; i++ ){
            points.add(new Point(baseLon,baseLat + 0.001 * i, SpatialReferences.getWgs84()));
        }
        locus.setPoints(points);
        locus.setOrderName(id + "-XX巡检工单");
        locus.setOrderid(id);
        showLocus();
    }

    private void showLocus(){
        drawLine(locus.getPoints());
    }

    private void drawLine(List<Point> points) {
        // Joins the points in list order into one polyline, drawn dashed in purple at width 4.
        // Each call adds another graphic and earlier ones stay.
        PointCollection pointCollection = new PointCollection(points);
        Polyline polyline = new Polyline(pointCollection);
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, Color.rgb(128, 0, 128), 4);
        Graphic graphic = new Graphic(polyline, lineSymbol);
        overlay.getGraphics().add(graphic);
    }

    private void initView(){
        initTitle();
        initTianditu();
        overlay = new GraphicsOverlay();
        mapView.getGraphicsOverlays().add(overlay);
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.title)).setText("巡检轨迹");
    }

    private void initTianditu() {
        boolean showWX = ConfigManager.getInstance().getAqSpUtils().getBooleanFromSP("showWX");
        // The showWX preference chooses the satellite base-and-annotation pair; otherwise the
        // vector Mercator pair is used.
        TiandituFactory.LayerType baseLayerType = showWX ? TiandituFactory.LayerType.SATELLITE_MAP : TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType anoLayerType = showWX ? TiandituFactory.LayerType.SATELLITE_ANNOTION : TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        WebTiledLayer baseLayer = TiandituFactory.CreateTianDiTuTiledLayer(baseLayerType);
        Basemap basemap = new Basemap(baseLayer); // 底图

        WebTiledLayer annotationLayer = TiandituFactory.CreateTianDiTuTiledLayer(anoLayerType);
        // The annotation layer is added after the base layer, so its labels draw on top of it.
        basemap.getBaseLayers().add(annotationLayer); // 标注图

        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);

        //设置底图和标注图的中心点
        initCenter(map);
    }

    private void initCenter(ArcGISMap map) {
        String sLng = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("lng");
        String sLat = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("lat");
        // parseDouble throws if the stored string is null or not a number, so both preferences
        // must hold numbers before this screen opens.
        double dLng = Double.parseDouble(sLng);
        double dLat = Double.parseDouble(sLat);
        // Centers on the stored coordinates at scale 1:120000. The map is attached to the view
        // only here, so initTianditu has no visible effect unless this call runs.
        map.setInitialViewpoint(new Viewpoint(new Point(dLng, dLat, SpatialReferences.getWgs84()), 120000));
        mapView.setMap(map);
    }
}
