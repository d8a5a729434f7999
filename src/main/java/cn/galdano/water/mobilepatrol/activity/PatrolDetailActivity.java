/*
 * Shows one patrol task as a map plus a draggable panel that lists its patrol points and shows its
 * timing, distance and completion. initView sets up the map, the panel and the list, initData
 * reads the task id and status from the launching Intent, and start asks the presenter for the
 * task summary and the point list. The presenter answers through loadTaskInfoSuccess and showData,
 * which read from the presenter's own lists. Tapping a list row opens the point screen with
 * request code 1, and a result of 1 repeats both loads. The first and last map markers offer a
 * check-in, and submit reports the task.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity2;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.gaode.MarkInfo;
import cn.galdano.water.location.Observer;
import cn.galdano.water.mobilepatrol.contract.TaskDetailContract;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.presenter.TaskDetailPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Serves as its own click listener, presenter view, location observer and map marker click
 * listener, so every callback lands on this one instance.
 */
public class PatrolDetailActivity extends BaseActivity2<TaskDetailPresenter> implements
        View.OnClickListener, TaskDetailContract.View, Observer, AMap.OnMarkerClickListener {

    private static final String TAG = "PatrolDetailActivity";
    ImageView back;
    DragUpDownLinearLayout dragLayout;
    MyRecyclerView recyclerView;
    TextView plantime_tv;
    TextView realtime_tv;
    TextView task_use_time;
    TextView taskdistance_tv;
    Button submit;
    TextView name_tv;
    RoundProgressBar roundProgressBar;
    MapView mMapView;
    private AMap aMap;

    /**
     * Read from the Intent with a default of 0, then passed to every presenter call and to the
     * point screen; submit and punchCard send it as text.
     */
    private int task_id;

    private BaseRecyclerViewAdapter<PatrolPointInfo> adapter;
    private Marker marker;
    private MyLocationStyle myLocationStyle;
    /**
     * Task status from the Intent: 3 hides the submit button, and the value is forwarded unchanged
     * to the point screen.
     */
    private int status = 0;
    private AMapLocationClient locationClient;
    private AMapLocationListener aMapLocationListener;

    boolean isDestroy = false;
    private PositionUtils.Point point;
    /**
     * Zoom level for the first camera animation in init; a second animation to zoom 18 is issued
     * straight after it.
     */
    private int levelMap = 10;

    /**
     * Wraps the car marker; it is created once in init and released in onDestroy after its move
     * listener is cleared.
     */
    private MovingPointOverlay smoothMarker;
    private Polyline mPolyline;
    /**
     * Holds every marker that showData and addPolylineInPlayGround add, so the next showData can
     * remove them all before redrawing; the car marker is never in it and stays on the map.
     */
    private final List<Marker> routeMarkers = new ArrayList<>();
    private UiSettings mUiSettings;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_task_detail_22;
    }

    @Override
    protected void initPresenter() {
        // initAdapter reads mPresenter.getDatas(), so the presenter must be created and attached
        // before initView runs.
        mPresenter = new TaskDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before init calls getMap; the
        // other lifecycle overrides forward pause, resume, save and destroy to it in the same way.
        mMapView.onCreate(savedInstanceState);
        init();
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        initDragLayout();
        // The adapter is built before the RecyclerView is set up because initRecyclerView hands
        // the adapter field to setAdapter; the other order would attach null.
        initAdapter();
        initRecyclerView();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Routes marker taps to onMarkerClick, which acts only on markers that carry a MarkInfo.
        aMap.setOnMarkerClickListener(this);

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        aMap.animateCamera(CameraUpdateFactory.zoomTo(levelMap));

        // Fixed starting view (zoom 18, tilt 30, bearing 0) that stays until showData fits the
        // camera to the loaded route.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(29.582, 113.530), 18f, 30, 0));
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        aMap.animateCamera(update);

        // The guard keeps the car marker and its overlay from being created twice if init runs
        // again.
        if (smoothMarker == null) {
            marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_car)).anchor(0.5f, 0.5f));
            smoothMarker = new MovingPointOverlay(aMap, marker);
        }
    }

    @Override
    public void initData() {
        // A missing extra gives 0 for both the task id and the status.
        task_id = getIntent().getIntExtra("task_id", 0);
        status = getIntent().getIntExtra("status", 0);
        // Hides submit for status 3; loadTaskInfoSuccess shows it again when the loaded task
        // reports status 2.
        if (status == 3) {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void start() {
        // Two separate requests; their results arrive through loadTaskInfoSuccess and showData, in
        // either order.
        mPresenter.loadTaskInfo(task_id);
        mPresenter.loadData(task_id);
    }

    private void initDragLayout() {
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean canScrollUp) {
                return false;
            }
        });
        dragLayout.setTopHeight(ScreenUtils.getStatusBarHeight());
        dragLayout.setLocation(2);
        dragLayout.setVisibility(View.VISIBLE);
        // The panel takes over the drag only when the list is already at its edge in the drag
        // direction: with canScrollUp true it returns true once the list cannot scroll further
        // toward its top. For example, a list resting at its first row gives
        // canScrollVertically(-1) false, so the result is true and the panel moves instead of the
        // list.
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean canScrollUp) {
                if (canScrollUp) {
                    LogUtils.debug(TAG, "-1:\u3000" + recyclerView.canScrollVertically(-1));
                    return !recyclerView.canScrollVertically(-1);
                } else {
                    LogUtils.debug(TAG, "1:\u3000" + recyclerView.canScrollVertically(1));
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
        // The adapter keeps the list object returned by getDatas, and showData only notifies it,
        // so the rows show whatever that list holds at that moment.
        adapter = new BaseRecyclerViewAdapter<PatrolPointInfo>(this, mPresenter.getDatas(),
                R.layout.item_patrol_point) {
            @Override
            public void bindView(ViewHolder holder, PatrolPointInfo obj) {
                holder.setTextView(R.id.one, obj.getName());
                ImageView imageView = (ImageView) holder.getItemView(R.id.status);
                // Status 1 shows the incomplete icon; any other value shows the complete icon.
                holder.setImageResource(R.id.status, obj.getStatus() == 1 ?
                        R.drawable.incomplete : R.drawable.complete);
            }

        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped point's name, status and id plus the task status and id;
                // request code 1 is the one onActivityResult checks.
                Intent intent = new Intent(PatrolDetailActivity.this, PatrolPointActivity.class);
                intent.putExtra("point_name",
                        mPresenter.getDatas().get(position).getName());
                intent.putExtra("point_status",
                        mPresenter.getDatas().get(position).getStatus());
                intent.putExtra("point_id",
                        mPresenter.getDatas().get(position).getPoint_id());
                intent.putExtra("status", status);
                intent.putExtra("task_id", task_id);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    private void initDialog() {
        // Copies the presenter's devices and surroundings index by index into new lists for the
        // selector dialog, whose item click does nothing.
        List<SurDeviceInfo.device> devices = new ArrayList<>();
        for (int i = 0; i < mPresenter.getDevices().size(); i++) {
            devices.add(i, mPresenter.getDevices().get(i));
        }
        List<SurDeviceInfo.Surrounding> sur = new ArrayList<>();
        for (int i = 0; i < mPresenter.getSurroundings().size(); i++) {
            sur.add(i, mPresenter.getSurroundings().get(i));
        }
        SelectorDialog5 dialog5 = new SelectorDialog5(getContext());
        dialog5.setStrings(devices, sur)
                .setOnclickListener(new SelectorDialog5.OnCloseClickListener() {
                    @Override
                    public void itemClick(String msg) {
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
            // Marks the screen as destroyed only when a MapView was present to destroy.
            isDestroy = true;
        }
        if (smoothMarker != null) {
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the back and submit views register this listener.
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
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("确定上报吗？")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // Submits only when the progress set from getComplete_percent is exactly
                        // 1, sending two empty strings and the task id as text; any other value,
                        // for example 0.5, shows the not-finished toast.
                        if (roundProgressBar.getProgress() == 1) {
                            mPresenter.submit("", "", task_id + "");
                        } else {
                            ToastUtils.showToast("任务还未完成");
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
        // Refreshes the list, removes every marker and the polyline from the previous call, then
        // redraws. Clearing first keeps repeated calls after onActivityResult from stacking
        // duplicate overlays.
        adapter.notifyDataSetChanged();
        List<PatrolPointInfo> datas = mPresenter.getDatas();
        for (Marker old : routeMarkers) {
            old.remove();
        }
        routeMarkers.clear();
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
        // The route and the start and end markers are drawn only when the list has at least
        // one point.
        if (!datas.isEmpty()) {
            addPolylineInPlayGround(datas);
        }
        // Each point marker carries a MarkInfo of type 1 holding its list index; with 3 points the
        // indices are 0, 1 and 2, and onMarkerClick matches 0 and 2 as start and end.
        for (int i = 0; i < datas.size(); i++) {
            LatLng latLng = new LatLng(datas.get(i).getLatitude(), datas.get(i).getLongitude(), false);
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(datas.get(i).getName())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.patrol_point))
                    .draggable(true));
            routeMarkers.add(marker);
            MarkInfo info = new MarkInfo();
            info.setType(1);
            info.setPosition(i);
            marker.setObject(info);
        }
    }

    /**
     * 绘制巡检路线及起止点
     */
    private void addPolylineInPlayGround(List<PatrolPointInfo> datas) {

        // Expects a non-empty list, since list.get(0) would throw on an empty one; showData guards
        // the call.
        List<LatLng> list = readLatLngs(datas);
        List<Integer> colorList = new ArrayList<>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
        int[] colors = new int[]{Color.argb(255, 0, 255, 0),
                Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};
        List<BitmapDescriptor> texture = new ArrayList<>();
        texture.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
        List<Integer> index = new ArrayList<Integer>();
        index.add(0);
        index.add(1);
        index.add(2);
        Random random = new Random();
        // Builds one random pick of the three colours and one texture entry per point, for example
        // 4 entries each for 4 points.
        for (int i = 0; i < list.size(); i++) {
            colorList.add(colors[random.nextInt(3)]);
            bitmapDescriptors.add(texture.get(0));
        }
        mPolyline = aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));

        // The bounds cover only the first and last point, padded by 100 px; with a single point
        // both corners are the same coordinate.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(list.get(0));
        builder.include(list.get(list.size() - 1));
        LatLng start = new LatLng(datas.get(0).getLatitude(), datas.get(0).getLongitude(), false);
        LatLng end = new LatLng(datas.get(datas.size() - 1).getLatitude(), datas.get(datas.size() - 1).getLongitude(), false);
        // Start and end markers get no MarkInfo, so onMarkerClick ignores them, and they go into
        // routeMarkers so the next showData removes them.
        routeMarkers.add(aMap.addMarker(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)).draggable(true)));
        routeMarkers.add(aMap.addMarker(new MarkerOptions().position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)).draggable(true)));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * 将巡检点转换成坐标点
     *
     * @param datas 巡检点列表
     * @return 坐标点列表
     */
    private List<LatLng> readLatLngs(List<PatrolPointInfo> datas) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Builds coordinates with the two-argument LatLng, while showData passes an extra
            // false when placing its markers.
            points.add(new LatLng(datas.get(i).getLatitude(), datas.get(i).getLongitude()));
        }
        return points;
    }

    @Override
    public void loadTaskInfoSuccess(PatrolTaskInfo patrolTaskInfo) {
        // A null result leaves every view as it was.
        if (patrolTaskInfo != null) {
            name_tv.setText(patrolTaskInfo.getName());
            // The planned time comes from the launching Intent's create_time extra, not from the
            // loaded task.
            plantime_tv.setText(String.format("计划开始时间:%s", getIntent().getStringExtra("create_time")));
            realtime_tv.setText(String.format("实际开始时间:%s", patrolTaskInfo.getReal_start_time()));
            // Distance is shown with one decimal in kilometres and hours with one decimal, for
            // example 3.25 shown as 3.3.
            taskdistance_tv.setText(String.format(Locale.CHINA, "任务距离:%.1fKM", patrolTaskInfo.getDistance()));
            task_use_time.setText(String.format(Locale.CHINA, "任务耗时:%.1f小时", TimeUtils.calculateTime(patrolTaskInfo.getReal_start_time())));
            LogUtils.debug(TAG, "info.getProgress():" + patrolTaskInfo.getProgress());
            // showDialog later compares this same progress value with 1 before submitting.
            roundProgressBar.setProgress(patrolTaskInfo.getComplete_percent());
            if (patrolTaskInfo.getStatus() == 2) {
                submit.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast("提交成功");
        // Result code 1 tells the caller to refresh; onBackPressed sends the same code, so the
        // caller gets 1 whether or not the task was submitted.
        setResult(1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a point screen opened with request code 1 and finished with result 1 reloads the
        // list and summary, which then redraw through showData and loadTaskInfoSuccess.
        if (requestCode == 1 && resultCode == 1) {
            mPresenter.loadData(task_id);
            mPresenter.loadTaskInfo(task_id);
        }
    }

    @Override
    public void setStatus(int status) {

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (null != aMap) {
            // Markers without a MarkInfo are the start, end and car markers.
            MarkInfo object = (MarkInfo) marker.getObject();
            // 起止点标记和车辆标记没有附带信息
            if (object == null) {
                return false;
            }
            // With a single point, index 0 is also size minus 1, so both the start and the end
            // check-in dialogs are shown for the same marker.
            if (object.getPosition() == 0) {
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setTitle("起始点打卡").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        punchCard(mPresenter.getDatas().get(0), point);
                    }
                }).show();
            }
            if (object.getPosition() == mPresenter.getDatas().size() - 1) {
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setTitle("终止点打卡").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        punchCard(mPresenter.getDatas().get(mPresenter.getDatas().size() - 1), point);
                    }
                }).show();
            }
        }
        // Returning false lets the map run its own handling of the tap as well.
        return false;
    }

    private void punchCard(PatrolPointInfo patrolPointInfo, PositionUtils.Point point) {
        // Sends only the task id and the chosen point's id, both as text, to the presenter.
        mPresenter.punchCard(task_id + "", patrolPointInfo.getPoint_id() + "");

    }
    @Override
    public void locationUpdate(Location location) {

    }

    @Override
    public void onBackPressed() {
        // Sets result 1 before the default back handling finishes the screen, so the caller
        // refreshes after a plain back press too.
        setResult(1);
        super.onBackPressed();
    }

}
