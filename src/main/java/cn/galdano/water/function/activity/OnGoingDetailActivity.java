/*
 * Shows one patrol work order. It fetches the order through the presenter using the id from the
 * launching intent, then fills header text, a progress ring, a facility list in a draggable bottom
 * drawer, and a route on a Gaode (AMap) map. success() stores the response in data and pregress,
 * and the submit, collect and list-click handlers read those fields, so they act only once a
 * response has arrived. While location permission is held, each location fix is sent to the server
 * and moves a car marker. Accepting, submitting and collecting go through the presenter, whose
 * replies arrive in the *Success callbacks.
 */
package cn.galdano.water.function.activity;

import android.Manifest;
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

import cn.galdano.water.LogDaily.utils.ToastLogUtils;
import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.activity.DragUpDownLinearLayout;
import cn.galdano.water.mobilepatrol.activity.RoundProgressBar;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.adapter.DetailPatrolAdapter;
import cn.galdano.water.function.contract.DetailPatrolContract;
import cn.galdano.water.function.dialog.ReceptPatrolCardDialog;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.presenter.DetailPatrolPresenter;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.gaode.base.BaseActivityWithState;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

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

public class OnGoingDetailActivity extends BaseActivityWithState<DetailPatrolPresenter> implements View.OnClickListener, DetailPatrolContract.View, AMap.OnMarkerClickListener {

    private static String TAG = "OnGoingDetailActivity";
    /**
     * Views without modifiers are assigned by OnGoingDetailActivity_ViewBinding, so they stay
     * package-private and must keep these names.
     */
    TextView name_tv;
    TextView plantime_tv;
    TextView taskdistance_tv;
    TextView Approval_tv;
    MapView mMapView;
    RecyclerView recyclerView;
    RoundProgressBar roundProgressBar;
    DragUpDownLinearLayout dragLayout; /*底部抽屉拖动布局*/
    TextView all_screen_tv;
    TextView post_check_tv;
    ImageView collect_patrol_tv;
    FrameLayout status_bar;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private MyLocationStyle myLocationStyle;
    /**
     * Wraps the car marker so location fixes can reposition it; it is created once in initGaode
     * and destroyed in onDestroy.
     */
    private MovingPointOverlay smoothMarker;
    /**
     * Latest work order from success(); it stays null until the first response, which the collect
     * and list-click handlers depend on.
     */
    private DetailPatrolWorkInfo data;
    private int levelMap = 15;//定位地图的显示默认大小
    /**
     * True while the map fills the whole screen and the drawer and submit button are hidden.
     */
    private boolean isAllScreen;
    private String workName;
    /**
     * Completion text from the server, such as "75%". Submission needs exactly "100%", and the
     * progress ring parses the characters before the last one, so "75%" becomes 75; text that is
     * not an integer there makes Integer.parseInt throw.
     */
    private String pregress;
    /**
     * Work order id from the launching intent; when it is null or empty, the presenter requests
     * that need it are skipped.
     */
    private String id;
    private DetailPatrolAdapter adapter;
    private ViewGroup.LayoutParams lp;
    /**
     * The route line and the start and end markers are kept so a later success() can remove them
     * before drawing new ones.
     */
    private Polyline mPolyline;
    private Marker marker;
    private Marker mStartMarker;
    private Marker mEndMarker;

    @Override
    protected void initPresenter() {
        mPresenter = new DetailPatrolPresenter();
        // The view is attached before any request, so presenter replies have a target.
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_ongoing_detail_fz;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats that
        // like an empty id.
        id = getIntent().getStringExtra("list_data_id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置状态栏透明并且不遮挡
        StatusBarUtil.setTransparentForImageView(this, null);
        // The MapView must receive the activity's lifecycle calls; this one passes the saved state
        // and comes before getMap in initGaode.
        mMapView.onCreate(savedInstanceState);
        all_screen_tv.setOnClickListener(this);
        post_check_tv.setOnClickListener(this);
        collect_patrol_tv.setOnClickListener(this);
        // Starts with the map at a third of the screen height, which matches the non-fullscreen
        // state.
        setScreenHeigh(3);
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getPatrolCard(id);//传工单id
        }
        roundProgressBar.setMax(100);//百分比
        roundProgressBar.setRoundWidth(16);//设置宽度
        // The adapter must exist before a response arrives, because success() calls
        // adapter.setDatas.
        initRecyclerView();//初始化底部recycleview;
        initDragLayout();
        initGaode();
    }

    private void initGaode() {
        // Fetched lazily so that repeated calls reuse the same AMap instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setOnMarkerClickListener(this);//自定义标记物图片等的标记事件
        mUiSettings = aMap.getUiSettings();//设置默认按钮的显示
        mUiSettings.setZoomControlsEnabled(true);

        float zoomTo = levelMap;//地图默认缩放级别
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomTo));

        //需要添加地图中心点
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng
                (26.03849907, 119.3420838), 18, 30, 0));
        myLocationStyle = new MyLocationStyle();
        //设置定位蓝点的Style
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // The CameraPosition arguments are a fixed target, zoom 18, tilt 30 degrees and bearing 0;
        // this view holds until success() moves the camera to the first facility.
        aMap.animateCamera(mCameraUpdate);

        // The 0.5 anchors centre the car icon on its point; the marker starts with no position,
        // and location fixes place it.
        if (smoothMarker == null) {
            marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource
                    (R.drawable.icon_car)).anchor(0.5f, 0.5f));

            smoothMarker = new MovingPointOverlay(aMap, marker);
        }

        //申请权限
        boolean b1 = PermissionUtils.checkPermission(getContext(), Manifest.permission
                .ACCESS_COARSE_LOCATION);
        boolean b2 = PermissionUtils.checkPermission(getContext(), Manifest.permission
                .ACCESS_FINE_LOCATION);
        // Location tracking starts only when both coarse and fine permission are held; otherwise
        // it waits for onRequestPermissionsResult.
        if (b1 && b2) {
            //初始化地图定位参数
            initGaoDeLocation();
        } else {
            //申请权限
            PermissionUtils.requestGpsPermission(this);
        }
    }

    private void initGaoDeLocation() {
        GaodeLocationAPI.getInstance().initLocation(false, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 marks a usable fix, which is reported to the server and moves the
                // car; any other code shows the SDK's error text instead.
                if (amapLocation.getErrorCode() == 0) {
                    //发送地理坐标给web端
                    checkPosition(amapLocation.getLongitude(), amapLocation.getLatitude());
                    // LatLng takes latitude first, while checkPosition takes longitude first.
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation
                            .getLongitude(), false);
                    smoothMarker.setPosition(latLng);
                } else {
                    ToastLogUtils.getInstance().showToast("高德地图查询", amapLocation.getErrorInfo
                            ());
                }
            }
        });
    }

    /**
     * Sets the map height to the screen height divided by a; on a 1920-pixel-tall screen, a = 3
     * gives 640 and a = 1 gives the full 1920.
     */
    private void setScreenHeigh(int a) {
        lp = mMapView.getLayoutParams();
        // The screen size is measured once and cached in the shared Constant.point; a y of 0 means
        // it has not been measured yet.
        if (Constant.point.y == 0) {
            Constant.point = new Point();
            getWindowManager().getDefaultDisplay().getSize(Constant.point);
        }
        lp.height = Constant.point.y / a;
        mMapView.setLayoutParams(lp);
    }

    @Override
    public void initNet() {
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getPatrolCard(id);
        }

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
        // When canScrollUp is true, this checks whether the list can still scroll toward its top
        // (-1); otherwise it checks toward its bottom (1). The drawer may intercept only when the
        // list cannot scroll that way, so the list keeps its own scrolling until it reaches that
        // edge.
        dragLayout.setInterceptCallBack(new DragUpDownLinearLayout.RequestInterceptCallBack() {
            @Override
            public boolean canIntercept(boolean canScrollUp) {
                if (canScrollUp) {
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
        // Clicking a row opens TaskDetailActivity with the work id and the row position as
        // strings, plus the facility name at the same index in data, which success() has filled
        // before any rows appear.
        adapter.setOnClickListener(new DetailPatrolAdapter.OnClickListener() {
            @Override
            public void onClickListener(int postion) {
                Intent intent = new Intent(OnGoingDetailActivity.this.getContext(),
                        TaskDetailActivity.class);
                intent.putExtra("work_id",
                        "" + id);//工单领取id
                intent.putExtra("faclity_position", "" + postion); //设施点，在list中的位置
                intent.putExtra("faclity_name", data.getData().getPatrolFacility().get(postion)
                        .getName());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_screen_tv:
                // Each click switches between the fullscreen map (drawer and submit hidden, height
                // divisor 1) and the split view (divisor 3).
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
                // Submission needs an id and a progress of exactly "100%"; before any response
                // pregress is null, so this branch shows the not-finished toast.
                if (!TextUtils.isEmpty(id) && "100%".equals(pregress)) {
                    // Orders with status 4 or above are refused locally rather than posted again.
                    if (data.getData().getStatus() < 4) {
                        mPresenter.postPatrol(id);
                    } else {
                        ToastLogUtils.getInstance().showToast(workName, "不可重复提交工单");
                    }
                } else {
                    ToastLogUtils.getInstance().showToast(workName, "工单未完成，不可提交");
                }

                break;
            case R.id.collect_patrol_tv:
                // With no response yet there is nothing to collect, so the click does nothing.
                if (data == null) {
                    break;
                }
                // A collect flag of 1 means the order is already collected, so no request is sent.
                if (data.getData().getCollect() == 1) {
                    ToastLogUtils.getInstance().showToast(workName, "早已收藏");
                } else {
                    mPresenter.setCollect(id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void success(DetailPatrolWorkInfo success) {
        // The response replaces data and pregress first, because the click handlers read them.
        this.data = success;
        pregress = success.getData().getNum();
        // Status 5 shows the approval results, each followed by two spaces, so results A and B
        // become "A  B  "; the label text is not set when that list is null or empty. Status 2
        // instead asks the user to accept the order.
        if (success.getData().getStatus() == 5) {
            //审批返回意见
            Approval_tv.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            if (success.getData().getApproval() != null && success.getData().getApproval().size() >
                    0) {
                for (int i = 0; i < success.getData().getApproval().size(); i++) {
                    stringBuffer.append(success.getData().getApproval().get(i)
                            .getApproval_result() + "  ");
                }
                Approval_tv.setText("审批意见: " + stringBuffer.toString());
            }
        } else if (success.getData().getStatus() == 2) {
            //待接单状态
            final ReceptPatrolCardDialog dialog = new ReceptPatrolCardDialog(getContext());
            // Only a positive answer sends the accept request and closes the dialog;
            // acceptPatrolSuccess then reloads the order.
            dialog.SetAcceptListener(new ReceptPatrolCardDialog.AcceptListener() {
                @Override
                public void acceptListener(boolean status) {
                    if (status) {
                        //点击了接单
                        mPresenter.acceptPatrol(id);
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }


        // Centres on the first facility, using Ycoor as latitude and Xcoor as longitude; the
        // bounds animation in addPolylineInPlayGround then replaces this view.
        if (success.getData().getPatrolFacility() != null && !success.getData().getPatrolFacility()
                .isEmpty()) {
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new
                    LatLng(success.getData().getPatrolFacility().get(0).getYcoor(),
                    success.getData().getPatrolFacility().get(0).getXcoor()), 18,
                    30, 0));
            aMap.animateCamera(mCameraUpdate);
        }
        //设置进度
        roundProgressBar.setProgress(Integer.parseInt(pregress.substring(0, success.getData()
                .getNum().length() - 1)));
        //工单名称
        workName = success.getData().getWork_name();
        name_tv.setText(workName);
        //工单时间
        plantime_tv.setText(String.format("创建时间:%s", success.getData().getCreate_time()));
        //工单距离
        taskdistance_tv.setText("" + success.getData().getMileage());
        // The adapter gets the facility list and is set again on every response; the list may be
        // null here, since only the map steps check it.
        adapter.setDatas(getContext(), success.getData().getPatrolFacility()); //设施列表
        recyclerView.setAdapter(adapter);
        // The route is drawn only for a non-empty list, because addPolylineInPlayGround reads the
        // first and last entries.
        if (success.getData().getPatrolFacility() != null && success.getData().getPatrolFacility()
                .size() > 0) {
            addPolylineInPlayGround(success.getData().getPatrolFacility());
        }
    }

    private void addPolylineInPlayGround(List<DetailPatrolWorkInfo.DataBean
            .PatrolFacilityBean> patrolFacility) {

        // readLatLngs takes its coordinates from data rather than from its argument; when called
        // from success() the two are the same list.
        List<LatLng> list = readLatLngs(patrolFacility);
        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
        int[] colors = {Color.argb(255, 0, 255, 0),
                Color.argb(255, 255, 255, 0),
                Color.argb(255, 255, 0, 0)};

        List<BitmapDescriptor> texture = new ArrayList<>();
        texture.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));

        List<Integer> indexs = new ArrayList<>();
        indexs.add(0);
        indexs.add(1);
        indexs.add(2);
        Random random = new Random();
        for (int i = 0; i < list.size(); i++) {
            colorList.add(colors[random.nextInt(3)]);
            bitmapDescriptors.add(texture.get(0));
        }
        // Removing the previous line stops repeated responses from stacking routes on the map.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        // The line runs through every facility in list order, drawn with the custom texture at 18
        // pixels wide.
        mPolyline = aMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));
        //显示全部点
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The camera bounds include only the first and last facility; the final animateCamera fits
        // them with 100 pixels of padding.
        builder.include(list.get(0));
        builder.include(list.get(list.size() - 1));
        //绘制起始点
        LatLng startLatlng = new LatLng(patrolFacility.get(0).getYcoor(), patrolFacility.get(0)
                .getXcoor(), false);
        LatLng endLatlng = new LatLng(patrolFacility.get(patrolFacility.size() - 1).getYcoor(),
                patrolFacility.get(patrolFacility.size() - 1).getXcoor(), false);

        // Old start and end markers are removed for the same reason, before new draggable ones are
        // added.
        if (mStartMarker != null) {
            mStartMarker.remove();
        }
        if (mEndMarker != null) {
            mEndMarker.remove();
        }
        mStartMarker = aMap.addMarker(new MarkerOptions().position(startLatlng).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.start_point)).draggable(true));
        mEndMarker = aMap.addMarker(new MarkerOptions().position(endLatlng).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.end_point)).draggable(true));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * 获取纬度和经度集合类
     */
    private List<LatLng> readLatLngs(List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean>
                                             patrolFacility) {
        // Builds one LatLng per facility in list order, with latitude from Ycoor and longitude
        // from Xcoor.
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < patrolFacility.size(); i++) {
            points.add(new LatLng(data.getData().getPatrolFacility().get(i)
                    .getYcoor(), data.getData().getPatrolFacility().get(i)
                    .getXcoor()));
        }
        return points;
    }

    @Override
    public void postPatrolSuccess(String success) {
        // Only the reply "1" counts as success; any other string is ignored without a message. On
        // success the order has been submitted, so the activity closes.
        if (success.equals("1")) {
            ToastLogUtils.getInstance().showToast(workName, "提交成功");
            OnGoingDetailActivity.this.finish();
        }
    }

    @Override
    public void acceptPatrolSuccess(String success) {
        if (success.equals("1")) {
            //刷新一次
            mPresenter.getPatrolCard(id);
            ToastLogUtils.getInstance().showToast(workName, "接单成功");
        }
    }

    @Override
    public void setCollectSuccess(String success) {
        if (success.equals("1")) {
            ToastLogUtils.getInstance().showToast(workName, "收藏成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map and the moving-marker overlay, clearing the move listener before
        // destroy.
        if (mMapView != null) {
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
        // The MapView needs its resume, pause and save-state calls forwarded so it can manage
        // rendering and keep its state.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks both permissions again instead of reading grantResults, so location starts
        // whenever both are now held, whichever request produced this callback.
        if (PermissionUtils.checkPermission(getContext(), Manifest.permission
                .ACCESS_COARSE_LOCATION) && PermissionUtils.checkPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            initGaoDeLocation();
        }
    }

    private void checkPosition(double longitude, double latitude) {
        // Sends one fix as a GET to the configured server on port 10012, with the stored token
        // plus work_id, x_coor (longitude) and y_coor (latitude); it runs for every successful
        // location update.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        String url = "http://" + ConfigManager.getInstance().getFzIp() +
                ":10012/device/patrol/checkon/position/";
        params.put("work_id", "" + id);
        params.put("x_coor", "" + longitude);
        params.put("y_coor", "" + latitude);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                // A body that is not JSON or lacks ret is caught and printed; nothing is shown to
                // the user.
                try {
                    JSONObject obj = new JSONObject(data);
                    int ret = obj.getInt("ret");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // Network failures show a toast with the error text.
                ToastLogUtils.getInstance().showToast("发送地理坐标给web端", error);
            }
        }, url, token, params);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default marker-click handling.
        return false;
    }
}
