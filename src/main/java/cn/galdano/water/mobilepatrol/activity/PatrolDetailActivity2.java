/*
 * Shows one patrol task: header texts and a progress ring, a draggable list of its patrol points,
 * and a map with a marker per point joined by coloured segments. initData reads the task id and
 * status from the intent and starts a location client that keeps the latest fix in point, already
 * shifted to WGS84. initView builds the map, overlays, drag layout and list, then start asks the
 * presenter for task info and points, whose results come back through loadTaskInfoSuccess and
 * showData. Tapping the map near the first or last point opens a check-in dialog, and punchCard
 * compares the stored fix with that point before calling the presenter. Returning from a point
 * screen with result 1 reloads both.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.gaode.GaodeFactory;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.location.Observer;
import cn.galdano.water.mobilepatrol.contract.TaskDetailContract2;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.presenter.TaskDetailPresenter2;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PointUtils;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PatrolDetailActivity2 extends BaseActivity<TaskDetailPresenter2> implements View.OnClickListener, TaskDetailContract2.View, Observer {
    private final static String TAG = "PatrolDetailActivity";

    /**
     * Package-private, not private, because PatrolDetailActivity2_ViewBinding assigns these view
     * fields directly.
     */
    ImageView back;
    TextView name_tv;
    TextView plantime_tv;
    TextView realtime_tv;
    TextView taskdistance_tv;
    TextView task_use_time;
    MapView mapview;
    Button submit;
    MyRecyclerView recyclerView;
    RoundProgressBar roundProgressBar;
    DragUpDownLinearLayout dragLayout;

    private int task_id;//任务id
    private BaseRecyclerViewAdapter<PatrolPointInfo2> adapter; //巡检点位适配器
    /**
     * Holds the line segments between points, while pointOverlay holds the point markers.
     */
    private GraphicsOverlay graphicsOverlay;  //图形OverLayer
    private GraphicsOverlay pointOverlay;
    /**
     * Taken from the intent; the value 3 hides the submit button and stops the map tap from
     * opening check-in dialogs.
     */
    private int status = 0;//任务状态
    private AMapLocationClient locationClient;
    private AMapLocationListener aMapLocationListener;
    /**
     * Latest successful location fix in WGS84; stays null until the first fix arrives, and
     * punchCard refuses to check in while it is null.
     */
    private Point point;

    @Override
    protected void setStatusBar() {
        //沉浸式状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TaskDetailPresenter2();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

        // Both extras fall back to 0 when the intent does not carry them.
        task_id = getIntent().getIntExtra("task_id", 0);
        status = getIntent().getIntExtra("status", 0);
        // loadTaskInfoSuccess can make the button visible again when the loaded task has status 2.
        if (status == 3) {
            submit.setVisibility(View.GONE);
        }

        //定位
        AMapLocationClientOption defaultOption = GaodeLocationAPI.getDefaultOption();
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(defaultOption);
        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result or a non-zero error code is ignored, so point keeps the previous
                // fix.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    return;
                }
                // The location client reports GCJ-02 coordinates; shifting them to WGS84 lets
                // punchCard compare them with the points' stored WGS84 coordinates.
                PositionUtils.Point point1 = PositionUtils.gcj02towgs84(aMapLocation.getLongitude(),
                        aMapLocation.getLatitude());
                point = new Point(point1.lng, point1.lat, SpatialReferences.getWgs84());
                LogUtils.debug(TAG, point1.lng + "  " + point1.lat);

            }
        };

        locationClient.setLocationListener(aMapLocationListener);
        locationClient.startLocation();
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);

        initGaode();
        submit.setOnClickListener(this);
        // The overlays are created and added only when missing, so a second call does not stack
        // duplicate overlays on the map.
        if (graphicsOverlay == null || pointOverlay == null) {
            graphicsOverlay = new GraphicsOverlay();
            pointOverlay = new GraphicsOverlay();
            mapview.getGraphicsOverlays().add(graphicsOverlay);
            mapview.getGraphicsOverlays().add(pointOverlay);
        }

        initDragLayout();
        // initAdapter has to run before initRecyclerView, which hands the adapter field to the
        // list; in the other order the list would get null.
        initAdapter();
        initRecyclerView();

        DefaultMapViewOnTouchListener listener = new MapViewOnTouchListener(this, mapview);
        mapview.setOnTouchListener(listener);

    }


    @Override
    protected void start() {
        mPresenter.loadTaskInfo(task_id);
        mPresenter.loadData(task_id);
    }

    private void initDragLayout() {
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean upwardSlide) {
                return false;
            }
        });
        dragLayout.setTopHeight(ScreenUtils.getStatusBarHeight());
        dragLayout.setLocation(2);
        dragLayout.setVisibility(View.VISIBLE);
        // Replaces the callback set above. The layout takes an upward slide only when the list is
        // already at its top, and a downward slide only when it is at its bottom, so the list
        // scrolls first.
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean upwardSlide) {
                if (upwardSlide) {
                    LogUtils.debug(TAG, "-1:　" + recyclerView.canScrollVertically(-1));
                    return !recyclerView.canScrollVertically(-1);
                } else {
                    LogUtils.debug(TAG, "1:　" + recyclerView.canScrollVertically(1));
                    return !recyclerView.canScrollVertically(1);
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        // The adapter reads the presenter's own list, so showData only needs notifyDataSetChanged
        // after a reload.
        adapter = new BaseRecyclerViewAdapter<PatrolPointInfo2>(this, mPresenter.getDatas(), R.layout.item_patrol_point) {
            @Override
            public void bindView(BaseRecyclerViewAdapter<PatrolPointInfo2>.ViewHolder holder, PatrolPointInfo2 data) {
                holder.setTextView(R.id.one, data.getName());
                final ImageView _status = (ImageView) holder.getItemView(R.id.status);
                // Status 1 shows the incomplete icon; any other status shows the complete icon.
                holder.setImageResource(R.id.status, data.getStatus() == 1 ? R.drawable.incomplete : R.drawable.complete);

            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PatrolDetailActivity2.this, PatrolPointActivity3.class);
                intent.putExtra("point_name", mPresenter.getDatas().get(position).getName());
                intent.putExtra("point_status", mPresenter.getDatas().get(position).getStatus());
                intent.putExtra("point_id", mPresenter.getDatas().get(position).getPoint_id());
                intent.putExtra("status", status);
                intent.putExtra("task_id", task_id);
                // Request code 1; onActivityResult reloads task info and points when this screen
                // returns result code 1.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    private void initDialog() {
        // Copies the presenter's devices and surroundings into two untyped lists for the selector
        // dialog; choosing an item triggers no action.
        List list_1 = new ArrayList<>();
        int size1 = mPresenter.getDevices().size();
        for (int i = 0; i < size1; i++) {
            list_1.add(i, mPresenter.getDevices().get(i));
        }
        List list_2 = new ArrayList<>();
        int size2 = mPresenter.getSurroundings().size();
        for (int i = 0; i < size2; i++) {
            list_2.add(i, mPresenter.getSurroundings().get(i));
        }

        SelectorDialog5 selectorDialog = new SelectorDialog5(getContext());
        selectorDialog.setStrings(list_1, list_2).setOnclickListener(new SelectorDialog5.OnCloseClickListener() {
            @Override
            public void itemClick(String item) {

            }
        }).show();

    }

    private void initGaode() {
        // The vector tile layer becomes the basemap; initCenter then sets the start view and
        // attaches the map to mapview.
        WebTiledLayer webTiledLayer = GaodeFactory.createGaodeTiledLayer(GaodeFactory.LayerType.AMAP_VECTOR);
        Basemap basemap = new Basemap(webTiledLayer);

        ArcGISMap arcGISMap = new ArcGISMap();
        arcGISMap.setBasemap(basemap);
        initCenter(arcGISMap);

    }

    private void initCenter(ArcGISMap arcGISMap) {
        // The centre comes from stored "lng" and "lat" strings; a value that is not a number makes
        // parseDouble throw.
        double _lng = Double.parseDouble(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lng"));
        double _lat = Double.parseDouble(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lat"));
        // The stored centre is shifted from WGS84 to GCJ-02, the same shift drawPoint applies to
        // markers, so centre and markers line up; 120000 is the initial map scale.
        PositionUtils.Point point = PositionUtils.wgs84togcj02(_lng, _lat);
        Viewpoint viewpoint = new Viewpoint(new Point(point.lng, point.lat, SpatialReferences.getWgs84()), 120000);
        arcGISMap.setInitialViewpoint(viewpoint);
        mapview.setMap(arcGISMap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused and resumed along with the activity.
        mapview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.resume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        new ConfirmDialog(this).setTitle("确定上报吗？").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                // Reporting goes ahead only when the ring's progress is exactly 1, the value
                // loadTaskInfoSuccess sets from the task's complete percent; otherwise a toast
                // says the task is unfinished.
                if (roundProgressBar.getProgress() != 1) {
                    ToastUtils.showToast("任务还未完成");
                } else {
                    // The first two arguments are sent as empty strings; only the task id is
                    // filled in.
                    mPresenter.submit("", "", "" + task_id);
                }
            }
        }).show();
    }

    @Override
    public void showDeviceAndSurInfo() {
        initDialog();
    }

    @Override
    public void showData() {
        adapter.notifyDataSetChanged();
        drawPoint();
    }

    @Override
    public void loadTaskInfoSuccess(PatrolTaskInfo data) {
        if (data != null) {
            name_tv.setText(data.getName());
            // The planned time comes from the intent extra "create_time", not from the loaded
            // task.
            plantime_tv.setText(String.format("计划开始时间:%s", getIntent().getStringExtra("create_time")));
            realtime_tv.setText(String.format("实际开始时间:%s", data.getReal_start_time()));
            taskdistance_tv.setText(String.format(Locale.CHINA, "任务距离:%.1fKM", data.getDistance()));
            // Elapsed hours are worked out from the real start time, shown with one decimal.
            task_use_time.setText(String.format(Locale.CHINA, "任务耗时:%.1f小时", TimeUtils.calculateTime(data.getReal_start_time())));

            LogUtils.debug(TAG, "info.getProgress():" + data.getProgress());
            roundProgressBar.setProgress(data.getComplete_percent());
            // Status 2 shows the submit button even when the intent status 3 hid it in initData.
            if (data.getStatus() == 2) {
                submit.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast("提交成功");
        // Result 1 is also what onBackPressed returns.
        setResult(1);
        finish();
    }

    private void drawPoint() {
        // Both overlays are cleared first, so each showData redraw replaces the graphics instead
        // of adding to them.
        graphicsOverlay.getGraphics().clear();
        pointOverlay.getGraphics().clear();
        List<Point> points = new ArrayList<>();


        List<PatrolPointInfo2> datas = mPresenter.getDatas();
        // Sorts the presenter's list in place by PatrolPointInfo2's natural order; the adapter and
        // the tap listener read the same list, so "first" and "last" there mean first and last in
        // this order.
        Collections.sort(datas);

        for (int i = 0; i < datas.size(); i++) {
            PatrolPointInfo2 info = datas.get(i);
            // Each stored WGS84 position is shifted to GCJ-02 before drawing, matching the centre
            // set in initCenter.
            PositionUtils.Point pointCenter = PositionUtils.wgs84togcj02(info.getLongitude(),
                    info.getLatitude());
            Point center = new Point(pointCenter.lng, pointCenter.lat, SpatialReferences.getWgs84());

            PictureMarkerSymbol pms = getPictureMarkerSymbol(R.drawable.patrol_point);
            Graphic g = new Graphic(center, pms);
            pointOverlay.getGraphics().add(g);//点

            // Every point after the first adds one segment from the previous point, so three
            // points give three markers and two segments.
            if (i > 0) {
                PatrolPointInfo2 info_pre = datas.get(i - 1);
                PositionUtils.Point pre_Point = PositionUtils.wgs84togcj02(info_pre.getLongitude(),
                        info_pre.getLatitude());
                Point pre = new Point(pre_Point.lng, pre_Point.lat, SpatialReferences.getWgs84());

                PointCollection polylinePoints = new PointCollection(SpatialReferences.getWgs84());
                polylinePoints.add(pre);
                polylinePoints.add(center);

                Polyline polyline = new Polyline(polylinePoints);
                // line color depends on the status of the end point
                SimpleLineSymbol polygonOutline = info.getStatus() == 1 ? new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, getResources().getColor(R.color.color19), 4) :
                        new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, getResources().getColor(R.color.rightblue), 4);

                // apply the symbol to the line segment
                Graphic g_line = new Graphic(polyline, polygonOutline);
                graphicsOverlay.getGraphics().add(g_line);//线
            }

            points.add(center);
        }
        // With no points the view is left as it is; otherwise it is fitted to a polyline through
        // every point with 50 of padding.
        if (points.size() == 0) {
            LogUtils.debug(TAG, "size is 0");
            return;
        }
        Polyline polyline = new Polyline(new PointCollection(points));
        mapview.setViewpointGeometryAsync(polyline, 50);

    }


    private PictureMarkerSymbol getPictureMarkerSymbol(int line_id) {
        // A resource id of 0 gives null; any other id is decoded into a bitmap and sized 40 by 40
        // after ConvertUtils.px2dp.
        if (line_id == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), line_id);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(bitmapDrawable);
        pictureMarkerSymbol.setHeight(ConvertUtils.px2dp(40f));
        pictureMarkerSymbol.setWidth(ConvertUtils.px2dp(40f));
        return pictureMarkerSymbol;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the point screen (request 1) with result 1 reloads points and task
        // info.
        if (requestCode == 1 && resultCode == 1) {
            mPresenter.loadData(task_id);
            mPresenter.loadTaskInfo(task_id);
        }
    }

    @Override
    public void locationUpdate(Location location) {

    }

    @Override
    public void setStatus(int status) {

    }

    //打卡
    private void punchCard(PatrolPointInfo2 info) {
        if (point == null) {
            ToastUtils.showToast("当前位置未定位,请打开网络或者到室外");
            return;
        }
        // Compares the last device fix with the stored WGS84 position of the patrol point.
        double distance = PointUtils.distanceOfTwoPoints(point.getX(), point.getY(),
                info.getLongitude(), info.getLatitude(), PointUtils.GaussSphere.WGS84);
        // Checks in only when the distance from the last fix is below 100, in the unit
        // distanceOfTwoPoints returns; otherwise a toast says the user is out of range.
        if (distance < 100) {
            mPresenter.punchCard(task_id + "", info.getPoint_id() + "");
        } else {
            ToastUtils.showToast("不在范围内");
        }

    }

    @Override
    protected void onDestroy() {
        // The map is disposed, then the location listener is removed and the client stopped and
        // destroyed so no more fixes arrive.
        mapview.dispose();
        super.onDestroy();
        locationClient.unRegisterLocationListener(aMapLocationListener);
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {
        MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The tap goes from screen pixels to a map location, then from Mercator to longitude
            // and latitude, then from GCJ-02 back to WGS84, undoing the shift drawPoint applied so
            // it can be compared with stored coordinates.
            android.graphics.Point screenPoint = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
            Point mapPoint = mMapView.screenToLocation(screenPoint);
            double[] doubles = ConvertUtils.mercator2WGS84(mapPoint.getX(), mapPoint.getY());
            PositionUtils.Point pointCenter = PositionUtils.gcj02towgs84(doubles[0], doubles[1]);

            double lng1 = pointCenter.lng;
            double lat1 = pointCenter.lat;
            List<PatrolPointInfo2> datas = mPresenter.getDatas();
            if (datas.isEmpty()) {
                return true;
            }
            PatrolPointInfo2 info_0 = datas.get(0);
            PatrolPointInfo2 info_last = datas.get(datas.size() - 1);

            // The tap tolerance grows with the map scale: at scale 1,000,000 distance is 0.01, and
            // isIn gets 0.04 and 0.01 as its two limits.
            double distance = mMapView.getMapScale() / 100000000;

            boolean isIn = PositionUtils.isIn(lng1, lat1, info_0.getLongitude(), info_0.getLatitude(), 4 * distance, distance);
            // The last point is tested only when there are at least two points.
            boolean isIn_last = datas.size() > 1 && PositionUtils.isIn(lng1, lat1, info_last.getLongitude(), info_last.getLatitude(), 4 * distance, distance);
            // Only the first and last points can be punched; a single point is only the start. If
            // a tap is near both of two points, both dialogs open.
            if (status != 3) {
                if (isIn) {
                    //起始点打卡
                    new ConfirmDialog(getContext()).setTitle("起始点打卡").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            punchCard(info_0);
                        }
                    }).show();

                }
                if (isIn_last) {
                    //终止点打卡
                    new ConfirmDialog(getContext()).setTitle("终止点打卡").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            punchCard(info_last);
                        }
                    }).show();
                }
            }


            // The tap is always reported as handled, even with no points or no dialog.
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns result 1 to the caller on back as well, not only after a successful submit.
        setResult(1);
        super.onBackPressed();
    }
}
