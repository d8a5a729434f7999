/*
 * Shows one monitor point's readings and where it sits on a map. initData reads the point id from
 * the hosting activity's intent, and start asks the presenter to load it when the id is non-empty.
 * The presenter later calls showData, which takes the loaded MonitorPoint back through getData,
 * fills the text views and puts a callout on the map. initView builds the map from a base tiled
 * layer and a label layer, and the lifecycle overrides pause, resume and dispose the map view in
 * step with the fragment.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.monitorpoint.contract.MonitorDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.sz.monitorpoint.presenter.MonitorDetailPresenter;
import cn.galdano.water.tianditu.TiandituFactory;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Objects;

/**
 * Serves as the presenter's view and as click listener for the two zoom buttons; the bound fields
 * below are filled from the layout ids by the matching binding class.
 */
public class MonitorDetailFragment extends BaseFragment<MonitorDetailPresenter> implements MonitorDetailContract.View, View.OnClickListener {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.monitorName_tv)
    TextView monitorName_tv;
    @BindView(R.id.monitorStatus_tv)
    TextView monitorStatus_tv;
    @BindView(R.id.monitorTypeid_tv)
    TextView monitorTypeid_tv;
    @BindView(R.id.PH_tv)
    TextView PH_tv;
    @BindView(R.id.Temperature_tv)
    TextView Temperature_tv;
    @BindView(R.id.DO_tv)
    TextView DO_tv;
    @BindView(R.id.ORP_tv)
    TextView ORP_tv;
    @BindView(R.id.TUR_tv)
    TextView TUR_tv;
    @BindView(R.id.Conductivity_tv)
    TextView Conductivity_tv;
    @BindView(R.id.COD_tv)
    TextView COD_tv;
    @BindView(R.id.NH4_tv)
    TextView NH4_tv;
    @BindView(R.id.TP_tv)
    TextView TP_tv;
    @BindView(R.id.TN_tv)
    TextView TN_tv;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.reduce)
    ImageView reduce;

    /**
     * Point id taken from the intent; null or empty means no load is ever requested.
     */
    private String id;
    /**
     * Last point shown; showCallout reads its coordinates from this field, so it has to be
     * assigned before that call.
     */
    private MonitorPoint waterQualityInfo;


    @Override
    protected void initPresenter() {
        mPresenter = new MonitorDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // requireNonNull throws at once if the fragment is no longer attached to an activity,
        // while a missing extra just leaves id null.
        id = Objects.requireNonNull(getActivity()).getIntent().getStringExtra("monitorinfoId");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_monitor_detail;
    }

    @Override
    public void initView() {
        //添加地图图层
        initTianditu();
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // TextUtils.isEmpty covers both null and an empty string, so without an id the presenter
        // is never asked and showData is not reached through this path.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enlarge:
                // Zooms in, since a smaller scale denominator shows more detail: 120000 becomes
                // 80000.
                mapview.setViewpointScaleAsync((mapview.getMapScale() * 2.0 / 3.0));
                break;
            case R.id.reduce:
                // Zooms out by the inverse factor: 120000 becomes 180000, so one press of each
                // button returns to the same scale.
                mapview.setViewpointScaleAsync((mapview.getMapScale() * 3.0 / 2.0));
                break;
        }
    }

    @Override
    public void showData() {
        // The result comes from the presenter rather than as a parameter; null means nothing was
        // loaded and the screen is left unchanged.
        MonitorPoint monitorPoint = mPresenter.getData();
        if (monitorPoint != null) {
            // Stored before showCallout runs, because that method takes longitude and latitude
            // from this field.
            waterQualityInfo = monitorPoint;
            monitorName_tv.setText(monitorPoint.getMonitorName());
            // %s turns a null value into the text "null", so missing readings show up literally
            // rather than failing.
            monitorStatus_tv.setText(String.format("监测点状态:%s",monitorPoint.getMonitorStatus()));
            monitorTypeid_tv.setText(String.format("类型:%s",monitorPoint.getMonitorTypeid()));
            PH_tv.setText(String.format("PH值:%s",monitorPoint.getPH()));
            Temperature_tv.setText(String.format("温度:%s℃",monitorPoint.getTemperature()));
            DO_tv.setText(String.format("溶解氧:%smg/L",monitorPoint.getDO()));
            ORP_tv.setText(String.format("氧化还原电位:%s",monitorPoint.getORP()));
            TUR_tv.setText(String.format("浊度:%sNTU",monitorPoint.getTUR()));
            Conductivity_tv.setText(String.format("电导率:%sus/cm",monitorPoint.getConductivity()));
            COD_tv.setText(String.format("化学需氧量:%smg/L",monitorPoint.getCOD()));
            NH4_tv.setText(String.format("氨氮:%smg/L",monitorPoint.getNH4()));
            TP_tv.setText(String.format("总磷:%smg/L",monitorPoint.getTP()));
            TN_tv.setText(String.format("总氮:%smg/L",monitorPoint.getTN()));

            //设置地图中心为此监测点
            showCallout(monitorPoint);
        }
    }

    /**
     * 初始化天地图
     */
    private void initTianditu() {

        //创建一个天地图图层对象
        TiandituFactory.LayerType type = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        // Label tiles are drawn over the vector base tiles, which is why this layer is appended
        // after the base layer instead of replacing it.
        TiandituFactory.LayerType annotationType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;

        //创建地图瓦片图层实例
        WebTiledLayer tiandituTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(type);

        //创建一个底图
        Basemap basemap = new Basemap(tiandituTiledLayer);

        //为底图添加一层注记图层
        WebTiledLayer annotationLayer = TiandituFactory.CreateTianDiTuTiledLayer(annotationType);
        // Later entries in the base layer list draw on top, so the labels stay visible above the
        // base tiles.
        basemap.getBaseLayers().add(annotationLayer);

        //创建一个地图对象
        ArcGISMap map = new ArcGISMap();

        //为地图设置底图
        map.setBasemap(basemap);

        //为地图指定初始地点
        map.setInitialViewpoint(new Viewpoint(new Point(116.936, 33.648, SpatialReferences.getWgs84()), 120000));

        //为地图控件指定地图对象
        mapview.setMap(map);
    }

    /**
     * 在监测点位置显示气泡，并将地图移动到该点
     */
    private void showCallout(MonitorPoint monitorPoint) {
        if (monitorPoint != null) {
            // Longitude becomes x and latitude y, both read as WGS84 degrees to match the spatial
            // reference given below.
            double X = waterQualityInfo.getLongitude();
            double Y = waterQualityInfo.getLatitude();
            Point point = new Point(X, Y, SpatialReferences.getWgs84());
            //添加气泡
            TextView TV = new TextView(getActivity());
            TV.setTextColor(Color.BLACK);
            TV.setSingleLine();
            // The bubble shows only the NH4 reading, not the full set listed in the text views.
            TV.setText(String.format("现在氨氮:%smg/L", monitorPoint.getNH4()));

            // The map view's own callout is reused, so each call moves and refills the same bubble
            // rather than adding a second one.
            Callout callout = mapview.getCallout();
            callout.setLocation(point);
            callout.setContent(TV);
            callout.show(TV, point);
            //移动底图
            mapview.setViewpointCenterAsync(point, 2500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Suspends the map view while the fragment is not in the foreground; onResume below
        // resumes it.
        mapview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.resume();
    }

    @Override
    public void onDestroyView() {
        // Disposed before the base class unbinds the views, which sets mapview to null.
        mapview.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // onDestroy follows onDestroyView, so the map view has already been disposed when this
        // reference is dropped.
        super.onDestroy();
        //设置空可以释放地图
        mapview = null;
    }
}
