/*
 * Shows one in-progress patrol work order: it loads the order by the id passed in the intent,
 * fills a header, progress ring and facility list, and draws the facilities on an AMap map as a
 * textured route with start and end markers. The presenter fetches the order and hands it to
 * success, which stores it in data and pregress. The click handlers and the list's item clicks
 * later read those fields, so they rely on a load having finished. While location permission is
 * held, each location fix is sent to the server through checkPosition and moves a car marker. The
 * MapView's lifecycle is forwarded from the activity's own callbacks.
 */
package cn.galdano.water.fz.function.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.adapter.DetailPatrolAdapter;
import cn.galdano.water.mobilepatrol.activity.DragUpDownLinearLayout;
import cn.galdano.water.mobilepatrol.activity.RoundProgressBar;
import cn.galdano.water.function.contract.DetailPatrolContract;
import cn.galdano.water.function.dialog.ReceptPatrolCardDialog;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.presenter.DetailPatrolPresenter;
import cn.galdano.water.gaode.base.BaseActivityWithState;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocation;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 巡查巡查工单执行中详情界面
 */
public class OnGoingDetailActivity extends BaseActivityWithState<DetailPatrolPresenter> implements View.OnClickListener, DetailPatrolContract.View, AMap.OnMarkerClickListener {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.plantime_tv)
    TextView plantime_tv;
    @BindView(R.id.taskdistance_tv)
    TextView taskdistance_tv;
    @BindView(R.id.Approval_tv)
    TextView Approval_tv;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.drag_up_down_ll)
    DragUpDownLinearLayout dragLayout;
    @BindView(R.id.all_screen_tv)
    TextView all_screen_tv;
    @BindView(R.id.post_check_tv)
    TextView post_check_tv;
    @BindView(R.id.collect_patrol_tv)
    ImageView collect_patrol_tv;
    @BindView(R.id.status_bar)
    FrameLayout status_bar;

    private static String TAG = OnGoingDetailActivity.class.getSimpleName();
    private DetailPatrolAdapter adapter;
    /**
     * Work order id from the intent extra "list_data_id"; when it is empty no order is requested
     * and submitting is refused.
     */
    private String id;
    /**
     * True while the map fills the whole screen height with the panel and submit button hidden;
     * each click on all_screen_tv flips it.
     */
    private boolean isAllScreen;
    /**
     * Progress text of the loaded order, such as "75%"; submitting is allowed only when it equals
     * exactly "100%".
     */
    private String pregress;
    private DetailPatrolWorkInfo data;
    /**
     * Layout params of the map view, fetched again and rewritten on every setScreenHeigh call.
     */
    private ViewGroup.LayoutParams lp;
    // 添加的图标 这用来装实时运动的车辆
    private Marker marker;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;
    /**
     * Initial zoom; the fixed camera position applied right after it uses zoom 18.
     */
    private int levelMap = 15;
    /**
     * Moves the car marker to each location fix; created once in initGaode and destroyed in
     * onDestroy.
     */
    private MovingPointOverlay smoothMarker;
    /**
     * Latest route line added by addPolylineInPlayGround.
     */
    private Polyline mPolyline;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_ongoing_detail_fz;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DetailPatrolPresenter();
        // Hands this activity to the presenter so it can report results through the
        // DetailPatrolContract.View methods implemented below.
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("list_data_id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // The MapView must get onCreate with the saved state before its map is used; initGaode,
        // called at the end of this method, reads that map.
        mMapView.onCreate(savedInstanceState);
        all_screen_tv.setOnClickListener(this);
        post_check_tv.setOnClickListener(this);
        collect_patrol_tv.setOnClickListener(this);
        // The map starts at one third of the screen height, e.g. a 1920-pixel screen gives a
        // 640-pixel map.
        setScreenHeigh(3);
        if (!TextUtils.isEmpty(id))
            mPresenter.getPatrolCard(id);
        roundProgressBar.setMax(100);
        roundProgressBar.setRoundWidth(16);
        initRecyclerView();
        initDragLayout();
        initGaode();
    }

    //初始化高德地图，被调用于initView()
    private void initGaode() {
        // The map is fetched once and kept, so a repeated call reuses the same instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setOnMarkerClickListener(this);//点击事件
        //放缩比例
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        // The zoom is followed by a fixed camera position with zoom 18, a 30-degree tilt and
        // bearing 0; success later recenters on the first facility.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(levelMap));
        CameraUpdate mUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(26.03849907, 119.3420838), 18, 30, 0));
        //地图以定位为显示中心
        myLocationStyle = new MyLocationStyle();
        //连续定位、只定位一次、不定位并且将视角移动到地图中心点
        myLocationStyle.myLocationType(1);
        aMap.animateCamera(mUpdate);
        // The car marker, anchored at its center, is created only once; the overlay then moves it
        // with each fix.
        if (smoothMarker == null) {
            // 初始化 显示的小车图标
            marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_car))
                    .anchor(0.5f, 0.5f));
            smoothMarker = new MovingPointOverlay(aMap, marker);
        }
        boolean hasCoarsePermission = PermissionUtils.checkPermission(getContext(), permission.ACCESS_COARSE_LOCATION);
        boolean hasFinePermission = PermissionUtils.checkPermission(getContext(), permission.ACCESS_FINE_LOCATION);
        // Location starts only when both coarse and fine permission are granted; otherwise
        // permission is requested and this path does not start location.
        if (hasFinePermission && hasCoarsePermission) {
            initGaoDeLocation();
        } else
            PermissionUtils.requestGpsPermission(this);
    }

    //初始化定位，被调用于initGaode()
    private void initGaoDeLocation() {
        GaodeLocationAPI.getInstance().initLocation(false, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 is AMap's success code; any other value only shows the library's
                // error text, and neither the server nor the marker is updated.
                if (aMapLocation.getErrorCode() == 0) {
                    // checkPosition takes longitude first and latitude second, while LatLng takes
                    // latitude first.
                    checkPosition(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude(), false);
                    ToastUtils.showToast(latLng.toString());
                    smoothMarker.setPosition(latLng);
                } else
                    ToastUtils.showToast(aMapLocation.getErrorInfo());
            }
        });
    }

    /**
     * Sets the map height to the screen height divided by proportion: 3 for the normal split view,
     * 1 for full screen.
     */
    private void setScreenHeigh(int proportion) {
        lp = mMapView.getLayoutParams();
        // The screen size is measured once and cached in Constant.point, where a y of 0 means not
        // measured yet.
        if (Constant.point.y == 0) {
            Constant.point = new Point();
            // 获取屏幕窗口的宽高
            getWindowManager().getDefaultDisplay().getSize(Constant.point);
        }
        int height = Constant.point.y;
        lp.height = height / proportion;
        // 使用layoutparams设置宽高
        mMapView.setLayoutParams(lp);
    }

    @Override
    public void initNet() {
        // Repeats the same request made in initView when the id is non-empty.
        if (!TextUtils.isEmpty(id))
            mPresenter.getPatrolCard(id);
    }

    private void initDragLayout() {
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean isTotop) {
                return false;
            }
        });
        dragLayout.setTopHeight(ScreenUtils.getStatusBarHeight());
        dragLayout.setLocation(2);
        dragLayout.setVisibility(View.VISIBLE);
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean isTotop) {
                // When isTotop is true, the panel may take the drag only once the list cannot
                // scroll up any further; otherwise only once it cannot scroll down. This keeps
                // list scrolling and panel dragging from competing.
                if (isTotop) {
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
        adapter = new DetailPatrolAdapter();
        adapter.setOnClickListener(new DetailPatrolAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // Opens the facility's task page, passing the work id and the tapped position as
                // strings plus the facility's name. data is set by then because the list only gets
                // items in success.
                Intent intent = new Intent(getContext(), TaskDetailActivity.class);
                intent.putExtra("work_id", id + "");
                intent.putExtra("faclity_position", position + "");
                intent.putExtra("faclity_name", data.getData().getPatrolFacility().get(position).getName());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_screen_tv:
                // Each click switches between a full-screen map with the panel and submit hidden
                // and the one-third split with both shown.
                isAllScreen = !isAllScreen;
                if (isAllScreen) {
                    dragLayout.setVisibility(View.GONE);
                    post_check_tv.setVisibility(View.GONE);
                    setScreenHeigh(1);
                } else {
                    dragLayout.setVisibility(View.VISIBLE);
                    post_check_tv.setVisibility(View.VISIBLE);
                    setScreenHeigh(3);
                }
                break;
            case R.id.post_check_tv:
                // Needs an id and progress of exactly "100%". A status below 4 then submits, and
                // status 4 or above is answered with a message that the order cannot be submitted
                // twice.
                if (!TextUtils.isEmpty(id) && "100%".equals(pregress)) {
                    if (data.getData().getStatus() < 4)
                        mPresenter.postPatrol(id);
                    else
                        ToastUtils.showToast("不可重复提交工单");
                } else
                    ToastUtils.showToast("工单未完成，不可提交");
                break;
            case R.id.collect_patrol_tv:
                // Taps before the order has loaded are ignored.
                if (data == null)
                    break;
                // A collect flag of 1 means the order is already collected, so no request is sent.
                if (data.getData().getCollect() == 1) {
                    ToastUtils.showToast("早已收藏");
                } else
                    mPresenter.setCollect(id);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(final DetailPatrolWorkInfo data) {
        this.data = data;
        // The progress text is kept for the submit check and for the ring below.
        pregress = data.getData().getNum();
        // Status 5 shows the approval results, each followed by two spaces, e.g. results "a" and
        // "b" give "审批意见: a  b  ". Status 2 opens a dialog asking the user to accept the order.
        if (data.getData().getStatus() == 5) {
            Approval_tv.setVisibility(View.VISIBLE);
            StringBuffer aproval = new StringBuffer();
            if (data.getData().getApproval() != null && data.getData().getApproval().size() > 0) {
                for (int i = 0; i < data.getData().getApproval().size(); i++) {
                    aproval.append(data.getData().getApproval().get(i).getApproval_result() + "  ");
                }
                Approval_tv.setText("审批意见: " + aproval.toString());
            }
        } else if (data.getData().getStatus() == 2) {
            final ReceptPatrolCardDialog dialog = new ReceptPatrolCardDialog(getContext());
            dialog.SetAcceptListener(new ReceptPatrolCardDialog.AcceptListener() {
                @Override
                public void acceptListener(boolean accept) {
                    // Only an accept answer sends the request and dismisses the dialog here.
                    if (accept) {
                        mPresenter.acceptPatrol(id);
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
        if (data.getData().getPatrolFacility() != null && data.getData().getPatrolFacility().size() > 0) {
            // Centers on the first facility with Ycoor as latitude and Xcoor as longitude at zoom
            // 18; addPolylineInPlayGround below then animates again to fit the route.
            CameraUpdate mUpdate = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(new LatLng(data.getData().getPatrolFacility().get(0).getYcoor(), Double.valueOf(data.getData().getPatrolFacility().get(0).getXcoor())), 18, 30, 0));
            aMap.animateCamera(mUpdate);
        }
        // Drops the last character of the progress text, e.g. "75%" becomes 75. The text must be
        // an integer followed by exactly one character, or parseInt throws.
        roundProgressBar.setProgress(Integer.parseInt(pregress.substring(0, data.getData().getNum().length() - 1)));
        name_tv.setText(data.getData().getWork_name());
        plantime_tv.setText(String.format("创建时间:%s", data.getData().getCreate_time()));
        taskdistance_tv.setText(data.getData().getMileage() + "");
        adapter.setDatas(getContext(), data.getData().getPatrolFacility());
        // The adapter is attached only here, so the list stays empty until the first load.
        recyclerView.setAdapter(adapter);
        if (data.getData().getPatrolFacility() != null && data.getData().getPatrolFacility().size() > 0) {
            addPolylineInPlayGround(data.getData().getPatrolFacility());
        }
    }

    /**
     * 根据gps点画线
     */
    private void addPolylineInPlayGround(List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean> gpsList) {
        // Route points in list order; readLatLngs reads them from data, which success stored
        // before calling this.
        List<LatLng> list = readLatLngs(gpsList);
        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();

        int[] colors = new int[]{Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0)};

        List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
        textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));

        List<Integer> texIndexList = new ArrayList<Integer>();
        texIndexList.add(0);//对应上面的第0个纹理
        texIndexList.add(1);
        texIndexList.add(2);

        Random random = new Random();
        for (int i = 0; i < list.size(); i++) {
            int index = random.nextInt(3);
            colorList.add(colors[index]);
            bitmapDescriptors.add(textureList.get(0));
        }
        /**
         * 参数含义：
         * CustomTexture 自定义纹理
         * addAll 点坐标集合
         * useGradient 是否使用渐变色
         */
        mPolyline = aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));

        // The bounds hold only the first and last points, so facilities between them can fall
        // outside the view after the final camera move.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(list.get(0));//第一个点
        builder.include(list.get(list.size() - 1));//最后一个点
        /**
         * addMarker起始位置
         */
        LatLng objectStart = new LatLng(gpsList.get(0).getYcoor(), gpsList.get(0).getXcoor(), false);
        // objectStart 车辆的起始点
        LatLng objectEnd = new LatLng(gpsList.get(gpsList.size() - 1).getYcoor(), gpsList.get(gpsList.size() - 1).getXcoor(), false);
        // The start and end markers sit on the same two points used for the bounds, and both are
        // draggable.
        aMap.addMarker(new MarkerOptions().position(objectStart).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_point)).draggable(true));
        aMap.addMarker(new MarkerOptions().position(objectEnd).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point)).draggable(true));
        // Fits the camera to those bounds with 100 pixels of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * 读取坐标点
     */
    private List<LatLng> readLatLngs(List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean> gpsList) {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < gpsList.size(); i++) {
            // Reads the points from the stored data and uses the argument only for its size; Xcoor
            // goes through Double.valueOf.
            points.add(new LatLng(data.getData().getPatrolFacility().get(i).getYcoor(), Double.valueOf(data.getData().getPatrolFacility().get(i).getXcoor())));
        }
        return points;
    }

    @Override
    public void postPatrolSuccess(String ret) {
        // Only "1" counts as success; it closes the screen after submitting, and any other reply
        // is ignored without a message.
        if (ret.equals("1")) {
            ToastUtils.showToast("提交成功");
            finish();
        }
    }

    @Override
    public void acceptPatrolSuccess(String ret) {
        if (ret.equals("1")) {
            // Reloads the order after accepting so that success refreshes the status and the
            // views.
            mPresenter.getPatrolCard(id);
            ToastUtils.showToast("接单成功");
        }
    }

    @Override
    public void setCollectSuccess(String ret) {
        if (ret.equals("1")) {
            ToastUtils.showToast("收藏成功");
        }
    }

    @Override
    public void setTitle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            // Releases the map view, then clears the overlay's move listener before destroying the
            // overlay.
            mMapView.onDestroy();
        }
        if (smoothMarker != null) {
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get the activity's resume, pause and save calls to manage its rendering
        // and state.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Reports the current position for this work order with a GET request to the configured host
     * on port 10012. It sends the stored token plus work_id, x_coor as longitude and y_coor as
     * latitude. The reply is parsed as JSON, a parse error is only printed, and the failure
     * callback does nothing.
     */
    private void checkPosition(final double Longitude, final double Latitude) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> formMap = new HashMap<>();
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10012/device/patrol/checkon/position/";
        formMap.put("work_id", id + "");
        formMap.put("x_coor", Longitude + "");
        formMap.put("y_coor", Latitude + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {

            }
        }, url, token, formMap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }
}
