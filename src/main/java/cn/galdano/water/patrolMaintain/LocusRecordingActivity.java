/*
 * Shows a Tianditu vector map with Chinese annotation, follows the device position, draws a track
 * as a dashed purple line, and drives LocusService. onCreate starts the service unless its static
 * isStart flag is already set, then builds the map, the graphics overlay and the line. Recording
 * is switched by broadcast rather than by a call on the service: record() sends a start or stop
 * action that the service's receiver handles. The button label is chosen from
 * LocusService.isRecoding. The map view and its location display pause in onPause, resume in
 * onResume and are released in onDestroy. The zoom buttons scale the current map scale.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.util.ArrayList;
import java.util.List;

public class LocusRecordingActivity extends Activity implements View.OnClickListener{

    @BindView(R.id.MapView)
    MapView mapView;
    @BindView(R.id.record)
    Button record;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.reduce)
    ImageView reduce;
    /**
     * Created once in initView and added to the map view. drawLine appends to it, so each redraw
     * adds a graphic and earlier ones stay.
     */
    private GraphicsOverlay overlay;
    /**
     * Emptied by queryLocus at the start of every drawLocus; drawLocus turns its entries into line
     * points.
     */
    private List<Locus2> locus2List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locus_recording);
        ButterKnife.bind(this);
        initService();
        initView();
    }

    @Override
    protected void onPause() {
        // Location display is stopped before the map view pauses; onResume restarts both in the
        // reverse order.
        mapView.getLocationDisplay().stop();
        mapView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.resume();
        mapView.getLocationDisplay().startAsync();
    }

    private void initService() {
        // isStart is set in the service's onCreate, so startService is skipped while an instance
        // is alive.
        if(!LocusService.isStart){
            Intent intent = new Intent();
            intent.setClass(getApplication(), LocusService.class);
            startService(intent);
        }
    }

    private void initView() {
        initTitle();
        initTianditu();
        enlarge.setOnClickListener(this);
        reduce.setOnClickListener(this);
        // Always null on the first call; the check keeps a second overlay from being added if
        // initView runs again.
        if(overlay == null){
            overlay = new GraphicsOverlay();
            mapView.getGraphicsOverlays().add(overlay);
        }
        drawLocus();
        // The label names the action a tap would take: "停止记录" while recording, "开始记录" otherwise.
        record.setText(LocusService.isRecoding ? "停止记录":"开始记录");
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.title)).setText("轨迹记录");
    }

    private void drawLocus() {
        queryLocus();
        List<Point> pointList = new ArrayList<>();
        // Despite the local names, x gets getLon() and y gets getLat(), the (x, y) order that
        // Point takes for WGS84.
        for(Locus2 locus2 : locus2List){
            double lon = locus2.getLat();
            double lat = locus2.getLon();
            Point point = new Point(lat,lon,SpatialReferences.getWgs84());
            pointList.add(point);
        }
        drawLine(pointList);
    }

    private void drawLine(List<Point> points) {
        // Vertices follow list order; the symbol is a 4-wide dashed line in RGB (0x80, 0, 0x80).
        PointCollection pointCollection = new PointCollection(points);
        Polyline polyline = new Polyline(pointCollection);
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH,Color.rgb(0x80,0,0x80),4);
        Graphic graphic = new Graphic(polyline,lineSymbol);
        overlay.getGraphics().add(graphic);
    }

    private void queryLocus() {
        // Clearing first keeps repeated drawLocus calls from stacking the same points twice.
        locus2List.clear();
    }

    private void initTianditu() {
        WebTiledLayer vecLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap basemap = new Basemap(vecLayer);
        //描述注记地图
        WebTiledLayer cvaLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        // Added after the vector layer, so the annotation tiles draw over it.
        basemap.getBaseLayers().add(cvaLayer);
        //创建ArcGISMap，并通过Basemap参数做初始化（该地图为天地图矢量地图）
        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        mapView.setMap(map);
        // Starts location here as well; onResume starts it again after each pause.
        initLocationDisPlay();
    }

    /**
     * Recenters the map on the device position as it moves and sets the view at scale 1:2500 at
     * the first fix.
     */
    private void initLocationDisPlay() {
        final LocationDisplay locationDisplay = mapView.getLocationDisplay();
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        locationDisplay.addLocationChangedListener(new LocationDisplay.LocationChangedListener() {
            @Override
            public void onLocationChanged(LocationDisplay.LocationChangedEvent event) {
                Point point = locationDisplay.getMapLocation();
                // No map location exists before the first fix, so the listener stays registered
                // until a non-null point arrives.
                if (point == null) {
                    return;
                }
                // Removing itself makes the 1:2500 zoom happen once; after that RECENTER auto-pan
                // alone keeps the map centred.
                locationDisplay.removeLocationChangedListener(this);
                mapView.setViewpointCenterAsync(point,2500);
            }
        });
        locationDisplay.startAsync();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before dispose releases the map view.
        mapView.getLocationDisplay().stop();
        mapView.dispose();
        super.onDestroy();
    }


    public void record(View view){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The label is set at once from the current flag value; the flag itself changes only when
        // the service's receiver runs startListener or stopListener.
        if(LocusService.isRecoding){
            intent.setAction("cn.galdano.water.stop.record.location");
            record.setText("开始记录");
        }else {
            intent.setAction("cn.galdano.water.start.record.location");
            record.setText("停止记录");
        }
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // Scale is a denominator, so a smaller value zooms in. From 3000, enlarge gives 2000 and
        // reduce gives 4500; one enlarge then one reduce returns to 3000.
        double scale = mapView.getMapScale();
     switch (v.getId()){
         case R.id.enlarge:
             mapView.setViewpointScaleAsync(scale * 2.0/3.0);
             break;
         case R.id.reduce:
             mapView.setViewpointScaleAsync(scale * 3.0/2.0);
             break;
     }
    }

    public void upload(View view){
        UploadLocusDialog locusDialog = new UploadLocusDialog(this);
        // The dialog reports the entered name and remark through onSubmit, which here only shows a
        // toast.
        locusDialog.setOnclickListener(new UploadLocusDialog.OnDialogClickListener() {
            @Override
            public void onSubmit(String name, String remark) {
                ToastUtils.showToast("上传成功");
            }
        });
        locusDialog.show();
    }

    public void refresh(View view){
        // Runs the same steps as the first draw: clear, rebuild points, append a new line graphic.
        drawLocus();
    }

}
