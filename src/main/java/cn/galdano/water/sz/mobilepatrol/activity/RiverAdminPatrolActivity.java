/*
 * Runs the river patrol screen: a tiled web map with zoom buttons, a grid for choosing a river,
 * controls to start and end a patrol, and a problem report form with type, address, title,
 * description and photos. The presenter owns the river list, the selected water ID, the report
 * being built, the photo path list, the patrol record and the user. start() asks the presenter to
 * load the patrol state, and showData() then shows either the start panel or the in-progress
 * panel. The in-progress panel also schedules a repeating "upload_location" broadcast, which
 * ending the patrol cancels. Photo bitmaps in infos and file paths in the presenter's path list
 * are kept at matching indexes.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import cn.galdano.water.mobilepatrol.activity.TakePhotoDialog;
import cn.galdano.water.mobilepatrol.activity.RiverAdapter;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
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

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.SelectorDialog3;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mobilepatrol.contract.RiverAdminPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.sz.mobilepatrol.presenter.RiverAdminPatrolPresenter;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.sz.facilityoperation.activity.ListTakePhotoAdapter;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description 河道管理员巡查
 */

public class RiverAdminPatrolActivity extends BaseActivity<RiverAdminPatrolPresenter> implements RiverAdminPatrolContract.View, View.OnClickListener {
    /**
     * Tag used for every debug log written by this activity.
     */
    public static final String TAG = "RiverAdminPatrolActivity";


    /**
     * Views injected by ButterKnife from the layout returned by setLayoutResource; start_ll holds
     * the river picker, while end_ll and mid_rl make up the in-progress and report panels.
     */
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.end_ll)
    LinearLayout end_ll;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.report_tv)
    TextView report_tv;
    @BindView(R.id.river_tv)
    TextView river_tv;
    @BindView(R.id.end_tv)
    TextView end_tv;
    @BindView(R.id.start_ll)
    LinearLayout start_ll;
    @BindView(R.id.mid_rl)
    RelativeLayout mid_rl;
    @BindView(R.id.exit_tv)
    TextView exit_tv;
    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.decription_et)
    EditText decription_et;
    @BindView(R.id.sort_tv)
    TextView sort_tv;
    @BindView(R.id.sort_ll)
    LinearLayout sort_ll;
    @BindView(R.id.addr_ll)
    LinearLayout addr_ll;

    @BindView(R.id.addr_tv)
    TextView addr_tv;
    @BindView(R.id.title_ll)
    LinearLayout title_ll;
    @BindView(R.id.decription_ll)
    LinearLayout decription_ll;

    @BindView(R.id.pic_rv)
    RecyclerView pic_rv;

    @BindView(R.id.pic_ll)
    LinearLayout pic_ll;

    @BindView(R.id.reset_tv)
    TextView reset_tv;

    /**
     * Initial text for addr_tv only; onActivityResult declares a local variable of the same name
     * and never assigns this field.
     */
    private String address = "";
    /**
     * Set by showData to 0 when no patrol is running and to 1 when one is in progress.
     */
    private int status = 0;

    /**
     * Adapter for pic_rv, fed from infos and calling back into this activity for its add and
     * delete buttons.
     */
    private ListTakePhotoAdapter photoAdapter;
    /**
     * Bitmaps shown in pic_rv. The last element is the placeholder mBitmap, and photos are
     * inserted at size() - 1 so they stay in front of it. Photo index i therefore matches index i
     * of the presenter's path list. For example, after two photos infos is [p0, p1, add] and the
     * path list is [f0, f1].
     */
    private List<Bitmap> infos;

    /**
     * Placeholder image decoded once in initView and added back to infos after a reset.
     */
    private Bitmap mBitmap;


    /**
     * Request codes for the camera and the gallery. They differ from code 1, which
     * onActivityResult uses for the address picker.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * Attaches this activity as the view so that presenter callbacks such as showData, addSuccess
     * and closePatrol reach it. This has to happen before any other use of mPresenter.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new RiverAdminPatrolPresenter();
        mPresenter.attachView(this);
    }

    /**
     * Loads the user whose phone and real name the report handler later reads from
     * mPresenter.getUser().
     */
    @Override
    public void initData() {
        mPresenter.getUserInfo();

    }

    /**
     * The order matters here. infos must hold the placeholder before initAdapter hands it to
     * photoAdapter, and initAdapter must build both adapters before initRecyclerView attaches
     * them.
     */
    @Override
    public void initView() {
        initTianditu();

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


        infos = new ArrayList<>();

        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);

        infos.add(mBitmap);
        addr_tv.setText(address);
        initAdapter();
        initRecyclerView();
    }

    /**
     * Both grids use three columns: the river list and the photo thumbnails.
     */
    private void initRecyclerView() {
        recycleview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleview.setAdapter(adapter);

        pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        pic_rv.setAdapter(photoAdapter);

    }

    /**
     * The river adapter reads the presenter's own list, so a tap at index i resolves to the same
     * RiverInfo. The tap sets currentRiver and the presenter's water ID.
     */
    private void initAdapter() {
        adapter = new RiverAdapter<RiverInfo>(getContext(), mPresenter.getDatas()) {
            @Override
            public void bindView(ViewHolder holder, RiverInfo obj) {
                holder.textView.setText(obj.getName());
            }
        };
        adapter.setOnViewItemClickListener(new RiverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Makes this river the one that the start confirmation dialog uses.
                currentRiver = mPresenter.getDatas().get(i);
                mPresenter.setWaterID(currentRiver.getId());
            }
        });
        photoAdapter = new ListTakePhotoAdapter(getContext());
        photoAdapter.setOnAddClickListener(new ListTakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int postion) {

                LogUtils.debug(TAG, "postion:" + postion + "||" + infos.size());
                showTakePhotoDialog();

            }
        });
        // Removes index postion from both infos and the path list, which works only because the
        // two lists stay aligned. For example, deleting 0 from [p0, add] with paths [f0] leaves
        // [add] and [].
        photoAdapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int postion) {

                infos.remove(postion);
                mPresenter.getPathlist().remove(postion);

                photoAdapter.setDatas(getContext(), infos);
            }
        });
        // The first binding shows only the placeholder, which acts as the add button.
        photoAdapter.setDatas(getContext(), infos);
    }

    /**
     * Set when end_ll is collapsed by the arrow button. It starts false, so the first tap hides
     * the panel.
     */
    private boolean isHide;


    /**
     * click_id 1 opens the camera and 2 opens the gallery. When the needed permission is missing,
     * this call only requests it and does not start the capture or the pick.
     */
    public void showTakePhotoDialog() {

        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int click_id) {
                switch (click_id) {
                    case 1: {
                        if (PermissionUtils.checkPermission(getContext(),
                                Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            PermissionUtils.requestCameraPermission(RiverAdminPatrolActivity.this);
                        }


                        break;
                    }
                    case 2: {
                        if (PermissionUtils.checkPermission(getContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            PermissionUtils.requestSdcardPermission(RiverAdminPatrolActivity.this);
                        }


                        break;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Target file for the camera app. It is saved in instance state so that onActivityResult can
     * still find it if the activity is recreated while the camera is open.
     */
    private String photoPath;

    /**
     * Creates the photo directory if needed and names the file after the current millisecond. The
     * camera app writes its full-size image to that file's Uri through EXTRA_OUTPUT, so the
     * returned Intent carries no image data.
     */
    public void takephoto() {


        File storageDir = new File(Constant.photo_path);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        String picPath = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + picPath;
        File file = new File(Constant.photo_path, picPath);

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 从文件中创建uri
        Uri uri = FileUtils.getUriForFile(file);

        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        LogUtils.debug(TAG, "takephoto():" + "file:" + file);

        startActivityForResult(takePhotoIntent, TAKE_PHOTO);
    }

    /**
     * Opens a picker over external MediaStore images. The chosen content Uri comes back in
     * onActivityResult under CHOOSE_PHOTO.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * The map view follows the activity lifecycle: resume here, pause in onPause, and dispose in
     * onDestroy before super tears the activity down.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.pause();
    }

    @Override
    protected void onDestroy() {
        mapview.dispose();
        super.onDestroy();
    }

    /**
     * Builds a basemap from the vector tile layer and adds the Chinese annotation layer on top of
     * it, both in Mercator. The initial viewpoint is longitude 116.936, latitude 33.648 in WGS84
     * at a scale of 1:120000.
     */
    private void initTianditu() {
        TiandituFactory.LayerType layerType = TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR;
        TiandituFactory.LayerType annoCiaType = TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR;
        WebTiledLayer tiandituVecterLayer = TiandituFactory.CreateTianDiTuTiledLayer(layerType);
        Basemap basemap = new Basemap(tiandituVecterLayer);
        WebTiledLayer tiandituCiaLayer = TiandituFactory.CreateTianDiTuTiledLayer(annoCiaType);
        basemap.getBaseLayers().add(tiandituCiaLayer);

        ArcGISMap map = new ArcGISMap();
        map.setBasemap(basemap);
        map.setInitialViewpoint(new Viewpoint(new Point(116.936, 33.648, SpatialReferences.getWgs84()), 120000));
        mapview.setMap(map);
    }


    /**
     * River grid adapter. showData relies on it having been created in initAdapter.
     */
    private RiverAdapter<RiverInfo> adapter;


    /**
     * Selected river. It is set by a grid tap or defaulted to the first river in showData, and it
     * stays null until one of those runs.
     */
    private RiverInfo currentRiver;

    /**
     * Asks the presenter to load the patrol state; the result comes back through showData.
     */
    @Override
    protected void start() {
        mPresenter.loadPatrolInfo(1);
    }

    /**
     * Without an active patrol, the first river becomes the default selection, so the presenter's
     * list must not be empty here. With an active patrol, the water ID comes from the loaded
     * patrol record rather than the grid.
     */
    @Override
    public void showData() {
        if (!mPresenter.isIsbegin()) {
            status=0;

            start_ll.setVisibility(View.VISIBLE);
            end_ll.setVisibility(View.GONE);
            mid_rl.setVisibility(View.GONE);
            currentRiver = mPresenter.getDatas().get(0);
            mPresenter.setWaterID(currentRiver.getId());
            adapter.setDatas(mPresenter.getDatas(), 0);

        } else {
            status=1;
            Intent intent = new Intent();
            intent.setAction("upload_location");
            // Request code 0 and action "upload_location" identify this PendingIntent. The end
            // handler builds an equal one so that AlarmManager.cancel matches it.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
            AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // A trigger time of 0L is already in the past, so the first broadcast fires at once
            // and then repeats every 100 * 1000 ms (100 s), waking the device.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, 0L, 100*1000, pi);


            PatrolRiverInfo info = mPresenter.getPatrolRiverInfo();
            String moduleName = info.getWatername();
            mPresenter.setWaterID(info.getWater_id());
            ToastUtils.showToast("正在巡查" + moduleName);
            river_tv.setText(moduleName);
            start_ll.setVisibility(View.GONE);
            end_ll.setVisibility(View.VISIBLE);
            mid_rl.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void addSuccess() {
        // currentRiver is non-null here because addPatrolInfo is only called from the start dialog
        // after a null check.
        ToastUtils.showToast("已开始巡查" + currentRiver.getName());

    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上报成功");
    }

    /**
     * Called back by the presenter after closePatrol succeeds; it ends the screen.
     */
    @Override
    public void closePatrol() {
        finish();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    /**
     * Three results arrive here. Request 1 comes from SelectAddressActivity and uses the custom
     * result code 1, which differs from RESULT_OK (-1), so it never enters the photo switch below.
     * A missing lng or lat defaults to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtils.debug(TAG, "requestCode|resultCode:" + requestCode + "|" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    String address = data.getStringExtra("address");
                    double lng = data.getDoubleExtra("lng", 0);
                    double lat = data.getDoubleExtra("lat", 0);

                    PatrolRiverReport report = mPresenter.getReport();
                    report.setLongitude(lng);
                    report.setLatitude(lat);
                    addr_tv.setText(address);

                }
                break;
        }
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            switch (requestCode) {

                // Downscales the camera's file, re-encodes it into a new file through getFilePath,
                // and skips the photo if that file was not written. Otherwise it records the path
                // and inserts the bitmap just before the placeholder.
                case TAKE_PHOTO: {
                    bitmap = ImageUtils.getSmallBitmap(photoPath);
                    String photoFile = getFilePath(bitmap);
                    if (!new File(photoFile).exists()) {
                        break;
                    }
                    mPresenter.getPathlist().add(photoFile);
                    infos.add(infos.size() - 1, bitmap);
                    photoAdapter.setDatas(getContext(), infos);
                    pic_rv.setAdapter(photoAdapter);
                    break;
                }

                // Resolves the content Uri to a file path through the DATA column. requireNonNull
                // throws if the result carries no Uri.
                case CHOOSE_PHOTO: {
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(Objects.requireNonNull(uri), filePathColumn, null, null, null);
                    int column = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    // Stops, closing the cursor first, if the query returned null, the column is
                    // absent, there are no rows, or the path is empty.
                    if (column < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(column))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    String filename = cursor.getString(column);
                    cursor.close();

                    bitmap = ImageUtils.getSmallBitmap(filename);
                    String chosenFile = getFilePath(bitmap);
                    if (!new File(chosenFile).exists()) {
                        break;
                    }
                    // Keeps the path and bitmap lists aligned in the same way as the camera
                    // branch.
                    mPresenter.getPathlist().add(chosenFile);
                    infos.add(infos.size() - 1, bitmap);
                    photoAdapter.setDatas(getContext(), infos);
                    pic_rv.setAdapter(photoAdapter);
                    break;
                }
            }
        }


    }


    /**
     * Re-encodes the bitmap as a quality-100 JPEG in a new file under Constant.photo_path and
     * returns that file's absolute path. Exceptions are printed and swallowed, the file is removed,
     * and the path is returned either way, so callers check that the file exists.
     */
    public String getFilePath(Bitmap bitmap) {


        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encodes the whole image into memory first; the loop below then copies those bytes to the
        // file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // Each call gets a new millisecond file name, so a camera photo ends up as a second file
        // separate from the one the camera wrote.
        String picPath = System.currentTimeMillis() + ".jpg";
        File file = new File(Constant.photo_path + "/" + picPath);
        LogUtils.debug(TAG, "totalSpace:" + file.length());
        try {
            FileOutputStream fos = null;

            // Without the write permission, this only requests it and still goes on to open the
            // stream; any failure to write lands in the catch.
            if (PermissionUtils.checkPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                file.createNewFile();

            } else {
                PermissionUtils.requestSdcardPermission(RiverAdminPatrolActivity.this);
            }
            fos = new FileOutputStream(file);

            InputStream is = new ByteArrayInputStream(bos.toByteArray());

            // Copies in chunks of up to 100 KB. A 250 KB JPEG, for example, is written as 100 +
            // 100 + 50 KB.
            byte[] buffer = new byte[1024 * 100];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        LogUtils.debug(TAG, "totalSpace:" + file.length());
        return file.getAbsolutePath();

    }

    /**
     * The five labels map, in list order, to problem_type 1 through 5; picking "污水排放", for
     * example, sets 2. The current label is passed as the old choice, and the label text is only
     * replaced when it changes.
     */
    private void showSortDialog() {
        final List<String> list = new ArrayList<>();
        list.add("河道垃圾");
        list.add("污水排放");
        list.add("绿化破坏");
        list.add("灯带破坏");
        list.add("其他");

        new SelectorDialog3(getContext())
                .setOldCheckedStr(sort_tv.getText() + "")
                .setStrings(list)
                .setTitle("问题选择")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String position) {
                        if (!position.contentEquals(sort_tv.getText())) {
                            sort_tv.setText(position);
                        }
                        switch (position) {
                            case "河道垃圾":
                                mPresenter.getReport().setProblem_type(1);
                                break;
                            case "污水排放":
                                mPresenter.getReport().setProblem_type(2);
                                break;
                            case "绿化破坏":
                                mPresenter.getReport().setProblem_type(3);
                                break;
                            case "灯带破坏":
                                mPresenter.getReport().setProblem_type(4);
                                break;
                            case "其他":
                                mPresenter.getReport().setProblem_type(5);
                                break;
                        }
                    }
                })
                .show();

    }

    @Override
    public void onClick(View v) {
        // Read once per click, but only the zoom cases use it.
        double scale = mapview.getMapScale();
        switch (v.getId()) {
            case R.id.start_tv:
                new ConfirmDialog(getContext())
                        .setTitle("确定开始巡查吗？")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                // A river must be selected first. On success the presenter later
                                // calls addSuccess, while the panels switch right away.
                                if (currentRiver != null) {
                                    mPresenter.addPatrolInfo(currentRiver.getId(),1);
                                    river_tv.setText(currentRiver.getName());
                                    start_ll.setVisibility(View.GONE);
                                    end_ll.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.showToast("请选择河道");
                                }

                            }
                        })
                        .show();


                break;

            case R.id.arrow:
                // Toggles the collapsed state of end_ll and flips the arrow icon to match.
                isHide= !isHide;
                if (isHide){
                    arrow.setImageResource(R.drawable.arrow_up_1);
                    end_ll.setVisibility(View.GONE);

                }else {
                    arrow.setImageResource(R.drawable.arrow_down_1);
                    end_ll.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.exit_tv:
                finish();
                break;

            case R.id.sort_ll:
                showSortDialog();
                break;

            case R.id.addr_ll: {
                // Passes the current address text as extra "s". The picked address and coordinates
                // come back under request code 1.
                Intent intent = new Intent(RiverAdminPatrolActivity.this, SelectAddressActivity.class);
                intent.putExtra("s", addr_tv.getText() + "");
                startActivityForResult(intent, 1);
                break;
            }


            case R.id.report_tv:
                new ConfirmDialog(getContext())
                        .setTitle("确定上报吗？")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {

                                // Status, time, water ID and remark are written to the shared
                                // report before the checks below. A report stopped by a missing
                                // title or missing photos therefore keeps those values.
                                PatrolRiverReport report = mPresenter.getReport();
                                report.setStatus(1);
                                report.setCreate_time(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                report.setWater_id(mPresenter.getWaterID());

                                report.setRemark(decription_et.getText() + "");

                                String title = title_et.getText() + "";
                                if (!title.isEmpty()) {
                                    report.setTitle(title);
                                } else {
                                    ToastUtils.showToast("没有填写标题");
                                    return;
                                }

                                if (!mPresenter.getPathlist().isEmpty()) {
                                } else {
                                    ToastUtils.showToast("没有图片");
                                    return;
                                }
                                report.setPhone(mPresenter.getUser().getPhone());

                                report.setRiver_sir(mPresenter.getUser().getRealname());
                                // Needs the patrol record loaded by the presenter, because its ID
                                // links this report to the running patrol.
                                report.setP_river_id(mPresenter.getPatrolRiverInfo().getId());
                                mPresenter.report();
                            }
                        })
                        .show();


                break;


            case R.id.reset_tv:
                title_et.setText("");
                sort_tv.setText("");
                addr_tv.setText("");
                decription_et.setText("");
                // Clears both photo lists together and puts the placeholder back, so the add
                // button stays visible and the lists stay aligned.
                infos.clear();
                mPresenter.getPathlist().clear();
                infos.add(mBitmap);
                photoAdapter.setDatas(getContext(), infos);
                break;

            case R.id.enlarge:
                // A smaller scale value zooms in; for example, 120000 becomes 80000.
                mapview.setViewpointScaleAsync(scale * 2.0 / 3.0);
                break;


            case R.id.reduce:
                // A larger scale value zooms out; for example, 120000 becomes 180000.
                mapview.setViewpointScaleAsync(scale * 3.0 / 2.0);
                break;

            case R.id.end_tv:


                new ConfirmDialog(getContext())
                        .setTitle("确定结束巡查吗？")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {

                                // Rebuilds the same action and request code used in showData, so
                                // the AlarmManager.cancel call matches and stops the repeating
                                // location broadcast before the patrol is closed.
                                Intent intent = new Intent();
                                intent.setAction("upload_location");
                                PendingIntent pi = PendingIntent.getBroadcast(RiverAdminPatrolActivity.this, 0, intent, 0);
                                AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
                                manager.cancel(pi);
                                mPresenter.closePatrol();
                            }
                        })
                        .show();

                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_patrol_river;
    }


}
