/*
 * Shows monitoring stations of one kind at a time (rainfall, water level or water quality) as
 * picture markers on a tiled web map, with a sliding list of the same stations. On create, three
 * list requests fill maps keyed by phone id; once all three have answered, the loading dialog
 * closes and showDevice draws the selected type's markers, caching each Graphic by phone id. A
 * handler timer repeats every 5 seconds, recoloring those markers and rebinding the list icons
 * from DataManager's latest readings. The radio group sets type, rebuilds the list and redraws the
 * overlay. Tapping a marker or a row opens a callout with the current reading.
 */
package cn.galdano.water.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.monitor.entity.MonitorDevice;
import cn.galdano.water.monitor.entity.RainFall;
import cn.galdano.water.monitor.entity.RainFallData;
import cn.galdano.water.monitor.entity.WaterLevel;
import cn.galdano.water.monitor.entity.WaterLevelData;
import cn.galdano.water.monitor.entity.WaterQuality;
import cn.galdano.water.monitor.entity.WaterQualityData;
import cn.galdano.water.monitor.view.MSlidingDrawer;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class MapMonitorActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "MapMonitorActivity";
    /**
     * Set to null in onDestroy; onQueryDone checks for null so that responses arriving after the
     * screen is gone are ignored.
     */
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.list)
    ListView listView;
    /**
     * Closed on every type switch and after a row tap; its open and close listeners swap the
     * handle arrow.
     */
    @BindView(R.id.drawer)
    MSlidingDrawer slidingDrawer;
    @BindView(R.id.handle)
    ImageView handle;
    /**
     * Legend image; it shows the rainfall or water level legend and is hidden for water quality.
     */
    @BindView(R.id.mark)
    ImageView mark;
    /**
     * Holds only the markers of the currently selected type; showDevice clears and refills it on
     * every switch.
     */
    private GraphicsOverlay overlay;
    /**
     * Starts at 0 until the radio group's first check in initView; every switch on it ignores
     * other values.
     */
    private int type; //1:雨量 2:水位 3:水质
    /**
     * The three maps are keyed by phone id, so a phone id repeated in a response keeps its last
     * entry. Their iteration order decides the order of list rows and of marker creation.
     */
    private Map<String, RainFall> rainFallMap = new ArrayMap<>();
    private Map<String, WaterLevel> waterLevelMap = new ArrayMap<>();
    private Map<String, WaterQuality> waterQualityMap = new ArrayMap<>();
    /**
     * The same list object the adapter was built with, so setMonitorDevices edits what the
     * ListView shows and callers must notify the adapter afterwards; clicked row positions index
     * into it.
     */
    private List<MonitorDevice> monitorDevices = new ArrayList<>();
    /**
     * Graphics are created once per phone id and reused across type switches and overlay clears,
     * so refreshSymbol can change a marker's symbol in place; entries are never removed.
     */
    private Map<String, Graphic> graphicMap = new ArrayMap<>();
    /**
     * Counts finished list responses, successful or not. The loading dialog is dismissed and the
     * overlay drawn only when the count reaches exactly 3.
     */
    private int loadCount = 0;
    /**
     * Shown in initDevices and dismissed once, when loadCount reaches 3.
     */
    private LoadingDialog dialog;
    private MonitorReceiver mReceiver;
    /**
     * Assigned in onCreate only after initView and initDevices have returned; its refresh is
     * stopped in onDestroy.
     */
    private DataManager dataManager;
    /**
     * Created in a field initializer during construction on the main thread, so myTimerRun runs on
     * the UI thread, where views may be touched.
     */
    private Handler timerHandler = new Handler();

    /**
     * Re-posts itself 5000 ms after each run, so from the first post in onCreate it repeats every
     * 5 seconds until onDestroy removes it. Each pass recolors the markers and asks the list to
     * rebind, which makes convert re-read the latest readings.
     */
    private Runnable myTimerRun = new Runnable() {
        public void run() {
            refreshSymbol();
            adapter.notifyDataSetChanged();
            timerHandler.postDelayed(this, 5000);
        }
    };

    /**
     * Only devices that have both a cached Graphic and a latest reading are touched; the others
     * keep their current symbol. Keys come from the selected type's map, so graphics of other
     * types, which are off the overlay, wait until their type is shown again.
     */
    private void refreshSymbol() {
        switch (type) {
            case 1:
                for (String key : rainFallMap.keySet()) {
                    RainFallData rainFallData = dataManager.getLastRainFallData(key);
                    Graphic g = graphicMap.get(key);
                    if (rainFallData != null && g != null) {
                        // The 24-hour total picks the icon band, e.g. a total of 25 gives
                        // rainfall3.
                        changeOverLaySymbol(g, getPictureMarkerSymbol(getDrawableIdByValue(type, rainFallData.getTotalrainfall())));
                    }
                }
                break;
            case 2:
                for (String key : waterLevelMap.keySet()) {
                    WaterLevelData waterLevelData = dataManager.getLastWaterLevelData(key);
                    Graphic g = graphicMap.get(key);
                    if (waterLevelData != null && g != null) {
                        // The current level picks the band, e.g. 120 gives waterlevel3.
                        changeOverLaySymbol(g, getPictureMarkerSymbol(getDrawableIdByValue(type, waterLevelData.getNowValue())));
                    }
                }
                break;
            case 3:
                for (String key : waterQualityMap.keySet()) {
                    WaterQualityData waterQualityData = dataManager.getLastWaterQualityData(key);
                    Graphic g = graphicMap.get(key);
                    if (waterQualityData != null && g != null) {
                        // pH uses the same 50/100/200 bands as water level, so a pH of 7 gives
                        // waterquality1.
                        changeOverLaySymbol(g, getPictureMarkerSymbol(getDrawableIdByValue(type, waterQualityData.getPH())));
                    }
                }
                break;
        }
    }

    /**
     * Binds each MonitorDevice row to item_monitor_device. convert looks up the latest reading for
     * the row's phone id under the current type and falls back to the level-one icon of that type
     * when DataManager has none.
     */
    private BaseListAdapter<MonitorDevice> adapter = new BaseListAdapter<MonitorDevice>(MapMonitorActivity.this, monitorDevices, R.layout.item_monitor_device) {
        @Override
        public void convert(ViewHolder holder, MonitorDevice item) {
            // A fixed label is prefixed to the phone id and to the address.
            holder.setTextView(R.id.phone, "卡号:" + item.getPhoneid());
            holder.setTextView(R.id.address, "地址:" + item.getAddress());
            switch (type) {
                case 1:
                    RainFallData rainFallData = dataManager.getLastRainFallData(item.getPhoneid());
                    if (rainFallData == null) {
                        LogUtils.debug(TAG, "rainFallData is null");
                        holder.setImageResource(R.id.image, R.drawable.rainfall1);
                    } else {
                        holder.setImageResource(R.id.image, getDrawableIdByValue(type, rainFallData.getTotalrainfall()));
                        LogUtils.debug(TAG, "total rainfall:" + rainFallData.getTotalrainfall());
                    }
                    break;
                case 2:
                    WaterLevelData waterLevelData = dataManager.getLastWaterLevelData(item.getPhoneid());
                    if (waterLevelData == null) {
                        holder.setImageResource(R.id.image, R.drawable.waterlevel1);
                    } else {
                        holder.setImageResource(R.id.image, getDrawableIdByValue(type, waterLevelData.getNowValue()));
                    }
                    break;
                case 3:
                    WaterQualityData waterQualityData = dataManager.getLastWaterQualityData(item.getPhoneid());
                    if (waterQualityData == null) {
                        holder.setImageResource(R.id.image, R.drawable.waterquality1);
                    } else {
                        holder.setImageResource(R.id.image, getDrawableIdByValue(type, waterQualityData.getPH()));
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monitor_activity);
        // Must run before initView, because it fills the @BindView fields that initView uses.
        ButterKnife.bind(this);
        initView();
        // Shows the dialog and starts the three list requests; their answers arrive later and are
        // counted in onQueryDone.
        initDevices();
        // Sends the company id stored in preferences as a decimal string, e.g. 42 is sent as "42".
        MonitorWebSocket.getWebSocket(this).send("" + ConfigManager.getInstance().getDSpUtils().getIntFromSP("company_id"));
        registerBroadcast();
        dataManager = DataManager.instance();
        // Paired with closeRefresh in onDestroy.
        dataManager.startRefresh();
        // A post with no delay runs the first pass on the next loop turn; later passes are
        // scheduled by the runnable itself.
        timerHandler.post(myTimerRun);

    }

    /**
     * Listens for the device_monitor action until onDestroy unregisters the receiver.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.galdano.water.action.device_monitor");
        mReceiver = new MonitorReceiver();
        registerReceiver(mReceiver, filter);
    }

    private void initView() {
        initTitle();
        initTianditu();
        // The overlay must be attached to the map view before any graphics are added, or added
        // markers would not be drawn.
        overlay = new GraphicsOverlay();
        mapview.getGraphicsOverlays().add(overlay);
        // Replaces the default listener with a subclass that also identifies tapped markers, while
        // still handing gestures to the default handling.
        mapview.setOnTouchListener(new MapViewOnTouchListener(this, mapview));

        findViewById(R.id.reduce).setOnClickListener(this);
        findViewById(R.id.enlarge).setOnClickListener(this);
        listView.setAdapter(adapter);
        // switch between rainfall, water level and water quality devices
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The drawer closes even when the already selected type is chosen again.
                slidingDrawer.close();
                switch (checkedId) {
                    case R.id.rainfall:
                        // Choosing the current type again returns here, before showDevice, so the
                        // overlay and the list are left as they are.
                        if (type == 1) {
                            return;
                        } else {
                            type = 1;
                        }
                        mark.setImageResource(R.drawable.rainfall_mark);
                        mark.setVisibility(View.VISIBLE);
                        setMonitorDevices(type);
                        break;
                    case R.id.water_lever:
                        if (type == 2) {
                            return;
                        } else {
                            type = 2;
                        }
                        mark.setImageResource(R.drawable.waterlevel_mark);
                        mark.setVisibility(View.VISIBLE);
                        setMonitorDevices(type);
                        break;
                    case R.id.water_quality:
                        if (type == 3) {
                            return;
                        } else {
                            type = 3;
                        }
                        // Water quality has no legend image, so the legend is hidden rather than
                        // replaced.
                        mark.setVisibility(View.GONE);
                        setMonitorDevices(type);
                        break;
                }
                // Runs for each real switch: it redraws the overlay for the new type and rebinds
                // the list that setMonitorDevices just rebuilt.
                showDevice();
                adapter.notifyDataSetChanged();
            }
        });
        // type starts at 0, so this check passes the same-type guard, fires the listener and sets
        // type 1. The maps are still empty here, so nothing is drawn until all three queries
        // have responded.
        radioGroup.check(R.id.rainfall);
        // The handle points up while the drawer is closed and down while it is open.
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                handle.setImageResource(R.drawable.group_up);
            }
        });
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                handle.setImageResource(R.drawable.group_down);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes monitorDevices because the adapter renders that same list.
                MonitorDevice md = monitorDevices.get(position);
                // Stored coordinates are millionths of a degree: 116397128 becomes 116.397128.
                double lng = md.getLng() / 1000000d;
                double lat = md.getLat() / 1000000d;
                Point point = new Point(lng, lat, SpatialReferences.getWgs84());
                showCallout(md.getPhoneid(), point);
                slidingDrawer.close();
            }
        });
    }

    /**
     * The three requests run side by side; each reply, success or failure, advances loadCount
     * through onQueryDone.
     */
    private void initDevices() {
        dialog = new LoadingDialog(this);
        dialog.show();
        queryDevice(1);
        queryDevice(2);
        queryDevice(3);
    }

    /**
     * Rebuilds the overlay for the current type: it removes all markers, hides any open callout,
     * then adds one Graphic per device, creating it and caching it in graphicMap on first use. New
     * graphics start with the level-one icon until refreshSymbol recolors them on its next pass.
     */
    private void showDevice() {
        clearOverlay();
        Callout callout = mapview.getCallout();
        callout.dismiss();
        switch (type) {
            case 1:
                for (String key : rainFallMap.keySet()) {
                    Graphic g = graphicMap.get(key);
                    if (g == null) {
                        g = intRainFallGraphic(rainFallMap.get(key));
                        graphicMap.put(key, g);
                    }
                    drawOverLay(g);
                }
                break;
            case 2:
                for (String key : waterLevelMap.keySet()) {
                    Graphic g = graphicMap.get(key);
                    if (g == null) {
                        g = intWaterLevelGraphic(waterLevelMap.get(key));
                        graphicMap.put(key, g);
                    }
                    drawOverLay(g);
                }
                break;
            case 3:
                for (String key : waterQualityMap.keySet()) {
                    Graphic g = graphicMap.get(key);
                    if (g == null) {
                        g = intWaterQualityGraphic(waterQualityMap.get(key));
                        graphicMap.put(key, g);
                    }
                    drawOverLay(g);
                }
                break;
        }
    }

    private void drawOverLay(Graphic graphic) {
        overlay.getGraphics().add(graphic);
    }

    private void changeOverLaySymbol(Graphic graphic, PictureMarkerSymbol symbol) {
        graphic.setSymbol(symbol);
    }

    /**
     * Places the marker at the stored position divided by 1,000,000, e.g. lat 39908692 becomes
     * 39.908692 degrees. The "phone" attribute is what the tap listener reads back to find the
     * device's readings.
     */
    private Graphic intRainFallGraphic(RainFall rainFall) {
        double lng = rainFall.getLng() / 1000000d;
        double lat = rainFall.getLat() / 1000000d;
        Point point = new Point(lng, lat, SpatialReferences.getWgs84());
        PictureMarkerSymbol pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.rainfall1);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", rainFall.getPhoneid());
        return new Graphic(point, map, pictureMarkerSymbol);
    }

    /**
     * Returns null for resource id 0, which getDrawableIdByValue yields for negative values, NaN,
     * or 0 outside rainfall. The 40 is passed through px2dp before becoming the symbol's height
     * and width.
     */
    private PictureMarkerSymbol getPictureMarkerSymbol(int r) {
        if (r == 0) {
            return null;
        }
        // The bitmap is decoded anew on every call; nothing is cached, so each refresh pass
        // decodes one per updated marker.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), r);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(drawable);
        pictureMarkerSymbol.setHeight(ConvertUtils.px2dp(40f));
        pictureMarkerSymbol.setWidth(ConvertUtils.px2dp(40f));
        return pictureMarkerSymbol;
    }

    /**
     * Same construction as the rainfall marker, starting with the waterlevel1 icon.
     */
    private Graphic intWaterLevelGraphic(WaterLevel waterLevel) {
        double lng = waterLevel.getLng() / 1000000d;
        double lat = waterLevel.getLat() / 1000000d;
        Point point = new Point(lng, lat, SpatialReferences.getWgs84());
        PictureMarkerSymbol pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.waterlevel1);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", waterLevel.getPhoneid());
        return new Graphic(point, map, pictureMarkerSymbol);
    }

    /**
     * Same construction as the rainfall marker, starting with the waterquality1 icon.
     */
    private Graphic intWaterQualityGraphic(WaterQuality waterQuality) {
        double lng = waterQuality.getLng() / 1000000d;
        double lat = waterQuality.getLat() / 1000000d;
        Point point = new Point(lng, lat, SpatialReferences.getWgs84());
        PictureMarkerSymbol pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.waterquality1);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", waterQuality.getPhoneid());
        return new Graphic(point, map, pictureMarkerSymbol);
    }

    private void clearOverlay() {
        overlay.getGraphics().clear();
    }

    /**
     * The back button finishes the activity through onClick.
     */
    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        title.setText("运行监控");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reduce:
                // A larger scale denominator shows more area: 1:120000 becomes 1:180000.
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 3 / 2);
                break;
            case R.id.enlarge:
                // A smaller scale denominator zooms in: 1:120000 becomes 1:80000.
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 2 / 3);
                break;
        }
    }

    /**
     * 显示天地图
     */
    private void initTianditu() {
        // The vector Mercator tiles form the base, and the Chinese annotation tiles are added
        // above them. initCenter then attaches the finished map to the view.
        WebTiledLayer tdtTMLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap basemap = new Basemap(tdtTMLayer);
        WebTiledLayer tdtTMTagLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        basemap.getBaseLayers().add(tdtTMTagLayer);
        final ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        initCenter(map);
    }

    private void initCenter(ArcGISMap map) {
        String lng = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        // parseDouble throws if the stored strings are not numeric, so "lng" and "lat" must be
        // stored in preferences before this screen opens.
        double lngDouble = Double.parseDouble(lng);
        double latDouble = Double.parseDouble(lat);
        Point point = new Point(lngDouble, latDouble, SpatialReferences.getWgs84());
        int level = 120000;
        // The viewpoint is a center plus a scale of 1:120000, used as the map's starting view.
        map.setInitialViewpoint(new Viewpoint(point, level));
        // The map is attached to the view only here, so the other setup steps in initView depend
        // on initTianditu having run first.
        mapview.setMap(map);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle: it resumes here and pauses in onPause.
        mapview.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapview.dispose();
        // Nulled after dispose so that late list responses reaching onQueryDone return early
        // instead of touching the disposed view or the dialog.
        mapview = null;
        MonitorWebSocket.closeWebSocket();
        // The receiver, timer, websocket and DataManager refresh started in onCreate are all
        // stopped here.
        unregisterReceiver(mReceiver);
        timerHandler.removeCallbacks(myTimerRun);
        dataManager.closeRefresh();
    }

    /**
     * Replaces the list contents with one MonitorDevice per entry of the chosen type's map,
     * copying the shared fields and tagging each with the type. The parameter, not the field,
     * picks the map. The adapter is not notified here; callers do that.
     */
    public void setMonitorDevices(int type) {
        monitorDevices.clear();
        switch (type) {
            case 1:
                for (RainFall rainFall : rainFallMap.values()) {
                    MonitorDevice md = new MonitorDevice();
                    md.setPhoneid(rainFall.getPhoneid());
                    md.setAddress(rainFall.getAddress());
                    md.setCompany_id(rainFall.getCompany_id());
                    md.setId(rainFall.getId());
                    md.setLat(rainFall.getLat());
                    md.setLng(rainFall.getLng());
                    md.setUpdate_time(rainFall.getUpdate_time());
                    md.setCreate_time(rainFall.getCreate_time());
                    md.setType(type);
                    monitorDevices.add(md);
                }
                break;
            case 2:
                for (WaterLevel waterLevel : waterLevelMap.values()) {
                    MonitorDevice md = new MonitorDevice();
                    md.setPhoneid(waterLevel.getPhoneid());
                    md.setAddress(waterLevel.getAddress());
                    md.setCompany_id(waterLevel.getCompany_id());
                    md.setId(waterLevel.getId());
                    md.setLat(waterLevel.getLat());
                    md.setLng(waterLevel.getLng());
                    md.setUpdate_time(waterLevel.getUpdate_time());
                    md.setCreate_time(waterLevel.getCreate_time());
                    md.setType(type);
                    monitorDevices.add(md);
                }
                break;
            case 3:
                for (WaterQuality waterQuality : waterQualityMap.values()) {
                    MonitorDevice md = new MonitorDevice();
                    md.setPhoneid(waterQuality.getPhoneid());
                    md.setAddress(waterQuality.getAddress());
                    md.setCompany_id(waterQuality.getCompany_id());
                    md.setId(waterQuality.getId());
                    md.setLat(waterQuality.getLat());
                    md.setLng(waterQuality.getLng());
                    md.setUpdate_time(waterQuality.getUpdate_time());
                    md.setCreate_time(waterQuality.getCreate_time());
                    md.setType(type);
                    monitorDevices.add(md);
                }
                break;
        }
    }

    /**
     * Builds a one-line label for the current type from DataManager's latest reading for the phone
     * id, or a no-data text when there is none. It then shows the label in the map's single
     * callout at the point, replacing any earlier content.
     */
    private void showCallout(String phone, Point point) {
        TextView v = new TextView(getApplicationContext());
        v.setTextColor(Color.BLACK);
        v.setSingleLine();//设置此属性可以令文字不换行
        switch (type) {
            case 1:
                RainFallData rainFallData = dataManager.getLastRainFallData(phone);
                if (rainFallData != null) {
                    // The rainfall label shows the 24-hour total in millimetres; the other two
                    // types show the raw current value.
                    v.setText("24h累计雨量:" + rainFallData.getTotalrainfall() + "mm");
                } else {
                    v.setText("实时雨量:" + "暂无数据");
                }
                break;
            case 2:
                WaterLevelData wld = dataManager.getLastWaterLevelData(phone);
                if (wld != null) {
                    v.setText("实时液位:" + wld.getNowValue());
                } else {
                    v.setText("实时液位:" + "暂无数据");
                }
                break;
            case 3:
                WaterQualityData wqd = dataManager.getLastWaterQualityData(phone);
                if (wqd != null) {
                    v.setText("实时PH值:" + wqd.getPH());
                } else {
                    v.setText("实时PH值:" + "暂无数据");
                }
                break;
        }
        Callout callout = mapview.getCallout();
        callout.setLocation(point);
        callout.setContent(v);
        callout.show(v, point);
        // The second argument is a scale, so the map recenters on the device and zooms to 1:5000.
        mapview.setViewpointCenterAsync(point, 5000);
    }

    /**
     * Expects a body of the form {"ret":1,"data":{"data":[...]}}. Any other ret is only logged,
     * and a JSONException is caught and logged; loadCount still advances in both cases and on
     * failure.
     */
    public void queryDevice(final int type) {
        // The stored login token is passed with every list request.
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        // A type other than 1 to 3 leaves the url null.
        String url = null;
        switch (type) {
            case 1:
                url = ConfigManager.getInstance().getDServer() + "/monitor/rainfall/list/";
                break;
            case 2:
                url = ConfigManager.getInstance().getDServer() + "/monitor/waterlevel/list/";
                break;
            case 3:
                url = ConfigManager.getInstance().getDServer() + "/monitor/waterquality/list/";
                break;
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The device array is nested as data.data and handed to Gson as a JSON
                        // string.
                        String result = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        switch (type) {
                            case 1:
                                List<RainFall> rainFalls = gson.fromJson(result, new TypeToken<List<RainFall>>() {
                                }.getType());
                                for (RainFall rainFall : rainFalls) {
                                    // A later device with the same phone id overwrites an earlier
                                    // one.
                                    rainFallMap.put(rainFall.getPhoneid(), rainFall);
                                }
                                // Only the rainfall branch rebuilds and rebinds the list, which
                                // matches the type the radio group selects at start; the water
                                // level and water quality lists are built when their type is
                                // chosen.
                                setMonitorDevices(type);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                                List<WaterLevel> waterLevels = gson.fromJson(result, new TypeToken<List<WaterLevel>>() {
                                }.getType());
                                for (WaterLevel waterLevel : waterLevels) {
                                    waterLevelMap.put(waterLevel.getPhoneid(), waterLevel);
                                }
                                break;
                            case 3:
                                List<WaterQuality> waterQualities = gson.fromJson(result, new TypeToken<List<WaterQuality>>() {
                                }.getType());
                                for (WaterQuality waterQuality : waterQualities) {
                                    waterQualityMap.put(waterQuality.getPhoneid(), waterQuality);
                                }
                                break;
                        }
                    } else {
                        LogUtils.debug(TAG, "ret:" + ret);
                    }
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "parse json Exception");
                }
                // Reached whether the body parsed, had another ret or raised a JSONException, so a
                // bad reply still counts toward the three.
                onQueryDone();
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
                onQueryDone();
            }
        }, url, token);
    }

    /**
     * loadCount is never reset, so the dismiss-and-draw step runs at most once. It draws whichever
     * type is selected at that moment, which differs from rainfall if the user switched types
     * while loading.
     */
    private void onQueryDone() {
        if (mapview == null) {
            return;
        }
        loadCount++;
        if (loadCount == 3) {
            dialog.dismiss();
            showDevice();
        }
    }

    /**
     * Maps a reading to one of four icons per type, using half-open ranges (low, high]. For
     * example, rainfall 15 gives rainfall2, rainfall 30 gives rainfall3, and water level 201 gives
     * waterlevel4. Rainfall of 0 gives rainfall1. Other values of 0 or less, NaN, or an unknown
     * type give 0.
     */
    private int getDrawableIdByValue(int type, double value) {
        int drawableId = 0;
        switch (type) {
            case 1://雨量 10 20 30
                // Only the rainfall bands include 0, so a dry reading of 0 still gets rainfall1.
                if (0 <= value && value <= 10) {
                    drawableId = R.drawable.rainfall1;
                } else if (10 < value && value <= 20) {
                    drawableId = R.drawable.rainfall2;
                } else if (20 < value && value <= 30) {
                    drawableId = R.drawable.rainfall3;
                } else if (30 < value) {
                    drawableId = R.drawable.rainfall4;
                }
                break;
            case 2://水位 50 100 200
                // Each band excludes its lower bound: 50 gives waterlevel1, while 50.5 gives
                // waterlevel2.
                if (0 < value && value <= 50) {
                    drawableId = R.drawable.waterlevel1;
                } else if (50 < value && value <= 100) {
                    drawableId = R.drawable.waterlevel2;
                } else if (100 < value && value <= 200) {
                    drawableId = R.drawable.waterlevel3;
                } else if (200 < value) {
                    drawableId = R.drawable.waterlevel4;
                }
                break;
            case 3://水质 50 100 200
                // pH readings fall almost entirely in the first band, e.g. 14 still gives
                // waterquality1.
                if (0 < value && value <= 50) {
                    drawableId = R.drawable.waterquality1;
                } else if (50 < value && value <= 100) {
                    drawableId = R.drawable.waterquality2;
                } else if (100 < value && value <= 200) {
                    drawableId = R.drawable.waterquality3;
                } else if (200 < value) {
                    drawableId = R.drawable.waterquality4;
                }
                break;
        }
        return drawableId;
    }

    /**
     * Extends the default map touch handling so that single taps also identify markers; mMapView
     * is the view passed to the parent constructor.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {

        MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LogUtils.debug(TAG, "点击地图");
            // Screen coordinates are truncated to whole pixels for the identify call.
            android.graphics.Point point = new android.graphics.Point((int) e.getX(), (int) e.getY());
            final ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphics =
                    mMapView.identifyGraphicsOverlayAsync(overlay, point, 10, false);
            identifyGraphics.addDoneListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        IdentifyGraphicsOverlayResult result = identifyGraphics.get();
                        List<Graphic> graphics = result.getGraphics();
                        int g = graphics.size();
                        // Every hit opens the same callout in turn, so when markers overlap the
                        // last graphic in the result is the one shown.
                        for (Graphic graphic : graphics) {
                            // The cast holds because every graphic on this overlay is built with a
                            // Point geometry.
                            Point point = (Point) graphic.getGeometry();
                            Map<String, Object> attrs = graphic.getAttributes();
                            String phone = (String) attrs.get("phone");
                            showCallout(phone, point);
                        }
                        // Logs only when nothing was hit, so the count printed is always 0.
                        if (graphics.isEmpty()) {
                            LogUtils.debug(TAG, "tapped on " + g + " Graphic");
                        }
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    } catch (ExecutionException e2) {
                        e2.printStackTrace();
                    }
                }
            });
            // Returning the parent's result keeps the default single-tap behaviour alongside the
            // identify.
            return super.onSingleTapConfirmed(e);
        }
    }
}
