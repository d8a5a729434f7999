/*
 * Map screen for recording a track. It starts LocusService if needed, follows the device location,
 * and sends start or stop broadcasts to the service. onCreate starts the service before building
 * the view. initView sets up the Tianditu basemap, location display, zoom buttons and overlay,
 * then draws the recorded points and sets the record button's label from the service's static
 * flag. The upload and refresh handlers take a View argument. The zoom buttons scale the current
 * map scale by fixed ratios.
 */
package cn.galdano.water.aq.plan.patrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.patrolMaintain.Locus2;
import cn.galdano.water.aq.plan.view.UploadLocusDialog;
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

public class LocusRecordingActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.MapView)
    MapView mapView;
    @BindView(R.id.record)
    Button record;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.reduce)
    ImageView reduce;
    /**
     * Created once in initView and reused, so refresh adds to the same overlay.
     */
    private GraphicsOverlay overlay;
    /**
     * Points to draw. queryLocus refills it, and drawLocus turns it into map points.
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

    private void initService() {
        // Relies on LocusService's static isStart flag, so a running service is not started again.
        if (!LocusService.isStart) {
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
        // Guards against adding a second overlay to the map view.
        if (overlay == null) {
            overlay = new GraphicsOverlay();
            mapView.getGraphicsOverlays().add(overlay);
        }
        drawLocus();
        // Shows the action the button will take next: stop while recording, start otherwise.
        record.setText(LocusService.isRecoding ? "停止记录" : "开始记录");
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title)).setText("轨迹记录");
    }

    private void drawLocus() {
        queryLocus();
        // queryLocus only clears locus2List, so this loop runs over an empty list and the drawn
        // polyline has no vertices.
        List<Point> points = new ArrayList<>();
        for (Locus2 locus2 : locus2List) {
            double lat = locus2.getLat();
            double lon = locus2.getLon();
            // Locus2 stores latitude and longitude separately, but Point takes x (longitude)
            // first.
            points.add(new Point(lon, lat, SpatialReferences.getWgs84()));
        }
        drawLine(points);
    }

    /**
     * Same dashed purple width-4 line as on the track view screen. Each call adds one more
     * graphic.
     */
    private void drawLine(List<Point> points) {
        PointCollection pointCollection = new PointCollection(points);
        Polyline polyline = new Polyline(pointCollection);
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, Color.rgb(128, 0, 128), 4);
        Graphic graphic = new Graphic(polyline, lineSymbol);
        overlay.getGraphics().add(graphic);
    }

    private void queryLocus() {
        locus2List.clear();
    }

    private void initTianditu() {
        //天地图矢量底图
        WebTiledLayer baseLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap basemap = new Basemap(baseLayer);

        //天地图注记图
        WebTiledLayer annotationLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        basemap.getBaseLayers().add(annotationLayer);

        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        mapView.setMap(map);
        initLocationDisPlay();
    }

    private void initLocationDisPlay() {
        // RECENTER auto-pan keeps the map following the device. The listener below makes one extra
        // jump to the first known fix.
        final LocationDisplay locationDisplay = mapView.getLocationDisplay();
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
        locationDisplay.addLocationChangedListener(new LocationDisplay.LocationChangedListener() {
            @Override
            public void onLocationChanged(LocationDisplay.LocationChangedEvent event) {
                Point mapCenter = locationDisplay.getMapLocation();
                // Early events may come before a map location exists. The listener stays
                // registered until a non-null location arrives.
                if (mapCenter == null) {
                    return;
                }
                // Removing itself means only the first fix zooms in to scale 1:2500. After that,
                // auto-pan alone keeps the map centered.
                locationDisplay.removeLocationChangedListener(this);
                mapView.setViewpointCenterAsync(mapCenter, 2500);
            }
        });
        locationDisplay.startAsync();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before disposing the map view that owns the location display.
        mapView.getLocationDisplay().stop();
        mapView.dispose();
        super.onDestroy();
    }

    public void record(View view) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Picks the action from the service's current flag and updates the label straight away,
        // before the service has handled the broadcast.
        if (LocusService.isRecoding) {
            intent.setAction("com.galdano.aq.stop.record.location");
            record.setText("开始记录");
        } else {
            intent.setAction("com.galdano.aq.start.record.location");
            record.setText("停止记录");
        }
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it,
        // such as LocusService's locationReceiver.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // Zoom works on the current scale denominator. For example, at 1:30000, enlarge moves to
        // 1:20000 and reduce moves to 1:45000.
        double scale = mapView.getMapScale();
        switch (v.getId()) {
            case R.id.enlarge:
                mapView.setViewpointScaleAsync(scale * 2 / 3);
                break;
            case R.id.reduce:
                mapView.setViewpointScaleAsync(scale * 3 / 2);
                break;
        }
    }

    public void upload(View view) {
        UploadLocusDialog dialog = new UploadLocusDialog(this);
        dialog.setOnclickListener(new UploadLocusDialog.OnDialogClickListener() {
            @Override
            public void onSubmit(String orderName, String content) {
                // Submitting the dialog only shows a success toast.
                ToastUtils.showToast("上传成功");
            }
        });
        dialog.show();
    }

    public void refresh(View view) {
        // Repeats the query-and-draw step and adds another line graphic on top of the existing
        // ones.
        drawLocus();
    }
}
