/*
 * Shows a patrol track as a dashed purple polyline over a Tianditu basemap in an ArcGIS MapView.
 * onCreate binds views, builds and centres the map, and adds a graphics overlay, then builds the
 * track for the locus_id extra and draws it. initView must run before loadData because drawLine
 * adds to the overlay that initView creates. The pause, resume and destroy lifecycle calls are
 * forwarded to the MapView.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.tianditu.TiandituFactory;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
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


    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.MapView)
    MapView mapView;
    /**
     * Created in initView; drawLine adds each track graphic to it.
     */
    private GraphicsOverlay overlay;
    private Locus locus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locus);
        ButterKnife.bind(this);
        initView();
        // Falls back to 0 when the intent carries no locus_id extra.
        int extra = getIntent().getIntExtra("locus_id", 0);
        loadData(extra);
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity does and resumes after it, and it is disposed in
        // onDestroy.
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
        mapView.dispose();
        super.onDestroy();
    }


    private void loadData(int locus_id) {
        locus = new Locus();
        List<Point> points = new ArrayList<>();
        // Builds ten WGS84 points at longitude 118.883, with latitude stepping 0.001 from 31.328
        // to 31.337; for an id of 5 the order name becomes "5-XX巡检工单".
        for (int i = 0; i < 10; i++) {
            SpatialReference sourceSpatialRerefence = SpatialReferences.getWgs84();
            Point point1 = new Point(118.883, 31.328 + 0.001 * i, sourceSpatialRerefence);
            points.add(point1);
        }
        locus.setPoints(points);
        locus.setOrderName(locus_id + "-XX巡检工单");
        locus.setOrderid(locus_id);
        showLocus();
    }


    private void showLocus() {
        drawLine(locus.getPoints());

    }

    private void drawLine(List<Point> points) {

        //构建轨迹折线
        PointCollection _pointCollection = new PointCollection(points);
        // The polyline joins the points in list order.
        Polyline polyline = new Polyline(_pointCollection);
        // Dashed style, purple colour rgb(128, 0, 128), width 4.
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, Color.rgb(128, 0, 128), 4);
        Graphic graphic = new Graphic(polyline, lineSymbol);
        overlay.getGraphics().add(graphic);
    }

    private void initView() {
        initTitle();
        initTianditu();
        // Created after the map is set, so it is added to the same MapView that displays the
        // basemap.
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
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("巡检轨迹");
    }

    private void initTianditu() {

        // One stored flag picks both the base layer and the annotation layer, so the labels always
        // match the imagery type.
        boolean showWX = ConfigManager.getInstance().getDSpUtils().getBooleanFromSP("showWX");
        TiandituFactory.LayerType layerType;
        //显示卫星图
        if (showWX) {
            layerType = TiandituFactory.LayerType.SATELLITE_MAP;
        }
        //显示地图
        else {
            layerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        }
        WebTiledLayer webTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerType);
        Basemap basemap = new Basemap(webTiledLayer);


        TiandituFactory.LayerType layerAnnotationType;
        //显示卫星图（注记）
        if (showWX) {
            layerAnnotationType = TiandituFactory.LayerType.SATELLITE_ANNOTION;
        }
        //显示地图（注记）
        else {
            layerAnnotationType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;
        }
        WebTiledLayer webAnnotationTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerAnnotationType);
        // The annotation layer is appended after the imagery in the base layers, so it draws on
        // top of it.
        basemap.getBaseLayers().add(webAnnotationTiledLayer);
        ArcGISMap arcGISMap = new ArcGISMap();
        arcGISMap.setBasemap(basemap);
        initCenter(arcGISMap);
    }

    private void initCenter(ArcGISMap map) {
        String lng = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");

        // If the stored coordinate is null or not numeric, parseDouble throws and onCreate fails
        // before the track is drawn.
        final double lngD = Double.parseDouble(lng);
        final double latD = Double.parseDouble(lat);

        Viewpoint desiredViewPoint =
                new Viewpoint(new Point(lngD, latD, SpatialReferences.getWgs84()), 120000);
        map.setInitialViewpoint(desiredViewPoint);
        // The initial viewpoint is set before the map is attached, so the view opens at that
        // location.
        mapView.setMap(map);
    }


}
