/*
 * Shows one monitoring point on a web tile map. The point comes from the host activity's intent. A
 * vector tile layer plus a Chinese annotation layer form the basemap. A queued handler message
 * later sets the basemap and a fixed initial viewpoint, gives the map to the MapView, draws a
 * marker and shows a name callout. The callout step also zooms to the point. The zoom buttons
 * rescale the view. The MapView is paused, resumed and disposed with the fragment's lifecycle.
 */
package cn.galdano.water.sz.device.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.monitorpoint.entity.MonitorInfo;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.util.HashMap;
import java.util.Map;

public class LocationWaterQualityFragment extends BaseFragment implements
        View.OnClickListener {

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.pump_location_ly)
    RelativeLayout pump_location_ly;
    private Basemap mBasemap;

    private ArcGISMap gisMap;
    private Point point;
    private MonitorInfo monitorInfo;
    /**
     * Message code for the handler below; only its equality with msg.what matters.
     */
    private final int INITMAP = 33333;
    private GraphicsOverlay overlay;
    /**
     * A single TextView reused for every callout; initview creates it before the handler can show
     * a callout.
     */
    TextView  calloutContent = null;

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_location_waterquality;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // The host activity's intent must carry a MonitorInfo parcelable under "monitorinfo";
        // without it the next line throws a NullPointerException.
        monitorInfo = getActivity().getIntent().getParcelableExtra("monitorinfo");
        double lng = monitorInfo.getLng();
        double lat = monitorInfo.getLat();
        // The ArcGIS Point takes x first, so longitude comes before latitude, in WGS84 degrees.
        point = new Point(lng, lat, SpatialReferences.getWgs84());

    }

    @Override
    protected void initView() {
        // initData runs first so monitorInfo and point are set before the map setup uses them.
        initData();
        initview();
        initTianditu();
        // The overlay is created after initTianditu, which works because the INITMAP message is
        // only handled after initView returns, so showDevice finds the overlay ready.
        overlay = new GraphicsOverlay();
        mapview.getGraphicsOverlays().add(overlay);
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enlarge:
                // A smaller scale denominator zooms in, for example from 1:120000 to 80000. The
                // reduce button goes the other way, 120000 times 3 over 2 giving 180000.
                mapview.setViewpointScaleAsync((mapview.getMapScale() * 2) / 3);
                break;
            case R.id.reduce:
                mapview.setViewpointScaleAsync((mapview.getMapScale() * 3) / 2);
                break;
            default:
                break;
        }
    }


    @Override
    protected void start() {
    }

    private void initview() {
        calloutContent = new TextView(getActivity().getApplicationContext());
        calloutContent.setTextColor(Color.BLACK);
        calloutContent.setSingleLine();
    }

    private void initTianditu() {

        // create a tianditu tiled layer
        WebTiledLayer tiandituVecLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        // create a basemap from the tiled layer
        mBasemap = new Basemap(tiandituVecLayer);
        // create a tianditu annotation layer
        WebTiledLayer webTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        // add the tianditu annotation layer to the basemap
        mBasemap.getBaseLayers().add(webTiledLayer);
        gisMap = new ArcGISMap();
        // set the gisMap's basemap to the basemap from tianditu
        if (null != mBasemap) handler.sendEmptyMessage(INITMAP);
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == INITMAP) {
                gisMap.setBasemap(mBasemap);
                initCenter(gisMap);
                if (monitorInfo != null) {
                    showDevice();
                    showCallout(monitorInfo, point);
                }
            }
        }
    };

    private void initCenter(ArcGISMap gisMap) {
        String szCenterX = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("118.86469354871895");
        String szCenterY = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("31.330974573372913");
        szCenterX = "118.86469354871895";
        szCenterY = "31.330974573372913";
        // The view opens on this fixed center at scale 120000 until showCallout recenters it on
        // the monitoring point.
        Viewpoint viewpoint = new Viewpoint((new Point(Double.parseDouble(szCenterX), Double.parseDouble(szCenterY), SpatialReferences.getWgs84())), 120000);
        gisMap.setInitialViewpoint(viewpoint);
        mapview.setMap(gisMap);
    }


    private void showCallout(MonitorInfo mi, Point point) {
        Callout callout = mapview.getCallout();
        calloutContent.setText(mi.getName());
        callout.setLocation(point);
        callout.setContent(calloutContent);
        // setViewpointCenterAsync then moves to the point at scale 2500, far closer than the
        // initial 120000.
        callout.show(calloutContent, point);
        mapview.setViewpointCenterAsync(point,2500);

    }

    private void showDevice() {
        // Clearing and dismissing first leaves exactly one marker and no stale callout before the
        // new ones are drawn.
        clearOverlay();
        mapview.getCallout().dismiss();
        drawOverLay(intPumpGraphic(monitorInfo));
    }

    private void drawOverLay(Graphic graphic) {
        overlay.getGraphics().add(graphic);
    }

    private void clearOverlay() {
        overlay.getGraphics().clear();
    }

    private Graphic intPumpGraphic(MonitorInfo mi) {
        double lng = mi.getLng();
        double lat = mi.getLat();
        // Every point uses the rainfall1 icon, and the "phone" attribute holds the point's name as
        // the code stands.
        int drawable = R.drawable.rainfall1;
        Point point = new Point(lng, lat, SpatialReferences.getWgs84());
        PictureMarkerSymbol pictureMarkerSymbol = getPictureMarkerSymbol(drawable);
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("phone", mi.getName());
        Graphic graphic = new Graphic(point, attributes, pictureMarkerSymbol);
        return graphic;
    }

    private PictureMarkerSymbol getPictureMarkerSymbol(int resourceID) {
        // Resource id 0 yields a null symbol instead of a decode attempt.
        if (resourceID == 0) return null;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceID);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(bitmapDrawable);
        // set the width and height of the symbol
        pictureMarkerSymbol.setHeight(ConvertUtils.px2dp(40));
        pictureMarkerSymbol.setWidth(ConvertUtils.px2dp(40));
        return pictureMarkerSymbol;
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause MapView
        mapview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume MapView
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
        super.onDestroy();
        // Clears the reference again after the view has been disposed.
        mapview = null;

    }
}
