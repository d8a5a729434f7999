/*
 * Previews a patrol order's checkpoints and route on a map. initView builds a Tianditu vector
 * basemap with a Chinese annotation layer, starts the device location display and adds one
 * graphics overlay. start() hands the content ids from the intent to the presenter, whose results
 * arrive through showData. There each enabled item's coordinate list is parsed: one point becomes
 * a marker the map centres on, while two or more become markers joined by a red line that the view
 * zooms to. The lifecycle overrides resume, pause and dispose the MapView and its location display
 * along with the activity.
 */
package cn.galdano.water.sz.river.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.river.contract.RiverPatrolMapContract;
import cn.galdano.water.sz.river.entity.OrderContent;
import cn.galdano.water.sz.river.presenter.RiverPatrolMapPresenter;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.LogUtils;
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
 * 巡查路径预览
 */
public class RiverPatrolMapActivity extends BaseActivity<RiverPatrolMapPresenter> implements View.OnClickListener, RiverPatrolMapContract.View {
    private static final String TAG = "RiverPatrolMapActivity";
    MapView mapview;
    ImageView back;
    /**
     * Content ids received from the detail screen, passed unchanged to the presenter.
     */
    private String content_ids;
    //巡查点&路径的图层
    private GraphicsOverlay overlay;
    /**
     * Marker symbol, loaded on first use and then shared by every marker.
     */
    private PictureMarkerSymbol pinSymbol;

    @Override
    public void initData() {
        content_ids = getIntent().getStringExtra("content_ids");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RiverPatrolMapPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        initTianditu();
        back.setOnClickListener(this);
        // The null check keeps a single overlay even if initView runs again, so graphics from
        // every showData call land on the same layer.
        if (overlay == null) {
            overlay = new GraphicsOverlay();
            mapview.getGraphicsOverlays().add(overlay);
        }
    }

    @Override
    protected void start() {
        mPresenter.getOrderContentList(content_ids);
    }

    private void initTianditu() {
        //初始化天地图的平面图层

        TiandituFactory.LayerType layerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType annoType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;
        WebTiledLayer tiandituTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerType);
        Basemap baseMap = new Basemap(tiandituTiledLayer);

        //文字标注图层
        WebTiledLayer tiandituTiledAnnoLayer = TiandituFactory.CreateTianDiTuTiledLayer(annoType);
        baseMap.getBaseLayers().add(tiandituTiledAnnoLayer);
        //ArcGISMap
        ArcGISMap arcGISMap = new ArcGISMap();
        arcGISMap.setBasemap(baseMap);
        // Starting view centred on longitude 116.936, latitude 33.648 in WGS84 at scale 1:120000,
        // kept until showData moves the view.
        arcGISMap.setInitialViewpoint(new Viewpoint(new Point(116.936, 33.648, SpatialReferences.getWgs84()), 120000));
        mapview.setMap(arcGISMap);
        //LocationDisplay
        initLocationDisPlay();
    }

    private void initLocationDisPlay() {
        LocationDisplay locationDisplay = mapview.getLocationDisplay();
        // Auto-pan is off so the location display does not recentre the map on the device and
        // override the view set by showData.
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        locationDisplay.startAsync();
    }


    @Override
    public void showData(OrderContent orderContent) {
        //解析巡检内容
        if (orderContent.getOrder_content_status().equals("启用")) {//只显示已启用的内容
            // order_content_way holds a JSON array of objects with string lat and lng fields; an
            // empty array draws nothing.
            JSONArray array = JSONArray.parseArray(orderContent.getOrder_content_way());
            if (array.isEmpty()) {
                return;
            }
            if (array.size() == 1) {//巡查点则+点位标记
                JSONObject object = JSONObject.parseObject(array.get(0).toString());
                String lat = object.getString("lat");
                String lng = object.getString("lng");
                double laty = Double.parseDouble(lat);
                double lngx = Double.parseDouble(lng);
                // Point takes x before y, so longitude goes first: {"lat":"33.6","lng":"116.9"}
                // becomes Point(116.9, 33.6).
                Point point = new Point(lngx, laty, SpatialReferences.getWgs84());
                showCheckPoint(point);
                mapview.setViewpointCenterAsync(point);
            }
            // Each point gets its own marker as well as a vertex on the line, so a three-point
            // route adds four graphics: three markers and one polyline.
            if (array.size() > 1) {//巡查路径
                List<Point> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = JSONObject.parseObject(array.get(i).toString());
                    String lat = object.getString("lat");
                    String lng = object.getString("lng");
                    double laty = Double.parseDouble(lat);
                    double lngx = Double.parseDouble(lng);
                    LogUtils.debug(TAG, "lat|lng:" + laty + "|" + lngx);
                    Point point = new Point(lngx, laty, SpatialReferences.getWgs84());
                    list.add(point);
                    showCheckPoint(point);
                }
                showPath(list);
            }

        } else {
            // Content that is not enabled draws nothing and shows only a toast.
            ToastUtils.showToast("未启用");
        }
    }

    /**
     * 显示巡查点
     *
     * @param point 点坐标
     */
    private void showCheckPoint(Point point) {
        if (pinSymbol == null) {
            // try-with-resources closes the raw resource stream, and an IOException from that is
            // ignored.
            try (InputStream stream = getResources().openRawResource(R.drawable.map_mark)) {
                pinSymbol = new PictureMarkerSymbol(new BitmapDrawable(stream));
            } catch (IOException ignored) {
            }
        }
        Graphic pinGraphic = new Graphic(point, pinSymbol);
        overlay.getGraphics().add(pinGraphic);
    }

    /**
     * 显示巡查路径
     *
     * @param points 点坐标
     */
    private void showPath(List<Point> points) {
        PointCollection pointCollection = new PointCollection(points);
        Polyline polyline = new Polyline(pointCollection);
        SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.RED, 2);
        Graphic graphic = new Graphic(polyline, simpleLineSymbol);
        overlay.getGraphics().add(graphic);
        // Fits the view to the route's extent with padding of 50 so the end markers stay on
        // screen; the single-point case in showData centres instead, because one point has no
        // extent to fit.
        mapview.setViewpointGeometryAsync(new Polyline(new PointCollection(points)), 50);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_patrol_map;
    }

    @Override
    protected void onResume() {
        // The map resumes before its location display restarts; onPause runs the same steps in
        // reverse order.
        super.onResume();
        mapview.resume();
        mapview.getLocationDisplay().startAsync();
    }

    @Override
    protected void onPause() {
        mapview.getLocationDisplay().stop();
        mapview.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // dispose releases the MapView's resources before the activity itself is torn down.
        mapview.dispose();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
