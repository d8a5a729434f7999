/*
 * Draws the patrol locations of one order content on an ArcGIS map. The basemap is built from two
 * Tianditu web tile layers: a vector layer with a Chinese annotation layer on top. initData hands
 * the content IDs from the intent to the presenter, initView builds the map and a single graphics
 * overlay, and start asks the presenter to load the content. The result comes back through
 * showOrderContent. The map view and its location display are resumed, paused and disposed along
 * with the activity.
 */
package cn.galdano.water.sz.device.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.device.contract.DevicePatrolMapContract;
import cn.galdano.water.sz.device.presenter.DevicePatrolMapPresenter;
import cn.galdano.water.sz.river.entity.OrderContent;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * desc : 设备巡查工单中的巡查地点
 */
public class DevicePatrolMapActivity extends BaseActivity implements View.OnClickListener, DevicePatrolMapContract.View {

    private static final String TAG = "RiverPatrolMapActivity";
    @BindView(R.id.mapview)
    MapView mapview;

    /**
     * Created once in initView and shared by every showOrderContent call. Graphics are added to it
     * but never removed in this class.
     */
    private GraphicsOverlay overlay;
    /**
     * Points of the most recently shown content, rebuilt on each showOrderContent call.
     */
    private List<Point> allPoints;

    private DevicePatrolMapPresenter presenter;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_patrol_map;
    }

    @Override
    public void initData() {
        String content_ids = getIntent().getStringExtra("content_ids");
        // Uses presenter, so initPresenter must already have run by this point.
        presenter.setContent_ids(content_ids);
    }

    @Override
    protected void initPresenter() {
        presenter = new DevicePatrolMapPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        initTianditu();
        // The null check keeps a repeated initView call from adding a second overlay to the map.
        if (overlay == null) {
            overlay = new GraphicsOverlay();
            mapview.getGraphicsOverlays().add(overlay);
        }
    }

    @Override
    protected void start() {
        presenter.getOrderContentList(presenter.getContent_ids());
    }

    @Override
    protected void onDestroy() {
        // Releases the map view before the activity itself is torn down.
        mapview.dispose();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.resume();
        // The location display is restarted on every resume because onPause stops it.
        mapview.getLocationDisplay().startAsync();
    }

    @Override
    protected void onPause() {
        mapview.getLocationDisplay().stop();
        mapview.pause();
        super.onPause();
    }

    private void initTianditu() {
        WebTiledLayer tiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap baseMap = new Basemap(tiledLayer);

        WebTiledLayer webTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        baseMap.getBaseLayers().add(webTiledLayer);


        ArcGISMap map = new ArcGISMap();
        map.setBasemap(baseMap);

        // The map opens on this WGS84 point at scale 1:120000 until loaded content moves the view.
        map.setInitialViewpoint(new Viewpoint(new Point(116.936, 33.648, SpatialReferences.getWgs84()), 120000));
        mapview.setMap(map);

        initLocationDisPlay();
    }

    private void initLocationDisPlay() {
        LocationDisplay display = mapview.getLocationDisplay();
        // Auto-pan is off, so location updates do not pull the view away from the drawn points.
        display.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        display.startAsync();
    }


    @Override
    public void showOrderContent(OrderContent orderContent) {
        // Only enabled contents are drawn: a marker per point, and a red line through a route.
        if (!orderContent.getOrder_content_status().equals("启用")) {
            ToastUtils.showToast("未启用");
            return;
        }
        // The way field must be a JSON array of objects. Their "lng" and "lat" values are read as
        // strings and parsed to doubles, and a non-numeric value throws NumberFormatException.
        JSONArray array = JSONArray.parseArray(orderContent.getOrder_content_way());
        allPoints = new ArrayList<>();
        // One marker symbol is built and shared by all points. The stream is closed once the
        // drawable has been made from it, and any failure on close is ignored.
        InputStream markStream = getResources().openRawResource(R.drawable.map_mark);
        BitmapDrawable markDrawable = new BitmapDrawable(markStream);
        try {
            markStream.close();
        } catch (IOException ignored) {
        }
        PictureMarkerSymbol markSymbol = new PictureMarkerSymbol(markDrawable);
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            Point point = new Point(Double.parseDouble(object.getString("lng")), Double.parseDouble(object.getString("lat")), SpatialReferences.getWgs84());
            allPoints.add(point);
            overlay.getGraphics().add(new Graphic(point, markSymbol));
        }
        // Example: one point only centres the view on it. Three points give three markers plus one
        // red line of width 2, and the view fits that line with a padding of 50. With no points,
        // the view stays where it was.
        if (allPoints.size() == 1) {
            mapview.setViewpointCenterAsync(allPoints.get(0));
        } else if (allPoints.size() > 1) {
            overlay.getGraphics().add(new Graphic(new Polyline(new PointCollection(allPoints)), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 2)));
            mapview.setViewpointGeometryAsync(new Polyline(new PointCollection(allPoints)), 50);
        }
    }
}
