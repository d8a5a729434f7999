/*
 * Drives the screen where a river administrator starts, runs and ends a patrol, and files problem
 * reports with photos on an AMap map. On start the presenter loads patrol info and calls back into
 * showData, which shows either the start panel with a river list or the in-patrol panel and a
 * repeating location alarm. Photos from the camera or gallery are shrunk, saved again as files,
 * and kept in two parallel lists: bitmaps here for the grid and file paths in the presenter for
 * the upload. The address picker, problem-type dialog and text fields fill the presenter's report
 * object, which the report button completes and sends.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.mobilepatrol.activity.SelectAddressActivity;
import cn.galdano.water.base.mvp.BaseActivity2;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.dialog.SelectorDialog3;
import cn.galdano.water.mobilepatrol.contract.RiverAdminPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.mobilepatrol.presenter.RiverAdminPatrolPresenter;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RiverAdminPatrolActivity extends BaseActivity2<RiverAdminPatrolPresenter> implements RiverAdminPatrolContract.View, View.OnClickListener
        , AMap.OnMarkerClickListener {
    public static final String TAG = "RiverAdminPatrolActivity";

    MapView mMapView;
    TextView reset_tv;
    EditText title_et;
    TextView sort_tv;
    TextView addr_tv;
    EditText decription_et;
    TextView report_tv;
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    private String address = "";
    /**
     * Set to 1 in showData when the presenter reports a patrol already in progress, and to 0
     * otherwise.
     */
    private int status = 0; // 0 在编辑状态  1,在巡查状态中
    TextView start_tv;
    TextView exit_tv;
    LinearLayout start_ll;
    LinearLayout sort_ll;
    LinearLayout addr_ll;
    LinearLayout end_ll;
    LinearLayout title_ll;
    LinearLayout pic_ll;
    LinearLayout decription_ll;
    ImageView reduce;
    ImageView enlarge;
    TextView end_tv;
    RelativeLayout mid_rl;
    RecyclerView recycleview;
    RecyclerView pic_rv; //图片展示视图
    /**
     * Always ends with the mBitmap placeholder that opens the photo dialog; each index before it
     * matches the same index in the presenter's path list, so inserts and deletes must touch both
     * lists at the same position.
     */
    private List<Bitmap> infos; //用于图片展示的集合
    private ListTakePhotoAdapter2 photoAdapter; //拍照适配器
    // 拍照回传码
    private final int TAKE_PHOTO = 111;
    // 从相册选择图片码
    private final int CHOOSE_PHOTO = 222;
    // 拍照图片地址
    private String photoPath;
    //顶部河流信息栏
    private RiverAdapter<RiverInfo> adapter;
    /**
     * Decoded once in initView and put back after a reset, so the grid always keeps its add tile.
     */
    private Bitmap mBitmap; //带＋号的bitmap
    ImageView arrow;
    boolean isDestroy = false;
    TextView river_tv;
    /**
     * Chosen from the river list or defaulted to the first river; start_tv refuses to start while
     * it or its name is null.
     */
    private RiverInfo currentRiver;//当前要启动巡查的河流
    private boolean isHide;
    /**
     * Zoom level used for the first camera animation in init.
     */
    private int levelMap = 10;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RiverAdminPatrolPresenter();
        mPresenter.attachView(this);
    }


    @Override
    public int setLayoutResource() {
        return R.layout.activity_patrol_river2;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The MapView must receive onCreate before init() calls getMap, and before the other
        // lifecycle forwards below.
        mMapView.onCreate(savedInstanceState);
        init();
        start_tv.setOnClickListener(this);
        arrow.setOnClickListener(this);
        exit_tv.setOnClickListener(this);
        sort_ll.setOnClickListener(this);
        addr_ll.setOnClickListener(this);
        report_tv.setOnClickListener(this);
        reset_tv.setOnClickListener(this);
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        end_tv.setOnClickListener(this);
        // Built before initAdapter, which hands this list to the photo adapter; the placeholder
        // added next is what the grid shows when no photo is taken yet.
        infos = new ArrayList<>();
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        infos.add(mBitmap);
        addr_tv.setText(address);
        // initAdapter must run before initRecyclerView, which attaches the adapters it creates to
        // the two grids.
        initAdapter();
        initRecyclerView();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        if (aMap == null) {
            // getMap is only called once; later calls reuse the stored map.
            aMap = mMapView.getMap();
        }
        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        // Animates to zoom 10 first, then the call below animates to a fixed position at zoom 18
        // with a 30 degree tilt.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(levelMap));

        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(26.03849907, 119.3420838), 18f, 30f, 0));
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);

        aMap.animateCamera(update);
        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);

        // Loads the user whose phone and real name the report button later copies into the report.
        mPresenter.getUserInfo();

    }


    @Override
    protected void start() {
        // The presenter answers through showData, which picks the panel by whether a patrol is
        // already running.
        mPresenter.loadPatrolInfo(1);
    }

    /**
     * 初始化图片上传
     */
    private void initRecyclerView() {
        recycleview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleview.setAdapter(adapter);

        pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        pic_rv.setAdapter(photoAdapter);
    }

    private void initAdapter() {
        // Shares the presenter's river list, so positions from item clicks index straight into
        // mPresenter.getDatas().
        adapter = new RiverAdapter<RiverInfo>(getContext(), mPresenter.getDatas()) {
            @Override
            public void bindView(RiverAdapter<RiverInfo>.ViewHolder holder, RiverInfo obj) {
                holder.textView.setText(obj.getName());
            }
        };
        adapter.setOnViewItemClickListener(new RiverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentRiver = mPresenter.getDatas().get(position);
                // The water id set here is what the report button later writes into the report.
                mPresenter.setWaterID(currentRiver.getId());
            }
        });

        //拍摄图片的展示adapter
        photoAdapter = new ListTakePhotoAdapter2(getContext());
        photoAdapter.setOnAddClickListener(new ListTakePhotoAdapter2.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                LogUtils.debug(TAG, "postion:" + position + "||" + infos.size());
                showTakePhotoDialog();
            }
        });
        photoAdapter.setOnDeleteClickListener(new ListTakePhotoAdapter2.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                // Removes the bitmap and its file path at the same index to keep the two lists
                // aligned.
                infos.remove(position);
                mPresenter.getPathlist().remove(position);
                photoAdapter.setDatas(getContext(), infos);
            }
        });
        photoAdapter.setDatas(getContext(), infos);
    }


    /**
     * 拍照弹窗，点击生成拍摄后的照片 并设置到适配器中
     */
    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int type) {
                // Type 1 is the camera and type 2 the gallery; without the needed permission only
                // a request is made, and the user has to tap again once it is granted.
                switch (type) {
                    case 1:  //拍照
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            //指定一个存储照片的位置（外部存储存储，及SD工作目录）
                            takephoto();
                        } else {
                            PermissionUtils.requestCameraPermission(RiverAdminPatrolActivity.this);
                        }
                        break;
                    case 2:  //相册
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            PermissionUtils.requestSdcardPermission(RiverAdminPatrolActivity.this);
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 拍照
     */
    public void takephoto() {
        //指定一个存储照片的位置（外部存储存储，及SD工作目录）
        File path = new File(Constant.photo_path);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The file is named by the current millisecond, for example 1700000000000.jpg.
        String name = System.currentTimeMillis() + ".jpg";
        // Kept in a field because the result arrives later in onActivityResult; it is also saved
        // in onSaveInstanceState in case the activity is rebuilt while the camera is open.
        photoPath = Constant.photo_path + "/" + name;
        File file = new File(Constant.photo_path, name);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri uriForFile = FileUtils.getUriForFile(file);
        // The camera writes the full-size image to this uri; only the path string is read back
        // afterwards.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);
    }


    /**
     * 从相册选择照片
     */
    private void choosePhoto() {
        Intent intent = new Intent("android.intent.action.PICK", null);
        // The gallery returns a content uri in the result intent, which the CHOOSE_PHOTO branch
        // resolves to a file path.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        // 所有类型则写 "image/*"
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
            // isDestroy is only set when a MapView exists to destroy.
            isDestroy = true;
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map's own marker handling still
        // runs.
        return false;
    }


    @Override
    public void showData() {
        // Without a running patrol the first river becomes the default choice; get(0) needs the
        // presenter's list to hold at least one river.
        if (!mPresenter.isIsbegin()) {
            status = 0;
            start_ll.setVisibility(View.VISIBLE);
            end_ll.setVisibility(View.GONE);
            mid_rl.setVisibility(View.GONE);
            currentRiver = mPresenter.getDatas().get(0);
            mPresenter.setWaterID(currentRiver.getId());
            // The second argument marks position 0, matching the default river chosen above.
            adapter.setDatas(mPresenter.getDatas(), 0);
        } else { //此时 有巡查信息
            status = 1;

            Intent intent = new Intent();
            intent.setAction("upload_location");
            // Request code 0 and the bare upload_location action make this PendingIntent equal to
            // the one built in the end_tv handler, so that handler's cancel stops this alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Trigger time 0 is already past, so the first broadcast fires at once and then
            // repeats every 100 * 1000 ms, which is 100 seconds, waking the device.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, 0, 100 * 1000, pendingIntent);
            PatrolRiverInfo info = mPresenter.getPatrolRiverInfo();
            String name = info.getWatername();
            // While a patrol is running the water id comes from the patrol record instead of the
            // river list.
            mPresenter.setWaterID(info.getWater_id());
            ToastUtils.showToast("正在巡查" + name);
            river_tv.setText(name);
            start_ll.setVisibility(View.GONE);
            end_ll.setVisibility(View.VISIBLE);
            mid_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addSuccess() {
        // Reads currentRiver, which start_tv checks is set before calling addPatrolInfo.
        ToastUtils.showToast("已开始巡查" + currentRiver.getName());
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上报成功");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target path so a TAKE_PHOTO result still finds the full-size image
        // after the activity was rebuilt.
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.debug(TAG, "requestCode|resultCode:" + requestCode + "|" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker started from addr_ll, and it answers with result
        // code 1; missing coordinates default to 0.0.
        if (requestCode == 1 && resultCode == 1) {
            String address = data.getStringExtra("address");
            double lng = data.getDoubleExtra("lng", 0.0);
            double lat = data.getDoubleExtra("lat", 0.0);
            PatrolRiverReport report = mPresenter.getReport();
            // Coordinates go straight into the presenter's report, while the address text is only
            // shown on screen.
            report.setLongitude(lng);
            report.setLatitude(lat);
            addr_tv.setText(address);
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:  //拍的图片
                    // The full-size camera file is shrunk, then saved again as a separate file,
                    // and that second file's path is what gets uploaded.
                    Bitmap smallBitmap = ImageUtils.getSmallBitmap(photoPath);
                    String smallPath = getFilePath(smallBitmap);
                    // getFilePath returns a path even when the write failed, so the file check is
                    // what keeps a bad entry out of both lists.
                    if (!new File(smallPath).exists()) {
                        break;
                    }
                    mPresenter.getPathlist().add(smallPath);
                    // Inserting at size - 1 keeps the add placeholder last; with only the
                    // placeholder the photo goes in at index 0.
                    infos.add(infos.size() - 1, smallBitmap);
                    photoAdapter.setDatas(getContext(), infos);
                    pic_rv.setAdapter(photoAdapter);
                    break;
                case CHOOSE_PHOTO: // 从相册中选择的图片
                    Uri uri = data.getData();
                    //获取图片路径
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // The gallery returns a content Uri, so the MediaStore DATA column is queried
                    // to turn it into a filesystem path for ImageUtils. A gallery that gives no
                    // cursor or no path adds nothing.
                    Cursor c = getContentResolver().query(Objects.requireNonNull(uri), filePathColumns, null, null, null);
                    // -1 stands for a missing cursor as well as a missing column, and the checks
                    // below stop early so c is never read when it is null.
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumns[0]);
                    if (columnIndex < 0 || !c.moveToFirst() || TextUtils.isEmpty(c.getString(columnIndex))) {
                        if (c != null) {
                            c.close();
                        }
                        break;
                    }
                    String imagePath = c.getString(columnIndex);
                    c.close();
                    Bitmap bitmap = ImageUtils.getSmallBitmap(imagePath);
                    // Same shrink-and-save path as the camera branch, with the same existence
                    // check before adding.
                    String choosePath = getFilePath(bitmap);
                    if (!new File(choosePath).exists()) {
                        break;
                    }
                    mPresenter.getPathlist().add(choosePath);
                    infos.add(infos.size() - 1, bitmap);
                    photoAdapter.setDatas(getContext(), infos);
                    pic_rv.setAdapter(photoAdapter);
                    break;
            }
        }
    }


    /**
     * Re-encodes the bitmap as JPEG at quality 100 into memory, then copies it in 100 KB chunks to
     * a new file under Constant.photo_path named by the current millisecond. When the write throws,
     * the exception is printed and the file removed, and the absolute path is still returned, so
     * callers check that the file exists. Two calls in the same millisecond get the same name.
     */
    public String getFilePath(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String name = System.currentTimeMillis() + ".jpg";
        File pathFile = new File(Constant.photo_path + "/" + name);
        LogUtils.debug(TAG, "totalSpace:" + pathFile.length());
        // The permission request does not wait for an answer; the write below runs in the same
        // call whatever the user chooses.
        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestSdcardPermission(this);
        }
        try (FileOutputStream fos = new FileOutputStream(pathFile)) {
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // 创建一个字节数组，当做缓冲
            byte[] temp = new byte[1024 * 100];
            // Each read returns how many bytes were filled, and only that many are written, so the
            // last partial chunk is copied exactly.
            int i = 0;
            // 循环读取内容
            while ((i = is.read(temp)) != -1) {
                fos.write(temp, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            pathFile.delete();
        }
        LogUtils.debug(TAG, "totalSpace:" + pathFile.length());
        return pathFile.getAbsolutePath();
    }

    /**
     * 问题类型选择
     */
    private void showSortDialog() {
        List<String> list = new ArrayList<>();
        list.add("河道垃圾");
        list.add("污水排放");
        list.add("绿化破坏");
        list.add("灯带破坏");
        list.add("其他");
        new SelectorDialog3(getContext()).setOldCheckedStr(sort_tv.getText() + "")
                .setStrings(list).setTitle("问题选择")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String item) {
                        // The label is only replaced when it differs from the current text.
                        if (!item.contentEquals(sort_tv.getText()))
                            sort_tv.setText(item);
                        //设置问题类型 1:河道垃圾 2：污水排放 3：绿化破坏 4 灯带破坏，5 其他
                        int state = -1;
                        // Maps the label to an index 0 to 4; a label not in the list leaves -1,
                        // and the second switch then leaves the report's problem type unchanged.
                        switch (item) {
                            case "河道垃圾":
                                state = 0;
                                break;
                            case "污水排放":
                                state = 1;
                                break;
                            case "绿化破坏":
                                state = 2;
                                break;
                            case "灯带破坏":
                                state = 3;
                                break;
                            case "其他":
                                state = 4;
                                break;
                        }
                        // Indexes 0 to 4 become problem types 1 to 5; for example, 污水排放 gives
                        // index 1, and problem type 2 is written to the report.
                        switch (state) {
                            case 0: //"河道垃圾"
                                mPresenter.getReport().setProblem_type(1);
                                break;
                            case 1:
                                mPresenter.getReport().setProblem_type(2);
                                break;
                            case 2:
                                mPresenter.getReport().setProblem_type(3);
                                break;
                            case 3:
                                mPresenter.getReport().setProblem_type(4);
                                break;
                            case 4://其他
                                mPresenter.getReport().setProblem_type(5);
                                break;
                        }
                    }
                }).show();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_tv://启动巡查
                if (currentRiver == null || currentRiver.getName() == null) {
                    ToastUtils.showToast("请选择河道");
                    return;
                }
                new ConfirmDialog(getContext()).setTitle("确定开始巡查吗？").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // The panels switch as soon as the request is sent, without waiting for
                        // addSuccess.
                        mPresenter.addPatrolInfo(currentRiver.getId(), 1);
                        river_tv.setText(currentRiver.getName());
                        start_ll.setVisibility(View.GONE);
                        end_ll.setVisibility(View.VISIBLE);
                    }
                }).show();

                break;
            case R.id.arrow:
                // Each tap flips isHide; while hidden the in-patrol panel is gone and the arrow
                // points up.
                isHide = !isHide;
                if (isHide) {
                    arrow.setImageResource(R.drawable.arrow_up_1);
                    end_ll.setVisibility(View.GONE);
                } else {
                    arrow.setImageResource(R.drawable.arrow_down_1);
                    end_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.exit_tv:
                finish();
                break;
            case R.id.addr_ll: //进入地址选取页面
                Intent intent1 = new Intent(RiverAdminPatrolActivity.this, SelectAddressActivity.class);
                // Passes the current address text to the picker; the answer comes back in
                // onActivityResult with request code 1.
                intent1.putExtra("s", addr_tv.getText() + "");
                startActivityForResult(intent1, 1);
                break;

            case R.id.sort_ll: //展开问题类型列表
                showSortDialog();
                break;
            case R.id.reset_tv: //重置按钮 置空所有数据
                title_et.setText("");
                sort_tv.setText("");
                addr_tv.setText("");
                decription_et.setText("");
                // Clears both the bitmaps and the presenter's paths, then puts the add placeholder
                // back so the grid can still add photos.
                infos.clear();
                mPresenter.getPathlist().clear();
                infos.add(mBitmap);
                photoAdapter.setDatas(getContext(), infos);
                break;
            case R.id.report_tv: //上报按钮
                new ConfirmDialog(getContext()).setTitle("确定上报吗？").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        PatrolRiverReport report = mPresenter.getReport();
                        // Builds on the same report object that the address picker and
                        // problem-type dialog already filled, so their values are kept.
                        report.setStatus(1);
                        report.setCreate_time(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        report.setWater_id(mPresenter.getWaterID());
                        report.setRemark(decription_et.getText() + "");
                        report.setTitle(title_et.getText() + "");
                        // Uses the user loaded by getUserInfo in init and the patrol record from
                        // the presenter; both must be loaded before this button is confirmed.
                        report.setPhone(mPresenter.getUser().getPhone());
                        report.setRiver_sir(mPresenter.getUser().getRealname());
                        report.setP_river_id(mPresenter.getPatrolRiverInfo().getId());
                        // The presenter sends the report and calls back reportSuccess.
                        mPresenter.report();

                    }
                }).show();

                break;
            case R.id.reduce:
                // 进行缩小操作
                changeCamera(true, CameraUpdateFactory.zoomOut(), null);
                break;
            case R.id.enlarge:
                // 进行放大操作
                changeCamera(true, CameraUpdateFactory.zoomIn(), null);
                break;
            case R.id.end_tv: //结束巡查 删除定位任务
                new ConfirmDialog(getContext()).setTitle("确定结束巡查吗？").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        Intent intent = new Intent();
                        intent.setAction("upload_location");
                        // Built the same way as in showData so that cancel matches the running
                        // repeating alarm.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(RiverAdminPatrolActivity.this, 0, intent, 0);
                        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        manager.cancel(pendingIntent);
                        ToastUtils.showToast("巡查已结束");
                    }
                }).show();
                break;
        }
    }

    /**
     * 缩放
     */
    private void changeCamera(boolean animated, CameraUpdate update, AMap.CancelableCallback callback) {
        if (animated) {
            // The animated path lasts 1000 ms; the moveCamera path jumps at once.
            aMap.animateCamera(update, 1000, callback);
        } else {
            aMap.moveCamera(update);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target path, which onRestoreInstanceState reads back.
        outState.putString("photoPath", photoPath);
        /**
         * 方法必须重写
         */
        mMapView.onSaveInstanceState(outState);
    }

}
