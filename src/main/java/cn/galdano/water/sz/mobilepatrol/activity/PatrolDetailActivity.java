/*
 * Shows one patrol task. The presenter loads its task info and its patrol points, the points are
 * listed in a drag-up panel, and they are drawn on an ArcGIS map over AMap vector tiles as markers
 * joined by coloured segments. The calls run in this order: initPresenter, initData (reads intent
 * extras, starts AMap location), initView (map, overlays, list) and start (asks the presenter for
 * data), and the presenter answers through showData, loadTaskInfoSuccess and submitSuccess. The
 * adapter, drawPoint and the map tap listener all work on the same list from
 * mPresenter.getDatas(). A tap near the first or last point offers a punch, which punchCard checks
 * against the latest location fix. The task can be submitted only once the progress bar is full.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import cn.galdano.water.mobilepatrol.activity.MyRecyclerView;
import cn.galdano.water.mobilepatrol.activity.DragUpDownLinearLayout;
import cn.galdano.water.mobilepatrol.activity.RoundProgressBar;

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
import cn.galdano.water.gaode.GaodeFactory;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.location.Observer;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mobilepatrol.contract.TaskDetailContract;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.sz.mobilepatrol.presenter.TaskDetailPresenter;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PointUtils;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.ScreenUtils;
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
import java.util.Objects;

/**
 * 巡查任务详情,展示点列表,地图上完成轨迹,点打卡/统计数据等
 */
public class PatrolDetailActivity extends BaseActivity<TaskDetailPresenter> implements View.OnClickListener, TaskDetailContract.View, Observer {
    private static final String TAG="PatrolDetailActivity";
    MyRecyclerView recyclerView;
    MapView mapview;
    private GraphicsOverlay lineOverlay;
    private GraphicsOverlay pointOverlay;
    /**
     * Read from the "task_id" intent extra, with 0 when it is absent. It is sent with every
     * presenter request and passed on to the point detail screen.
     */
    private int task_id;
    /**
     * Wraps the presenter's own point list rather than a copy, so after the presenter changes that
     * list, notifyDataSetChanged is enough to refresh the rows.
     */
    private BaseRecyclerViewAdapter<PatrolPointInfo2> adapter;
    ImageView back;
    Button submit;
    DragUpDownLinearLayout dragLayout;
    TextView name_tv;
    TextView plantime_tv;
    TextView realtime_tv;
    TextView taskdistance_tv;
    TextView task_use_time;
    RoundProgressBar roundProgressBar;
    //当前高德定位点
    private Point point;
    private AMapLocationListener aMapLocationListener;
    private AMapLocationClient locationClient;

    //流程任务状态
    private int status = 0;


    @Override
    public int setLayoutResource() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TaskDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Both extras default to 0 when missing, so status 0 keeps submit visible and punching
        // enabled.
        task_id = getIntent().getIntExtra("task_id", 0);
        status = getIntent().getIntExtra("status", 0);
        if (status == 3) {
            submit.setVisibility(View.GONE);
        }
        AMapLocationClientOption defaultOption = GaodeLocationAPI.getDefaultOption();
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(defaultOption);
        // The listener updates only the point field, on each fix it accepts. punchCard later reads
        // whatever fix arrived most recently, and punchCard refuses to punch until the first fix
        // has come in.
        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A fix with a non-zero error code is dropped, so point keeps its previous value,
                // or stays null if no fix has been accepted yet.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    return;
                }
                // AMap reports GCJ-02 coordinates. They are turned back into WGS84 here so
                // punchCard can compare this fix with the stored WGS84 patrol point.
                PositionUtils.Point point1 = PositionUtils.gcj02towgs84(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                point = new Point(point1.lng, point1.lat, SpatialReferences.getWgs84());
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
        // The overlays are created and added only once. The line overlay goes in first, so the
        // point markers are drawn above the segments.
        if (lineOverlay == null || pointOverlay == null) {
            lineOverlay = new GraphicsOverlay();
            pointOverlay = new GraphicsOverlay();
            mapview.getGraphicsOverlays().add(lineOverlay);
            mapview.getGraphicsOverlays().add(pointOverlay);
        }
        initDragLayout();
        // initAdapter reads mPresenter.getDatas(), so it relies on initPresenter having already
        // set mPresenter.
        initAdapter();
        initRecyclerView();

        MapViewOnTouchListener listener = new MapViewOnTouchListener(this, mapview);
        mapview.setOnTouchListener(listener);

    }

    @Override
    protected void start() {
        // Both requests take the same task id. The task info result reaches loadTaskInfoSuccess
        // and the point list result reaches showData.
        mPresenter.loadTaskInfo(task_id);
        mPresenter.loadData(task_id);
    }

    private void initDragLayout() {
        // This first callback is replaced by the one set below, so the second callback is the one
        // that takes effect.
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean isDown) {
                return false;
            }
        });
        dragLayout.setTopHeight(ScreenUtils.getStatusBarHeight());
        dragLayout.setLocation(2);
        dragLayout.setVisibility(View.VISIBLE);
        // The panel takes over a drag only when the list cannot scroll further in that direction.
        // A downward drag is taken only once the list is at its top, and an upward drag only once
        // the list is at its bottom. Otherwise the list scrolls itself.
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean isDown) {
                if (isDown) {
                    return !recyclerView.canScrollVertically(-1);
                } else {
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
        // Each row shows the point name and a status icon. Status 1 shows the incomplete icon, and
        // any other status shows the complete icon.
        adapter = new BaseRecyclerViewAdapter<PatrolPointInfo2>(this, mPresenter.getDatas(), R.layout.item_patrol_point) {
            @Override
            public void bindView(ViewHolder holder, PatrolPointInfo2 patrolPointInfo2) {
                holder.setTextView(R.id.one, patrolPointInfo2.getName());
                ImageView imageView = (ImageView) holder.getItemView(R.id.status);
                holder.setImageResource(R.id.status, patrolPointInfo2.getStatus() == 1 ? R.drawable.incomplete : R.drawable.complete);
            }
        };


        // Row clicks open the point screen with request code 1. onActivityResult reloads the task
        // when that screen returns result 1.
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PatrolDetailActivity.this, PatrolPointActivity2.class);
                intent.putExtra("point_name", mPresenter.getDatas().get(position).getName());
                intent.putExtra("point_status", mPresenter.getDatas().get(position).getStatus());
                intent.putExtra("point_id", mPresenter.getDatas().get(position).getPoint_id());
                intent.putExtra("task_id", task_id);
                intent.putExtra("task_status", status);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }


    private void initGaode() {

        WebTiledLayer webTiledLayer = GaodeFactory.createGaodeTiledLayer(GaodeFactory.LayerType.AMAP_VECTOR);
        final Basemap basemap = new Basemap(webTiledLayer);
        final ArcGISMap arcgisMap = new ArcGISMap();
        arcgisMap.setBasemap(basemap);
        initCenter(arcgisMap);
    }

    private void initCenter(ArcGISMap arcgisMap) {
        // The stored "lng" and "lat" strings must be parseable numbers, or Double.parseDouble
        // throws while the view is being built.
        double cent_lng = Double.parseDouble(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lng"));
        double cent_lat = Double.parseDouble(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("lat"));
        // The configured WGS84 centre is shifted to GCJ-02 so that it lines up with the AMap
        // tiles, while the point itself is still tagged with the WGS84 reference. The viewpoint
        // scale is 120000.
        PositionUtils.Point point1 = PositionUtils.wgs84togcj02(cent_lng, cent_lat);
        arcgisMap.setInitialViewpoint(new Viewpoint(new Point(point1.lng, point1.lat, SpatialReferences.getWgs84()), 120000));
        mapview.setMap(arcgisMap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.resume();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                showDialog();
                break;
        }
    }

    /**
     * The dialog checks progress only when the user confirms. If progress is not exactly 1, for
     * example 0.75, a toast is shown and nothing is sent.
     */
    private void showDialog() {
        new ConfirmDialog(this)
                .setTitle("确定上报吗？")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        if (roundProgressBar.getProgress() != 1f) {
                            ToastUtils.showToast("任务还未完成");
                        } else {
                            mPresenter.submit("", "", task_id + "");
                        }

                    }
                }).show();
    }

    @Override
    public void showData() {
        // The rows are refreshed here, and then drawPoint redraws the map from the same list.
        adapter.notifyDataSetChanged();
        drawPoint();
    }

    @Override
    public void loadTaskInfoSuccess(PatrolTaskInfo patrolTaskInfo) {
        if (patrolTaskInfo != null) {
            name_tv.setText(patrolTaskInfo.getName());
            plantime_tv.setText(String.format("计划开始时间:%s", getIntent().getStringExtra("create_time")));
            realtime_tv.setText(String.format("实际开始时间:%s", patrolTaskInfo.getReal_start_time()));
            taskdistance_tv.setText(String.format(Locale.CHINA, "任务距离:%.1fKM", patrolTaskInfo.getDistance()));
            task_use_time.setText(String.format(Locale.CHINA, "任务耗时:%.1f小时", TimeUtils.calculateTime(patrolTaskInfo.getReal_start_time())));
            LogUtils.debug(TAG, "info.getValue():" + patrolTaskInfo.getProgress());
            // The bar value comes from the complete percent field. showDialog allows a submit only
            // when this value is exactly 1.
            roundProgressBar.setProgress(patrolTaskInfo.getComplete_percent());
            // A task status of 2 makes the submit button visible, even after initData hid it for
            // status 3.
            if (patrolTaskInfo.getStatus() == 2) {
                submit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast("提交成功");
        // Result 1 is also set by onBackPressed, so the caller gets 1 both when the task is
        // submitted and when the user simply backs out.
        setResult(1);
        finish();
    }

    /**
     * drawPoint clears both overlays before redrawing, so calling it again does not stack
     * graphics.
     */
    private void drawPoint() {
        List<PatrolPointInfo2> buffer = mPresenter.getDatas();
        List<Point> buffer2 = new ArrayList<>();
        lineOverlay.getGraphics().clear();
        pointOverlay.getGraphics().clear();

        // The presenter's list is sorted in place by the natural ordering of PatrolPointInfo2.
        // That order sets how markers are joined, and it also decides which entries the tap
        // listener treats as the first and last points.
        Collections.sort(buffer);


        for (int i = 0; i < buffer.size(); i++) {
            PatrolPointInfo2 bean = buffer.get(i);
            // The stored coordinates are WGS84. They are shifted to GCJ-02 so they sit on the AMap
            // tiles, in the same way as in initCenter.
            PositionUtils.Point point = PositionUtils.wgs84togcj02(bean.getLongitude(), bean.getLatitude());
            Point point1 = new Point(point.lng, point.lat, SpatialReferences.getWgs84());
            PictureMarkerSymbol pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.patrol_point);
            Graphic graphic = new Graphic(point1, Objects.requireNonNull(pictureMarkerSymbol));
            pointOverlay.getGraphics().add(graphic);
            // Each point from the second one on is joined to the point before it. With n points
            // there are n minus 1 segments, so a single point gets a marker but no line.
            if (i > 0) {
                PatrolPointInfo2 pre_bean = buffer.get(i - 1);
                PositionUtils.Point point0 = PositionUtils.wgs84togcj02(pre_bean.getLongitude(), pre_bean.getLatitude());
                Point pre_point = new Point(point0.lng, point0.lat, SpatialReferences.getWgs84());
                PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
                pointCollection.add(pre_point);
                pointCollection.add(point1);
                Polyline polyline = new Polyline(pointCollection);
                // The colour depends on the status of the later point in the pair. If that point
                // has status 1, the one the list shows as incomplete, color19 is used; any other
                // status uses rightblue.
                SimpleLineSymbol SimpleLine = bean.getStatus() == 1 ? new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, getResources().getColor(R.color.color19), 4.0f) : new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, getResources().getColor(R.color.rightblue), 4.0f);
                Graphic polyLineGraphic = new Graphic(polyline, SimpleLine);
                lineOverlay.getGraphics().add(polyLineGraphic);

            }
            buffer2.add(point1);

        }
        // With no points the method returns before the viewpoint call, so the map keeps its
        // initial view.
        if (buffer2.size() == 0) {
            LogUtils.debug(TAG, "size is 0");
            return;
        }
        Polyline pts = new Polyline(new PointCollection(buffer2));
        // The view is fitted to a polyline through every marker, with 50 of padding around it.
        mapview.setViewpointGeometryAsync(pts, 50);

    }

    /**
     * A resource id of 0 returns null. drawPoint wraps this result in Objects.requireNonNull, so a
     * null here would throw there.
     */
    private PictureMarkerSymbol getPictureMarkerSymbol(int i) {
        if (i == 0)
            return null;
        PictureMarkerSymbol pictureMarkerSymbol = null;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), i);
        BitmapDrawable mDrawable = new BitmapDrawable(getResources(), bitmap);
        pictureMarkerSymbol = new PictureMarkerSymbol(mDrawable);
        // Width and height are both set from ConvertUtils.px2dp(40), so the icon's own pixel size
        // is not used.
        pictureMarkerSymbol.setHeight(ConvertUtils.px2dp(40));
        pictureMarkerSymbol.setWidth(ConvertUtils.px2dp(40));
        return pictureMarkerSymbol;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only request code 1 is handled, and only result 1 triggers a reload. Any other
                // result leaves the shown data unchanged.
                if (resultCode == 1) {
                    mPresenter.loadData(task_id);
                    mPresenter.loadTaskInfo(task_id);
                }
                break;

        }
    }

    /**
     * MapViewOnTouchListener turns a single tap into a possible punch at the first or last patrol
     * point. It keeps the default map gestures such as pan and zoom.
     */
    class MapViewOnTouchListener extends DefaultMapViewOnTouchListener {
        MapViewOnTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            android.graphics.Point graphics_point = new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY()));
            // The tap's map location is in Web Mercator coordinates of GCJ-02 positions. It is
            // first turned into degrees and then shifted back to WGS84, so it can be compared with
            // the stored point coordinates.
            com.esri.arcgisruntime.geometry.Point maplocationPoint = this.mMapView.screenToLocation(graphics_point);
            double[] position = ConvertUtils.mercator2WGS84(maplocationPoint.getX(), maplocationPoint.getY());
            PositionUtils.Point point = PositionUtils.gcj02towgs84(position[0], position[1]);
            double x = point.lng;
            double y = point.lat;
            List<PatrolPointInfo2> data = mPresenter.getDatas();
            // no patrol points loaded yet, nothing to punch
            if (data.isEmpty()) {
                return true;
            }
            PatrolPointInfo2 data1 = data.get(0);
            PatrolPointInfo2 data2 = data.get(data.size() - 1);
            double mapScale = this.mMapView.getMapScale();
            // The tolerance grows with the map scale. At scale 120000 the distance is 0.0012, so
            // isIn receives 0.0048 and 0.0012; zooming out makes the tolerance larger.
            double distance = mapScale / 100000000;
            // Only the first and last entries of the list can be punched: as the start point and
            // as the end point. A single point is only a start point. With two points that lie
            // close together, both checks can match and two dialogs open.
            boolean isIn = PositionUtils.isIn(x, y, data1.getLongitude(), data1.getLatitude(), 4 * distance, distance);
            boolean isEnd = data.size() > 1 && PositionUtils.isIn(x, y, data2.getLongitude(), data2.getLatitude(), 4 * distance, distance);
            // Punching is turned off for task status 3. The tap is still consumed.
            if (status != 3) {
                if (isIn) {
                    new ConfirmDialog(getContext())
                            .setTitle("起始点打卡")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    punchCard(data1);
                                }
                            })
                            .show();
                }
                if (isEnd) {
                    new ConfirmDialog(getContext())
                            .setTitle("终止点打卡")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    punchCard(data2);
                                }
                            })
                            .show();
                }
            }
            // Returning true marks every single tap as handled, including taps that hit neither
            // point.
            return true;
        }
    }

    private void punchCard(PatrolPointInfo2 info) {
        // With no accepted fix yet, the user is told to turn on the network or go outdoors, and no
        // request is sent.
        if (this.point == null) {
            ToastUtils.showToast("当前位置未定位,请打开网络或者到室外");
            return;
        }
        // Both points are WGS84 here. this.point comes from the location listener and info holds
        // the stored patrol point. A punch is sent only when they are less than 100 apart.
        double distance = PointUtils.distanceOfTwoPoints(this.point.getX(), this.point.getY(), info.getLongitude(), info.getLatitude(), PointUtils.GaussSphere.WGS84);
        if (distance < 100) {

            mPresenter.punchCard(task_id + "", info.getPoint_id() + "");

        } else {
            ToastUtils.showToast("不在范围内");
        }
    }

    @Override
    protected void onDestroy() {
        // The map is disposed first. After super.onDestroy the location listener is unregistered
        // before the client is stopped and destroyed, so no further fixes reach this activity.
        mapview.dispose();
        super.onDestroy();
        locationClient.unRegisterLocationListener(aMapLocationListener);
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    @Override
    public void locationUpdate(Location location) {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives result 1 on a back press.
        setResult(1);
        super.onBackPressed();
    }
}
