/*
 * Shows manhole covers both as markers on a Tianditu web-tiled map and as a paged list inside a
 * sliding drawer, filtered by a search box that matches either a phone id or an address. onCreate
 * runs initData, initView and initNet in that order. initNet sends two GET requests with the same
 * filter: a five-row page that fills rainList, and a single request for up to 2000 rows that fills
 * allRainList. Both success callbacks redraw every marker from allRainList, then post a message so
 * the handler refreshes the list or the page counter. The first full load may post one
 * notification, and tapping a marker or a row opens ManholeDetailActicity.
 */
package cn.galdano.water.manhole;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.manhole.entity.ManholeEntity;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch handles the back button, the search/cancel label, both paging buttons, the
 * add button and both zoom buttons, each dispatched by view id.
 */
public class ManholeCoverActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "ManholeCoverActivity";

    @BindView(R.id.et_status_tv)
    TextView et_status_tv;
    @BindView(R.id.search_ma)
    EditText search_ma;
    @BindView(R.id.recycleview_ma)
    RecyclerView recycleview_ma;

    @BindView(R.id.last_page_ma)
    TextView last_page_ma;
    @BindView(R.id.next_page_ma)
    TextView next_page_ma;
    @BindView(R.id.page_ma)
    TextView page_ma;
    @BindView(R.id.add_manhole)
    TextView add_manhole;

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.content_ma)
    LinearLayout content_ma;
    @BindView(R.id.handle_ma)
    ImageView handle_ma;

    @BindView(R.id.slidingDrawer)
    MSlidingDrawer slidingDrawer;

    @BindView(R.id.page_bottom)
    LinearLayout page_bottom;

    @BindView(R.id.blank_img)
    ImageView blank_img;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.title)
    TextView title;

    private ArcGISMap gisMap;
    private Basemap mBasemap;
    private GraphicsOverlay overlay;
    private ManholeAdapter adapter;
    /**
     * rainList holds only the current page and backs the adapter. allRainList holds the full
     * result and backs the markers, the page count and the notification. Each successful response
     * replaces its list outright instead of merging into it.
     */
    private List<ManholeEntity> rainList = new ArrayList<>();
    private List<ManholeEntity> allRainList = new ArrayList<>();
    /**
     * Codes for messages posted to handler. NODATA is sent when ret is not 1, but the handler does
     * nothing with it.
     */
    private final int HADDATA = 11111;
    private final int NODATA = 22222;
    private final int INITMAP = 33333;
    private final int INITPAGE = 44444;

    private final int ADDTYPE =1;

    /**
     * Sent as the limit on the paged query. INITPAGE divides by a literal 5, so the two values
     * must match for the counter to agree with the server's pages.
     */
    private final int EVERYPAGE = 5;
    /**
     * allPage stays 0 until the first INITPAGE message, so the counter text is only set once the
     * full query has answered.
     */
    private int currentPage = 1;
    private int allPage = 0;

    /**
     * Set once in initData to a value from 1 to 10. It picks the marker drawn with rainfall4 and
     * the allRainList entry named in the notification.
     */
    private int random = 0;
    private NotificationManager manager;

    /**
     * The full-query callback only notifies while this is 0 and then increments it, so each
     * activity instance posts at most one notification.
     */
    private int firstQquery=0;

    private ManholeManager manholeManager;
    /**
     * No Looper is passed, so the handler binds to the thread that creates the activity. Posted
     * messages run after the current callback returns.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HADDATA:
                    // An empty page hides the list and shows blank_img. Otherwise the new rainList
                    // is handed to the adapter and the adapter is attached again.
                    if (rainList.size() > 0) {
                        blank_img.setVisibility(View.GONE);
                        recycleview_ma.setVisibility(View.VISIBLE);
                        adapter.setData(ManholeCoverActivity.this,rainList);
                        recycleview_ma.setAdapter(adapter);
                    } else {
                        recycleview_ma.setVisibility(View.GONE);
                        blank_img.setVisibility(View.VISIBLE);
                    }
                    break;
                case NODATA:
                    break;
                case INITMAP:
                    gisMap.setBasemap(mBasemap);
                    initCenter(gisMap);
                    break;
                case INITPAGE:
                    // allPage is the ceiling of size/5, with at least 1. Examples: 12 rows gives
                    // 12%5=2, so 12/5+1=3; 10 rows gives 2; 0 to 5 rows give 1. The label then
                    // reads, for example, "1/3".
                    if (allRainList.size() > 5) {
                        if (allRainList.size() % 5 != 0) {
                            allPage = (allRainList.size() / 5) + 1;
                        } else {
                            allPage = allRainList.size() / 5;
                        }
                    } else {
                        allPage = 1;
                    }
                    page_ma.setText(currentPage + "/" + allPage);
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manhole_activity);
        // initView must run before initNet, because the response callbacks draw into overlay and
        // fill the adapter that initView creates.
        initData();
        initView();
        initNet();
    }

    protected void initData() {
        // Math.random() is in [0,1). Times 10 plus 1 gives [1,11), and the int cast truncates that
        // to 1..10, so index 0 is never picked.
        random = (int) (Math.random() * (10-1+1) + 1);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LogUtils.debug(TAG,"random:"+random);
    }

    protected void initView() {
        initview();
        initTianditu();
        initRecycle();
        // This single overlay is shared by showDevice, clearOverlay and drawOverLay, and it is the
        // overlay searched on a tap.
        overlay = new GraphicsOverlay();
        mapview.getGraphicsOverlays().add(overlay);
        mapview.setOnTouchListener(new MapViewOnTouchListener(this, mapview));
        search_ma.addTextChangedListener(textWatcher);
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        // The two drawer listeners swap the handle arrow, so it always points the way the drawer
        // will move next.
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                handle_ma.setImageResource(R.drawable.group_up);
            }
        });
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                handle_ma.setImageResource(R.drawable.group_down);
            }
        });
    }

    private void initview() {
        initTitle();

        et_status_tv.setOnClickListener(this);
        last_page_ma.setOnClickListener(this);
        next_page_ma.setOnClickListener(this);
        page_ma.setOnClickListener(this);
        add_manhole.setOnClickListener(this);

        // startRefresh here is paired with stopRefresh in onDestroy. The tap handler later looks
        // covers up in this same singleton by phone id.
        manholeManager = ManholeManager.getInstance();
        manholeManager.startRefresh();
    }

    private void initRecycle() {
        adapter = new ManholeAdapter();
        // position indexes rainList, the current page, not allRainList. The detail screen is
        // started before the drawer is closed.
        adapter.setManholeClickListener(new ManholeAdapter.ManholeClickListener() {
            @Override
            public void manholeListener(View view, int position) {
                Intent intent = new Intent(ManholeCoverActivity.this, ManholeDetailActicity.class);
                intent.putExtra("rail_data", (Parcelable) rainList.get(position));
                startActivity(intent);
                slidingDrawer.close();
            }
        });
        recycleview_ma.setLayoutManager(new LinearLayoutManager(this));
        recycleview_ma.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private void initTianditu() {
        // A vector base layer with a Chinese annotation layer stacked above it among the base
        // layers, so labels draw over the tiles.
        WebTiledLayer tiandiTuTiledLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        mBasemap = new Basemap(tiandiTuTiledLayer);
        WebTiledLayer tdtAnnoLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        mBasemap.getBaseLayers().add(tdtAnnoLayer);

        gisMap = new ArcGISMap();
        // mBasemap was just constructed, so this check always passes. Posting INITMAP defers
        // setBasemap and setMap to a later turn of the main loop.
        if (mBasemap != null) {
            handler.sendEmptyMessage(INITMAP);
        }
    }

    private void initCenter(ArcGISMap gisMap) {
        // The stored lng and lat must be decimal strings, because Double.parseDouble throws on
        // null or non-numeric text.
        String lng = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        double converLng = Double.parseDouble(lng);
        double converLat = Double.parseDouble(lat);
        Point point = new Point(converLng, converLat, SpatialReferences.getWgs84());
        // setMap is called last, so the map first appears at this point with a scale of 1:120000.
        Viewpoint viewpoint = new Viewpoint(point, 120000);
        gisMap.setInitialViewpoint(viewpoint);
        mapview.setMap(gisMap);
    }

    protected void initNet() {
        // Both requests carry the same filter. Their responses can arrive in either order.
        queryData(currentPage,""+search_ma.getText().toString());
        queryData(""+search_ma.getText().toString());
    }

    protected void initTitle(){
        findViewById(R.id.back).setOnClickListener(this);
        TextView viewById = findViewById(R.id.title);
        viewById.setText("井盖监控");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_manhole:
                // updateEditContent is left empty here. The dialog is shown first, then resized to
                // 80% width, then given ADDTYPE.
                AddManholeDialog addRainfallDialog=new AddManholeDialog(ManholeCoverActivity.this){
                    @Override
                    public void updateEditContent(ManholeEntity bean) {

                    }
                };
                addRainfallDialog.show();
                setDialogSize(addRainfallDialog);
                addRainfallDialog.setType(ADDTYPE);
                break;
            case R.id.et_status_tv:
                // Each search or cancel restarts at page 1. The label holds exactly one of the two
                // texts, so at most one branch runs.
                currentPage = 1;
                if (("" + et_status_tv.getText()).trim().equals("取消")) {
                    // Cancel closes the drawer and reloads both queries with an empty filter, but
                    // it leaves the typed text in search_ma.
                    slidingDrawer.close();
                    queryData(currentPage, "");
                    queryData("");
                }
                if (("" + et_status_tv.getText()).trim().equals("搜索")) {
                    queryData(currentPage, "" + search_ma.getText().toString());
                    queryData(""+search_ma.getText().toString());
                }
                break;
            case R.id.last_page_ma:
                // The label is updated before the response arrives. Only the paged query is
                // re-sent, because the filter and allRainList are unchanged.
                if (currentPage > 1) {
                    currentPage--;
                    page_ma.setText(currentPage + "/" + allPage);
                    queryData(currentPage, "" + search_ma.getText().toString());
                } else {
                    currentPage = 1;
                    ToastUtils.showToast("已经翻到头了");
                }
                break;
            case R.id.next_page_ma:
                // allPage stays 0 until INITPAGE arrives from the full query, and until then this
                // branch keeps currentPage at 1.
                if (currentPage < allPage) {
                    currentPage++;
                    page_ma.setText(currentPage + "/" + allPage);
                    queryData(currentPage, "" + search_ma.getText().toString());
                } else {
                    currentPage = Math.max(allPage, 1);
                    ToastUtils.showToast("已经翻到头了");
                }
                break;
            case R.id.reduce:
                // A larger scale denominator zooms out. For example, 120000*3/2 gives 180000,
                // while enlarge turns 120000 into 80000 and zooms in.
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 3 / 2d);
                break;
            case R.id.enlarge:
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 2 / 3d);
                break;
            default:
                break;
        }
    }
    public void setDialogSize(Dialog dialog) {
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Only the width changes. On a display 1080 px wide, the dialog becomes 864 px wide.
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
    }
    @Override
    public void onResume() {
        super.onResume();
        mapview.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.pause();
    }

    @Override
    public void onDestroy() {
        // The map is disposed before super.onDestroy, then the field is nulled. The response
        // callbacks check for null, so replies arriving after destroy are dropped.
        mapview.dispose();
        super.onDestroy();
        mapview = null;
        manholeManager.stopRefresh();
    }

    private void queryData(int cur, String region) {
        String stringFromSP = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        String url = "";
        // The filter decides the query key. "123" is sent as phoneid=123. "A3" and the empty
        // string both go through Uri.encode as address, the empty string giving address=.
        boolean number = isNumber(region);
        if (number) {
            url = ConfigManager.getInstance().getDServer() + "/wellcover/query?page=" + cur + "&limit=" + EVERYPAGE + "&phoneid=" + region;
        } else {
            url = ConfigManager.getInstance().getDServer() + "/wellcover/query?page=" + cur + "&limit=" + EVERYPAGE + "&address=" + Uri.encode(region);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                if (mapview == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    // ret 1 marks success. data.data is a JSON array read back as a string and
                    // parsed by Gson into a list that replaces rainList.
                    if (ret == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String datas = data.getString("data");
                        Gson gson = new Gson();
                        rainList = gson.fromJson(datas, new TypeToken<List<ManholeEntity>>() {
                        }.getType());
                        // showDevice draws from allRainList, not from this page, so a paged reply
                        // only redraws the markers already held.
                        showDevice();
                        handler.sendEmptyMessage(HADDATA);
                    } else {
                        handler.sendEmptyMessage(NODATA);
                    }
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "parse json Exception");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, stringFromSP);
    }

    private void queryData(String region) {
        String stringFromSP = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        boolean number = isNumber(region);
        LogUtils.debug(TAG, "isNumber:" + number);
        String url = "";
        if (number) {
            // Page 1 with limit 2000 returns the whole filtered set in one reply. allPage is
            // counted from this list on the client, so it reflects at most 2000 rows.
            url = ConfigManager.getInstance().getDServer() + "/wellcover/query?page=" + 1 + "&limit=" + 2000 + "&phoneid=" + region;
        } else {
            url = ConfigManager.getInstance().getDServer() + "/wellcover/query?page=" + 1 + "&limit=" + 2000 + "&address=" + Uri.encode(region);
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                if (mapview == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String datas = data.getString("data");
                        Gson gson = new Gson();
                        allRainList = gson.fromJson(datas, new TypeToken<List<ManholeEntity>>() {
                        }.getType());
                        // Markers are drawn before INITPAGE is posted, so the map updates even
                        // before the page counter does.
                        showDevice();
                        handler.sendEmptyMessage(INITPAGE);
                        // Notify once about the randomly picked manhole cover
                        if (firstQquery==0&&allRainList.size() > random) {
                            Intent intent = new Intent(ManholeCoverActivity.this, ManholeDetailActicity.class);
                            intent.putExtra("rail_data", (Parcelable) allRainList.get(random));
                            // The extra "displacement" lets the detail screen tell this launch
                            // apart from a row or marker tap. FLAG_UPDATE_CURRENT with request
                            // code 0 makes a later pending intent replace these extras.
                            intent.putExtra("displacement", "displacement");
                            PendingIntent pendingIntent = PendingIntent.getActivity(ManholeCoverActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notificationCompat = null;
                            notificationCompat = new Notification.Builder(ManholeCoverActivity.this)
                                    .setContentTitle("" + allRainList.get(random).getAddress() + "井盖发生位移")
                                    .setContentText("地址:" + allRainList.get(random).getAddress())
                                    .setSmallIcon(R.drawable.rainfall4)
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .build();
                            // ADDTYPE (1) is used as the notification id, so posting again with
                            // the same id replaces this notification.
                            manager.notify(ADDTYPE, notificationCompat);
                            firstQquery++;
                        }
                    } else {
                        handler.sendEmptyMessage(NODATA);
                    }
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "parse json Exception");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast("queryAllData:" + msg);
            }
        }, url, stringFromSP);
    }

    /**
     * The overlay and any open callout are cleared first, then one graphic is added per
     * allRainList row with its index. The index is what places the rainfall4 marker.
     */
    private void showDevice() {
        clearOverlay();
        mapview.getCallout().dismiss();
        for (int i = 0; i < allRainList.size(); i++) {
            ManholeEntity deviceEntity = allRainList.get(i);
            Graphic graphic = intRainFallGraphic(deviceEntity, i);
            drawOverLay(graphic);
        }
    }

    private void drawOverLay(Graphic graphic) {
        overlay.getGraphics().add(graphic);
    }

    private void clearOverlay() {
        overlay.getGraphics().clear();
    }

    private Graphic intRainFallGraphic(ManholeEntity deviceEntity, int i) {
        // Coordinates pass through string concatenation and then parseDouble. A null coordinate
        // becomes "null" and throws NumberFormatException.
        String lng = "" + deviceEntity.getLng();
        String lat = "" + deviceEntity.getLat();
        double converLng = Double.parseDouble(lng);
        double converLat = Double.parseDouble(lat);
        Point point = new Point(converLng, converLat, SpatialReferences.getWgs84());
        PictureMarkerSymbol pictureMarkerSymbol;
        // The cover at index random gets rainfall4. Other even indices get rainfall1 and other odd
        // indices get rainfall2.
        if (i==random){
            pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.rainfall4);
        }else{
            if (i%2==0){
                pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.rainfall1);
            }else{
                pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.rainfall2);
            }
        }

        // The "phone" attribute is the only data stored on the graphic, and the tap handler uses
        // it to look up the cover.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("phone", deviceEntity.getPhoneid());
        return new Graphic(point, attributes, pictureMarkerSymbol);
    }

    private PictureMarkerSymbol getPictureMarkerSymbol(int resource) {
        // A resource id of 0 yields null. Otherwise a new bitmap is decoded on every call, so each
        // marker gets its own symbol, sized 40 through ConvertUtils.px2dp.
        if (resource == 0) return null;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resource);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        PictureMarkerSymbol markerSymbol = new PictureMarkerSymbol((BitmapDrawable) drawable);
        markerSymbol.setHeight(ConvertUtils.px2dp(40));
        markerSymbol.setWidth(ConvertUtils.px2dp(40));
        return markerSymbol;
    }

    private boolean isNumber(String str) {
        if (str == null) {
            return false;
        }
        // matches() requires the whole string to be one or more ASCII digits. "0123" passes, while
        // "", "12 3" and "-5" fail, and null returns false early.
        Pattern p = Pattern.compile("[0-9]{1,}");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {

        MapViewOnTouchListener(Context c, MapView mapView) {
            super(c, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            android.graphics.Point screenPoint = new android.graphics.Point((int) e.getX(), (int) e.getY());
            double tolerance = 10;
            // Every graphic within 10 of the tap point is returned, not just the top one.
            ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphics =
                    mMapView.identifyGraphicsOverlayAsync(overlay, screenPoint, tolerance, false);
            identifyGraphics.addDoneListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        IdentifyGraphicsOverlayResult identifyGraphicsOverlayResult = identifyGraphics.get();
                        List<Graphic> graphic = identifyGraphicsOverlayResult.getGraphics();
                        int size = graphic.size();
                        // Each hit graphic starts its own detail screen, so overlapping markers
                        // open several. The cover comes from ManholeManager by phone id, not from
                        // allRainList.
                        for (Graphic g : graphic) {
                            Point geometry = (Point) g.getGeometry();
                            Map<String, Object> attributes = g.getAttributes();
                            String phone = (String) attributes.get("phone");
                            Intent mIntent = new Intent(ManholeCoverActivity.this, ManholeDetailActicity.class);
                            mIntent.putExtra("rail_data", ManholeManager.getInstance().getManhole(phone));
                            startActivity(mIntent);
                        }
                        if (graphic.isEmpty()) {
                            LogUtils.debug(TAG, "tapped on " + size + " Graphic");
                        }
                    } catch (InterruptedException | ExecutionException e1) {
                        e1.printStackTrace();
                    }
                }
            });
            // The default result is returned, so the map's standard single-tap handling still runs
            // after the identify is started.
            return super.onSingleTapConfirmed(e);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The label is set to the cancel text before each edit. afterTextChanged then switches
            // it to the search text if the box is not empty.
            et_status_tv.setText("取消");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The final label depends only on whether search_ma is empty, which is what the
            // et_status_tv click branches test.
            if (!TextUtils.isEmpty(search_ma.getText())) {
                et_status_tv.setText("搜索");
            } else {
                et_status_tv.setText("取消");
            }
        }
    };
}
