/*
 * Draws a patrol's points, lines and areas on a Tianditu vector basemap in an ArcGIS map view,
 * then lets the user check in at patrol points. Check-in happens in one of two ways: automatically
 * when a GPS fix comes within 50 of a point, or by tapping near a point and confirming; both are
 * enabled only when the patrol status is 3. pointGraphicMap is filled while drawing and then
 * shared by the location listener, the tap listener and the handler. Network answers from
 * checkPiont and queryCheckedPoint reach the handler as Messages, and the handler swaps point
 * icons to the marked one. onCreate must run first, since every later step reads patrolInfo.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.SelectorDialog2;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.report.view.ReportDialog;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.PointUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatrolMapFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "PatrolMapFragment";
    /**
     * 签到失败
     */
    private static final int FAIL = -123;

    /**
     * 查询已签到点
     */
    private static final int QUERY_CHECKED_POINT_SUCESS = 125;

    /**
     * 签到成功
     */
    private static final int CHECK_SUCCESS = 124;
    /**
     * Bound in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;

    private MapView mapView;
    private PatrolInfo patrolInfo;
    /**
     * Created and attached to the map view only once, by initOverlay; it holds every drawn point,
     * line and area graphic.
     */
    private GraphicsOverlay overlay;
    /**
     * Taken from the map view in initLocationDisPlay; the "my location" button reads it and
     * onDestroyView stops it.
     */
    private LocationDisplay mLocationDisplay;
    /**
     * 存储巡检点以及对应的图标
     */
    private Map<Integer, Graphic> pointGraphicMap = new HashMap<>();

    /**
     * 已签到的巡检点
     */
    private List<Integer> checked_point_ids = new ArrayList<>();


    /**
     * Built without a Looper, so it runs on the thread that created the fragment. Network
     * callbacks post here, so graphics and toasts change only on that thread. An answer that comes
     * after the fragment has left its activity is dropped.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment is detached, getResources and getActivity are no longer usable, so
            // late answers stop here.
            if (!isAdded()) return;
            // The marked icon is loaded for every message because both success cases below need
            // it.
            InputStream in = getResources().openRawResource(R.drawable.ic_map_marked);
            BitmapDrawable drawable1 = new BitmapDrawable(in);
            PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(drawable1);
            switch (msg.what) {
                case FAIL:
                    // FAIL messages carry either a String text or null; an obj of any other type
                    // shows nothing.
                    if (msg.obj == null)
                        ToastUtils.showToast("失败");
                    else if (msg.obj instanceof String)
                        ToastUtils.showToast((String) msg.obj);
                    break;
                case CHECK_SUCCESS:
                    // obj is the id that checkPiont boxed into the message; the graphic already in
                    // the overlay gets its symbol replaced in place.
                    int point_id = (int) msg.obj;
                    //播放通知音提示签到成功
                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // getDefaultUri can give null when no default notification sound is set; the
                    // point is then still marked, only silently.
                    if (notification != null) {
                        Ringtone r = RingtoneManager.getRingtone(getActivity(), notification);
                        r.play();
                    }
                    pointGraphicMap.get(point_id).setSymbol(pictureMarkerSymbol);
                    break;
                case QUERY_CHECKED_POINT_SUCESS:
                    // The ids were appended by queryCheckedPoint's callback before it sent this
                    // message.
                    if (checked_point_ids.size() == 0)
                        break;
                    for (int point_id2 : checked_point_ids) {
                        if (pointGraphicMap.get(point_id2) == null)
                            return;
                        pointGraphicMap.get(point_id2).setSymbol(pictureMarkerSymbol);
                    }
                    break;
            }
        }
    };
    /**
     * GPS位置发生变化，同客户定位点作比较
     */
    private LocationDisplay.LocationChangedListener locationChangedListener = new LocationDisplay.LocationChangedListener() {
        @Override
        public void onLocationChanged(LocationDisplay.LocationChangedEvent locationChangedEvent) {
            // Registered only for status 3, see initLocationDisPlay.
            Point pt = locationChangedEvent.getLocation().getPosition();
            // Every drawn point is tested on each fix, and each one within range gets a check-in
            // post, so standing near a point sends one request per location update.
            for (int id : pointGraphicMap.keySet()) {
                Graphic point = pointGraphicMap.get(id);
                Point pt2 = (Point) point.getGeometry();
                // 50 is in whatever unit PointUtils.distanceOfTwoPoints returns for two WGS84
                // degree pairs.
                if (distance(pt, pt2) < 50) {
                    checkPiont(id);
                }
            }
        }
    };

    /**
     * Posts a check-in for the point with this id on the current patrol. On success (ret 1) the
     * point's icon changes to the marked one; else a FAIL toast shows.
     */
    private void checkPiont(final int id) {
        //使用post方法提交签到
        String url = ConfigManager.getInstance().getDServer() + "/public/patrol/point/check/";
        // The token is read from shared preferences on each call and passed to OkHttp with the
        // form fields.
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> paras = new HashMap<>();
        // Both ids go as decimal strings, e.g. point 7 on patrol 42 sends pointid "7" and publicid
        // "42".
        paras.put("pointid", id + "");
        paras.put("publicid", patrolInfo.getId() + "");
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String response) {
                // The message starts as a success and is replaced by a FAIL one when ret is not 1
                // or the body has no int "ret".
                Message msg = new Message();
                msg.what = CHECK_SUCCESS;
                msg.obj = id;
                // a check-in the server refuses is no success
                try {
                    int ret = new JSONObject(response).getInt("ret");
                    if (ret != 1) {
                        msg = MessageUtils.create("签到失败,ret:" + ret, FAIL);
                    }
                } catch (JSONException e) {
                    msg = MessageUtils.create("签到失败,JSONException", FAIL);
                }
                // Handing off to the handler keeps the icon change and the toast on the handler's
                // thread.
                handler.sendMessage(msg);
            }

            @Override
            public void fail(String errorMsg) {
                // The transport's error text is shown unchanged.
                Message msg = MessageUtils.create(errorMsg, FAIL);
                handler.sendMessage(msg);
            }
        }, url, token, paras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a PatrolInfo under "patrol"; without arguments getArguments is
        // null and this line throws.
        patrolInfo = getArguments().getParcelable("patrol");
    }

    private double distance(Point pt1, Point pt2) {
        // x is passed as longitude and y as latitude, so both points must be WGS84 degrees; the
        // tap listener converts from Mercator first for that reason.
        return PointUtils.distanceOfTwoPoints(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), PointUtils.GaussSphere.WGS84);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.patrol_fragment_map, container, false);
        // Binding happens before initView so bound views exist when the map is set up.
        unbinder = ButterKnife.bind(this, view);
        // initView creates the map and the location display; initOverlay needs mapView, so the
        // order matters.
        initView(view);
        initOverlay();
        return view;
    }

    private void initView(View v) {

        mapView = v.findViewById(R.id.mapview_map);
        // Only status 3 gets tap-to-check-in; the same status gates the automatic check-in in
        // initLocationDisPlay.
        if (patrolInfo.getStatus() == 3) {
            MyMapViewOnTouchListener myMapViewOnTouchListener = new MyMapViewOnTouchListener(getActivity(), mapView);
            mapView.setOnTouchListener(myMapViewOnTouchListener);
        }
        v.findViewById(R.id.my_loc_map).setOnClickListener(this);
        v.findViewById(R.id.enlarge).setOnClickListener(this);
        v.findViewById(R.id.reduce).setOnClickListener(this);
        ImageView report = v.findViewById(R.id.report);
        // For status 2 the report button is hidden and gets no listener.
        if (patrolInfo.getStatus() == 2)
            report.setVisibility(View.INVISIBLE);
        else
            report.setOnClickListener(this);
        initTianditu();
    }

    private void showReportDialog() {
        // The patrol id is handed to the dialog as a string.
        ReportDialog reportDialog = new ReportDialog(getActivity(), patrolInfo.getId() + "");
        reportDialog.show();
    }

    private void initOverlay() {
        if (overlay == null) {
            overlay = new GraphicsOverlay();
            mapView.getGraphicsOverlays().add(overlay);
        }
        // Types arrive as strings "1", "2" and "3"; any other type is not drawn.
        List<PatrolContent> contents = patrolInfo.getPatrolOrder().getContents();
        for (PatrolContent content : contents) {
            // 类型：1 点，2 线，3 面
            switch (content.getType()) {
                case "1":
                    drawPoint(content);
                    break;
                case "2":
                    drawLine(content);
                    break;
                case "3":
                    drawArea(content);
                    break;

            }
        }
        // The query runs after drawing so that the handler finds the graphics in pointGraphicMap.
        queryCheckedPoint();
    }

    private void drawArea(PatrolContent content) {
        // Every coordinate pair becomes a polygon vertex, in order.
        List<Point> points = formatCoordinate(content.getCoordinate());

        PointCollection pc = new PointCollection(points);
        Polygon area = new Polygon(pc);
        //设置线样式
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.rgb(0, 0, 128), 1);
        SimpleFillSymbol polygonSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, R.color.symbol_fill, lineSymbol);
        // The area gets a solid fill and a navy outline 1 wide.
        Graphic areaGraphic = new Graphic(area, polygonSymbol);

        overlay.getGraphics().add(areaGraphic);

    }


    private void drawLine(PatrolContent content) {
        List<Point> points = formatCoordinate(content.getCoordinate());

        PointCollection pc = new PointCollection(points);
        // The line runs through the pairs in the order they appear in the string.
        Polyline line = new Polyline(pc);

        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, Color.rgb(128, 0, 128), 4);

        Graphic lineGraphic = new Graphic(line, lineSymbol);


        overlay.getGraphics().add(lineGraphic);
    }

    private void drawPoint(PatrolContent content) {
        // The content id becomes the key that check-in and marking use.
        int id = content.getId();
        List<Point> points = formatCoordinate(content.getCoordinate());
        InputStream in = getResources().openRawResource(R.drawable.ic_map_unmarked);//这里将会涉及到一个内存泄漏问题，istream需要设置成成员变量，然后在onstory时close掉
        BitmapDrawable bd = new BitmapDrawable(in);
        PictureMarkerSymbol pointSymbol = new PictureMarkerSymbol(bd);
        // Only the first coordinate pair is used; an empty coordinate list throws here.
        Graphic pointGraphic = new Graphic(points.get(0), pointSymbol);
        overlay.getGraphics().add(pointGraphic);
        // A repeated id replaces the map entry; the earlier graphic stays drawn but is no longer
        // tracked.
        pointGraphicMap.put(id, pointGraphic);
    }


    /**
     * 将String类型的坐标转换成地图上的Point点
     */
    private List<Point> formatCoordinate(String coordinate) {
        List<Point> points = new ArrayList<>();
        // The string is treated as one flat list of numbers, e.g. "[[120150000,30280000]]" becomes
        // "120150000,30280000".
        coordinate = coordinate.replace("[", "").replace("]", "");
        String[] temp = coordinate.split(",");
        // Values are read in x,y pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // temp[i + 1].
        for (int i = 0; i < temp.length; i += 2) {
            // Stored values are degrees times 10^6, so 120150000 gives 120.15 and 30280000 gives
            // 30.28.
            double x = Double.parseDouble(temp[i]) / 1000000;
            double y = Double.parseDouble(temp[i + 1]) / 1000000;
            points.add(new Point(x, y, SpatialReferences.getWgs84()));
        }
        return points;
    }


    private void initTianditu() {
        //设置矢量底图
        WebTiledLayer webTiledLayer1 = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        Basemap basemap1 = new Basemap(webTiledLayer1);
        //设置标注
        WebTiledLayer webTiledLayer2 = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        // The Chinese annotation tiles are added after the vector base, so they draw on top of it.
        basemap1.getBaseLayers().add(webTiledLayer2);
        ArcGISMap arcGISMap = new ArcGISMap();
        arcGISMap.setBasemap(basemap1);
        // initCenter attaches the map to the view; the location display is started only after
        // that.
        initCenter(arcGISMap);
        initLocationDisPlay();
    }

    private void initCenter(ArcGISMap arcGISMap) {
        String lng = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String lat = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        // "lng" and "lat" must be in shared preferences as numbers; a missing or non-numeric value
        // makes parseDouble throw.
        double log = Double.parseDouble(lng);
        double lta = Double.parseDouble(lat);
        // The view opens centred there at scale 1:120000.
        arcGISMap.setInitialViewpoint(new Viewpoint(new Point(log, lta, SpatialReferences.getWgs84()), 120000));
        mapView.setMap(arcGISMap);
    }

    private void initLocationDisPlay() {
        mLocationDisplay = mapView.getLocationDisplay();
        // Auto-pan is off so the view does not follow the user; the "my location" button recentres
        // on demand.
        mLocationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        // Start is asynchronous, so getMapLocation stays null until the first fix arrives.
        mLocationDisplay.startAsync();
        if (patrolInfo.getStatus() == 3) {
            mLocationDisplay.addLocationChangedListener(locationChangedListener);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location updates stop before the map view that owns them is disposed.
        mLocationDisplay.stop();
        mapView.dispose();
        mapView = null;
        // The listener is removed only in the case where initLocationDisPlay added it.
        if (patrolInfo.getStatus() == 3)
            mLocationDisplay.removeLocationChangedListener(locationChangedListener);
    }

    @Override
    public void onClick(View view) {
        // The current scale is read once; only the zoom buttons use it.
        double scale = mapView.getMapScale();
        switch (view.getId()) {
            case R.id.my_loc_map:

                // This is null until the first fix, and then the toast below is shown instead.
                Point myLocation = mLocationDisplay.getMapLocation();
                if (myLocation == null) {
                    ToastUtils.showToast("暂未获取到定位");
                    break;
                }
                // Recentres on the user at scale 1:40000.
                mapView.setViewpointCenterAsync(myLocation, 40000);
                break;
            case R.id.enlarge:
                // A smaller scale number zooms in: 30000 becomes 20000.
                mapView.setViewpointScaleAsync(scale * 2 / 3);
                break;
            case R.id.reduce:
                // Zooms out: 30000 becomes 45000.
                mapView.setViewpointScaleAsync(scale * 3 / 2);
                break;
            case R.id.report:
                showReportDialog();
                break;
        }
    }

    /**
     * 单击地图时，若点击位置靠近巡检点，弹出手动签到对话框
     */
    class MyMapViewOnTouchListener extends DefaultMapViewOnTouchListener {

        public MyMapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Touch coordinates are floats and are rounded to whole screen pixels.
            android.graphics.Point screenPoint = new android.graphics.Point(Math.round(motionEvent.getX()),
                    Math.round(motionEvent.getY()));
            Point mapPoint = mMapView.screenToLocation(screenPoint);
            // screenToLocation gives coordinates in the map's Mercator reference; they are
            // converted to WGS84 degrees so they can be compared with the stored points.
            double[] result2 = ConvertUtils.mercator2WGS84(mapPoint.getX(), mapPoint.getY());
            Point result = new Point(result2[0], result2[1]);
            double scale = mapView.getMapScale();
            for (final int id : pointGraphicMap.keySet()) {
                Graphic point = pointGraphicMap.get(id);
                Point pt2 = (Point) point.getGeometry();
                // The tolerance grows with the scale: at 1:20000 it is 0.005 × 20000 = 100, so a
                // tap needs to be less precise when zoomed out.
                if (distance(result, pt2) < 0.005 * scale) {
                    final SelectorDialog2 dialog = new SelectorDialog2(getActivity());
                    dialog.setMessage("是否进行手动签到?");
                    dialog.setOnclickListener(new SelectorDialog2.OnDialogClickListener() {
                        @Override
                        public void yes() {
                            checkPiont(id);
                            dialog.dismiss();
                        }

                        @Override
                        public void no() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Only the first point found within range gets a dialog.
                    break;
                }
            }
            // Returning true consumes every single tap, whether or not it hit a point.
            return true;
        }
    }

    public void queryCheckedPoint() {
        String url = ConfigManager.getInstance().getDServer() + "/public/patrol/checkpoint/get";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> paras = new HashMap<>();
        paras.put("publicid", patrolInfo.getId() + "");
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 1 is taken as success; any other value becomes a FAIL toast.
                    if (ret == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is parsed again from its string form, and it must
                            // have an int "id".
                            JSONObject object = new JSONObject(jsonArray.get(i).toString());
                            int checkId = object.getInt("id");
                            // Ids are appended and never cleared, so a second query adds
                            // duplicates; marking the same point twice just sets the same icon
                            // again.
                            checked_point_ids.add(checkId);
                        }
                        // The message carries no data; the handler reads checked_point_ids
                        // directly.
                        handler.sendEmptyMessage(QUERY_CHECKED_POINT_SUCESS);
                    } else {
                        Message msg = MessageUtils.create("query checkedPoint fail,ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("query checkedPoint fail,JSONException", FAIL);
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void fail(String errorMsg) {
                // The prefix tells this failure apart from a check-in failure in the toast.
                Message msg = MessageUtils.create("已签到点查询:" + errorMsg, FAIL);
                handler.sendMessage(msg);

            }
        }, url, token, paras);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }

}
